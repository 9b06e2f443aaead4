/*
 * Hosts a camera video player screen: it reads camera arguments, asks PlayerFragmentViewModel to
 * fetch camera data, and builds the player whenever a camera arrives while the fragment is active.
 * Host code drives it through activate, deactivate and fetchInfo, and isActive decides whether a
 * delivered camera builds a player and whether a player that starts loading is released at once.
 * Observers on the fragment and activity view models switch portrait and landscape constraint
 * sets, toggle overlay controls, seek the video view and open dialogs or other screens. Two timers
 * run beside playback: hideHandler retries playback five seconds after an error near live, and
 * playLimitHandler is scheduled on PLAY, rescheduled by touches and cancelled on stop, pause or
 * release.
 */
package com.milevo.toastcamui.player

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Matrix
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager

import com.nhn.toastcamplayer.OnPlayerListener
import com.nhn.toastcamplayer.ToastCamUri
import com.milevo.toastcambiz.activity.ai.setting.zone.edit.widget.AreaView
import com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneType
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.net.interceptor.CookieStore
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraConfig
import com.milevo.toastcamui.R
import com.milevo.toastcamui.audiochat.AudioChatActivity
import com.milevo.toastcamui.clip.create.ClipCreateActivity
import com.milevo.toastcamui.databinding.FragmentPlayerBinding
import com.milevo.toastcamui.download.image.ImageSaver
import com.milevo.toastcamui.event.alarmzone.EventAlarmZoneActivity
import com.milevo.toastcamui.event.list.EventListActivity
import com.milevo.toastcamui.player.extrastream.ExtraStreamViewModel
import com.milevo.toastcamui.player.model.CameraInfo
import com.milevo.toastcamui.player.util.CVRSecureManager
import com.milevo.toastcamui.player.util.PlayerPreferences
import com.milevo.toastcamui.player.view.BrightnessBar
import com.milevo.toastcamui.player.view.ToastCamVideoView
import com.milevo.toastcamui.player.view.timeline.TimelineBaseListener
import com.milevo.toastcamui.player.view.timeline.TimelineTheme
import com.milevo.toastcamui.player.view.timeline.TimelineView
import com.milevo.toastcamui.player.view.timeline.zoom.ZoomLevel
import com.milevo.toastcamui.util.AppVersionUtil
import com.milevo.toastcamui.util.DateTimeUtil
import com.milevo.toastcamui.util.MessageHelper

import java.util.Date

class PlayerFragment : Fragment() {

    /**
     * Read once, on first access; null when there are no arguments or when newInstance got a null
     * shop id.
     */
    internal val shopId: String? by lazy {
        arguments?.getString(ARG_SHOP_ID)
    }

    /**
     * Falls back to true only when the fragment has no arguments at all, because newInstance
     * always stores the flag.
     */
    internal val hasSound: Boolean by lazy {
        arguments?.getBoolean(ARG_HAS_SOUND) ?: true
    }

    /**
     * Shared with the host activity, which holds orientation, the shared timestamp and the
     * firmware alert flag.
     */
    internal val activityViewModel : PlayerActivityViewModel by activityViewModels()

    /**
     * Activity-scoped; the camera observer copies each loaded camera into it, and its click events
     * restart the play limit check.
     */
    private val extraStreamViewModel : ExtraStreamViewModel by activityViewModels()

    /**
     * Scoped to this fragment and holds the camera, camera info and all playback state the
     * observers react to.
     */
    internal val viewModel : PlayerFragmentViewModel by viewModels()

    /**
     * Reads the view model's current value on every access, so it stays null until fetchCameraInfo
     * has delivered a camera.
     */
    private val camera: Camera?
        get() = viewModel.camera.value

    /**
     * Also read live from the view model; startAudioChat does nothing while it is null.
     */
    private val cameraConfig: CameraConfig?
        get() = viewModel.cameraConfig.value

    /**
     * Written by updateControlsVisibility and read by updateCameraButtonsVisibility, so the area
     * buttons only show while the overlay controls do.
     */
    private var controlsVisible = false

    @SuppressLint("HandlerLeak")
    internal val uiVisibilityController = HideHandler(this)

    // Retries playback after a delay when an error occurred near live
    @SuppressLint("HandlerLeak")
    private val hideHandler = object : Handler() {
        // A single message code is used, so cancelHide drops any queued retry and at most one
        // retry is ever pending.
        private var what = 0
        fun cancelHide() {
            removeMessages(what)
        }

        fun scheduleHide() {
            cancelHide()
            // Only queued when the view model reports the position as near live, so errors while
            // viewing older footage are not retried.
            if (viewModel.isNearLive()) sendEmptyMessageDelayed(what, 5000L)
        }

        override fun handleMessage(msg: Message) {
            cancelHide()
            // Calls playCamera without force, so the retry does nothing once isLive has become
            // false.
            playCamera()
        }
    }

    @SuppressLint("HandlerLeak")
    private val playLimitHandler = PlayLimitHandler(this)

    /**
     * True between activate and deactivate; the camera observer, the timeline listener and the
     * player callbacks check it so an off-screen fragment does not build or keep a player.
     */
    private var isActive = false

    /**
     * Start position taken by the last initUi run; playback starts there only when PTZ is
     * available.
     */
    private var initialTimestamp: Long? = null

    /**
     * Set from an event list result and consumed once by the next initUi; while it is set,
     * activate skips refetching camera info.
     */
    private var pendingGoTime: Long? = null

    companion object {
        private const val ARG_CAMERA_INFO = "cameraInfo"
        private const val ARG_SHOP_ID = "shopId"
        private const val ARG_HAS_SOUND = "hasSound"

        private const val REQUEST_MODIFY_SETTINGS = 1024
        private const val REQUEST_PASSWORD_VERIFICATION_FOR_EVENT_ALARM_ZONE = 1025
        private const val REQUEST_CAPTURE = 1026
        private const val REQUEST_EVENT_LIST = 1028

        /**
         * The host assigns these. The setting default opens the camera settings; the cloud default
         * does nothing; the event list default throws, and openEventList catches that and falls
         * back to EventListActivity.
         */
        var createSettingIntent: (Context, Camera, (Intent) -> Unit) -> Unit = SettingIntentFactory::createSettingIntent
        var createCloudIntent: (Context, Camera, (Intent) -> Unit) -> Unit = { _, _, _ -> }
        var createEventListIntent: (Context, Camera, Long, String?, Boolean, String?) -> Intent =
            { _, _, _, _, _, _ -> throw UnsupportedOperationException() }

        /**
         * Only non-null values are stored, so the lazy getters and fetchCameraInfo see null for an
         * omitted camera info or shop id.
         */
        fun newInstance(cameraInfo: CameraInfo?, shopId: String?, hasSound: Boolean): PlayerFragment {
            val args = Bundle().apply {
                if (cameraInfo != null) {
                    putParcelable(ARG_CAMERA_INFO, cameraInfo)
                }
                if (shopId != null) {
                    putString(ARG_SHOP_ID, shopId)
                }
                putBoolean(ARG_HAS_SOUND, hasSound)
            }
            return PlayerFragment().apply {
                setArguments(args)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPlayerBinding.inflate(inflater, container, false)
        binding.activityViewModel = activityViewModel
        binding.viewModel = viewModel
        // The binding and the view model observer are tied to the fragment's own lifecycle, not to
        // viewLifecycleOwner.
        binding.lifecycleOwner = this
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)

        // Starts loading with the camera info passed to newInstance; the safe cast yields null
        // when that argument is missing.
        viewModel.fetchCameraInfo(arguments?.getParcelable<CameraInfo>(ARG_CAMERA_INFO) as? CameraInfo, shopId)

        // Any touch on the screen reschedules a pending play limit check; returning false leaves
        // the touch unconsumed.
        binding.root.setOnTouchListener { _, _ ->
            playLimitHandler.rescheduleIfPending()
            false
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Calls prepare on the video view, the same call releasePlayer makes for a quick release,
        // before the view goes away.
        view?.findViewById<ToastCamVideoView>(R.id.videoView)?.prepare()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViewModel()
        // If activate ran before the view existed, the player is built now; false skips
        // refetching, since onCreateView has already started a fetch.
        if (isActive) loadCamera(false)
    }

    private fun initViewModel() {
        // On every orientation change the video zoom is reset, the pending auto-hide cancelled,
        // and the matching timeline theme and constraint set applied.
        activityViewModel.isLandscape.observe(viewLifecycleOwner, Observer { isLandscape: Boolean? ->
            view?.findViewById<ToastCamVideoView>(R.id.videoView)?.resetScale()
            uiVisibilityController.cancelHide()
            // Assumes isLandscape never holds null; the !! throws otherwise.
            if (isLandscape!!) {
                view?.findViewById<TimelineView>(R.id.timeline)?.theme = TimelineTheme.LANDSCAPE
                createLandscapeConstraints().applyTo(view?.findViewById<ConstraintLayout>(R.id.container))
                // Landscape also closes the brightness bar without animation.
                updateControlsVisibility(View.GONE, false)
            } else {
                view?.findViewById<TimelineView>(R.id.timeline)?.theme = TimelineTheme.PORTRAIT
                createPortraitConstraints().applyTo(view?.findViewById<ConstraintLayout>(R.id.container))
            }
            updateAreaViewsVisibility()
        })
        extraStreamViewModel.clickEvent.observe(viewLifecycleOwner, Observer {
            playLimitHandler.scheduleLimitCheck()
        })
        viewModel.camera.observe(
            viewLifecycleOwner,
            Observer<Camera?> { camera ->
                if (camera == null || !isActive) return@Observer
                checkFirmwareUpgrade(camera)
                initUi()
                extraStreamViewModel.camera.value = camera

                // Warns about remaining cloud storage: a dayOffset of 1 to 6 shows the day
                // message, e.g. 3 gives "3"; with dayOffset 0 the hour offset is used, so 5 hours
                // left shows the hour message with "5". Any other dayOffset forces hourOffset to
                // 0, so nothing is shown.
                camera.cloudEndTime?.let { cloudEndTime ->
                    val dayOffset = DateTimeUtil.getDayOffset(cloudEndTime)
                    val hourOffset = if (dayOffset == 0) DateTimeUtil.getHourOffset(cloudEndTime) else 0
                    if (dayOffset in 1..6) {
                        MessageHelper.showToast(context, getString(R.string.cloud_left_day, dayOffset.toString()))
                    } else if (hourOffset > 0) {
                        MessageHelper.showToast(context, getString(R.string.cloud_left_hour, hourOffset.toString()))
                    }
                }
            })
        viewModel.cameraInfo.observe(viewLifecycleOwner, CameraInfoObserver(viewModel, this@PlayerFragment))
        viewModel.isLive.observe(viewLifecycleOwner, LiveStateObserver(viewModel, this@PlayerFragment))
        viewModel.playing.observe(viewLifecycleOwner, PlayPauseObserver(viewModel, this@PlayerFragment))
        // Fades the play/pause state icon out each time playback is toggled.
        viewModel.playToggled.observe(viewLifecycleOwner) { view?.findViewById<ImageView>(R.id.iv_state)?.let { animateFadeOut(it) } }
        // The factor is (1 − progress) × 100 / 50, that is 2 × (1 − progress), floored at 0.2:
        // progress 0 gives 2, and once 1 − progress drops to 0.1 or below the floor of 0.2
        // applies.
        viewModel.brightness.observe(viewLifecycleOwner) { progress  ->
            view?.findViewById<ToastCamVideoView>(R.id.videoView)?.setBrightness(maxOf((1 - progress!!) * 100 / 50f, 0.2f))
        }
        viewModel.cameraRefresh.observe(viewLifecycleOwner, CloudIntentObserver(this@PlayerFragment))
        viewModel.timelineRange.observe(viewLifecycleOwner, ZoomLevelObserver(viewModel, this@PlayerFragment))
        viewModel.forwardEvent.observe(viewLifecycleOwner) {
            uiVisibilityController.refreshHide()
            saveScreenshot()
        }
        viewModel.rewindEvent.observe(viewLifecycleOwner, EventFilterObserver(viewModel, this@PlayerFragment))
        viewModel.timelineOffset.observe(viewLifecycleOwner) { offset ->
            if (offset == null || offset == 0L) return@observe
            view?.findViewById<ToastCamVideoView>(R.id.videoView)?.seekTo(offset)
        }
        viewModel.ptzEvent.observe(viewLifecycleOwner, DateTimePickerObserver(viewModel, this@PlayerFragment))
        viewModel.playEvent.observe(viewLifecycleOwner, DemoGuardObserver(viewModel, this@PlayerFragment))
        viewModel.direction.observe(viewLifecycleOwner, NeighborEventObserver(this@PlayerFragment))
        viewModel.zoomEvent.observe(viewLifecycleOwner) { updateControlsVisibility(View.VISIBLE) }
        viewModel.fastForwardEvent.observe(viewLifecycleOwner) {
            uiVisibilityController.refreshHide()
            view?.findViewById<ToastCamVideoView>(R.id.videoView)?.cancelScale()
        }
        viewModel.liveEvent.observe(viewLifecycleOwner) {
            // Flips the requested orientation: a landscape configuration requests user portrait,
            // any other requests sensor landscape.
            activity!!.run {
                try {
                    requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    }
                } catch (e: Exception) {

                }
            }
        }
        viewModel.timelineReset.observe(viewLifecycleOwner, TimestampObserver(viewModel, this@PlayerFragment))
        viewModel.stepSeconds.observe(viewLifecycleOwner, SpeedObserver(viewModel, this@PlayerFragment))
        viewModel.reverseEvent.observe(viewLifecycleOwner, PtzObserver(viewModel, this@PlayerFragment))
        viewModel.zoneAreas.observe(viewLifecycleOwner) { zoneAreas ->
            zoneAreas?.let {
                val people = it[AIZoneType.PEOPLE]
                if (people != null) {
                    view?.findViewById<AreaView>(R.id.peopleAreaView)?.list = people.toMutableList()
                }
                val table = it[AIZoneType.TABLE]
                if (table != null) {
                    view?.findViewById<AreaView>(R.id.tableAreaView)?.list = table.toMutableList()
                }
            }
        }
        // Both audio flags feed updateCameraButtonsVisibility, so either change re-evaluates the
        // area buttons.
        viewModel.hasAudio.observe(viewLifecycleOwner) { updateCameraButtonsVisibility() }
        viewModel.soundSupported.observe(viewLifecycleOwner) { updateCameraButtonsVisibility() }
        // infoVisible drives the people area view and settingsVisible the table area view.
        viewModel.infoVisible.observe(viewLifecycleOwner) { setAreaViewVisibility(view?.findViewById(R.id.peopleAreaView), it) }
        viewModel.settingsVisible.observe(viewLifecycleOwner) { setAreaViewVisibility(view?.findViewById(R.id.tableAreaView), it) }
        viewModel.firmwareDone.observe(viewLifecycleOwner) { showErrorDialog() }
        viewModel.firmwareResult.observe(
            viewLifecycleOwner,
            ResultObserver(viewModel, this@PlayerFragment)
        )
    }

    fun updateControlsVisibility(visibility: Int, animate: Boolean = true) {
        val container = view?.findViewById<ConstraintLayout>(R.id.container) ?: return
        if (animate) {
            TransitionManager.beginDelayedTransition(container)
        }
        // Acts as a toggle: if the brightness bar or the screenshot button is currently visible
        // the controls become INVISIBLE, otherwise VISIBLE. The visibility argument only sets the
        // brightness bar, at the end.
        val hidden = view?.findViewById<BrightnessBar>(R.id.brightnessBar)?.visibility == View.VISIBLE ||
            view?.findViewById<ImageButton>(R.id.bt_screenshot)?.visibility == View.VISIBLE
        val controlsVisibility = if (hidden) View.INVISIBLE else View.VISIBLE
        view?.findViewById<ImageButton>(R.id.bt_brightness)?.visibility = controlsVisibility
        view?.findViewById<ImageButton>(R.id.bt_screenshot)?.visibility = controlsVisibility
        view?.findViewById<ImageButton>(R.id.bt_orientation)?.visibility = controlsVisibility
        // The speed layout never shows for DVR cameras, and the PTZ button is GONE unless PTZ or
        // zoom is supported.
        view?.findViewById<FrameLayout>(R.id.ly_speed)?.visibility = if (isDvrCamera()) View.GONE else controlsVisibility
        view?.findViewById<ImageButton>(R.id.bt_ptz)?.visibility = if (viewModel.isPtzOrZoomSupported()) controlsVisibility else View.GONE
        // Filter, timeline, middle bar, fit button and cloud bar are only managed here in
        // landscape; in portrait only the fit button is forced GONE.
        if (activityViewModel.isLandscape.value == true) {
            view?.findViewById<ImageView>(R.id.bt_filter)?.visibility = if (!isEventRecord()) controlsVisibility else View.GONE
            view?.findViewById<TimelineView>(R.id.timeline)?.visibility = controlsVisibility
            view?.findViewById<ConstraintLayout>(R.id.ly_middle_landscape)?.visibility = controlsVisibility
            view?.findViewById<ImageButton>(R.id.bt_fit)?.visibility = if (isWideScreen()) View.GONE else controlsVisibility
            // The landscape cloud bar needs visible controls, loaded camera info and no PTZ.
            view?.findViewById<LinearLayout>(R.id.ly_cloud_landscape)?.visibility =
                if (controlsVisibility == View.VISIBLE && hasCameraInfo() && !viewModel.isPtzAvailable()) View.VISIBLE else View.GONE
        } else {
            view?.findViewById<ImageButton>(R.id.bt_fit)?.visibility = View.GONE
        }
        view?.findViewById<BrightnessBar>(R.id.brightnessBar)?.visibility = visibility
        // Recorded before updateCameraButtonsVisibility, which reads it.
        controlsVisible = controlsVisibility == View.VISIBLE
        updateCameraButtonsVisibility()
        // Auto-hide is scheduled only when the controls were just shown and the brightness bar is
        // closed; any other outcome cancels it.
        if (controlsVisibility == View.VISIBLE && visibility == View.GONE) {
            uiVisibilityController.scheduleHide()
        } else {
            uiVisibilityController.cancelHide()
        }
    }

    private fun hasCameraInfo(): Boolean {
        // Camera info gates the timeline, the filter button and the cloud bars in both constraint
        // sets.
        return viewModel.cameraInfo.value != null
    }

    private fun isDvrCamera(): Boolean {
        return camera?.isDvr == true
    }

    private fun isEventRecord(): Boolean {
        // Only the exact record type "event" counts; any other value, or no camera, returns false.
        return camera?.recordType == "event"
    }

    private fun isWideScreen(): Boolean {
        // Exact float comparison of the width to height ratio: 1920×1080 gives 1.7777778, equal to
        // 16/9f, so true; 2340×1080 gives about 2.1667, so false.
        return resources.displayMetrics.widthPixels.toFloat() / resources.displayMetrics.heightPixels == 16 / 9f
    }

    private fun createLandscapeConstraints(): ConstraintSet {
        val constraintSet = ConstraintSet()
        // Cloned from the layout on every call, so changes made by the other orientation's set do
        // not carry over.
        constraintSet.clone(context, R.layout.layout_player)
        // Dropping the dimension ratio and pinning the bottom lets the video and the area overlay
        // fill the container's height.
        constraintSet.setDimensionRatio(R.id.videoView, "")
        constraintSet.connect(R.id.videoView, ConstraintSet.BOTTOM, R.id.container, ConstraintSet.BOTTOM)
        constraintSet.setDimensionRatio(R.id.areaViewContainer, "")
        constraintSet.connect(R.id.areaViewContainer, ConstraintSet.BOTTOM, R.id.container, ConstraintSet.BOTTOM)
        constraintSet.setVisibility(R.id.timeline, if (hasCameraInfo()) View.VISIBLE else View.GONE)
        constraintSet.setVisibility(R.id.bt_filter, if (hasCameraInfo() && !isEventRecord()) View.VISIBLE else View.GONE)
        // The timeline loses its top anchor and is pinned to the video's bottom edge, so it sits
        // over the lower part of the video.
        constraintSet.clear(R.id.timeline, ConstraintSet.TOP)
        constraintSet.connect(
            R.id.timeline,
            ConstraintSet.BOTTOM,
            R.id.videoView,
            ConstraintSet.BOTTOM
        )
        constraintSet.setVisibility(R.id.bt_filter, View.GONE)
        // The orientation button and the three area buttons are anchored above the landscape
        // middle bar.
        constraintSet.connect(R.id.bt_orientation, ConstraintSet.BOTTOM, R.id.ly_middle_landscape, ConstraintSet.TOP)
        constraintSet.setVisibility(R.id.bt_fit, if (isWideScreen()) View.GONE else View.VISIBLE)
        val guideLines = View.GONE
        constraintSet.setVisibility(R.id.ly_cloud_portrait, guideLines)
        constraintSet.setVisibility(R.id.ly_cloud_landscape, guideLines)
        constraintSet.setVisibility(R.id.ly_middle_portrait, guideLines)
        constraintSet.setVisibility(R.id.ly_middle_landscape, guideLines)
        constraintSet.setVisibility(R.id.ly_contents_portrait, guideLines)
        constraintSet.setVisibility(R.id.timeline, guideLines)
        constraintSet.connect(R.id.btn_camera_people_area, ConstraintSet.BOTTOM, R.id.ly_middle_landscape, ConstraintSet.TOP)
        constraintSet.connect(R.id.btn_camera_table_area, ConstraintSet.BOTTOM, R.id.ly_middle_landscape, ConstraintSet.TOP)
        constraintSet.connect(R.id.btn_camera_ai_area_modify, ConstraintSet.BOTTOM, R.id.ly_middle_landscape, ConstraintSet.TOP)
        return constraintSet
    }

    private fun createPortraitConstraints(): ConstraintSet {
        val constraintSet = ConstraintSet()
        constraintSet.clone(context, R.layout.layout_player)
        // The portrait contents and cloud bars are mutually exclusive by PTZ availability, and
        // both stay hidden until camera info is loaded.
        if (hasCameraInfo()) {
            val ptzAvailable = viewModel.isPtzAvailable()
            constraintSet.setVisibility(R.id.ly_contents_portrait, if (ptzAvailable) View.VISIBLE else View.GONE)
            constraintSet.setVisibility(R.id.ly_cloud_portrait, if (ptzAvailable) View.GONE else View.VISIBLE)
        } else {
            constraintSet.setVisibility(R.id.ly_contents_portrait, View.GONE)
            constraintSet.setVisibility(R.id.ly_cloud_portrait, View.GONE)
        }
        // Portrait always shows its middle bar and hides both landscape bars.
        constraintSet.setVisibility(R.id.ly_middle_portrait, View.VISIBLE)
        constraintSet.setVisibility(R.id.timeline, if (hasCameraInfo()) View.VISIBLE else View.GONE)
        constraintSet.setVisibility(R.id.bt_filter, if (hasCameraInfo() && !isEventRecord()) View.VISIBLE else View.GONE)
        constraintSet.setVisibility(R.id.ly_cloud_landscape, View.GONE)
        constraintSet.setVisibility(R.id.ly_middle_landscape, View.GONE)
        return constraintSet
    }

    fun buildPlaybackUri(camera: Camera, timestamp: Long? = null): ToastCamUri {
        // Whether to add AppRTCInfo is decided by the fragment's current camera, not the camera
        // argument. For a DVR camera the "toastcam" cookie must be present, or the !! throws.
        val uri = if (isDvrCamera()) {
            val appRTCInfo = ToastCamUri.AppRTCInfo(UserConfig.isJapanCountry(requireContext()), UserConfig.getLoginId(requireContext()), CookieStore.getCookieValue("toastcam")!!, AppVersionUtil.getVersionName(requireContext()), false)
            ToastCamUri(camera, timestamp, appRTCInfo)
        } else {
            ToastCamUri(camera, timestamp)
        }
        return uri
    }

    /**
     * Marks the fragment active so camera updates and player callbacks take effect.
     */
    fun activate() {
        isActive = true
        // Without an attached fragment the load waits for onViewCreated; camera info is refetched
        // unless an event list jump is pending, which the next initUi then consumes.
        if (isAdded()) loadCamera(pendingGoTime == null)
    }

    /**
     * Refetches the camera (after a power change in the player activity); the camera observer
     * then rebuilds the player while active.
     */
    fun fetchInfo(isMultiView: Boolean) {
        viewModel.fetchCameraInfo(shopId = shopId)
    }

    /**
     * Repeated calls are ignored, so the player is released once per activation; quick prepares
     * the video view instead of stopping it.
     */
    fun deactivate(quick: Boolean) {
        if (!isActive) return
        isActive = false
        releasePlayer(quick)
    }

    /**
     * Shows the speed layout, builds the player from the current camera, and optionally refetches
     * camera info, but only when some camera info is already present.
     */
    private fun loadCamera(getCameraInfo: Boolean) {
        showSpeedLayout()
        initUi()
        if (getCameraInfo) {
            viewModel.cameraInfo.value?.let { cameraInfo ->
                viewModel.fetchCameraInfo(cameraInfo, shopId)
            }
        }
    }

    private fun releasePlayer(quick: Boolean) {
        // All three timers are cancelled first so none fires against a released player.
        playLimitHandler.cancelLimitMessage()
        hideHandler.cancelHide()
        uiVisibilityController.cancelHide()
        view?.findViewById<ToastCamVideoView>(R.id.videoView)?.let {
            if (quick) {
                it.prepare()
            } else {
                it.stop()
            }
        }
    }

    private fun initUi() {
        // Buttons are re-enabled even when no camera is loaded; everything else needs both a
        // camera and camera info.
        setCameraButtonsEnabled(true)
        val camera = viewModel.camera.value
        if (camera == null) return
        val info = viewModel.cameraInfo.value
        if (info != null) {
            view?.findViewById<LinearLayout>(R.id.ly_cloud_landscape)?.let {
                // Keeps parents from intercepting touches on the landscape cloud bar so its own
                // gestures reach it; returning false does not consume the event.
                it.setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        val view = view?.findViewById<LinearLayout>(R.id.ly_cloud_landscape)
                        if (view != null) {
                            view.parent.requestDisallowInterceptTouchEvent(true)
                        }
                        return false
                    }
                })
            }

            // Refetches timeline info with the hasSound flag.
            applyHasSound()

            // Camera info's own timestamp wins; otherwise the activity-wide timestamp is used.
            val timestamp = info.timestamp ?: activityViewModel.timestamp.value

            initialTimestamp = timestamp
            timestamp?.let { view?.findViewById<TimelineView>(R.id.timeline)?.moveViewportTo(it, false) }
            // The saved zoom label drives both the range radio selection and the timeline's zoom.
            val zoomLevel = ZoomLevel.fromLabel(
                PlayerPreferences.getPlayZoomLevelName(requireContext())
            )
            updateZoomLevelSelection(zoomLevel)
            view?.findViewById<TimelineView>(R.id.timeline)?.setZoomLevel(zoomLevel)
            view?.findViewById<TimelineView>(R.id.timeline)?.shopId = shopId
            view?.findViewById<TimelineView>(R.id.timeline)?.hasSound = hasSound
            view?.findViewById<TimelineView>(R.id.timeline)?.onZoomLevelListener = object : TimelineBaseListener {
                private var lastZoomLevel: ZoomLevel? = null

                // A repeated label is ignored; a new one updates the radio selection and reselects
                // the current range option, which must be non-null.
                override fun onItemSelected(zoomLevel: ZoomLevel) {
                    if (lastZoomLevel?.label == zoomLevel.label) return

                    lastZoomLevel = zoomLevel
                    updateZoomLevelSelection(zoomLevel)
                    viewModel.selectRange(viewModel.rangeOption.value!!)
                }
                override fun onClear() {
                }
            }
            // Every timeline move updates the playback time; while active it also publishes the
            // position to the activity (timestamp stays null while live) and restarts the
            // auto-hide once dragging stops.
            view?.findViewById<TimelineView>(R.id.timeline)?.onTimeChangeListener = { timeMs, stopped ->
                viewModel.updatePlaybackTime(timeMs)
                if (!isActive) {
                    uiVisibilityController.cancelHide()
                } else {
                    activityViewModel.timestamp.value = if (viewModel.isLive.value == false) timeMs else null
                    activityViewModel.pendingTimestamp.value = timeMs
                    if (stopped) {
                        uiVisibilityController.refreshHide()
                    }
                }
            }
            // The preference value is divided by 1000 and only used with PTZ available, else 0.
            // The label shows seconds up to 60 and minutes above: 30 gives "30" with the seconds
            // label, 120 gives "2" with the minutes label.
            view?.findViewById<ToastCamVideoView>(R.id.videoView)?.seekPanelStep = if (viewModel.isPtzAvailable()) (PlayerPreferences.getPlayTapSeekSec(requireContext()) / 1000).toInt() else 0
            view?.findViewById<ToastCamVideoView>(R.id.videoView)?.seekPanelStepLabel = if (view!!.findViewById<ToastCamVideoView>(R.id.videoView).seekPanelStep <= 60) view!!.findViewById<ToastCamVideoView>(R.id.videoView).seekPanelStep else view!!.findViewById<ToastCamVideoView>(R.id.videoView).seekPanelStep / 60
            view?.findViewById<ToastCamVideoView>(R.id.videoView)?.seekPanelStepPostfix = if (view!!.findViewById<ToastCamVideoView>(R.id.videoView).seekPanelStep <= 60) getString(R.string.tcui_seek_sec_label) else getString(R.string.tcui_lable_min)
            // The video view hands its completion callback to CVRSecureManager together with the
            // current camera, which must be non-null, and the event alarm zone request code.
            view?.findViewById<ToastCamVideoView>(R.id.videoView)?.cvrSecureModeCallback = { complete ->
                    CVRSecureManager.check(this.activity, viewModel.camera.value!!, REQUEST_PASSWORD_VERIFICATION_FOR_EVENT_ALARM_ZONE, complete)
            }
            // Links the video view to the timeline view.
            view?.findViewById<ToastCamVideoView>(R.id.videoView)?.timeline = view?.findViewById(R.id.timeline)
            view?.findViewById<ToastCamVideoView>(R.id.videoView)?.onPlayerListener = object: OnPlayerListener {
                // Passes the video transform to both area views so the drawn zones stay aligned
                // with the zoomed or panned picture.
                override fun onMatrixChanged(fullscreen: Boolean, matrix: Matrix) {
                    viewModel.fullscreen.value = fullscreen
                    view?.findViewById<AreaView>(R.id.peopleAreaView)?.playerMatrix = matrix
                    view?.findViewById<AreaView>(R.id.tableAreaView)?.playerMatrix = matrix
                    setCameraButtonsEnabled(true)
                }

                override fun onStateChanged(state: OnPlayerListener.State) {
                    when (state) {
                        // A player that starts loading after deactivate is released at once;
                        // otherwise loading is cleared and the limit timer cancelled until PLAY.
                        OnPlayerListener.State.LOADING -> {
                            if (isActive) {
                                viewModel.loading.value = false
                                showSpeedLayout()
                                playLimitHandler.cancelLimitMessage()
                                viewModel.playing.value = true
                            } else {
                                releasePlayer(true)
                            }
                        }

                        // The limit check starts only once frames play, and the saved brightness
                        // is restored to the bar.
                        OnPlayerListener.State.PLAY -> {
                            if (isActive) {
                                playLimitHandler.scheduleLimitCheck()
                                viewModel.playing.value = true
                                view?.findViewById<BrightnessBar>(R.id.brightnessBar)?.setProgress(PlayerPreferences.getPlayBrightness(requireContext()))
                            } else {
                                releasePlayer(true)
                            }
                        }

                        // Stop and pause cancel the limit timer regardless of isActive.
                        OnPlayerListener.State.STOP, OnPlayerListener.State.PAUSE -> {
                            playLimitHandler.cancelLimitMessage()
                            viewModel.playing.value = false
                        }

                        else -> {}
                    }
                }

                override fun onProgressChanged(timeMs: Long, isLive: Boolean) {
                    // isLive feeds LiveStateObserver and decides whether the timeline publishes a
                    // timestamp and whether playCamera runs unforced.
                    viewModel.isLive.setValue(isLive)
                }

                override fun onVolumeChanged(volume: Float) {
                    // The area buttons stay enabled only at a volume of exactly 1; any other value
                    // disables them and hides the overlays.
                    setCameraButtonsEnabled(volume == 1f)
                }

                override fun onFinished() {
                    updateControlsVisibility(View.GONE)
                }

                override fun onReady() {
                }

                override fun onStopped() {
                    // The orientation button's visibility serves as the marker that the overlay
                    // controls are showing.
                    if (view?.findViewById<ImageButton>(R.id.bt_orientation)?.visibility == View.VISIBLE) {
                        updateControlsVisibility(View.GONE)
                    }
                }

                override fun onError(error: OnPlayerListener.Error) {
                    // Bails out once the view or its speed layout is gone, so a late error does
                    // not touch a destroyed view.
                    if (view == null || view!!.findViewById<FrameLayout>(R.id.ly_speed) == null) return

                    viewModel.loading.value = true
                    viewModel.playing.value = false
                    uiVisibilityController.cancelHide()
                    view?.findViewById<FrameLayout>(R.id.ly_speed)?.visibility = View.GONE
                    // A Wi-Fi-only error asks the user; any other error queues the five second
                    // retry, which only happens near live.
                    if (error === OnPlayerListener.Error.ERROR_WIFI_ONLY) showWifiOnlyDialog()
                    else hideHandler.scheduleHide()
                }
            }
            view?.findViewById<ToastCamVideoView>(R.id.videoView)?.setWifiOnly(PlayerPreferences.getPlayOnlyOnWifi(requireContext()))

            // Starts at initialTimestamp only with PTZ available; a pending event list time
            // overrides it, and with neither the player starts live.
            val startTimestamp = if (viewModel.isPtzAvailable()) initialTimestamp else null
            // Reads and clears pendingGoTime so the jump is used once; the lambda's it still holds
            // the old value.
            val goFromVod = pendingGoTime.let {
                pendingGoTime = null
                it
            }
            val playTimestamp = goFromVod ?: startTimestamp
            viewModel.isLive.value = playTimestamp == null

            if (isNetworkConnected()) {
                // Without a connection no playback starts; the dialog shown instead can only
                // finish the activity.
                view?.findViewById<ToastCamVideoView>(R.id.videoView)?.start(buildPlaybackUri(camera, playTimestamp))
            } else {
                showFinishDialog()
            }

            try {
                // The timeline guide appears, then after 500 ms shrinks to 90% and fades out over
                // 500 ms before being set GONE.
                view?.findViewById<ImageView>(R.id.iv_timeline_guide)?.visibility = View.VISIBLE
                view?.findViewById<ImageView>(R.id.iv_timeline_guide)?.animate()?.setStartDelay(500)?.
                setDuration(500)?.scaleX(0.9f)?.scaleY(0.9f)?.alpha(0f)?.
                        withEndAction {
                            view?.findViewById<ImageView>(R.id.iv_timeline_guide)?.visibility = View.GONE
                        }?.withLayer()
            } catch (e: Exception) {
            }

            // Constraints are reapplied because camera info and PTZ availability, which they
            // depend on, may have changed during this load.
            viewModel.stepSeconds.value = PlayerPreferences.getPlayCvrSpeed(requireContext())
            if (activityViewModel.isLandscape.value == true) {
                createLandscapeConstraints().applyTo(view?.findViewById<ConstraintLayout>(R.id.container))
            } else {
                createPortraitConstraints().applyTo(view?.findViewById<ConstraintLayout>(R.id.container))
            }
        }
    }

    private fun isNetworkConnected(): Boolean {
        val connectivityManager = (activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
        // False when the service or an active network is unavailable.
        return connectivityManager?.activeNetworkInfo?.isConnected == true
    }

    private fun checkFirmwareUpgrade(camera: Camera) {
        // Needs an attached context, the firmware preference on and the camera asking for an
        // upgrade; camera.id must then be non-null.
        if (context != null && PlayerPreferences.getFirmwareUpgrade(context!!) && camera.shouldFirmwareUpgrade()) {
            showFirmwareUpgradeDialog(camera.id!!)
        }
    }

    fun playCamera(force: Boolean = false, fetch: Boolean = false) {
        val camera = this.camera ?: return
        // Unless forced, it only proceeds while isLive is unknown or true, so a time-shifted
        // position is not pulled back to live.
        if (!force && viewModel.isLive.value != null && viewModel.isLive.value != true) return

        if (view?.findViewById<ToastCamVideoView>(R.id.videoView) == null) return

        // runOnUiThread runs PlaySourceRunnable at once when already on the main thread and posts
        // it otherwise.
        activity?.runOnUiThread(PlaySourceRunnable(camera, this, force, fetch))
    }

    private fun applyHasSound() {
        viewModel.fetchTimelineInfo(hasSound)
    }

    private fun saveScreenshot() {
        // No capture while loading; a toast explains why.
        if (viewModel.loading.value == true) {
            MessageHelper.showToastResource(context, R.string.tcui_msg_screenshot_loading)
            return
        }

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED) {
            // Without storage permission, the request is made and the capture resumes from
            // onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CAPTURE)
            return
        }

        // Names the file after the playback time, or the current time when none is known; slashes
        // from the locale date would act as path separators, so they become dashes.
        val timeMs = viewModel.playbackTime.value ?: System.currentTimeMillis()
        val fileName = "ToastCam_" + Date(timeMs).toLocaleString().replace("/", "-") + ".png"
        ImageSaver.saveBitmap(context, view?.findViewById<ToastCamVideoView>(R.id.videoView)?.bitmap, fileName)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CAPTURE -> {
                // Retries the capture when any permission in the result was granted; a denial does
                // nothing.
                if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                    saveScreenshot()
                }
            }
        }
    }

    private fun setAreaViewVisibility(areaView: AreaView?, isOn: Boolean?) {
        // A shown area view is brought in front of its siblings so it draws above the video.
        areaView?.visibility = if (isOn == true) View.VISIBLE else View.GONE
        if (isOn == true) areaView?.bringToFront()
    }

    private fun setCameraButtonsEnabled(enabled: Boolean) {
        view?.findViewById<ImageButton>(R.id.btn_camera_people_area)?.isEnabled = enabled
        view?.findViewById<ImageButton>(R.id.btn_camera_table_area)?.isEnabled = enabled
        // Disabling the buttons also hides any overlays they control.
        if (!enabled) viewModel.hideOverlays()
    }

    private fun updateCameraButtonsVisibility() {
        view?.findViewById<ImageButton>(R.id.btn_camera_people_area)?.visibility =
            if (viewModel.getHasAudioValue() == true && controlsVisible) View.VISIBLE else View.GONE
        view?.findViewById<ImageButton>(R.id.btn_camera_table_area)?.visibility =
            if (viewModel.getHasAudioValue() == true && controlsVisible) View.VISIBLE else View.GONE
        view?.findViewById<ImageButton>(R.id.btn_camera_ai_area_modify)?.visibility =
            if (viewModel.getSoundSupportedValue() == true && controlsVisible) View.VISIBLE else View.GONE
    }

    private fun updateAreaViewsVisibility() {
        view?.findViewById<AreaView>(R.id.peopleAreaView)?.visibility =
            if (viewModel.getInfoVisibleValue() == true) View.VISIBLE else View.GONE
        view?.findViewById<AreaView>(R.id.tableAreaView)?.visibility =
            if (viewModel.getSettingsVisibleValue() == true) View.VISIBLE else View.GONE
    }

    internal fun updateZoomLevelSelection(zoomLevel: ZoomLevel) {
        // Maps the zoom label to a range radio id: "24h" selects rb1d, and any unknown label falls
        // back to rb10m.
        viewModel.rangeOption.value = when (zoomLevel.label) {
            "1h" -> R.id.rb1h
            "6h" -> R.id.rb6h
            "24h" -> R.id.rb1d
            else -> R.id.rb10m
        }
    }

    internal fun showCameraChangeDialog(cameraId: String) {
        if (context == null) return

        // Starts polling the upgrade and refetching the camera before the dialog is shown.
        viewModel.pollFirmwareUpgrade(cameraId)
        viewModel.fetchCameraInfo(shopId = shopId)

        AlertDialog.Builder(context!!).run {
            setTitle(R.string.firmware_update_title)
            setMessage(R.string.firmware_update_started)
            setPositiveButton(android.R.string.ok, null)
            show()
        }
    }

    private fun showErrorDialog() {
        if (context == null) return
        AlertDialog.Builder(context!!).run {
            setTitle(R.string.firmware_update_result_title)
            setMessage(R.string.firmware_update_result_message)
            setPositiveButton(android.R.string.ok, null)
            show()
        }
    }

    /**
     * Not cancelable; the only button finishes the hosting activity.
     */
    private fun showFinishDialog() {
        AlertDialog.Builder(requireContext()).run {
            setMessage(R.string.network_disconnected_message)
            setPositiveButton(android.R.string.ok, object: DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    activity!!.finish()
                }
            })
            setCancelable(false)
            show()
        }
    }

    private fun showWifiOnlyDialog() {
        AlertDialog.Builder(requireContext()).run {
            setTitle(R.string.wifi_only_title)
            setMessage(R.string.wifi_only_message)
            setPositiveButton(android.R.string.ok, object: DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // Turning Wi-Fi-only off is saved and the player restarts live, with no
                    // timestamp.
                    PlayerPreferences.setPlayOnlyOnWifi(requireContext(), false)
                    view?.findViewById<ToastCamVideoView>(R.id.videoView)?.setWifiOnly(false)
                    view?.findViewById<ToastCamVideoView>(R.id.videoView)?.start(buildPlaybackUri(viewModel.camera.value!!))
                }
            })
            setNegativeButton(android.R.string.no, null)
            show()
        }
    }

    internal fun showSpeedSelector() {
        // Entries 1 to 4 mark the current step (1 when unset); choosing the third entry stores 3.
        // The sheet is dismissed whether or not an item was picked.
        val index = viewModel.stepSeconds.value ?: 1
        val unit = getString(R.string.tcui_msg_player_speed_unit)
        val items = (1..4).map {
            MessageHelper.BottomSheetItem(
                if (index == it) R.drawable.speed_selected else R.drawable.speed_unselected, it.toString() + unit
            )
        }
        MessageHelper.showBottomSheetDialog(requireContext(), items) { item, dismiss ->
            if (item != null) {
                viewModel.stepSeconds.value = items.indexOf(item) + 1
            }
            dismiss(true)
        }
    }

    fun showFirmwareUpgradeDialog(cameraId: String) {
        if (context == null) return
        // Skipped while an upgrade is being polled, so the prompt is not shown during a running
        // upgrade.
        if (viewModel.isPollingFirmware()) return

        // The activity's alert flag is raised here; cancel and back clear it, while the later and
        // now choices start the upgrade instead.
        activityViewModel.setFirmwareUpgradeAlert(true)
        AlertDialog.Builder(context!!)
            .setTitle(R.string.firmware_update_title)
            .setMessage(R.string.firmware_update_message)
            .setNegativeButton(R.string.firmware_update_later) { _, _ ->
                viewModel.startFirmwareUpgrade(cameraId, false)
            }
            .setPositiveButton(R.string.firmware_update_now) { _, _ ->
                viewModel.startFirmwareUpgrade(cameraId, true)
            }
            .setNeutralButton(android.R.string.cancel) { _, _ ->
                activityViewModel.setFirmwareUpgradeAlert(false)
            }
            .setOnCancelListener {
                activityViewModel.setFirmwareUpgradeAlert(false)
            }
            .show()
    }

    fun openSettings() {
        // The video is stopped before the host's settings factory gets a chance to launch
        // anything; the result comes back as REQUEST_MODIFY_SETTINGS.
        camera?.let { camera ->
            view?.findViewById<ToastCamVideoView>(R.id.videoView)?.stop()
            createSettingIntent(requireContext(), camera) {
                startActivityForResult(it, REQUEST_MODIFY_SETTINGS)
            }
        }
    }

    fun startAudioChat(granted: Boolean) {
        camera?.let { camera ->
            cameraConfig?.let {
                // Goes straight to audio chat when granted or the camera mic is "on"; otherwise
                // the dialog lets the user continue anyway (calling again with granted), open
                // settings or cancel.
                if (granted || it.mic == "on") {
                    view?.findViewById<ToastCamVideoView>(R.id.videoView)?.stop()
                    startActivity(AudioChatActivity.createIntent(requireContext(), camera))
                    activity?.overridePendingTransition(R.anim.audio_chat_enter, R.anim.audio_chat_exit)
                } else {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.mic_off_title)
                        .setMessage(R.string.mic_off_message)
                        .setPositiveButton(R.string.mic_off_continue) { _, _ ->
                            startAudioChat(true)
                        }
                        .setNeutralButton(R.string.mic_off_open_settings) { _, _ ->
                            openSettings()
                        }
                        .setNegativeButton(R.string.mic_off_cancel, null)
                        .show()
                }
            }
        }
    }

    fun openClipCreate() {
        // Needs a camera, a playback time and camera info; any missing value returns without
        // stopping the video.
        camera ?: return
        viewModel.playbackTime.value ?: return
        viewModel.cameraInfo.value ?: return

        view?.findViewById<ToastCamVideoView>(R.id.videoView)?.stop()
        ClipCreateActivity.start(requireActivity(), camera!!, viewModel.playbackTime.value, viewModel.cameraInfo.value!!.timeZone, shopId)
    }

    fun openEventAlarmZone() {
        camera?.let {
            view?.findViewById<ToastCamVideoView>(R.id.videoView)?.stop()
            startActivityForResult(EventAlarmZoneActivity.createIntent(requireContext(), it), REQUEST_PASSWORD_VERIFICATION_FOR_EVENT_ALARM_ZONE)
        }
    }

    internal fun openEventList() {
        viewModel.let {
            // All three values must be set; the return only leaves the let block, so nothing is
            // opened.
            if (it.camera.value == null || it.cameraInfo.value == null || it.playbackTime.value == null) return@let
            try {
                startActivityForResult(createEventListIntent(requireContext(), it.camera.value!!, it.playbackTime.value!!, it.cameraInfo.value!!.timeZone, hasSound, shopId), REQUEST_EVENT_LIST)
            } catch (e: Exception) {
                startActivityForResult(EventListActivity.createIntent(requireContext(), it.camera.value!!, it.playbackTime.value!!, it.cameraInfo.value!!.timeZone, hasSound, shopId), REQUEST_EVENT_LIST)
            }
        }
    }

    private fun showSpeedLayout() {
        // DVR cameras never show the speed layout.
        if (isDvrCamera()) {
            view?.findViewById<FrameLayout>(R.id.ly_speed)?.visibility = View.GONE
        } else if (view?.findViewById<FrameLayout>(R.id.ly_speed) != null) {
            view?.findViewById<FrameLayout>(R.id.ly_speed)?.visibility = View.VISIBLE
            // Posted so the animation runs after the next layout pass; the view is checked again
            // because it may have been destroyed meanwhile.
            view?.findViewById<FrameLayout>(R.id.ly_speed)?.post(object : Runnable {
                override fun run() {
                    if (view?.findViewById<FrameLayout>(R.id.ly_speed) == null) return

                    if (view?.findViewById<TextView>(R.id.tv_speed) == null) return

                    TransitionManager.beginDelayedTransition(view!!.findViewById<FrameLayout>(R.id.ly_speed))
                    view?.findViewById<TextView>(R.id.tv_speed)?.visibility = View.VISIBLE
                    uiVisibilityController.scheduleHide()
                }
            })
        }
    }

    /**
     * Each handled request code returns without calling super; only unknown codes are passed on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Settings may have changed the camera, so it is refetched along with timeline info.
            REQUEST_MODIFY_SETTINGS  -> {
                viewModel.fetchCameraInfo(shopId = shopId)
                applyHasSound()
                return
            }
            REQUEST_PASSWORD_VERIFICATION_FOR_EVENT_ALARM_ZONE -> {
                if (resultCode == Activity.RESULT_OK) applyHasSound()
                return
            }
            REQUEST_EVENT_LIST -> {
                if (resultCode == Activity.RESULT_OK) {
                    applyHasSound()
                    // With data present but no go_time extra, 0 is stored; the next activate then
                    // skips the refetch and initUi plays from that value.
                    pendingGoTime = data?.getLongExtra("go_time", 0)
                }
                return
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Launch failures such as a missing target activity are swallowed here, and openEventList's
     * fallback only covers an exception thrown while its intent is built.
     */
    override fun startActivityForResult(intent: Intent?, requestCode: Int, options: Bundle?) {
        try {
            super.startActivityForResult(intent, requestCode, options)
        } catch (e: Exception) {

        }
    }

    /**
     * Failures to start an activity are swallowed as well, so callers such as startAudioChat
     * continue without an error.
     */
    override fun startActivity(intent: Intent?, options: Bundle?) {
        try {
            super.startActivity(intent, options)
        } catch (e: Exception) {

        }
    }

}
