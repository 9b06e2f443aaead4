/*
 * Plays one camera event clip in a video view, starting at the event's start time. Player state,
 * progress and errors are passed into EventPlayerViewModel through data binding and LiveData
 * observers. onCreate sets up binding, then the UI, then the observers, and only after that calls
 * viewModel.init with the intent extras that createIntent writes. Two main-thread handlers keep
 * timing state: one hides the landscape controls three seconds after they appear, and the other
 * waits half a second after the last seek before restarting playback. A sensor listener releases a
 * forced screen orientation once the device is physically turned to match it.
 */
package com.milevo.toastcamui.event.player

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.transition.TransitionManager
import com.nhn.toastcamplayer.OnPlayerListener
import com.nhn.toastcamplayer.ToastCamUri
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.net.interceptor.CookieStore
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.auth.AuthManager
import com.milevo.toastcamui.databinding.ActivityEventPlayerBinding
import com.milevo.toastcamui.display.registerRotationObserver
import com.milevo.toastcamui.display.unregisterRotationObserver
import com.milevo.toastcamui.event.list.model.EventItem
import com.milevo.toastcamui.player.util.CVRSecureManager
import com.milevo.toastcamui.player.view.ToastCamVideoView
import com.milevo.toastcamui.util.AppVersionUtil
import com.milevo.toastcamui.util.MessageHelper
import java.util.TimeZone

/**
 * onConfigurationChanged turns each orientation change into the view model's isLandscape value.
 * That value drives the fullscreen flag, control visibility and the orientation listener.
 */
class EventPlayerActivity : AppCompatActivity(), LifecycleOwner {
    private val viewModel by viewModels<EventPlayerViewModel>()
    /**
     * Read lazily from the "camera" extra; the cast throws if the extra is missing, so every path
     * that touches camera needs an intent built like createIntent's.
     */
    private val camera by lazy { intent.getParcelableExtra("camera") as Camera }

    /**
     * Assigned in onCreate after the observers are registered, and unregistered only in finish.
     */
    private lateinit var orientationSettingObserver: ContentObserver
    /**
     * Null until the first time watching gets past its early returns; each watch call disables the
     * previous listener before possibly creating a new one.
     */
    private var orientationListener: OrientationEventListener? = null

    @SuppressLint("HandlerLeak")
    private val controlsHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            update(true)
        }

        private val messageWhat = 1
        private val delayMillis = 3000L

        fun show() {
            update(false)
            // update cancels first, so repeated show calls restart the 3000 ms countdown instead
            // of stacking messages.
            sendEmptyMessageDelayed(messageWhat, delayMillis)
        }

        fun cancel() = removeMessages(messageWhat)

        fun update(hidden: Boolean) {
            cancel()

            // View changes are skipped once the activity is finishing or destroyed, even if a
            // delayed message still arrives.
            if (isFinishing) return
            if (isDestroyed) return

            // Nothing changes until isLandscape has a value; controls become visible only when it
            // is true and hidden is false, so in portrait every call hides them.
            val soundOn = viewModel.isLandscape.value ?: return

            val visibility = if (!hidden && soundOn) View.VISIBLE else View.GONE
            // Animates the visibility changes made below within the landscape control layout.
            TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(ViewIds.layout_landscape_control))
            findViewById<TextView>(ViewIds.tv_landscape_current_time).visibility = visibility
            findViewById<ImageButton>(ViewIds.bt_landscape_scale).visibility = visibility
            findViewById<View>(ViewIds.seekbar_landscape_bg).visibility = visibility
            findViewById<SeekBar>(ViewIds.seekbar_landscape).visibility = visibility
            findViewById<ImageButton>(ViewIds.bt_landscape_controll).visibility = visibility
            findViewById<TextView>(ViewIds.tv_landscape_duration).visibility = visibility
            findViewById<TextView>(ViewIds.tv_landscape_time).visibility = visibility
            findViewById<ImageButton>(ViewIds.bt_landscape_prev).visibility = visibility
            findViewById<ImageButton>(ViewIds.bt_landscape_next).visibility = visibility

        }

        fun toggle() {
            // With a hide pending (controls showing), a tap hides them now; otherwise it shows
            // them and starts the 3000 ms countdown.
            if (hasMessages(messageWhat)) update(true) else show()
        }
    }

    @SuppressLint("HandlerLeak")
    private val seekHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            cancel()

            // The position is read when the message fires, not when it was scheduled, so the
            // latest seek wins; a null position skips the restart.
            val position = viewModel.seekPosition.value ?: return
            findViewById<ToastCamVideoView>(ViewIds.video_view).start(createUri(camera, position))
        }

        private val messageWhat = 1
        private val delayMillis = 500L

        fun schedule() {
            cancel()
            sendEmptyMessageDelayed(messageWhat, delayMillis)
        }

        fun cancel() = removeMessages(messageWhat)
    }

    private fun initDataBinding() {
        val binding = DataBindingUtil.setContentView<ActivityEventPlayerBinding>(this, LayoutIds.activity_event_player)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Registers the view model as an observer of this activity's lifecycle.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
    }

    private fun initUI() {
        findViewById<ToastCamVideoView>(ViewIds.video_view).timeZone = TimeZone.getTimeZone(camera.timezone)
        findViewById<ToastCamVideoView>(ViewIds.video_view).seekPanelStep = 0
        // LOADING and PLAY show the controls with auto-hide; STOP calls update(false), which
        // cancels any pending hide, so the controls stay up until tapped; other states change
        // nothing.
        findViewById<ToastCamVideoView>(ViewIds.video_view).onPlayerListener = (object : OnPlayerListener {
            override fun onStateChanged(state: OnPlayerListener.State) {
                when (state) {
                    OnPlayerListener.State.LOADING,
                    OnPlayerListener.State.PLAY -> {
                        controlsHandler.show()
                        viewModel.isPlay.value = true
                    }
                    OnPlayerListener.State.STOP -> {
                        controlsHandler.update(false)
                        viewModel.isPlay.value = false
                    }
                    else -> {} /* NOP */
                }
            }

            override fun onProgressChanged(newTime: Long, userSeek: Boolean) {
                // Every progress tick is forwarded, whether or not it came from a user seek.
                viewModel.updateTime(newTime)
            }

            override fun onError(error: OnPlayerListener.Error) {
                viewModel.hasError.value = true
            }

            override fun onFinished() {
                // If the controls were counting down they hide now; otherwise they reappear with a
                // new countdown.
                controlsHandler.toggle()
            }
        })

        findViewById<ToastCamVideoView>(ViewIds.video_view).setOnClickListener {
            controlsHandler.toggle()
        }

        findViewById<ToastCamVideoView>(ViewIds.video_view).cvrSecureModeCallback = { callback ->
            // 10254: request code of the secure access check
            CVRSecureManager.check(this, camera, 10254, callback)
        }
    }

    private fun initViewModel() {
        // Each new event item restarts playback at its startTime; a null item is ignored.
        viewModel.eventItem.observe(this@EventPlayerActivity) { eventItem ->
            eventItem ?: return@observe
            findViewById<ToastCamVideoView>(ViewIds.video_view).start(createUri(camera, eventItem.startTime))
        }

        viewModel.refreshTrigger.observe(this) {
            finish()
        }

        viewModel.progress.observe(this) {
            it ?: return@observe
            // Any progress value whose toInt() is 100 stops the video view.
            if (it.toInt() == 100) {
                findViewById<ToastCamVideoView>(ViewIds.video_view).stop()
            }
        }

        viewModel.backTrigger.observe(this) {
            it ?: return@observe
            // Works as play/pause: while loading or playing it pauses, when stopped it starts
            // again with no new uri, and in any other state it does nothing.
            when (findViewById<ToastCamVideoView>(ViewIds.video_view)
                .lastPlayState) {
                OnPlayerListener.State.LOADING,
                OnPlayerListener.State.PLAY -> findViewById<ToastCamVideoView>(ViewIds.video_view).pause()
                OnPlayerListener.State.STOP -> findViewById<ToastCamVideoView>(ViewIds.video_view).start()
                else -> {} /* NOP */
            }
        }

        viewModel.seekPosition.observe(this) { position ->
            position ?: return@observe

            // Stops at once so the old position does not keep playing during the 500 ms debounce;
            // seekHandler does the restart.
            if (findViewById<ToastCamVideoView>(ViewIds.video_view).lastPlayState == OnPlayerListener.State.LOADING ||
                findViewById<ToastCamVideoView>(ViewIds.video_view).lastPlayState == OnPlayerListener.State.PLAY) {
                findViewById<ToastCamVideoView>(ViewIds.video_view).stop()
            }

            seekHandler.schedule()
        }

        viewModel.replayTrigger.observe(this) {
            it ?: return@observe

            val data = Intent()
            // Sends the event's startTime under go_time, or -1 when no event item is loaded,
            // together with the camera.
            data.putExtra("go_time", viewModel.eventItem.value?.startTime ?: -1L)
            data.putExtra("camera", camera)

            setResult(Activity.RESULT_OK, data)
            finish()
        }

        // resetScale runs on every orientation change, before the fullscreen flag is set or
        // cleared.
        viewModel.isLandscape.observe(this) { isLandscape ->
            findViewById<ToastCamVideoView>(ViewIds.video_view).resetScale()

            if (isLandscape) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                controlsHandler.show()
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            // Re-armed on each change because the listener captures the landscape value when it is
            // created.
            watchingScreenOrientationChanged()
        }

        viewModel.shareTrigger.observe(this) {
            try {
                // Forces the opposite of the current orientation; the resulting configuration
                // change re-arms the listener, which releases the lock once the device is
                // physically turned to match. Any exception from setting requestedOrientation is
                // swallowed.
                requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
            } catch (ex: Exception) {
                /* NOP */
            }
        }

        viewModel.toastMessage.observe(this) {
            it ?: return@observe
            MessageHelper.showToastResource(this, it)
        }

        // Runs last, after every observer above is registered. The eventItem cast throws if the
        // extra is missing, hasSound defaults to true, and the shop id is read from the "shpoId"
        // key that createIntent writes.
        viewModel.init(
            camera,
            intent.getParcelableExtra("eventItem") as EventItem,
            intent.getBooleanExtra("hasSound", true),
            intent.getStringExtra("shpoId")
        )
    }

    private fun isAccelerometerRotation(): Boolean {
        // Defaults to 0 when the setting is absent; only the value 1 counts as auto-rotate on.
        val mode =
            Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0)
        return mode == 1
    }

    private fun createUri(camera: Camera, position: Long?): ToastCamUri {
        // DVR cameras connect with the user's AppRTC session info
        return if (camera.isDvr) {
            // Requires a stored "toastcam" cookie; without one, the !! throws before any uri is
            // built.
            ToastCamUri(
                camera, position, ToastCamUri.AppRTCInfo(
                    UserConfig.isJapanCountry(this@EventPlayerActivity),
                    UserConfig.getLoginId(this@EventPlayerActivity),
                    CookieStore.getCookieValue("toastcam")!!,
                    AppVersionUtil.getVersionName(applicationContext),
                    false
                )
            )
        } else {
            ToastCamUri(camera, position)
        }
    }

    private fun watchingScreenOrientationChanged() {
        // The previous listener is always disabled first, so at most one is active.
        orientationListener?.disable()

        // With auto-rotate off nothing is watched, and any forced orientation stays in place.
        if (!isAccelerometerRotation()) {
            return
        }

        // Unspecified means there is no forced orientation to release.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            return
        }

        // Captured once, so the listener checks against the orientation current at arming time.
        val landscape = viewModel.isLandscape.value == true
        run {
            orientationListener = object : OrientationEventListener(this) {
                override fun onOrientationChanged(orientation: Int) {
                    // Isinrange bounds are exclusive, so 90 ± 10 accepts 81 through 99 degrees.
                    // Once the device is physically held in the forced orientation, it is
                    // released so the sensor takes over again.
                    val held = if (landscape) {
                        // Landscape accepts 261 through 279 as well as 81 through 99. Portrait
                        // accepts 0 through 9, 171 through 189 or 351 through 359, and the >= 0
                        // test keeps a reported -1 out of the 0 ± 10 band.
                        isInRange(orientation, 90, 10) || isInRange(orientation, 270, 10)
                    } else {
                        (orientation >= 0 && isInRange(orientation, 0, 10)) ||
                            isInRange(orientation, 180, 10) || isInRange(orientation, 360, 10)
                    }
                    if (held) {
                        // After the lock is cleared, the next configuration change re-arms
                        // watching, which returns early because requestedOrientation is now
                        // unspecified.
                        disable()
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    }
                }

                private fun isInRange(orientation: Int, range: Int, delta: Int): Boolean {
                    return (orientation > range - delta && orientation < range + delta)
                }
            }
            orientationListener!!.enable()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBinding()
        initUI()
        initViewModel()

        // Re-evaluates watching whenever the auto-rotate setting changes; for example, turning it
        // off disables the current listener and creates no new one.
        orientationSettingObserver =
            registerRotationObserver(this) {
                watchingScreenOrientationChanged()
            }
    }

    override fun onPause() {
        super.onPause()
        // Playback stops on every pause; this class has no onResume override that restarts it.
        findViewById<ToastCamVideoView>(ViewIds.video_view).stop()
    }

    override fun finish() {
        // The rotation observer is unregistered only on this path; onDestroy disables the
        // orientation listener but does not touch the observer.
        unregisterRotationObserver(this, orientationSettingObserver)
        orientationListener?.disable()
        super.finish()
    }

    override fun onDestroy() {
        orientationListener?.disable()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // AuthManager gets the first look at every result; when it returns true, the result is
        // consumed and the superclass never sees it.
        if (AuthManager.onActivityResult(requestCode, resultCode, data)) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewModel.isLandscape.value = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    companion object Launcher {
        /**
         * Writes the extras that the camera property and viewModel.init read; the shop id goes
         * under "shpoId", the same key read back in initViewModel.
         */
        internal fun createIntent(context: Context, camera: Camera, eventItem: EventItem, hasSound: Boolean, shopId: String?): Intent {
            val intent = Intent(context, EventPlayerActivity::class.java)
            intent.putExtra("camera", camera)
            intent.putExtra("eventItem", eventItem)
            intent.putExtra("hasSound", hasSound)
            intent.putExtra("shpoId", shopId)
            return intent
        }
    }
}
