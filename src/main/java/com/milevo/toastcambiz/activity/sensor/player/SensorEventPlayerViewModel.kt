/*
 * Runs a player screen for one sensor or camera event. load fetches the event detail and stores it
 * in eventDetail. Between ON_START and ON_STOP, detailObserver turns each new eventDetail into a
 * camera, a playback URI, alarm-zone filters and a colored detail item. Most click handlers only
 * post Unit to a signal LiveData for the view to act on. isMoving prevents overlapping event
 * loads, and playback positions are turned into remaining time, progress and countdown text.
 */
package com.milevo.toastcambiz.activity.sensor.player

import android.app.Application
import android.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.nhn.toastcamplayer.ToastCamUri
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.sensor.player.model.SensorEventDetailItem
import com.milevo.toastcambiz.activity.sensor.player.model.SensorEventPlayerItem
import com.milevo.toastcambiz.api.model.EventDetail
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.event.filter.EventFilterRepository
import com.milevo.toastcamui.event.filter.model.EventFilter
import com.milevo.toastcamui.player.view.timeline.util.EventTypeHelper
import java.text.SimpleDateFormat
import kotlin.math.roundToInt

/**
 * As a LifecycleObserver, it must be added to a lifecycle, or onStart never registers
 * detailObserver and eventDetail changes never reach the video area.
 */
class SensorEventPlayerViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    private var isShared = false
    private var shopId: String? = null
    private var fromShop = false

    /**
     * Starts true, so prev/next is refused until the first event's video area has been resolved
     * and this is cleared.
     */
    val isMoving = MutableLiveData<Boolean>().apply { value = true }
    val camera = MutableLiveData<Camera?>().apply { value = null }
    val toastCamUri = MutableLiveData<ToastCamUri?>().apply { value = ToastCamUri.empty }
    val eventDetail = MutableLiveData<EventDetail?>().apply { value = null }
    val detailItem = MutableLiveData<SensorEventDetailItem>()
    val loading = MutableLiveData<Boolean>().apply { value = false }
    val isPaused = MutableLiveData<Boolean>().apply { value = false }
    @get:JvmName("getIsPlay")
    val isPlay = MutableLiveData<Boolean>().apply { value = false }
    val hasError = MutableLiveData<Boolean>().apply { value = false }
    @get:JvmName("getIsLandscape")
    val isLandscape = MutableLiveData<Boolean>()
    /**
     * Alias of eventDetail: both names refer to the same LiveData.
     */
    val eventItem get() = eventDetail
    val toastMessage = MutableLiveData<Int?>().apply { value = null }

    private var eventFilters = listOf<EventFilter>()

    private fun updateDetailItem(item: EventDetail) {
        // Colour order: red for a gas or smoke detection; none when zoneId is null, is a sensor
        // code, or is sound/default; otherwise the colour of the alarm-zone filter whose id
        // matches zoneId, falling back to a fixed colour for alarm codes. eventFilters holds
        // whatever was last fetched, which is empty before any camera is resolved.
        val eventType = item.event!!.eventType
        // detected gas or smoke is highlighted in red
        val color = if (
            (item.event.status == "GDETECT" || item.event.status == "SDETECT")
                && (item.event.eventType == "SENSOR_GAS" || item.event.eventType == "SENSOR_SMOKE")) {
            Color.parseColor("#E94155")
        } else if (item.event.zoneId == null) {
            null
        } else if (EventTypeHelper.getSensorCodes().contains(item.event.zoneId)
            || EventTypeHelper.isSoundOrDefault(item.event.zoneId, true)) {
            null
        } else {
            eventFilters.find { it.id == item.event.zoneId }?.color
                ?: if (EventTypeHelper.isAlarmCode(item.event.zoneId)) -7171438 else null
        }
        detailItem.value = SensorEventDetailItem(eventType, color, item.event.aosMessage)
    }

    private fun updateVideoArea(item: EventDetail) {
        // A sensor's event plays from its monitoring camera, a camera's own event from that camera.
        val cameraId = item.event!!.monitoringCameraId ?: item.event.cameraId
        if (cameraId != null) {
            SensorEventPlayerRepository.getToastCamUri(
                cameraId, isShared) { camera ->
                if (camera != null) {
                    // Filters are fetched before updateDetailItem so zone colours can be looked
                    // up. playStartTime is then reported as the position so progress starts at 0
                    // and the countdown starts at the full duration.
                    EventFilterRepository.fetchAlarmZones(
                        getApplication(), camera, true, shopId) { filters ->
                        eventFilters = filters.filterIsInstance<EventFilter>()
                        updateDetailItem(item)
                        this@SensorEventPlayerViewModel.camera.value = camera
                        toastCamUri.value = ToastCamUri(camera, item.event.playStartTime)
                        onPlaybackPosition(item.event.playStartTime)
                        isMoving.value = false
                    }
                } else {
                    // Without a camera, toastCamUri becomes null, not ToastCamUri.empty. isMoving
                    // is still cleared so navigation works again.
                    this@SensorEventPlayerViewModel.camera.value = null
                    toastCamUri.value = null
                    updateDetailItem(item)
                    isMoving.value = false
                }
            }
        } else {
            camera.value = null
            toastCamUri.value = null
            isMoving.value = false
            updateDetailItem(item)
        }
    }

    private val detailObserver = Observer<EventDetail?> {
        if (it != null) {
            updateVideoArea(it)
        }
    }

    val finishEvent = MutableLiveData<Unit>()
    /**
     * Like onBackClick, this posts finishEvent, which the load failure path also uses to close the
     * screen.
     */
    fun retry() {
        finishEvent.value = Unit
    }

    fun onBackClick() {
        finishEvent.value = Unit
    }

    /** The button of the panel shown while the event has no camera's video: choose the sensor's camera. */
    fun onRetryClick() {
        updateSourceId()
    }

    val rotateEvent = MutableLiveData<Unit>()
    fun onScaleClick() {
        rotateEvent.value = Unit
    }

    val goToTimeEvent = MutableLiveData<Unit>()
    fun onTextButtonClick() {
        goToTimeEvent.value = Unit
    }

    val resetSignal = MutableLiveData<Unit>()
    fun reset() {
        resetSignal.value = Unit
    }

    val isTimelineEnabled = MutableLiveData<Boolean>().apply { value = true }

    val currentTimeFormat = SimpleDateFormat("yyyy.MM.dd(EEE) HH:mm:ss")
    val playTimeFormat = SimpleDateFormat("HH:mm:ss")

    val playPosition = MutableLiveData<Long>().apply { value = 0 }
    val currentTime get() = playPosition
    private val remainingTime = MutableLiveData<Long>().apply { value = 0 }

    val remainTimeText = MutableLiveData<String>().apply { value = "-0:00" }
    val progress = MutableLiveData<Int>().apply { value = 0 }

    val openFilterSignal = MutableLiveData<Unit>()
    fun openFilter() {
        openFilterSignal.value = Unit
    }
    val cameraSelectEvent = MutableLiveData<String?>()
    fun updateSourceId() {
        // Posts the event's sourceId, which may be null if no detail has loaded yet.
        cameraSelectEvent.value = eventDetail.value?.event?.sourceId
    }

    val stopEvent = MutableLiveData<Unit>()
    /**
     * Moving forward searches from the current event's playEndTime, moving backward from its
     * playStartTime. With fromShop, the sourceId filter is dropped so neighbours from any source
     * qualify. On success, isMoving is cleared later by updateVideoArea once detailObserver
     * handles the new eventDetail.
     */
    private fun moveEvent(toNext: Boolean) {
        if (isMoving.value == true) {
            toastMessage.value = R.string.msg_detail_timeline_moved
        } else {
            isMoving.value = true
            // Tells the view to stop playback before the next event's detail arrives.
            stopEvent.value = Unit
            val item = eventDetail.value?.event
            if (item != null) {
                SensorEventPlayerRepository.getAdjacentEvent(
                    shopId!!, item.eventId!!,
                    if (toNext) item.playEndTime else item.playStartTime,
                    toNext, if (fromShop) null else item.sourceId) {
                    if (it == null) {
                        toastMessage.value = if (toNext) {
                            R.string.msg_detail_event_move_right
                        } else {
                            R.string.msg_detail_event_move_left
                        }
                        isMoving.value = false
                    } else {
                        eventDetail.value = it // to trigger video area and detail item
                    }
                }
            }
        }
    }

    /**
     * Must run before onNextClick or onPrevClick, because moveEvent relies on shopId and fromShop
     * stored here.
     */
    fun load(isShared: Boolean, fromShop: Boolean, item: SensorEventPlayerItem) {
        this.isShared = isShared
        this.fromShop = fromShop
        shopId = item.shopId
        SensorEventPlayerRepository.getEventDetail(
            shopId!!, item.eventId!!, item.eventType) {
            if (it == null) {
                // On failure, a message is shown and the screen is closed. eventDetail keeps its
                // previous value.
                toastMessage.value = R.string.tcui_msg_loading_wait_retry
                retry()
            } else {
                eventDetail.value = it
            }
        }
    }

    fun onNextClick() {
        moveEvent(true)
    }

    fun onPrevClick() {
        moveEvent(false)
    }

    /**
     * Example: playStartTime 1000, duration 20000, position 6000 gives remaining 20000 - 5000 =
     * 15000, progress 100 - 75 = 25, and text "-0:15". At or past playEndTime, remaining is 0 and
     * progress is 100.
     */
    fun onPlaybackPosition(position: Long) {
        playPosition.value = position
        eventDetail.value?.let {
            if (it.event!!.playEndTime <= position) {
                remainingTime.value = 0
                progress.value = 100
            } else {
                remainingTime.value = it.event.duration - (position - it.event.playStartTime)
                progress.value = 100 -
                    (remainingTime.value!!.toDouble() / it.event.duration * 100).roundToInt()
            }
            remainingTime.value?.let { time ->
                remainTimeText.value = if (time < 0) "-0:00" else "-${(time / 1000.0).roundToInt() / 60}" +
                    ":${((time / 1000.0).roundToInt() % 60).toString().padStart(2, '0')}"
            }
        }
    }

    val togglePlayEvent = MutableLiveData<Unit>()
    fun onPlayClick() {
        togglePlayEvent.value = Unit
    }

    val seekTimestamp = MutableLiveData<Long?>()
    /**
     * Only user drags produce a seek. Progress 25 with duration 20000 seeks to playStartTime +
     * 5000, the inverse of the progress computed in onPlaybackPosition.
     */
    fun onSeekProgressChanged(progress: Int, fromUser: Boolean) {
        eventDetail.value?.let {
            if (fromUser) {
                seekTimestamp.value = it.event!!.playStartTime +
                    (progress / 100f * it.event.duration).toLong()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // observeForever is used because this ViewModel is not itself a LifecycleOwner, so the
        // observer is added and removed by hand on these two events.
        eventDetail.observeForever(detailObserver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // While stopped, eventDetail updates such as adjacent-event results are not turned into
        // video or detail changes. isMoving can therefore stay true until the observer is
        // registered again.
        eventDetail.removeObserver(detailObserver)
    }
}
