/*
 * Drives the face pool screen with LiveData for the day being browsed, the allowed day range,
 * selection mode and one-shot UI events, and keeps the list of selected faces. Every change to the
 * selection is written both to selectedItems and to the repository's shared list, so the two stay
 * equal. The shared list is reset when the ViewModel is destroyed. initialize must run before any
 * calendar move, because those methods dereference dateRange with !!.
 */
package com.milevo.toastcambiz.activity.ai.face.person.pool

import android.app.Application
import android.text.format.DateUtils
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraItem
import com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model.AiFacePoolItem
import java.text.SimpleDateFormat
import kotlin.ranges.LongRange

class AiFacePoolViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {

    val timestamp = MutableLiveData<Long>().apply { value = System.currentTimeMillis() }
    val dateRange = MutableLiveData<LongRange>()
    val selectable = MutableLiveData<Boolean>().apply { value = true }

    val cameraItem = MutableLiveData<AiFacePoolCameraItem>()

    val pickEvent = MutableLiveData<Unit>()
    val toggleState = MutableLiveData<Pair<Boolean, Boolean>>().apply { value = true to true }
    val viewEvent = MutableLiveData<View>()
    val calendarEvent = MutableLiveData<Unit>()
    val selectedItems = MutableLiveData<List<AiFaceSelectedItem>>().apply { value = emptyList() }

    val removedItemId = MutableLiveData<String?>()

    var userId: String? = null
        private set
    val selectedDate = MutableLiveData<Long>()

    val dateFormat = SimpleDateFormat("yyyy.MM.dd (E)")

    val doneEvent = MutableLiveData<Unit>()

    fun initialize(userId: String?, selectable: Boolean, minimumTimestamp: Long) {
        this.userId = userId

        this.selectable.value = selectable

        // Timestamps are truncated to the start of their day
        val minimum = minimumTimestamp - minimumTimestamp % DateUtils.DAY_IN_MILLIS
        // Truncation is to epoch-day boundaries, which is UTC midnight rather than local midnight;
        // for example, 90,000,000 ms becomes 86,400,000.
        timestamp.value = timestamp.value!! - timestamp.value!! % DateUtils.DAY_IN_MILLIS
        // The range runs from the first allowed day to the start of today, so today is the last
        // day that can be selected.
        dateRange.value = LongRange(minimum, timestamp.value!!)
        selectedDate.value = timestamp.value!!
    }

    fun onToggleCalendar() {
        calendarEvent.value = Unit
    }

    fun onPick() {
        pickEvent.value = Unit
    }

    fun onDone() {
        doneEvent.value = Unit
    }

    fun onViewAll(view: View) {
        viewEvent.value = view
    }

    fun onMoveCalendarNext() {
        // The day moves forward only while the new value stays inside dateRange, so on the last
        // day this call changes nothing.
        if (!dateRange.value!!.contains(timestamp.value!! + DateUtils.DAY_IN_MILLIS)) {
            return
        }

        timestamp.value = timestamp.value!! + DateUtils.DAY_IN_MILLIS
        selectedDate.value = timestamp.value!!
    }

    fun onMoveCalendarPrevious() {
        // On the first allowed day this returns without a change, in the same way as the forward
        // step.
        if (!dateRange.value!!.contains(timestamp.value!! - DateUtils.DAY_IN_MILLIS)) {
            return
        }

        timestamp.value = timestamp.value!! - DateUtils.DAY_IN_MILLIS
        selectedDate.value = timestamp.value!!
    }

    fun onMoveCalendarCurrent() {
        timestamp.value = dateRange.value!!.last
        selectedDate.value = timestamp.value!!
    }

    fun removeSelectedItem(item: AiFaceSelectedItem) {
        val mutable = AiFacePoolRepository.selectedItems.toMutableList()
        // The id is published before the list changes, and remove deletes the first item equal by
        // data-class equality on both id and thumbnail.
        removedItemId.value = item.id
        mutable.remove(item)
        selectedItems.value = mutable
        AiFacePoolRepository.selectedItems = mutable
    }

    fun deselectPoolItem(item: AiFacePoolItem) {
        // The match is by id only, so a pool item finds its selected entry even if the thumbnails
        // differ.
        val selectedItem = AiFacePoolRepository.selectedItems.firstOrNull { it.id == item.id }
        if (selectedItem != null) {
            removeSelectedItem(selectedItem)
        }
    }

    fun clearSelection() {
        // setValue delivers each id to active observers before the next assignment overwrites it,
        // so every removed id is seen in turn.
        for (item in AiFacePoolRepository.selectedItems) {
            removedItemId.value = item.id
        }

        AiFacePoolRepository.selectedItems = emptyList()
        selectedItems.value = emptyList()

        // Clearing the selection also switches selection mode off.
        selectable.value = false
    }

    override fun onCleared() {
        super.onCleared()

        // The repository list outlives this ViewModel, and without this reset a later screen would
        // start with the old selection.
        AiFacePoolRepository.selectedItems = emptyList()
    }

    fun addSelectedItem(item: AiFacePoolItem): Boolean {
        val mutable = AiFacePoolRepository.selectedItems.toMutableList()
        // New items go to the front of the list. Duplicates are not checked, so adding the same
        // item twice lists it twice.
        mutable.add(0, AiFaceSelectedItemMapper.toSelectedItem(item))
        selectedItems.value = mutable

        AiFacePoolRepository.selectedItems = mutable

        return true
    }
}
