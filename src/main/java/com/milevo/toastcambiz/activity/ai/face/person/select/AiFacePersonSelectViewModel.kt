/*
 * Holds the state of a searchable person-selection list and turns the user's picks into an
 * add/delete save request. fetchList loads group names, then person items, and records which ids
 * start out selected as a baseline. A debounced observer on filter narrows the shown list by
 * label, and it is attached only between resume and pause. onSaveClick compares the current
 * selections with the baseline and posts the outcome to saveResult.
 */
package com.milevo.toastcambiz.activity.ai.face.person.select

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milevo.toastcambiz.activity.ai.face.person.select.model.AiFacePersonSelectItem
import com.milevo.toastcambiz.activity.ai.face.person.select.model.AiFacePersonSelectedItem
import com.milevo.toastcambiz.activity.ai.face.person.select.model.toSelectedItem
import java.text.SimpleDateFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AiFacePersonSelectViewModel(
    application: Application,
    private val repository: IAiFacePeopleSelectRepository,
    private val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application), LifecycleObserver {

    /**
     * Passes the activity's intent extras in as the default saved state, so the title read below
     * must be one of those extras.
     */
    class ViewModelFactory(
        private val activity: AppCompatActivity,
        private val repository: IAiFacePeopleSelectRepository
    ) : AbstractSavedStateViewModelFactory(activity, activity.intent.extras) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            return AiFacePersonSelectViewModel(activity.application, repository, handle) as T
        }
    }

    private val sdf = SimpleDateFormat("yyyy. MM.dd")

    val title = MutableLiveData<String>().also {
        // The !! throws if no title extra was supplied.
        it.value = savedStateHandle.get<String>("title")!!
    }
    val filter = MutableLiveData<String>()
    val saveEnabled = MutableLiveData<Boolean>().also { it.value = true }
    /**
     * Holds a mix of types; only AiFacePersonSelectItem entries can be selected or matched by the
     * filter.
     */
    private val filteredItems = MutableLiveData<List<Any>>().also { it.value = emptyList() }
    val items: LiveData<List<Any>> get() = filteredItems
    private val _selectedItems = MutableLiveData<List<AiFacePersonSelectedItem>>().also { it.value = emptyList() }
    val selectedItems: LiveData<List<AiFacePersonSelectedItem>> get() = _selectedItems
    /**
     * Holds the shown-list index of the item toggled last, or -1 if that item is not currently
     * shown.
     */
    val changedItemsPosition = MutableLiveData<List<Int>>()
    val saveResult = MutableLiveData<Boolean>()

    private var allItems: List<Any>? = null

    val loading = MutableLiveData<Boolean>()

    fun fetchList() {
        loading.value = true
        viewModelScope.launch {
            val groupNames = repository.fetchGroupNames()
            allItems = repository.fetchPersonItems(groupNames)
            _selectedItems.value = allItems
                ?.filter { it is AiFacePersonSelectItem && it.selected }
                ?.map { toSelectedItem(it as AiFacePersonSelectItem) }
                ?: emptyList()
            // Baseline for onSaveClick's diff; a null id becomes an empty string here.
            orgSelectedIds = _selectedItems.value?.map { it.id.orEmpty() } ?: emptyList()
            filteredItems.value = allItems
            saveEnabled.value = false
            loading.value = false
        }
    }

    fun toggleSelection(item: AiFacePersonSelectItem) {
        val fullList = filteredItems.value?.toMutableList() ?: return

        item.selected = !item.selected
        changedItemsPosition.value = listOf(fullList.indexOf(item))

        val selectedList = (_selectedItems.value?.toMutableList() ?: mutableListOf()).apply {
            if (item.selected) {
                // New picks go to the front, so the selected strip shows the latest pick first.
                add(0, toSelectedItem(item))
            } else {
                // Removes every selected entry with this id, so no duplicate is left behind.
                removeAll { i -> i?.id == item.id }
            }
        }
        _selectedItems.value = selectedList
    }

    private var filterJob: Job? = null
    private val onFilterChanged = Observer<String> {
        // Cancelling the previous job restarts the 200 ms wait, so only the last keyword typed
        // within that window is applied.
        filterJob?.cancel()
        filterJob = viewModelScope.launch {
            // Debounce keyword changes before filtering
            delay(200)
            it?.let {
                if (it.isBlank()) {
                    filteredItems.value = allItems
                } else {
                    // Case-insensitive substring match, so keyword "ann" keeps the label "Joanne";
                    // non-person entries are dropped whenever a keyword is set.
                    filteredItems.value = allItems?.filter { i: Any -> i is AiFacePersonSelectItem && i.label.orEmpty().contains(it, true) }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onStart() {
        // observeForever is used because the view model has no lifecycle owner of its own;
        // removing the observer in onPause stops it from being added again on every resume.
        filter.observeForever(onFilterChanged)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        filter.removeObserver(onFilterChanged)
    }

    /**
     * Only fetchList sets this, so calling onSaveClick before a load finishes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orgSelectedIds: List<String>

    fun onSaveClick() {
        val selectedIds = allItems?.filter { it is AiFacePersonSelectItem && it.selected }?.mapNotNull { (it as AiFacePersonSelectItem).id } ?: emptyList()
        // List subtraction: with baseline [a, b] and current [b, c], addedIds is [c] and
        // deletedIds is [a].
        val addedIds = selectedIds - orgSelectedIds
        val deletedIds = orgSelectedIds - selectedIds

        // Nothing changed: report success without calling the repository
        if ((addedIds + deletedIds).isEmpty()) {
            saveResult.value = true
            return
        }

        // The callback writes to saveResult with setValue, so it must run on the main thread.
        repository.saveSelection(addedIds, deletedIds) {
            saveResult.value = it
        }
    }

    fun removeSelectedItem(selectedItem: AiFacePersonSelectedItem) {
        // Finds the full item by id and passes it to toggleSelection, which unselects it and
        // removes it from the selected list.
        toggleSelection(allItems?.firstOrNull { it is AiFacePersonSelectItem && it.id == selectedItem.id } as AiFacePersonSelectItem)
    }

    // The layout's clear icon calls search() and its bottom bar clearFilter().
    fun search() = clearKeyword()

    fun clearFilter() = onSaveClick()

    fun clearKeyword() {
        filter.value = ""
    }
}
