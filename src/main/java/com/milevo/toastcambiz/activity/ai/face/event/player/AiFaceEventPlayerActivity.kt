/*
 * Plays recorded video for AI face events beside a scrollable list of events, with the player view
 * driven by a view model's LiveData. Intent extras are read lazily and passed to the view model's
 * first load, and the view model gets a repository built from the same type. Player callbacks push
 * loading and error flags back into the view model. Observers then turn view model values (uri,
 * seek position, timeline taps, orientation) into player start, stop and pause calls. Two
 * coroutine helpers on lifecycleScope delay the hiding of landscape controls by 3 s and the start
 * of a seek by 500 ms, while an OrientationEventListener releases a forced orientation.
 */
package com.milevo.toastcambiz.activity.ai.face.event.player

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.ContentObserver
import android.os.Bundle
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.nhn.toastcamplayer.OnPlayerListener
import com.nhn.toastcamplayer.ToastCamUri
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.api.model.AIFaceEvents
import com.milevo.toastcambiz.common.PlayerActivityUtil
import com.milevo.toastcambiz.databinding.ActivityAiFaceEventPlayerBinding
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.net.interceptor.CookieStore
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.auth.AuthManager
import com.milevo.toastcamui.player.util.CVRSecureManager
import com.milevo.toastcamui.display.registerRotationObserver
import com.milevo.toastcamui.display.unregisterRotationObserver
import com.milevo.toastcamui.util.MessageHelper
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AiFaceEventPlayerActivity : AppCompatActivity(), LifecycleOwner {
    /**
     * Chosen by the caller and passed both to the view model and to
     * createAiFaceEventPlayerRepository.
     */
    enum class Type {
        SHOP,
        PEOPLE
    }

    companion object {
        /**
         * Each extra key here must match a lazy getter below, including "tiriggerId". The enum is
         * stored as a Serializable, and item and eventId stay null unless given.
         */
        fun createIntent(
            context: Context,
            type: Type,
            triggerId: String?,
            title: String?,
            shopId: String?,
            shopTitle: String?,
            isShared: Boolean,
            item: AIFaceEvents.Event? = null,
            eventId: String? = null
        ): Intent {
            val intent = Intent(context, AiFaceEventPlayerActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("tiriggerId", triggerId)
            intent.putExtra("title", title)
            intent.putExtra("shopId", shopId)
            intent.putExtra("shopTitle", shopTitle)
            intent.putExtra("item", item)
            intent.putExtra("isShared", isShared)
            intent.putExtra("eventId", eventId)
            return intent
        }

    }

    /**
     * The cast throws if the "type" extra is absent, so the activity must be started with an
     * intent from createIntent.
     */
    private val type by lazy { intent.getSerializableExtra("type") as Type }
    private val triggerId by lazy { intent.getStringExtra("tiriggerId") }
    private val title by lazy { intent.getStringExtra("title") }
    private val shopId by lazy { intent.getStringExtra("shopId") }
    private val shopTitle by lazy { intent.getStringExtra("shopTitle") }
    private val eventId by lazy { intent.getStringExtra("eventId") }
    private val isShared by lazy { intent.getBooleanExtra("isShared", false) }
    /**
     * Null when the caller passed no item.
     */
    private val item by lazy { intent.getParcelableExtra<AIFaceEvents.Event>("item") }
    private var orientationListener: OrientationEventListener? = null
    /**
     * Assigned in onCreate and read by finish, so it must be set before finish can run.
     */
    private lateinit var orientationObserver: ContentObserver

    private lateinit var binding: ActivityAiFaceEventPlayerBinding
    /**
     * These getters read binding on every call, so they work only after initDataBinding has run.
     */
    private val videoView get() = binding.videoView
    private val videoLayout get() = binding.lyLandscape
    private val recyclerView get() = binding.recyclerView
    private val tv_landscape_current_time get() = binding.tvLandscapeCurrentTime
    private val bt_landscape_scale get() = binding.btLandscapeScale
    private val seekbar_landscape_bg get() = binding.seekbarLandscapeBg
    private val seekbar_landscape get() = binding.seekbarLandscape
    private val bt_landscape_controll get() = binding.btLandscapeControll
    private val tv_landscape_duration get() = binding.tvLandscapeDuration
    private val tv_landscape_time get() = binding.tvLandscapeTime

    /**
     * Created lazily on first access, which also reads type from the intent at that moment.
     */
    private val viewModel: AiFaceEventPlayerViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return AiFaceEventPlayerViewModel(
                    application,
                    type,
                    createAiFaceEventPlayerRepository(type)
                ) as T
            }
        }
    }

    /**
     * Shows the landscape controls now and hides them 3 s later. Each start cancels any pending
     * timer, so the countdown restarts from the latest call.
     */
    private val onLandscapeHideHandler = object {
        private var postponeJob: Job? = null
        val delayMillis = 3 * 1000L

        fun start() = with(this@AiFaceEventPlayerActivity) {
            updateLandscapeControls(false)

            postponeJob?.cancel()
            postponeJob = lifecycleScope.launch(Dispatchers.Main) {
                delay(delayMillis)

                updateLandscapeControls(true)
            }
        }

        // Suppose the controls are visible with 2 s left: a tap hides them at once. The next tap
        // finds no active job, shows them again and starts a new 3 s countdown.
        fun toggle() {
            if (postponeJob?.isActive == true) {
                postponeJob?.cancel()
                postponeJob = null
                updateLandscapeControls(true)
            } else {
                start()
            }
        }

        // finished=true always hides. finished=false shows only when dateVisible is true, so in
        // portrait the result is still GONE. A null dateVisible returns early without touching any
        // view.
        fun updateLandscapeControls(finished: Boolean) = with(this@AiFaceEventPlayerActivity) {
            if (isFinishing || isDestroyed) return@with
            val dateVisible = viewModel.dateVisible.value ?: return@with

            val visibility = if (finished || !dateVisible) View.GONE else View.VISIBLE

            TransitionManager.beginDelayedTransition(videoLayout)
            tv_landscape_current_time.visibility = visibility

            // Playback controls stay hidden while there is nothing to play
            val cvrVisibility =
                if (viewModel.toastCamUri.value == null) View.GONE else visibility
            bt_landscape_scale.visibility = cvrVisibility
            seekbar_landscape_bg.visibility = cvrVisibility
            seekbar_landscape.visibility = cvrVisibility
            bt_landscape_controll.visibility = cvrVisibility
            tv_landscape_duration.visibility = cvrVisibility
            tv_landscape_time.visibility = cvrVisibility
        }
    }

    /**
     * Delays the seek: changes arriving within 500 ms cancel the previous job, so only the last
     * one starts playback. Camera and seekPosition are read when the delay ends, not when start is
     * called.
     */
    private val onSeekHandler = object {
        private var job: Job? = null
        val delayMillis = 500L

        fun start() = with(this@AiFaceEventPlayerActivity) {
            job?.cancel()
            job = lifecycleScope.launch(Dispatchers.Main) {
                delay(delayMillis)

                val camera = viewModel.camera.value ?: return@launch
                val timestamp = viewModel.seekPosition.value ?: return@launch

                videoView.start(
                    timestamp.buildUri(camera = camera)
                )
            }
        }
    }

    /**
     * Binding must come first because the view getters read it. The observers in initViewModel are
     * registered before the scroll listener can request more events.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBinding()
        initVideoView()
        initViewModel()
        initScrollListener()

        // The returned observer is kept so finish can unregister it.
        orientationObserver = registerRotationObserver(this) {
            watchingScreenOrientationChanged()
        }
    }

    private fun initScrollListener() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                (recyclerView.layoutManager as? LinearLayoutManager)?.let { linearLayoutManager ->
                    loadAdjacentIfNeeded(linearLayoutManager)
                    refreshDateLabel(linearLayoutManager)
                }
            }

            // Requests more events when the visible range gets close to either end of the list
            private fun loadAdjacentIfNeeded(linearLayoutManager: LinearLayoutManager) {
                recyclerView.adapter?.let { adapter ->
                    val itemCount = adapter.itemCount
                    val firstVisibleItemPosition =
                        linearLayoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()

                    val visibleItemCount = lastVisibleItemPosition - firstVisibleItemPosition
                    if (firstVisibleItemPosition - visibleItemCount < 0) {
                        viewModel.loadAdjacentEvents("next")
                    } else if (lastVisibleItemPosition + visibleItemCount > itemCount) {
                        viewModel.loadAdjacentEvents("prev")
                    }
                }
            }

            private fun refreshDateLabel(linearLayoutManager: LinearLayoutManager) {
                // May be -1 (no position) when no row is fully visible. That value is still passed
                // on.
                val centerIndex = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                viewModel.updateDateLabel(centerIndex)
            }
        })
    }

    private fun initVideoView() {
        videoView.seekPanelStep = 0
        videoView.onPlayerListener = (object : OnPlayerListener {
            override fun onFinished() {
                // Playback reaching its end toggles the overlay controls the same way a tap does.
                onLandscapeHideHandler.toggle()
            }

            override fun onStateChanged(state: OnPlayerListener.State) {
                when (state) {
                    // Starting or loading clears the error flag and restarts the hide countdown.
                    OnPlayerListener.State.LOADING, OnPlayerListener.State.PLAY -> {
                        viewModel.cameraError.setValue(false)
                        onLandscapeHideHandler.start()
                        viewModel.loadingVisible.setValue(true)
                    }

                    OnPlayerListener.State.PAUSE, OnPlayerListener.State.STOP -> {
                        // While paused or stopped, the controls are shown in landscape with no
                        // timer, so they stay up.
                        onLandscapeHideHandler.updateLandscapeControls(false)
                        viewModel.loadingVisible.setValue(false)
                    }

                    else -> {}
                }
            }

            override fun onProgressChanged(timestamp: Long, isCVRPlayback: Boolean) {
                viewModel.updatePlayPosition(timestamp)
            }

            override fun onError(error: OnPlayerListener.Error) {
                viewModel.cameraError.setValue(true)
            }
        })
        videoView.setOnClickListener { onLandscapeHideHandler.toggle() }
        // camera.value!! throws if the camera has not been loaded when the player asks for the
        // secure check.
        videoView.cvrSecureModeCallback = { callback ->
            CVRSecureManager.check(this, viewModel.camera.value!!, 1025, callback)
        }
    }

    private fun initDataBinding() {
        // Inside binding.apply, a bare viewModel would resolve to the binding's own property. This
        // local copy lets the activity's view model be assigned to it.
        val viewModel: AiFaceEventPlayerViewModel = viewModel

        binding = DataBindingUtil.setContentView<ActivityAiFaceEventPlayerBinding>(
            this,
            R.layout.activity_ai_face_event_player
        )
        binding.apply {
            this.viewModel = viewModel
            lifecycleOwner = this@AiFaceEventPlayerActivity
        }.lifecycleOwner!!.lifecycle.addObserver(viewModel)
    }

    private fun initViewModel() {
        viewModel.toastCamUri.observe(this, Observer {
            // The empty uri and null are never played. A real uri needs camera already loaded, or the !!
            // throws.
            if (it != null && it != ToastCamUri.empty) {
                videoView.start(it.timestamp.buildUri(viewModel.camera.value!!))
            }
        })
        viewModel.closeEvent.observe(this, Observer {
            finish()
        })

        viewModel.pauseEvent.observe(this, Observer {
            if (it != null) videoView.stop()
        })
        // Playback is stopped once the reported percentage reaches 100.
        viewModel.remainingPercent.observe(this, Observer {
            if (it >= 100) videoView.stop()
        })
        // Acts as a play/pause toggle that depends on the player's last state. In STOP it sets
        // selectedItem to its current value, which makes LiveData notify its observers again.
        viewModel.timelineEvent.observe(this, Observer {
            if (it != null) {
                when (videoView.lastPlayState) {
                    OnPlayerListener.State.PLAY,
                    OnPlayerListener.State.LOADING -> videoView.pause()

                    OnPlayerListener.State.PAUSE -> videoView.start()

                    OnPlayerListener.State.STOP -> viewModel.selectedItem.setValue(
                        viewModel.selectedItem.value
                    )

                    else -> {}
                }
            }
        })

        viewModel.seekPosition.observe(this, Observer {
            if (it != null) {
                // Active playback is stopped at once, while the restart at the new position waits
                // for onSeekHandler's delay.
                if (videoView.lastPlayState == OnPlayerListener.State.LOADING || videoView.lastPlayState == OnPlayerListener.State.PLAY) {
                    videoView.stop()
                }

                onSeekHandler.start()
            }
        })

        viewModel.camera.observe(this, Observer {
            if (it != null) {
                // Uses the camera's own time zone for the timestamps the player shows.
                videoView.timeZone = TimeZone.getTimeZone(it.timezone)
            }
        })
        viewModel.openCameraEvent.observe(this, Observer {
            if (it != null) {
                // Opens the camera's player at the current play position. Nothing happens while
                // camera is null, and camera.id!! throws if the camera has no id.
                viewModel.camera.value?.let { camera ->
                    PlayerActivityUtil.startNewInstance(
                        this@AiFaceEventPlayerActivity,
                        camera.id!!,
                        shopId,
                        shopTitle,
                        viewModel.playPosition.value,
                        isShared
                    )
                }
            }
        })
        // dateVisible is true exactly when onConfigurationChanged reports landscape. Landscape
        // goes fullscreen and starts the control countdown, and each change re-checks the
        // orientation lock.
        viewModel.dateVisible.observe(this, Observer { isLandscape ->
            if (isLandscape) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                onLandscapeHideHandler.start()
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }

            watchingScreenOrientationChanged()
        })
        viewModel.rotateEvent.observe(this, Observer {
            try {
                // Forces the orientation opposite to the current one. Any exception from setting
                // it is ignored.
                requestedOrientation =
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    }
            } catch (ignore: Exception) {
            }
        })
        viewModel.toastMessage.observe(this, Observer {
            if (it != null) {
                MessageHelper.showToastResource(this, it)
            }
        })
        // Runs last so every observer above is in place before the view model starts publishing.
        viewModel.loadEvents(triggerId, title, shopId, isShared, item, eventId)
    }

    // Releases a forced orientation once the device is physically turned to landscape
    private fun watchingScreenOrientationChanged() {
        orientationListener?.disable()

        // With auto-rotate off, a forced orientation stays in place.
        if (!isAccelerometerRotation()) {
            return
        }

        // Nothing has been forced, so there is nothing to release.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            return
        }

        if (viewModel.dateVisible.value == true) {
            // isNear uses exclusive bounds of ±10 degrees: 90 matches readings from 81 to 99. A
            // reading of 95 releases the lock, while 100 does not.
            val criterion = 10
            fun Int.isNear(degree: Int) = this > degree - criterion && this < degree + criterion

            orientationListener = object : OrientationEventListener(this) {
                override fun onOrientationChanged(orientation: Int) {
                    // The listener disables itself after the first match, so the release happens
                    // only once per registration.
                    if (orientation.isNear(90) || orientation.isNear(270)) {
                        disable()
                        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    }
                }
            }.also {
                it.enable()
            }
        } else {
            // In portrait the forced orientation is released at once, without waiting for the
            // device to turn.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    private fun isAccelerometerRotation(): Boolean {
        // The system setting is 1 when auto-rotate is on. When it is unset, 0 is used.
        return Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
    }

    /**
     * Cleanup runs here, so it happens only when finish() is called, not when the system destroys
     * the activity without it.
     */
    override fun finish() {
        unregisterRotationObserver(this, orientationObserver)
        orientationListener?.disable()
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // AuthManager gets the result first. If it handles the result, the default handling is
        // skipped.
        if (AuthManager.onActivityResult(requestCode, resultCode, data)) {
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This is the only place in this class that sets dateVisible, which then drives the
        // fullscreen and orientation logic in its observer.
        viewModel.dateVisible.setValue(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onStop() {
        super.onStop()
        // Playback never continues while the activity is not visible.
        videoView.stop()
    }

    /**
     * The receiver is a nullable timestamp. DVR cameras also get AppRTCInfo built from the user's
     * country flag, login id and the "toastcam" cookie, and the !! throws if that cookie is
     * missing. Other cameras get only the camera and timestamp.
     */
    private fun Long?.buildUri(camera: Camera): ToastCamUri = if (camera.isDvr) {
        ToastCamUri(
            camera,
            this,
            ToastCamUri.AppRTCInfo(
                UserConfig.isJapanCountry(this@AiFaceEventPlayerActivity),
                UserConfig.getLoginId(this@AiFaceEventPlayerActivity),
                CookieStore.getCookieValue("toastcam")!!,
                "1.16.21",
                false
            )
        )
    } else {
        ToastCamUri(
            camera,
            this
        )
    }
}
