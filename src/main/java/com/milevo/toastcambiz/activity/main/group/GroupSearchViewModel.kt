/*
 * Holds the group search screen's state as LiveData. init loads the cached groups into the shared
 * repository and then filters with the current query. Results change only when applyFilter runs,
 * so clearQuery alone leaves the old results showing.
 */
package com.milevo.toastcambiz.activity.main.group

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.activity.main.group.model.SearchCamera
import com.milevo.toastcambiz.activity.main.group.model.SearchGroup

class GroupSearchViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {

    /**
     * Starts as an empty list so observers get a value before init runs.
     */
    private val results = MutableLiveData<List<Any>>().apply { value = mutableListOf() }
    private val query = MutableLiveData<String>().apply { value = "" }
    private val resetEvent = MutableLiveData<Unit>()
    private val selectedCamera = MutableLiveData<SearchCamera>()
    private val selectedGroup = MutableLiveData<SearchGroup>()

    private fun postResults(groups: List<Any>) {
        // setValue, so this must run on the main thread.
        results.value = groups
    }

    fun init(){
        val context = getApplication<Application>()
        GroupSearchRepository.setGroupData(GroupRepository.getCashedData(context))
        applyFilter()
    }

    fun clearQuery() {
        query.value = ""
    }

    /**
     * A null query counts as blank and gives empty results.
     */
    fun applyFilter() = postResults(GroupSearchRepository.filter(query.value ?: ""))

    fun getSelectedCamera() = selectedCamera
    fun getResetEvent() = resetEvent
    fun getQuery() = query
    fun getSelectedGroup() = selectedGroup
    fun getResults(): LiveData<List<Any>> = results

    fun selectCamera(item: SearchCamera) {
        selectedCamera.value = item
    }

    fun selectGroup(item: SearchGroup) {
        selectedGroup.value = item
    }
}
