/*
 * Holds what the face-event list shows as one flat list: group headers, the events of each open
 * group, and a divider after them. loadEventGroups fetches the groups for the selected ids and
 * opens the first one. toggleGroup then inserts or removes that group's rows in place. shopId must
 * be set by loadEventGroups before toggleGroup does anything. All updates use setValue, so results
 * must arrive on the main thread.
 */
package com.milevo.toastcambiz.activity.ai.face.event.list.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.activity.ai.face.event.filter.AiFaceEventCameraRepository

class AiFaceEventListFragmentViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    var shopId: String? = null
        private set
    /**
     * Holds AiFaceEventGroupItem, AiFaceEventItem and AiFaceEventDividerItem, hence Any. It starts
     * empty so observers never see null.
     */
    private val groups = MutableLiveData<List<Any>>().apply { value = emptyList() }
    val groupsLiveData: LiveData<List<Any>>
        get() = groups
    /**
     * Set to the toggled group's index, taken before any rows are inserted.
     */
    val expandedIndices = MutableLiveData<List<Int>>()
    /**
     * Starts true so the loading state shows before the first fetch returns.
     */
    val loading = MutableLiveData<Boolean>().apply { value = true }

    val selectedEvent = MutableLiveData<AiFaceEventItem>()

    fun loadEventGroups(shopId: String, timestamp: Long) {
        this.shopId = shopId
        loading.value = true
        AiFaceEventCameraRepository.instance.getSelectedIds { ids ->
            AiFaceEventRepository.fetchEventGroups(shopId, timestamp, ids.filterNotNull()) { list ->
                loading.value = false
                // A failed fetch or a null body becomes an empty list, not null.
                groups.value = list?.map { it.toGroupItem() } ?: emptyList()
                if (groups.value?.isNotEmpty() == true) {
                    // For example, groups [A, B] become [A, A's events..., divider, B] once A's
                    // events arrive.
                    toggleGroup(groups.value?.first() as AiFaceEventGroupItem)
                }
            }
        }
    }

    fun selectEvent(item: AiFaceEventItem) {
        selectedEvent.value = item
    }

    fun toggleGroup(item: AiFaceEventGroupItem) {
        if (shopId == null) return
        // Edits a copy and publishes it afterwards. The fetch callback later re-reads the list
        // current at that time.
        groups.value?.toMutableList()?.also { list ->
            val groupIndex = list.indexOf(item)
            // open is flipped on the shared item object, so the copy and groups.value both see it
            // before anything is published.
            item.open = !item.open
            expandedIndices.value = listOf(groupIndex)
            if (item.open) {
                AiFaceEventCameraRepository.instance.getSelectedIds { ids ->
                    AiFaceEventRepository.fetchEvents(shopId!!, item.timestamp, ids.filterNotNull()) { events ->
                        // Results for a group that was collapsed or replaced meanwhile are dropped.
                        if (!item.open) return@fetchEvents
                        val current = groups.value?.toMutableList() ?: return@fetchEvents
                        // The index is looked up again because other groups may have expanded or
                        // collapsed meanwhile, shifting positions.
                        val currentIndex = current.indexOf(item)
                        if (currentIndex < 0) return@fetchEvents
                        // An existing divider for this timestamp means the events are already in
                        // the list, so a second result is not inserted twice.
                        if (current.any { it is AiFaceEventDividerItem && it.headerTimestamp == item.timestamp }) return@fetchEvents
                        val eventList =
                            events?.map { it.toEventItem(item.timestamp) } ?: emptyList()
                        if (eventList.isNotEmpty()) {
                            // With A at index 0 and three events, the events land at 1 to 3 and
                            // the divider at 4.
                            current.addAll(currentIndex + 1, eventList)
                            current.add(currentIndex + 1 + eventList.size, AiFaceEventDividerItem(item.timestamp))
                        }
                        // Published even when nothing was inserted, so the flipped open flag
                        // reaches observers.
                        groups.value = current
                    }
                }
            } else {
                // Collapsing drops the group's events and its divider
                list.filter {
                    // Group headers fall to else and stay, so only rows carrying this
                    // headerTimestamp are removed.
                    when (it) {
                        is AiFaceEventDividerItem -> it.headerTimestamp != item.timestamp
                        is AiFaceEventItem -> it.headerTimestamp != item.timestamp
                        else -> true
                    }
                }.also {
                    groups.value = it
                }
            }
        }
    }
}
