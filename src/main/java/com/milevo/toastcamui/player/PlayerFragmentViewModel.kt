/*
 * Holds the player screen's state as LiveData fields that the fragment observes, plus methods that
 * change them or post Unit to event fields so observers react. fetchCameraInfo loads the camera
 * and its config through PlayerFragmentRepository and sets the camera's time zone on the two
 * formatters. fetchTimelineInfo and applyCameraInfo then derive event filters, sound state and AI
 * zone areas from that camera. updatePlaybackTime takes each playback position and recomputes the
 * cloud-range and live flags from it. The two job fields stop a camera fetch or a firmware poll
 * from starting again while one is still pending.
 */
package com.milevo.toastcamui.player

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.milevo.toastcambiz.activity.ai.setting.zone.edit.widget.AreaView
import com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneType
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraConfig
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.component.livedata.ObserverTrackingLiveData
import com.milevo.toastcamui.component.livedata.Result
import com.milevo.toastcamui.event.filter.EventFilterRepository
import com.milevo.toastcamui.player.model.CameraInfo
import com.milevo.toastcamui.player.model.toCameraInfo
import com.milevo.toastcamui.player.util.PlayerPreferences
import com.milevo.toastcamui.player.view.timeline.util.EventTypeHelper
import com.milevo.toastcamui.player.view.timeline.zoom.ZoomLevel
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Extends AndroidViewModel so that preferences and string resources can be read through the
 * Application rather than a fragment context.
 */
class PlayerFragmentViewModel(
    app: Application,
) : AndroidViewModel(app), LifecycleObserver {
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().also { it.value = false }
    val cameraInfo: MutableLiveData<CameraInfo?> = MutableLiveData<CameraInfo?>().also { it.value = null }
    val camera: MutableLiveData<Camera?> = MutableLiveData<Camera?>().also { it.value = null }
    val cameraConfig: MutableLiveData<CameraConfig?> = MutableLiveData<CameraConfig?>().also { it.value = null }
    val eventCounts: MutableLiveData<Map<String, Int>> =
        MutableLiveData<Map<String, Int>>().also { it.value = emptyMap() }
    val eventTypes: MutableLiveData<Set<String>> = MutableLiveData<Set<String>>().also { it.value = emptySet() }
    val selectedEventTypes: MutableLiveData<Set<String>> =
        MutableLiveData<Set<String>>().also { it.value = emptySet() }
    val soundOn: MutableLiveData<Boolean> = MutableLiveData<Boolean>().also { it.value = true }
    /**
     * Starts with no value, so startPlayback's check against false does nothing until another
     * writer has set it.
     */
    val isLive: DistinctLiveData<Boolean> = DistinctLiveData()
    val playing: DistinctLiveData<Boolean> = DistinctLiveData<Boolean>().also { it.value = false }
    val playToggled: MutableLiveData<Unit?> = MutableLiveData()
    val cameraRefresh: MutableLiveData<Camera?> = MutableLiveData()
    /**
     * Both formatters use the device's default time zone until fetchCameraInfo switches them to
     * the camera's zone.
     */
    val dateFormat = SimpleDateFormat("MM.dd E")
    val timeFormat = SimpleDateFormat("HH:mm:ss")
    val playbackTime: MutableLiveData<Long?> = MutableLiveData()
    val inCloudRange: DistinctLiveData<Boolean> = DistinctLiveData<Boolean>().also { it.value = true }
    val notLive: DistinctLiveData<Boolean> = DistinctLiveData<Boolean>().also { it.value = false }
    /**
     * Holds an absolute target time, not a delta: seekRelative writes playbackTime plus the shift,
     * so 60000 with +10000 gives 70000.
     */
    val timelineOffset: MutableLiveData<Long?> = MutableLiveData<Long?>().also { it.value = 0L }
    /**
     * Maps the saved zoom label to a range control id; a missing or unrecognised label falls back
     * to the ten-minute id.
     */
    val rangeOption: MutableLiveData<Int?> =
        MutableLiveData<Int?>().also {
            it.value =
                when (PlayerPreferences.getPlayZoomLevelName(getApplication<Application>())) {
                    "1h" -> ViewIds.rangeOneHour
                    "6h" -> ViewIds.rangeSixHours
                    "24h" -> ViewIds.rangeOneDay
                    else -> ViewIds.rangeTenMinutes
                }
        }
    /**
     * Reads the same saved label as rangeOption, but converts it through ZoomLevel.fromLabel
     * instead of the when table.
     */
    val timelineRange: MutableLiveData<ZoomLevel> =
        MutableLiveData<ZoomLevel>().also {
            it.value = ZoomLevel.fromLabel(PlayerPreferences.getPlayZoomLevelName(getApplication<Application>()))
        }
    /**
     * Seconds per playback step; updatePlaybackTime widens the live threshold by this many
     * seconds.
     */
    val stepSeconds: MutableLiveData<Int> = MutableLiveData<Int>().also { it.value = 1 }
    val timelineReset: MutableLiveData<Unit?> = MutableLiveData()
    val timelineLabel: MutableLiveData<String?> = MutableLiveData()
    val rewindEvent: MutableLiveData<Unit?> = MutableLiveData()
    val direction: MutableLiveData<Boolean?> = MutableLiveData()
    val ptzEvent: MutableLiveData<Unit?> = MutableLiveData()
    val playEvent: MutableLiveData<Unit?> = MutableLiveData()
    val zoomEvent: MutableLiveData<Unit?> = MutableLiveData()
    val forwardEvent: MutableLiveData<Unit?> = MutableLiveData()
    val reverseEvent: MutableLiveData<Unit?> = MutableLiveData()
    val fullscreen: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>().also { it.value = false }
    val fastForwardEvent: MutableLiveData<Unit?> = MutableLiveData()
    val liveEvent: MutableLiveData<Unit?> = MutableLiveData()
    val brightness: MutableLiveData<Float?> = MutableLiveData<Float?>().also { it.value = 0.5f }
    /**
     * Saves each new value to preferences before publishing it; the 0.5 default above is not read
     * from preferences here.
     */
    val brightnessListener: (Float) -> Unit = { value ->
        val application: Application = getApplication()
        PlayerPreferences.setPlayBrightness(application, value)
        brightness.value = value
    }
    val hasAudio: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>().also { it.value = false }
    val infoVisible: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>().also { it.value = false }
    val settingsVisible: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>().also { it.value = false }
    val soundSupported: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>().also { it.value = false }
    /**
     * applyCameraInfo edits this map in place and posts it again, so observers receive the same
     * map instance on every update.
     */
    private val _zoneAreas: MutableLiveData<MutableMap<AIZoneType, List<AreaView.Item>>> =
        MutableLiveData()
    val zoneAreas: LiveData<MutableMap<AIZoneType, List<AreaView.Item>>>
        get() = _zoneAreas
    val firmwareResult: ObserverTrackingLiveData<Result<Boolean>> =
        ObserverTrackingLiveData()
    val firmwareDone: ObserverTrackingLiveData<Unit?> = ObserverTrackingLiveData()
    /**
     * Written only by fetchCameraInfo and reused by firmware polling and fetchTimelineInfo.
     */
    var shopId: String? = null
        private set

    /**
     * Non-null while a camera fetch is pending; it is cleared when the repository callback runs.
     */
    private var fetchJob: Job? = null
    private var pollJob: Job? = null

    /**
     * Ignored while a fetch is pending, so a second call neither fetches nor stores its shopId.
     */
    fun fetchCameraInfo(cameraInfo: CameraInfo? = null, shopId: String?) {
        if (fetchJob != null) {
            return
        }
        // The argument wins over the stored info; with both null the method returns before shopId
        // is stored or anything is fetched.
        val targetCameraInfo = cameraInfo ?: this.cameraInfo.value ?: return
        if (this.cameraInfo.value == null) {
            this.cameraInfo.value = targetCameraInfo
        }
        this.shopId = shopId
        fetchJob = viewModelScope.launch {
            // The callback clears fetchJob before checking the result, so a null camera leaves the
            // old fields untouched but allows a new fetch.
            PlayerFragmentRepository.getCamera(targetCameraInfo.info) { camera, cameraConfig ->
                fetchJob = null
                if (camera == null) {
                    return@getCamera
                }
                this@PlayerFragmentViewModel.camera.value = camera
                this@PlayerFragmentViewModel.cameraConfig.value = cameraConfig
                // Rebuilt from the fetched camera while keeping the selected flag, timestamp and
                // thumbnail of the info that started the fetch.
                this@PlayerFragmentViewModel.cameraInfo.value =
                    CameraInfo(
                        camera.toCameraInfo(),
                        targetCameraInfo.selected,
                        targetCameraInfo.timestamp,
                        targetCameraInfo.thumbnail,
                    )
                // The value was assigned just above, so the non-null assertion holds.
                val timeZone: TimeZone =
                    TimeZone.getTimeZone(this@PlayerFragmentViewModel.cameraInfo.value!!.timeZone)
                dateFormat.timeZone = timeZone
                timeFormat.timeZone = timeZone
            }
        }
    }

    fun startPlayback() {
        if (isLive.value == false) {
            isLive.value = true
        }
    }

    /**
     * Direction changes are dropped whenever isPtzAvailable returns false.
     */
    fun changeDirection(dir: Boolean) {
        if (isPtzAvailable()) {
            direction.value = dir
        }
    }

    fun emitLiveEvent() {
        liveEvent.value = Unit
    }

    fun togglePlay() {
        // playing starts as false, so the value is present unless it is set to null elsewhere.
        playing.value = !playing.value!!
        playToggled.value = Unit
    }

    fun emitReverseEvent() {
        reverseEvent.value = Unit
    }

    fun emitFastForwardEvent() {
        fastForwardEvent.value = Unit
    }

    fun emitForwardEvent() {
        forwardEvent.value = Unit
    }

    /**
     * A zero delta or a missing playback time leaves timelineOffset unchanged; for example 100000
     * with -10000 writes 90000.
     */
    fun seekRelative(deltaMillis: Long) {
        if (deltaMillis == 0L) {
            return
        }
        val current: Long = playbackTime.value ?: return
        timelineOffset.value = current + deltaMillis
    }

    fun emitTimelineReset() {
        timelineReset.value = Unit
    }

    fun toggleInfoVisible() {
        val visible: Boolean = infoVisible.value ?: false
        infoVisible.value = !visible
    }

    fun toggleSettingsVisible() {
        val visible: Boolean = settingsVisible.value ?: false
        settingsVisible.value = !visible
    }

    /**
     * Steps the range out one zoom level; timelineRange is filled at construction, so the
     * assertion holds unless null is written later.
     */
    fun refreshTimelineRange() {
        if (isPtzAvailable()) {
            val current: ZoomLevel = timelineRange.value!!
            timelineRange.value = current.zoomOut()
        }
    }

    /**
     * An id that matches none of the four range controls leaves the range as it is; rangeOption is
     * not updated here.
     */
    fun selectRange(checkedId: Int) {
        if (checkedId == ViewIds.rangeTenMinutes) {
            timelineRange.value = ZoomLevel.TenMinuteLevel()
        } else if (checkedId == ViewIds.rangeOneHour) {
            timelineRange.value = ZoomLevel.OneHourLevel()
        } else if (checkedId == ViewIds.rangeSixHours) {
            timelineRange.value = ZoomLevel.SixHourLevel()
        } else if (checkedId == ViewIds.rangeOneDay) {
            timelineRange.value = ZoomLevel.DayLevel()
        }
    }

    fun isPollingFirmware(): Boolean {
        return pollJob != null
    }

    // Checks the camera again every 3 seconds until its firmware update is complete.
    fun pollFirmwareUpgrade(cameraId: String) {
        if (isPollingFirmware()) {
            return
        }
        // The delay runs first, so the first check happens three seconds after the call.
        pollJob = viewModelScope.launch {
            delay(3000)
            PlayerFragmentRepository.requestCamera(cameraId, false, false) { camera ->
                pollJob = null
                if (camera == null) {
                    return@requestCamera
                }
                if (camera.isFirmwareUpdateComplete()) {
                    firmwareDone.value = Unit
                    // Refetches using the stored camera info; this does nothing if no info was
                    // loaded or a fetch is already pending.
                    fetchCameraInfo(shopId = shopId)
                } else {
                    pollFirmwareUpgrade(cameraId)
                }
            }
        }
    }

    fun hideOverlays() {
        infoVisible.value = false
        settingsVisible.value = false
    }

    fun updatePlaybackTime(time: Long) {
        playbackTime.value = time
        camera.value?.let { targetCamera: Camera ->
            inCloudRange.value = time >= System.currentTimeMillis() - targetCamera.cloudLimitTime
        }
        // isLive starts unset, so notLive and the switch back are skipped until it has a
        // value.
        isLive.value?.let { isInteractive: Boolean ->
            notLive.value = !isInteractive
            if (!isInteractive) {
                // With now 100000 and a 1-second step, the threshold is 95000 and any time from
                // 94000 switches back to live.
                val threshold: Long = System.currentTimeMillis() - 5000
                val step: Int = stepSeconds.value ?: 1
                if (time >= threshold - step * 1000) {
                    isLive.value = true
                }
            }
        }
    }

    fun isNearLive(): Boolean {
        // With no playback time, the current clock is used, so the result is true.
        val current: Long = playbackTime.value ?: System.currentTimeMillis()
        return current >= System.currentTimeMillis() - 5000
    }

    /**
     * Only a loaded camera that is not a demo may drop the 15-minute play limit (the user's
     * keep-playing setting decides the rest).
     */
    fun canSkipPlayLimit(): Boolean = camera.value?.isDemo == false

    fun applyCameraInfo(info: CameraInfo) {
        val simpleInfo: CameraInfo.Info = info.info
        val cameraId = simpleInfo.id
        // hasAudio takes the people-count support flag, and a null flag counts as false.
        hasAudio.value = simpleInfo.isPeopleCountSupport ?: false
        // The assertion holds because hasAudio was set on the line above.
        soundSupported.value = hasAudio.value!! && !simpleInfo.isShared
        for (type in listOf(AIZoneType.PEOPLE, AIZoneType.TABLE)) {
            // Each zone type is requested separately and its result is merged under its own key,
            // so the two callbacks can finish in either order; a null result leaves that key
            // unchanged.
            PlayerFragmentRepository.getAIZones(type, cameraId) { zones: List<AreaView.Item>? ->
                zones?.let {
                    val current: MutableMap<AIZoneType, List<AreaView.Item>> =
                        _zoneAreas.value ?: mutableMapOf()
                    current[type] = it
                    _zoneAreas.value = current
                }
            }
        }
    }

    // Also true while no camera info has been loaded yet.
    fun isPtzAvailable(): Boolean {
        // Once info is loaded, a null cloud-or-demo flag counts as unavailable.
        return cameraInfo.value == null || cameraInfo.value?.info?.isCloudOrDemo == true
    }

    fun isPtzOrZoomSupported(): Boolean {
        // Each flag must equal 1; with no camera loaded the result is false.
        return camera.value?.isPTSupport == 1 || camera.value?.isZoomSupport == 1
    }

    fun getHasAudioValue(): Boolean? {
        return hasAudio.value
    }

    fun updateTimelineLabel() {
        // The levels are tested from ten minutes upward and the first one whose contains accepts
        // the value picks the label; any other value falls through to the one-day label.
        val range = timelineRange.value!!.value
        val label: String =
            if (ZoomLevel.TenMinuteLevel().contains(range)) {
                getApplication<Application>().getString(ToastCamResourceIds.timelineRangeTenMinutes)
            } else if (ZoomLevel.OneHourLevel()
                    .contains(range)
            ) {
                getApplication<Application>().getString(ToastCamResourceIds.timelineRangeOneHour)
            } else if (ZoomLevel.SixHourLevel().contains(range)) {
                getApplication<Application>().getString(ToastCamResourceIds.timelineRangeSixHours)
            } else {
                getApplication<Application>().getString(ToastCamResourceIds.timelineRangeOneDay)
            }
        timelineLabel.value = label
    }

    /** The camera whose AI zones the area-setting button opens. */
    fun getAreaSetting(): String? = camera.value?.id

    fun getSoundSupportedValue(): Boolean? {
        return soundSupported.value
    }

    fun getInfoVisibleValue(): Boolean? {
        return infoVisible.value
    }

    fun getSettingsVisibleValue(): Boolean? {
        return settingsVisible.value
    }

    fun fetchTimelineInfo(hasSound: Boolean) {
        // Nothing is fetched until a camera has been loaded.
        if (camera.value == null) {
            return
        }
        PlayerFragmentRepository.getAlarmZones(camera.value!!, shopId.orEmpty()) { alarmZones ->
            val saved: MutableSet<String> =
                EventFilterRepository.getSavedFilterIds(getApplication<Application>(), camera.value!!.id!!)
                    .toMutableSet()
            // When UserConfig is not enabled and the default code is among the saved filters, "0"
            // is added to the set as well.
            if (!UserConfig.getEnabled() && saved.contains(EventTypeHelper.getDefaultCode())) {
                saved.add("0")
            }
            eventTypes.value = saved
            // The selected types come from the alarm zones together with the saved filters, while
            // eventCounts takes the map returned by getZoneColors.
            selectedEventTypes.value = PlayerFragmentRepository.getOtherZoneIds(alarmZones, saved)
            eventCounts.value = PlayerFragmentRepository.getZoneColors(alarmZones)
            if (hasSound) {
                // With sound available, sound counts as on when any filter is saved.
                soundOn.value = saved.isNotEmpty()
            } else {
                // Sound event types are left out when counting the saved filters.
                val currentSound: MutableList<String> =
                    saved.toMutableList()
                for (soundCode in EventTypeHelper.getSoundCodes()) {
                    currentSound.remove(soundCode)
                }
                soundOn.value = currentSound.isNotEmpty()
            }
        }
    }

    /**
     * A call is ignored while the previous result is still loading; each finished call reports
     * success with the value given to the callback, and no failure is posted here.
     */
    fun startFirmwareUpgrade(cameraId: String?, silence: Boolean) {
        val currentResult = firmwareResult.value
        if (currentResult != null && currentResult.isLoading) {
            return
        }
        firmwareResult.value = Result.loading()
        PlayerFragmentRepository.setOnOff(cameraId, silence) { silenceOn ->
            firmwareResult.value = Result.success(silenceOn)
        }
    }

    fun emitZoomEvent() {
        zoomEvent.value = Unit
    }

    fun emitPtzEvent() {
        // Like changeDirection, the event is sent only while isPtzAvailable returns true.
        if (isPtzAvailable()) {
            ptzEvent.value = Unit
        }
    }

    fun refreshCamera() {
        // Posts the current camera again even when it is null, so observers are told to refresh
        // without a new fetch.
        cameraRefresh.value = camera.value
    }

    fun emitPlayEvent() {
        playEvent.value = Unit
    }

    fun emitRewindEvent() {
        rewindEvent.value = Unit
    }
}
