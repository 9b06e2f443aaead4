/*
 * Holds the state of a clip-creation screen as LiveData and turns user actions into values and
 * one-shot Unit events for the UI to observe. initClip must run first. It sets the camera, a
 * default range from ten to two minutes before the given time, and the display time zones, then
 * loads alarm zones before publishing the playback uri. The user moves timestamp, and
 * setEndTimestampFromTimestamp or adjustTimestamp copy it into a bound, which recomputes the
 * duration from the range and speed. createClip checks the range length and passes the values to
 * ClipCreator, reporting its message and success back.
 */
package com.milevo.toastcamui.clip.create

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.nhn.toastcamplayer.ToastCamUri
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.event.filter.EventFilterRepository
import com.milevo.toastcamui.player.DistinctLiveData
import com.milevo.toastcamui.player.PlayerFragmentRepository
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToLong

class ClipCreateViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    val camera = MutableLiveData<Camera>()
    val uri = MutableLiveData<ToastCamUri>()
    val zoneColors = MutableLiveData<Map<String, Int>>()
    val zoneIds = MutableLiveData<Set<String>>()
    val playClick = MutableLiveData<Unit>()
    val isLive = DistinctLiveData<Boolean>()
    val isPlaying = DistinctLiveData<Boolean>()
    val toggleEvent = MutableLiveData<Unit>()
    val delaySeconds = MutableLiveData<Int?>()
    val pickTimeEvent = MutableLiveData<Unit>()
    /**
     * dateFormat, shortDateFormat and timeFormat get the camera's time zone in initClip.
     * utcTimeFormat uses the same pattern as timeFormat but is fixed to UTC in init.
     */
    val dateFormat = SimpleDateFormat("yy.MM.dd (E)")
    val utcTimeFormat = SimpleDateFormat("HH:mm:ss")
    val shortDateFormat = SimpleDateFormat("MM.dd E")
    val timeFormat = SimpleDateFormat("HH:mm:ss")
    val timestamp = MutableLiveData<Long?>()
    val startTimestamp = MutableLiveData<Long?>()
    val errorMessage = MutableLiveData<String?>()
    val endTimestamp = MutableLiveData<Long?>()
    val showDatePicker = MutableLiveData<Unit?>()
    val createSuccess = MutableLiveData<Unit?>()
    private val speedType = MutableLiveData<SpeedType?>()
    val resetEvent = MutableLiveData<Unit?>()
    val isStart = MutableLiveData<Boolean?>()
    val clipSpeed = MutableLiveData<Float?>()
    val clipSpeedText = MutableLiveData<String?>()
    val clipDuration = MutableLiveData<Long?>()
    val speed = MutableLiveData<Int>()
    val closeEvent = MutableLiveData<Unit>()
    val showSpeedAlertEvent = MutableLiveData<Unit>()
    val showSpeedMenuEvent = MutableLiveData<Unit>()
    val toggleSpeedPanelEvent = MutableLiveData<Unit>()

    fun onCloseClick() { closeEvent.value = Unit }
    fun onSpeedClick() { showSpeedAlertEvent.value = Unit }
    fun onClipSpeedClick() { showSpeedMenuEvent.value = Unit }
    fun onSpeedTitleClick() { toggleSpeedPanelEvent.value = Unit }

    /** The playback speed label is shown only for recorded (not live) playback. */
    fun shouldShowSpeed() = isLive.value == false

    /**
     * The uri is published only after the zones arrive, so observers of uri find zoneIds and
     * zoneColors already set. The camera must already be set with a non-null id.
     */
    private fun fetchTimelineInfo(uri: ToastCamUri, shopId: String) {
        PlayerFragmentRepository.getAlarmZones(
            camera.value,
            shopId
        ) { zones ->
            val savedFilterIds = EventFilterRepository.getSavedFilterIds(
                getApplication<Application>(),
                camera.value!!.id!!
            )
            zoneIds.value = PlayerFragmentRepository.getOtherZoneIds(zones, savedFilterIds)
            zoneColors.value = PlayerFragmentRepository.getZoneColors(zones)
            this.uri.value = uri
        }
    }

    fun isCreateEnabled(): Boolean {
        // The elvis binds tighter than the comparison, so a null delay counts as 0. With the
        // initial delay of 1 this is false, while a delay of 3 with isLive exactly false gives
        // true. A null isLive does not count as false.
        return delaySeconds.value ?: 0 > 1 && isLive.value == false
    }

    fun initClip(camera: Camera, timestamp: Long, timeZone: String, shopId: String) {
        this.timestamp.value = timestamp
        this.camera.value = camera
        // For a timestamp T, the range is T−600000 to T−120000, which is eight minutes and inside
        // createClip's 5 s to 120 min limit.
        this.startTimestamp.value = timestamp - 10 * 60 * 1000
        this.endTimestamp.value = timestamp - 2 * 60 * 1000
        val timeZone1 = TimeZone.getTimeZone(timeZone)
        dateFormat.timeZone = timeZone1
        shortDateFormat.timeZone = timeZone1
        timeFormat.timeZone = timeZone1
        // A time within 2000 ms of now is treated as live and gets a uri with no time. This local
        // value only chooses the uri.
        val isLive = abs(System.currentTimeMillis() - timestamp) <= 2000
        val uri = ToastCamUri(camera, if (isLive) null else timestamp)
        fetchTimelineInfo(uri, shopId)
        updateDuration()
    }

    /**
     * clipSpeed must be non-null, and init sets it to 1f. The text drops whole-number fractions,
     * so 2.0 gives "2" and 1.5 gives "1.5".
     */
    fun updateDuration() {
        val speed = clipSpeed.value!!
        this.clipSpeedText.value =
            if (speed % 1f == 0f) {
                speed.toInt().toString()
            } else {
                speed.toString()
            }
        // 0L is the unset marker from init, so the duration stays unchanged until both bounds
        // exist.
        if (this.startTimestamp.value == 0L) return
        if (this.endTimestamp.value == 0L) return
        // The range is divided by speed and floored at 1000 ms. For example, 480000 ms at speed 2
        // gives 240000, and 1500 ms at speed 4 gives 375, which is raised to 1000.
        this.clipDuration.value =
            max(
                1000f,
                (endTimestamp.value!! - startTimestamp.value!!).toFloat() / clipSpeed.value!!
            ).roundToLong()
    }

    fun firePlayClick() {
        playClick.value = Unit
    }

    fun fireResetEvent() {
        resetEvent.value = Unit
    }

    fun setSpeedType(speedType: SpeedType) {
        this.speedType.value = speedType
    }

    fun createClip() {
        if (this.startTimestamp.value == 0L) return
        if (this.endTimestamp.value == 0L) return
        val length = this.endTimestamp.value!! - this.startTimestamp.value!!
        // The valid length is 5000 to 7200000 ms inclusive, so a 4000 ms range only sets the error
        // message.
        if (length < 5 * 1000 || length > 120 * 60 * 1000) {
            errorMessage.value = getApplication<Application>().getString(ToastCamResourceIds.clipLengthInvalid)
            return
        }
        val resources = getApplication<Application>().resources
        val id = this.camera.value!!.id!!
        val startTimestamp = this.startTimestamp.value!!
        val endTimestamp = this.endTimestamp.value!!
        // The speed is sent in its text form, such as "2" or "1.5".
        val speed = this.clipSpeedText.value!!
        val speedType = this.speedType.value!!

        ClipCreator.create(
            resources,
            id,
            startTimestamp,
            endTimestamp,
            speed,
            speedType,
        ) { success, message ->
            errorMessage.value = message
            if (success) {
                createSuccess.value = Unit
            }
        }
    }

    init {
        this.zoneColors.value = emptyMap()
        this.zoneIds.value = emptySet()
        this.isPlaying.value = false
        this.delaySeconds.value = 1
        utcTimeFormat.timeZone = TimeZone.getTimeZone("UTC")
        this.timestamp.value = System.currentTimeMillis()
        // 0L marks a bound as unset, and the duration and create checks skip while either bound is
        // 0L.
        this.startTimestamp.value = 0L
        this.endTimestamp.value = 0L

        this.speedType.value = SpeedType.MANUAL
        this.clipSpeed.value = 1f
        this.clipSpeedText.value = "1"
        this.clipDuration.value = 0L
    }

    fun setIsStart(start: Boolean) {
        this.isStart.value = start
    }

    fun adjustTimestamp() {
        // The end is clamped to two minutes before now, with a message, before the start check, so
        // the clamped value is the one compared and stored.
        if (System.currentTimeMillis() - 2 * 60 * 1000 < this.timestamp.value!!) {
            this.errorMessage.value = getApplication<Application>().getString(ToastCamResourceIds.clipEndTooRecent)
            this.timestamp.value = System.currentTimeMillis() - 2 * 60 * 1000
        }
        // While the start is still 0L, this check always passes.
        if (this.timestamp.value!! < this.startTimestamp.value!!) {
            this.errorMessage.value = getApplication<Application>().getString(ToastCamResourceIds.clipRangeInvalid)
            return
        }
        this.endTimestamp.value = this.timestamp.value
        updateDuration()
    }

    fun enableLive() {
        // The value only changes from false to true, and a null value stays null.
        if (this.isLive.value == false) {
            this.isLive.value = true
        }
    }

    fun toggleIsPlaying() {
        // isPlaying starts as false in init, so the !! holds. toggleEvent fires after the flip, so
        // observers read the new value.
        this.isPlaying.value = !this.isPlaying.value!!
        this.toggleEvent.value = Unit
    }

    fun firePickTime() {
        this.pickTimeEvent.value = Unit
    }

    fun fireShowDatePicker() {
        this.showDatePicker.value = Unit
    }

    fun setEndTimestampFromTimestamp() {
        // The timestamp may equal the end but not pass it, and an unset end of 0L skips the check.
        if (this.endTimestamp.value!! != 0L && this.timestamp.value!! > this.endTimestamp.value!!) {
            this.errorMessage.value = getApplication<Application>().getString(ToastCamResourceIds.clipRangeInvalid)
            return
        }
        this.startTimestamp.value = this.timestamp.value
        updateDuration()
    }

    fun setTimestamp(newTimestamp: Long) {
        timestamp.value = newTimestamp
        // Close enough to the present (allowing for the delay) counts as live
        if (isLive.value == false && newTimestamp >= System.currentTimeMillis() - 5000 - (delaySeconds.value
                ?: 1) * 1000) {
            isLive.value = true
        }
    }

}
