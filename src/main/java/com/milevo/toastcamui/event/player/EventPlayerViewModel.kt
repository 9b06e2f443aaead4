/*
 * Holds the state of an event playback screen as LiveData for a view to bind to. init loads
 * alarm-zone filters through EventFilterRepository, and only in that callback publishes the
 * camera, the event, the sound flag and the shop id, then computes the time display. Between
 * ON_START and ON_STOP an observer on eventItem turns each event's zone details into colored list
 * items. Previous and next navigation ask EventPlayerRepository for a neighbouring event and
 * either replace eventItem, which rebuilds the list, or post a toast resource id. Playback
 * positions passed to updateTime drive progress and the remaining time text.
 */
package com.milevo.toastcamui.event.player

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.net.NEXTPREV
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.EventGroups
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.event.filter.EventFilterRepository
import com.milevo.toastcamui.event.filter.model.EventFilter
import com.milevo.toastcamui.event.list.model.EventItem
import com.milevo.toastcamui.event.player.model.ZoneDetailItem
import com.milevo.toastcamui.player.view.timeline.util.EventTypeHelper

import java.text.SimpleDateFormat

import kotlin.math.roundToInt

class EventPlayerViewModel(
        app: Application
) : AndroidViewModel(app), LifecycleObserver {
    // LiveData
    val camera = MutableLiveData<Camera>().apply { value = null }
    val eventItem = MutableLiveData<EventGroups.Item>().apply { value = null }
    val isLandscape = MutableLiveData<Boolean>().apply { value = false }
    val hasError = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Only the observer writes this list; views read it through items.
     */
    private val zoneDetails = MutableLiveData<List<ZoneDetailItem>>().apply { value = mutableListOf() }
    val items: LiveData<List<ZoneDetailItem>> get() = zoneDetails

    /**
     * Stays empty until the fetchAlarmZones callback runs, and it is set there before eventItem,
     * so the first mapping already sees the filters.
     */
    private var filters = emptyList<EventFilter>()

    // Maps the zone details of the current event to list items, colored by the matching filter
    private val eventItemObserver = Observer<EventGroups.Item?> {
        val items: List<EventGroups.ZoneDetail>? = it?.zoneDetails

        val result: MutableList<ZoneDetailItem> = mutableListOf()
        if ((it != null) && (items != null)) {
            for (item in items) {
                val zoneId = item.zoneIdx

                var filteredColor: Int? = null
                // A filter matches when its id equals the zone index, and the first match wins.
                val filter = filters.find { it.id == item.zoneIdx }
                val color = filter?.color
                // Zones without a filter color and of no known event type are shown in gray
                if (UserConfig.getEnabled()) {
                    // With UserConfig enabled, a sensor code that is not a sound, default or
                    // access type falls through to gray. The other branch keeps such codes
                    // uncolored.
                    filteredColor = when {
                        (filter != null) && (color != null) -> {
                            color
                        }
                        EventTypeHelper.isSoundOrDefault(item.zoneIdx) -> {
                            null
                        }
                        EventTypeHelper.isAccessEnter(item.zoneIdx) -> {
                            null
                        }
                        EventTypeHelper.isAccessExit(item.zoneIdx) -> {
                            null
                        }
                        else -> {
                            0xFF929292.toInt()
                        }
                    }
                } else {
                    filteredColor = when {
                        (filter != null) && (color != null) -> {
                            color
                        }
                        EventTypeHelper.getSensorCodes().contains(item.zoneIdx) -> {
                            null
                        }
                        EventTypeHelper.isSoundOrDefault(item.zoneIdx) -> {
                            null
                        }
                        EventTypeHelper.isAccessEnter(item.zoneIdx) -> {
                            null
                        }
                        EventTypeHelper.isAccessExit(item.zoneIdx) -> {
                            null
                        }
                        else -> {
                            0xFF929292.toInt()
                        }
                    }
                }

                // Uses the HTML message when present and otherwise falls back to the plain
                // message.
                var message = item.msgHtml
                if (message == null) {
                    message = item.msg
                }

                result.add(ZoneDetailItem(zoneId, filteredColor, message))
            }
        }

        // Assigned even for a null event, which clears the list to empty.
        zoneDetails.value = result
    }

    val refreshTrigger = MutableLiveData<Unit>()
    val shareTrigger = MutableLiveData<Unit>()
    val isPlay = MutableLiveData<Boolean>().apply { value = true }

    /**
     * Assigned only in the init callback, together with camera, which loadAdjacentEvent checks
     * before it reads this.
     */
    private lateinit var shopId: String
    private var hasSound = false

    val dateFormat = SimpleDateFormat("yyyy.MM.dd(EEE) HH:mm:ss")
    val timeFormat = SimpleDateFormat("HH:mm:ss")

    val currentTime = MutableLiveData<Long>().apply { value = 0L }
    private val remainingTime = MutableLiveData<Long>().apply { value = 0L }
    val remainTimeText = MutableLiveData<String>().apply { value = "-0:00" }
    val progress = MutableLiveData<Int>().apply { value = 0 }
    val backTrigger = MutableLiveData<Unit>()
    val seekPosition = MutableLiveData<Long>()
    val replayTrigger = MutableLiveData<Unit>()

    /**
     * Holds a string resource id and stays null until navigation finds no event.
     */
    val toastMessage = MutableLiveData<Int>().apply { value = null }

    /**
     * Nothing is published until the filter fetch calls back. updateTime runs last so that it sees
     * the new eventItem.
     */
    internal fun init(camera: Camera, eventItem: EventItem, hasSound: Boolean, shopId: String) {
        EventFilterRepository.fetchAlarmZones(getApplication(), camera, hasSound = hasSound, shopId = shopId) {
            filters = it.filterIsInstance<EventFilter>()

            this.camera.value = camera
            this.eventItem.value = eventItem.eventGroupItem
            this.hasSound = hasSound
            this.shopId = shopId

            updateTime(eventItem.startTime)
        }
    }

    private fun loadAdjacentEvent(direction: NEXTPREV) {
        val camera = camera.value ?: return
        val item = eventItem.value ?: return

        EventPlayerRepository.findEvent(getApplication(), camera, item, direction, hasSound, shopId) {
            if (it == null) {
                // moveNext passes fromValue(true), so a true value selects the no-next-event
                // message.
                if (direction.value) {
                    toastMessage.value = ToastCamResourceIds.msgNoNextEvent
                } else {
                    toastMessage.value = ToastCamResourceIds.msgNoPreviousEvent
                }
            } else {
                eventItem.value = it
            }
        }
    }

    fun togglePlay() {
        backTrigger.value = Unit
    }

    fun moveNext() {
        loadAdjacentEvent(NEXTPREV.fromValue(true))
    }

    fun goBack() {
        refreshTrigger.value = Unit
    }

    fun toggleScale() {
        shareTrigger.value = Unit
    }

    fun movePrevious() {
        loadAdjacentEvent(NEXTPREV.fromValue(false))
    }

    fun onSeekChanged(percent: Int, fromUser: Boolean) {
        // Only user drags produce a seek, and progress set from code is ignored. Example:
        // startTime 1000, duration 30000 and percent 50 give 1000 + 15000 = 16000.
        if (!fromUser) return
        eventItem.value ?: return
        seekPosition.value = eventItem.value!!.startTime + (percent / 100f * eventItem.value!!.duration).toLong()
    }

    fun updateTime(value: Long) {
        currentTime.value = value
        eventItem.value?.let {
            // When no event is set, only currentTime changes. Example: start 1000, duration 30000,
            // end 31000 and value 16000 give remaining 15000 and progress 100 - round(50.0) = 50.
            if (it.endTime <= value) {
                remainingTime.value = 0L
                progress.value = 100
            } else {
                remainingTime.value = it.duration - (value - it.startTime)
                progress.value = 100 - (remainingTime.value!!.toDouble() / it.duration * 100.0).roundToInt()
            }

            remainingTime.value?.let {
                // Rounds to whole seconds before splitting into minutes and seconds, so 59600 ms
                // becomes 60 s and reads "-1:00" rather than "-0:60". Likewise 15000 ms reads
                // "-0:15".
                val min = (it / 1000.0).roundToInt() / 60
                val sec = (it / 1000.0).roundToInt() % 60
                remainTimeText.value = "-$min:${"$sec".padStart(2, '0')}"
            }
        }
    }

    fun replay() {
        replayTrigger.value = Unit
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // The observer lives outside lifecycle ownership, so it is attached only while started. On
        // attach, LiveData delivers the current value at once, which rebuilds the list.
        eventItem.observeForever(eventItemObserver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Detaching here stops list rebuilds while the screen is stopped. Events that arrive in
        // the meantime are mapped on the next start.
        eventItem.removeObserver(eventItemObserver)
    }
}
