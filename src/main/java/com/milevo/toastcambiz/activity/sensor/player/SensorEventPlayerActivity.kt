/*
 * Plays a sensor event's recorded video in a full-screen-capable player and keeps the player in
 * sync with a view model. The launching intent carries an event item, which is handed to the view
 * model's load call. The view model's LiveData values then drive the player: a uri or seek starts
 * playback, stop and toggle events control it, and orientation switches full-screen mode. Player
 * callbacks feed state, errors and position back into the view model. A landscape overlay shows
 * its controls on demand and hides them after a delay, through a single cancellable coroutine job.
 */
package com.milevo.toastcambiz.activity.sensor.player

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.nhn.toastcamplayer.OnPlayerListener
import com.nhn.toastcamplayer.ToastCamUri
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.sensor.player.model.SensorEventPlayerItem
import com.milevo.toastcambiz.activity_v5.CameraSelect5Dialog
import com.milevo.toastcambiz.databinding.ActivitySensorEventPlayerBinding
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.net.interceptor.CookieStore
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.auth.AuthManager
import com.milevo.toastcamui.player.util.CVRSecureManager
import com.milevo.toastcamui.util.MessageHelper
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SensorEventPlayerActivity : AppCompatActivity(), LifecycleOwner {

    companion object Launcher {
        /**
         * The extra keys written here are the ones the lazy properties below read back, so a key
         * renamed on only one side drops that value.
         */
        fun createIntent(
            context: Context,
            isShared: Boolean,
            fromShop: Boolean,
            item: SensorEventPlayerItem
        ): Intent {
            return Intent(
                context,
                SensorEventPlayerActivity::class.java
            ).putExtra(
                "isShared",
                isShared
            ).putExtra(
                "sensorEventItem",
                item
            ).putExtra(
                "fromShop",
                fromShop
            )
        }
    }

    private val viewModel: SensorEventPlayerViewModel by viewModels()
    /**
     * Resolved on first access; if the intent lacks the item extra, this throws instead of
     * returning null.
     */
    private val item: SensorEventPlayerItem by lazy { intent.getParcelableExtra<SensorEventPlayerItem>("sensorEventItem") ?: throw TypeCastException("null cannot be cast to non-null type com.milevo.toastcambiz.activity.sensor.player.model.SensorEventPlayerItem") }
    private val isShared: Boolean by lazy { intent.getBooleanExtra("isShared", false) }
    private val fromShop: Boolean by lazy { intent.getBooleanExtra("fromShop", false) }

    private val onLandscapeHideHandler = LandscapeHideHandler()

    private lateinit var binding: ActivitySensorEventPlayerBinding
    private val video_view get() = binding.videoView
    private val layout_anim get() = binding.lyLandscape
    private val bt_landscape_prev get() = binding.btLandscapePrev
    private val bt_landscape_next get() = binding.btLandscapeNext
    private val tv_landscape_current_time get() = binding.tvLandscapeCurrentTime
    private val bt_landscape_scale get() = binding.btLandscapeScale
    private val seekbar_landscape_bg get() = binding.seekbarLandscapeBg
    private val seekbar_landscape get() = binding.seekbarLandscape
    private val bt_landscape_controll get() = binding.btLandscapeControll
    private val tv_landscape_duration get() = binding.tvLandscapeDuration
    private val tv_landscape_time get() = binding.tvLandscapeTime

    private fun initDataBinding() {
        binding = DataBindingUtil.setContentView<ActivitySensorEventPlayerBinding>(
            this,
            R.layout.activity_sensor_event_player
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Registering the view model as a lifecycle observer lets it react to this activity's
        // lifecycle events; the !! cannot fail because lifecycleOwner was set on the line above.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
    }

    private fun initUI() {
        video_view.seekPanelStep = 0
        video_view.onPlayerListener = object : OnPlayerListener {
            override fun onFinished() {
                onLandscapeHideHandler.toggleControls()
            }

            override fun onStateChanged(state: OnPlayerListener.State) {
                when (state) {
                    OnPlayerListener.State.LOADING,
                    OnPlayerListener.State.PLAY -> {
                        viewModel.hasError.setValue(false)
                        onLandscapeHideHandler.schedulePostponedHide()
                        viewModel.isPlay.setValue(true)
                    }
                    OnPlayerListener.State.STOP -> {
                        // Passing false shows the controls and cancels any pending auto-hide, so a
                        // stopped player keeps its controls on screen.
                        onLandscapeHideHandler.updateControlsVisibility(false)
                        viewModel.isPlay.setValue(false)
                    }
                    else -> {
                    }
                }
            }

            override fun onProgressChanged(position: Long, remainCachingPercent: Boolean) {
                viewModel.onPlaybackPosition(position)
            }

            override fun onError(error: OnPlayerListener.Error) {
                viewModel.hasError.setValue(true)
            }
        }

        video_view.setOnClickListener {
            onLandscapeHideHandler.toggleControls()
        }
        // The !! throws if the player asks for this check before the view model has produced a
        // camera.
        video_view.cvrSecureModeCallback = { callback ->
            val camera = viewModel.camera.value!!
            CVRSecureManager.check(this, camera, 1025, callback)
        }
    }

    private fun initViewModel() {
        viewModel.toastCamUri.observe(this) { uri ->
            if (uri != null && uri != ToastCamUri.empty) {
                video_view.start(
                    cameraToPlayerUri(viewModel.camera.value!!, uri.timestamp)
                )
            }
        }
        viewModel.cameraSelectEvent.observe(this) { sourceId ->
            if (sourceId != null) {
                startActivityForResult(Intent(this, CameraSelect5Dialog::class.java).putExtra("ss_id", sourceId), 1024)
            }
        }
        viewModel.finishEvent.observe(this) {
            finish()
        }
        viewModel.stopEvent.observe(this) { unit ->
            if (unit != null) {
                video_view.stop()
            }
        }
        // Playback is stopped once the view model reports progress of 100 or more.
        viewModel.progress.observe(this) { percent ->
            if (percent >= 100) {
                video_view.stop()
            }
        }
        viewModel.togglePlayEvent.observe(this) { unit ->
            if (unit != null) {
                when (video_view.lastPlayState) {
                    OnPlayerListener.State.LOADING,
                    OnPlayerListener.State.PLAY -> {
                        video_view.pause()
                    }
                    OnPlayerListener.State.PAUSE -> {
                        video_view.start()
                    }
                    OnPlayerListener.State.STOP -> {
                        // Setting eventDetail to its own current value re-notifies its observers
                        // without changing the data.
                        viewModel.eventDetail.setValue(viewModel.eventDetail.value)
                    }
                    else -> {
                    }
                }
            }
        }
        // This variable lives in the enclosing function, and the observer closure captures it, so
        // every seek notification shares one pending job.
        var playDelayedJob: Job? = null
        viewModel.seekTimestamp.observe(this) {
            if (it != null) {
                // A running or loading stream is stopped at once, and the restart is deferred.
                if (video_view.lastPlayState == OnPlayerListener.State.LOADING ||
                    video_view.lastPlayState == OnPlayerListener.State.PLAY
                ) {
                    video_view.stop()
                }
                // Restart playback at the latest timestamp after a short delay
                playDelayedJob?.cancel()
                // Each new seek cancels the previous delayed start, so a burst of seeks collapses
                // into one start. For example, seeks at 0 ms and 300 ms leave only the second job,
                // which starts playback at 800 ms. When it runs, it reads the camera and timestamp
                // values current at that moment, not the values at scheduling time.
                playDelayedJob = lifecycleScope.launch(Dispatchers.Main) {
                    delay(500)
                    viewModel.camera.value?.let { playAsset ->
                        viewModel.seekTimestamp.value?.let { timestamp ->
                            video_view.start(
                                cameraToPlayerUri(playAsset, timestamp)
                            )
                        }
                    }
                }
            }
        }
        viewModel.camera.observe(this) {
            if (it != null) {
                // TimeZone.getTimeZone falls back to GMT when the camera's timezone ID is not
                // recognized.
                video_view.timeZone = TimeZone.getTimeZone(it.timezone)
            }
        }
        viewModel.goToTimeEvent.observe(this) {
            if (it != null) {
                // go_time is -1 when the play position has no value; the !! throws if no camera is loaded.
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("go_time", viewModel.playPosition.value ?: -1L).putExtra("camera", viewModel.camera.value!! as Parcelable)
                )
                finish()
            }
        }
        viewModel.isLandscape.observe(this) { isLandscape ->
            if (isLandscape) {
                window.addFlags(1024) // LayoutParams.FLAG_FULLSCREEN
                // Entering landscape makes the controls visible and starts their three-second
                // auto-hide.
                onLandscapeHideHandler.schedulePostponedHide()
            } else {
                window.clearFlags(1024)
            }
        }
        viewModel.rotateEvent.observe(this) {
            try {
                // This flips the orientation: in landscape it requests user portrait, otherwise
                // sensor landscape.
                setRequestedOrientation(if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
            } catch (e: Exception) {
            }
        }
        viewModel.toastMessage.observe(this) {
            if (it != null) {
                MessageHelper.showToastResource(this, it)
            }
        }
        // Load runs last, after every observer above is attached, so the values it produces reach
        // the player.
        viewModel.load(isShared, fromShop, item)
    }

    private fun cameraToPlayerUri(camera: Camera, timestamp: Long?): ToastCamUri {
        // DVR cameras also need connection info built from the country setting, login id and the
        // toastcam cookie. The !! throws if that cookie is absent. Other cameras need only the
        // camera and the timestamp, which may be null.
        return if (camera.isDvr) {
            val isJapanCountry = UserConfig.isJapanCountry(this)
            val id = UserConfig.getLoginId(this)
            val cookie = CookieStore.getCookieValue("toastcam")!!
            ToastCamUri(
                camera,
                timestamp,
                ToastCamUri.AppRTCInfo(
                    isJapanCountry,
                    id,
                    cookie,
                    "1.16.21",
                    false
                )
            )
        } else {
            ToastCamUri(
                camera,
                timestamp
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The auth manager gets the first chance at every result, and a consumed result goes no
        // further.
        if (AuthManager.onActivityResult(requestCode, resultCode, data)) {
            return
        }
        if (requestCode != 1024) {
            super.onActivityResult(requestCode, resultCode, data)
        } else if (resultCode == -1) {
            viewModel.load(
                isShared,
                fromShop,
                SensorEventPlayerItem(
                    item.shopId,
                    viewModel.eventDetail.value!!.event!!.eventId,
                    viewModel.eventDetail.value!!.event!!.eventType
                )
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Pushing the orientation into isLandscape triggers the full-screen observer in
        // initViewModel.
        viewModel.isLandscape.setValue(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters. The view getters need binding, so initUI must follow initDataBinding.
        // initViewModel comes last because its load call can start the player configured in
        // initUI.
        initDataBinding()
        initUI()
        initViewModel()
    }

    override fun onStop() {
        super.onStop()
        // Playback stops whenever the activity leaves the foreground.
        video_view.stop()
    }

    /**
     * An inner class, so it can use the activity's lifecycleScope, views and finishing state.
     * While postponeJob is active, the controls are visible and waiting to be auto-hidden.
     */
    inner class LandscapeHideHandler {
        private val postponeDelayMillis = 3000L

        private var postponeJob: Job? = null

        fun schedulePostponedHide() {
            // Showing the controls also cancels the old job. The extra cancel below is then
            // harmless, and a fresh three-second hide is started.
            updateControlsVisibility(false)
            postponeJob?.cancel()
            postponeJob = lifecycleScope.launch(Dispatchers.Main) {
                delay(postponeDelayMillis)
                updateControlsVisibility(true)
            }
        }

        fun updateControlsVisibility(forceDisplayHidden: Boolean) {
            // Only a show request cancels the pending hide. The hide request that the job itself
            // makes must not cancel the job it runs in.
            if (!forceDisplayHidden) {
                postponeJob?.cancel()
            }
            // The views are left alone once the activity is finishing or destroyed, and also while
            // isLandscape has no value yet.
            if (!(isFinishing || isDestroyed)) {
                viewModel.isLandscape.value?.also { isLandscape ->
                    val visibility = if (forceDisplayHidden || !isLandscape) View.GONE else View.VISIBLE
                    TransitionManager.beginDelayedTransition(layout_anim)
                    bt_landscape_prev.visibility = visibility
                    bt_landscape_next.visibility = visibility
                    tv_landscape_current_time.visibility = visibility
                    // Playback controls stay hidden until a playable uri is set
                    val controllerVisibility = if (viewModel.toastCamUri.value != null && viewModel.toastCamUri.value != ToastCamUri.empty) visibility else View.GONE
                    bt_landscape_scale.visibility = controllerVisibility
                    seekbar_landscape_bg.visibility = controllerVisibility
                    seekbar_landscape.visibility = controllerVisibility
                    bt_landscape_controll.visibility = controllerVisibility
                    tv_landscape_duration.visibility = controllerVisibility
                    tv_landscape_time.visibility = controllerVisibility
                }
            }
        }

        fun toggleControls() {
            // An active job means the controls are showing, so a tap hides them now. Otherwise the
            // tap shows them and schedules the auto-hide.
            if (postponeJob?.isActive == true) {
                postponeJob?.cancel()
                postponeJob = null
                updateControlsVisibility(true)
            } else {
                schedulePostponedHide()
            }
        }

    }
}
