/*
 * Holds the filter screen's state: the filters and dividers, each filter's selected flag, and
 * whether all filters are selected. loadEvents fills the list through EventFilterRepository. The
 * toggles change flags in place and publish the changed positions through selectedIndices.
 * applyFilters saves the flags and raises resultEvent and then finishEvent. loadEvents must run
 * before applyFilters, because camera is set only there.
 */
package com.milevo.toastcamui.event.filter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.event.filter.model.EventFilter

class EventFilterViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    /**
     * Starts non-null and empty, so the !! reads below succeed even before the first load.
     */
    private val _items = MutableLiveData<List<Any>>().apply { value = ArrayList() }
    val items: LiveData<List<Any>>
        get() = _items
    private lateinit var camera: Camera
    private var hasSound = true

    val selectedIndices = MutableLiveData<List<Int>>().apply { value = emptyList() }
    val finishEvent = MutableLiveData<Unit>()
    val allSelected = MutableLiveData<Boolean>().apply { value = true }
    val resultEvent = MutableLiveData<Unit>()


    private fun updateAllSelected() {
        // An empty filter list counts as all selected.
        allSelected.value = _items.value!!
            .filterIsInstance<EventFilter>()
            .let { it.isEmpty() || it.all { item -> item.selected } }
    }

    fun loadEvents(camera: Camera, hasSound: Boolean, shopId: String?) {
        this.camera = camera
        this.hasSound = hasSound
        EventFilterRepository.fetchAlarmZones(
            getApplication(),
            camera,
            hasSound,
            shopId,
            onLoaded = { list ->
                if (list.isNotEmpty()) {
                    // An empty load, including a failed one, leaves the current list in place.
                    _items.value = list
                    updateAllSelected()
                }
            }
        )
    }

    @JvmName("toggleFilter")
    internal fun toggleFilter(item: EventFilter) {
        // position is -1 if the item is not in the list.
        val position = _items.value!!.indexOf(item)
        item.selected = !item.selected
        selectedIndices.value = listOf(position)
        updateAllSelected()
    }

    fun emitFinish() {
        finishEvent.value = Unit
    }

    fun applyFilters() {
        resultEvent.value = Unit
        EventFilterRepository.saveFilterIds(
            getApplication(),
            camera.id!!,
            hasSound,
            _items.value!!.filterIsInstance<EventFilter>()
        )
        emitFinish()
    }

    fun toggleAll() {
        // Inverts the all-selected state for every filter and reports each filter's index so its
        // row can refresh; dividers are skipped.
        val selected = !allSelected.value!!
        val indices = mutableListOf<Int>()
        _items.value!!.forEachIndexed { index, item ->
            if (item is EventFilter) {
                item.selected = selected
                indices.add(index)
            }
        }
        selectedIndices.value = indices
        allSelected.value = selected
    }
}
