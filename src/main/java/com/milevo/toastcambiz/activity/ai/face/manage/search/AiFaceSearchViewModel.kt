/*
 * Keeps the state of a face search screen: the query text, the result list and the last chosen
 * group, person or person-in-group item. While the observing lifecycle is started, each query
 * change cancels the pending search, waits 200 ms, then asks AiFaceSearchRepository for items
 * matching the query for the stored user and writes the returned list into results. setUserId must
 * be called before the first search runs, because the search reads the user id with !!.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.milevo.toastcambiz.activity.ai.face.manage.search.model.AiFaceSearchGroup
import com.milevo.toastcambiz.activity.ai.face.manage.search.model.AiFaceSearchPerson
import com.milevo.toastcambiz.activity.ai.face.manage.search.model.AiFaceSearchPersonAtGroup
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AiFaceSearchViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    /**
     * Starts as an empty list so the screen has something to show before any search finishes.
     */
    private val _results = MutableLiveData<List<Any>>().apply { value = listOf() }
    val query = MutableLiveData<String>().apply { value = "" }

    val group = MutableLiveData<AiFaceSearchGroup>()
    val person = MutableLiveData<AiFaceSearchPerson>()
    val personAtGroup = MutableLiveData<AiFaceSearchPersonAtGroup>()

    private var userId: String? = null
    fun setUserId(userId: String) {
        this.userId = userId
    }

    fun clearQuery() {
        query.value = ""
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // observeForever hands over the current value at once, so each start also runs a search
        // for the current query after 200 ms.
        query.observeForever(queryObserver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onPause() {
        query.removeObserver(queryObserver)
    }

    private val queryObserver = Observer<String?> { query ->
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Wait briefly so that fast typing triggers only one search
            delay(200)
            query?.let {
                AiFaceSearchRepository.loadItems(userId!!, it) { list ->
                    _results.value = list
                }
            }
        }
    }

    val results: LiveData<List<Any>> get() = _results

    private var searchJob: Job? = null

    fun setGroup(item: AiFaceSearchGroup) {
        group.value = item
    }

    fun setPerson(item: AiFaceSearchPerson) {
        person.value = item
    }

    fun setPersonAtGroup(item: AiFaceSearchPersonAtGroup) {
        personAtGroup.value = item
    }
}
