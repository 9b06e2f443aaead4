/*
 * Holds the event list screen's state: the camera, the selected timestamp, the filter flags, the
 * loaded hours and the one-shot trigger events. bindCamera must run first, because
 * invalidateItems, moveDay and updateEmptyState dereference camera.value and timestamp.value with
 * !!. invalidateItems fetches the alarm-zone filters, refills filters, then loads events for the
 * current timestamp and publishes the hours. moveDay changes timestamp by one day within bounds.
 */
package com.milevo.toastcamui.event.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.event.filter.EventFilterRepository
import com.milevo.toastcamui.event.filter.model.EventFilter
import com.milevo.toastcamui.player.view.timeline.util.EventTypeHelper
import java.text.SimpleDateFormat
import kotlin.math.max
import kotlin.math.min

class EventListActivityViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    var shopId: String? = null
        private set

    internal var dateKey: Int? = null
    val dateFormat = SimpleDateFormat("yyyy.MM.dd(E)")
    val hourFormat = SimpleDateFormat("H")

    val camera = MutableLiveData<Camera>()
    val timestamp = MutableLiveData<Long>()
    val filterEnabled = MutableLiveData<Boolean>().apply { value = false }
    val filterAvailable = MutableLiveData<Boolean>().apply { value = false }
    var hasSound = true
        private set
    val emptyState = MutableLiveData<Boolean>().apply { value = true }

    internal val filters = mutableListOf<EventFilter>()

    val hours = MutableLiveData<List<Int>>().apply { value = listOf() }

    val prevDayTrigger = MutableLiveData<Unit>()
    val nextDayTrigger = MutableLiveData<Unit>()
    val filterTrigger = MutableLiveData<Unit>()
    val refreshTrigger = MutableLiveData<Unit>()

    fun bindCamera(
        camera: Camera,
        timestamp: Long,
        hasFilter: Boolean,
        hasSound: Boolean,
        shopId: String?
    ) {
        this.camera.value = camera
        this.timestamp.value = timestamp
        this.filterEnabled.value = hasFilter
        // The filter is available only when hasFilter is set and isAlarmZoneCfgSupport equals 1. A
        // null value counts as false.
        this.filterAvailable.value =
            hasFilter && camera.isAlarmZoneCfgSupport?.equals(1) ?: false
        this.hasSound = hasSound
        this.shopId = shopId
        updateEmptyState()
    }

    fun invalidateItems() {
        EventFilterRepository.fetchAlarmZones(
            getApplication(),
            camera.value!!,
            hasSound,
            shopId,
            filterEnabled.value ?: true
        ) {
            // The list is refilled in place, and this same list object goes to loadEvents.
            filters.clear()
            filters.addAll(it.filterIsInstance<EventFilter>())
            val requestTime = this@EventListActivityViewModel.timestamp.value!!
            EventListActivityRepository.loadEvents(
                filters,
                camera.value!!.id!!,
                shopId,
                requestTime
            ) {
                // Drops a reply whose request timestamp no longer matches, for example after
                // moveDay changed the day while the request was still in flight.
                if (this@EventListActivityViewModel.timestamp.value != requestTime) {
                    return@loadEvents
                }
                // dateKey is set only while null, to the hour of the timestamp: 14:30 gives 14.
                // After moveDay sets it to -1, it is not replaced here.
                if (dateKey == null) {
                    dateKey =
                        hourFormat.format(this@EventListActivityViewModel.timestamp.value!!).toInt()
                }
                hours.value = it
            }
        }

    }

    fun triggerPrevDay() {
        prevDayTrigger.value = Unit
    }

    fun triggerNextDay() {
        nextDayTrigger.value = Unit
    }

    fun triggerFilter() {
        filterTrigger.value = Unit
    }

    fun triggerRefresh() {
        refreshTrigger.value = Unit
    }

    fun moveDay(isNext: Boolean) {
        dateKey = -1

        val now = System.currentTimeMillis()
        // 86,400,000 ms fits in an Int and is widened when added to the Long timestamp.
        val dayInMilli = 24 * 60 * 60 * 1000
        val destTime =
            timestamp.value!! + if (isNext) {
                dayInMilli
            } else {
                -1 * dayInMilli
            }

        // Clamps the target between now - camera.minCvrTimestamp() and now. For example, with now
        // at day 10 and minCvrTimestamp of 7 days, a target of day 2 becomes day 3, and a target
        // of day 11 becomes day 10.
        this.timestamp.value = max(
            min(
                destTime,
                now
            ),
            now - camera.value!!.minCvrTimestamp()
        )
    }

    fun updateEmptyState() {
        // emptyState is true when no saved filter ids remain. Without sound the default code is
        // removed first, so a list holding only that code counts as empty.
        emptyState.value = EventFilterRepository.getSavedFilterIds(
            getApplication(),
            camera.value!!.id!!
        ).toMutableList().apply {
            if (!hasSound) {
                remove(EventTypeHelper.getDefaultCode())
            }
        }.isEmpty()
    }
}
