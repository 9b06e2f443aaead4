/*
 * Holds the face images chosen in the pool, a sorted and name-filtered person list for the
 * register screen, and the one selected person. Persons arrive through a repository callback into
 * allPersons. The filter LiveData is observed only between ON_START and ON_STOP, and it re-filters
 * that list after a 200 ms debounce. Selection flips the item flags and publishes the affected row
 * positions so the view can refresh just those rows.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagerRepository
import com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolRepository
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterEditItem
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterPersonItem
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.EditItemMapper
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.PersonItemMapper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AiFacePersonRegisterEditViewModel(application: Application) : AndroidViewModel(application),
    LifecycleObserver {

    private val _editItems = MutableLiveData<List<AiFacePersonRegisterEditItem>>().apply { value = emptyList() }
    val imgs: LiveData<List<AiFacePersonRegisterEditItem>>
        get() = _editItems

    /**
     * The full sorted list; _personItems shows either this same list or a filtered copy, so
     * filtering never drops loaded persons.
     */
    private val allPersons = mutableListOf<AiFacePersonRegisterPersonItem>()
    private val _personItems = MutableLiveData<List<AiFacePersonRegisterPersonItem>>().apply { value = emptyList() }
    val persons: LiveData<List<AiFacePersonRegisterPersonItem>>
        get() = _personItems

    /**
     * indexOf yields -1 for an item that is not in the shown list.
     */
    val changedItemPositions = MutableLiveData<List<Int>>().apply { value = emptyList() }
    val selectedPerson = MutableLiveData<AiFacePersonRegisterPersonItem>()
    val filter = MutableLiveData<String>()
    private var job: Job? = null

    private val filterObserver = Observer<String> {
        job?.cancel()
        // Each new value cancels the pending job, so typing "a" then "an" within 200 ms filters
        // only once, with "an".
        job = viewModelScope.launch {
            // debounce filter input
            delay(200)
            if (it != null) {
                when {
                    // Blank text restores the full list; otherwise matching ignores case, and
                    // persons with a null name never match.
                    it.isNullOrBlank() -> _personItems.value = allPersons
                    else -> _personItems.value = allPersons.filter { person ->
                        person.name.orEmpty().contains(it, true)
                    }
                }
            }
        }
    }

    /**
     * Pairs with onStart; both run only if this object is added as an observer to some lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onPause() {
        filter.removeObserver(filterObserver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        filter.observeForever(filterObserver)
    }

    fun clearFilter() {
        filter.value = ""
    }

    fun loadPersons(userId: String) {
        // The edit items are a snapshot of the pool selection taken when loading starts.
        _editItems.value = AiFacePoolRepository.selectedItems.map(EditItemMapper::toEditItem)
        AiFaceManagerRepository.getPersons(false, userId) { persons, _ ->
            allPersons.clear()
            allPersons.addAll(persons?.map(PersonItemMapper::toPersonItem) ?: listOf())

            if (allPersons.size > 1) {
                allPersons.sortWith(NameComparator())
            }
            // Reapplies the current filter, so persons that load after the user has typed still
            // respect it.
            val text = filter.value
            _personItems.value = if (text.isNullOrBlank()) allPersons else allPersons.filter { person ->
                person.name.orEmpty().contains(text, true)
            }
        }
    }

    fun selectPerson(item: AiFacePersonRegisterPersonItem) {
        // Picking the already selected item publishes nothing.
        if (item.selected) {
            return
        }
        val indices = mutableListOf<Int>()
        item.selected = true
        indices.add(_personItems.value!!.indexOf(item))

        // The new row comes first and the old one second, so picking row 3 while row 1 is selected
        // publishes [3, 1].
        selectedPerson.value?.apply {
            indices.add(_personItems.value!!.indexOf(this))
            selected = false
        }

        selectedPerson.value = item

        changedItemPositions.value = indices
    }
}
