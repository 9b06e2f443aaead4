/*
 * Holds one hour's event list, a loading flag and the event chosen for playback as LiveData for
 * the fragment and its layout. load stores the camera, hour, timestamp, shop id, sound flag and
 * filters. It then calls requestEvents, which asks the repository for that hour and maps the
 * answer into EventItems. load has to run before requestEvents, because the camera id and filters
 * are lateinit.
 */
package com.milevo.toastcamui.event.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcamui.event.filter.model.EventFilter
import com.milevo.toastcamui.event.list.model.EventItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar

internal class EventListFragmentViewModel(app: Application) : AndroidViewModel(app),
    LifecycleObserver {
    private lateinit var eventFilterList: List<EventFilter>
    private lateinit var cameraId: String
    private var shopId: String? = null
    private var hasSound = false
    private var hour = 0
    private var timestamp: Long = 0
    private val timeFormat = SimpleDateFormat("HH:mm:ss")
    private val minuteSecondFormat = SimpleDateFormat("mm:ss")
    private val eventItems = MutableLiveData<List<EventItem>>()
    private val loading = MutableLiveData<Boolean>()
    private val selectedEvent = MutableLiveData<EventItem>() // 이벤트 재생용 아이템

    /**
     * Starts with an empty list and loading set, so the layout shows progress before the first
     * answer arrives.
     */
    init {
        eventItems.value = ArrayList()
        loading.value = true
    }

    fun getTimeFormat(): SimpleDateFormat {
        return timeFormat
    }

    fun getMinuteSecondFormat(): SimpleDateFormat {
        return minuteSecondFormat
    }

    /**
     * Returned as mutable so the fragment can reset it to null after starting the player.
     */
    fun getSelectedEvent(): MutableLiveData<EventItem> {
        return selectedEvent
    }

    fun getItems(): LiveData<List<EventItem>> {
        return eventItems
    }

    fun getProgress(): MutableLiveData<Boolean> {
        return loading
    }

    fun load(
        cameraId: String,
        hour: Int,
        timestamp: Long,
        timeZone: String,
        eventFilterList: List<EventFilter>,
        shopId: String?,
        hasSound: Boolean
    ) {
        this.cameraId = cameraId
        this.shopId = shopId
        this.hasSound = hasSound
        this.hour = hour
        this.timestamp = timestamp
        this.eventFilterList = eventFilterList
        requestEvents()
    }

    private fun requestEvents() {
        loading.value = true

        // Truncates the timestamp to the start of the given hour in the device's default time
        // zone. Example: a timestamp on some day with hour 14 gives 14:00:00.000 that day, and the
        // window ends 3,600,000 ms later at 15:00:00.000.
        val cal = GregorianCalendar.getInstance()
        cal.timeInMillis = timestamp
        cal[Calendar.HOUR_OF_DAY] = hour // 시간...
        cal[Calendar.MINUTE] = 0
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0

        EventListFragmentRepository.fetchEventGroups(
            cameraId,
            cal.timeInMillis,
            cal.timeInMillis + 1 * 60 * 60 * 1000,
            eventFilterList,
            shopId,
            hasSound
        ) { response ->
            eventItems.value = response.map { EventItem(it, eventFilterList) }
            loading.value = false
        }
    }

    /**
     * The fragment's observer turns this value into a player launch and clears it again.
     */
    fun selectEvent(item: EventItem) {
        selectedEvent.value = item
    }
}
