/*
 * Holds the time table screen's state as LiveData: the rows, a loading flag, the range start and
 * the selected row. init raises loading, records the start, and fetches the shop's events. When
 * the fetch answers, it clears loading and replaces the rows with person groups sorted by name.
 * Views observe the getters, and selectItem only records the chosen row.
 */
package com.milevo.toastcambiz.activity.ai.face.event.time_table.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

class AiFaceEventTimeTableFragmentViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    private val items = MutableLiveData<List<Any>>()
    private val loading = MutableLiveData<Boolean>()
    private val startTime = MutableLiveData<Long>()
    private val selectedItem = MutableLiveData<AiFaceEventTimeTableItem>()

    /**
     * Observers start with no rows and a loading state even before init is called.
     */
    init {
        items.setValue(emptyList())
        loading.setValue(true)
    }

    fun getSelectedItem() = selectedItem

    fun getItems(): LiveData<List<Any>> = items

    fun getLoading() = loading

    fun getStartTime() = startTime

    fun init(shopId: String, startTime: Long, endTime: Long) {
        loading.setValue(true)
        this.startTime.setValue(startTime)

        AiFaceEventFetcher.fetchEvents(shopId, startTime, endTime, null) {
            loading.setValue(false)

            // One row per detected person, holding all of that person's events
            items.setValue(it?.run {
               // The grouping key is the DetectPerson value, so events merge only when their
               // persons are equal; for example, events A(p1), B(p2), C(p1) give rows p1 [A, C]
               // and p2 [B]. A null list from a failed or empty response becomes an empty list.
               this.groupBy { event ->
                   event.detectPerson
               }.map { personEvents ->
                   AiFaceEventTimeTableItem(personEvents.key, personEvents.value)
               }.sortedWith(PersonNameComparator())
            } ?: listOf())
        }
    }

    fun selectItem(item: AiFaceEventTimeTableItem) {
        selectedItem.setValue(item)
    }
}
