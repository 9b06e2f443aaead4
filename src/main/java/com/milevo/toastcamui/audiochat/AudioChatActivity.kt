/*
 * Shows one camera through two player views: a muted view, and a sound-only view that opens an
 * AppRTC connection. AudioChatViewModel's LiveData drives the overlay, the status and error text,
 * the elapsed time and the loading dots. onCreate binds the layout, sets up both player listeners,
 * then checks RECORD_AUDIO. Only once it is granted does observeViewModel register its observers
 * and push the intent's camera into cameraData, which starts both views. Player callbacks write
 * the connection state back into the ViewModel, and loadingHandler animates the dots while that
 * state stays CONNECTING.
 */
package com.milevo.toastcamui.audiochat

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.gw.swipeback.SwipeBackLayout
import com.nhn.toastcamplayer.OnPlayerListener
import com.nhn.toastcamplayer.ToastCamUri
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.net.interceptor.CookieStore
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.R
import com.milevo.toastcamui.databinding.ActivityAudioChatBinding
import com.milevo.toastcamui.player.view.ToastCamVideoView
import com.milevo.toastcamui.util.AppVersionUtil
import com.milevo.toastcamui.util.MessageHelper
import com.milevo.toastcamui.util.TranslucentHelper
import androidx.transition.TransitionManager
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.TimeZone
import org.webrtc.NetworkMonitor

class AudioChatActivity : AppCompatActivity(), LifecycleOwner {
    private val viewModel : AudioChatViewModel by viewModels()

    /**
     * Must run first in onCreate because setContentView happens here; every later findViewById
     * depends on it.
     */
    private fun initDataBinding() {
        val binding = DataBindingUtil.setContentView<ActivityAudioChatBinding>(this, R.layout.activity_audio_chat)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)

        // Fires once at registration with the initial true, so the overlay starts hidden; any
        // later toggle sets the audio-off status text and shows the overlay only when audio is
        // off.
        viewModel.audioEnabled.observe(this, Observer {
            viewModel.statusText.value = getString(R.string.audio_chat_info_audio_off)
            viewModel.overlayVisible.value = !it
        })

        viewModel.overlayVisible.observe(this, Observer {
            // The transition is started before the visibility change so that the change is
            // animated.
            TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.layout_content))
            findViewById<TextView>(R.id.tv_info).visibility = if (it) View.VISIBLE else View.GONE
        })


    }

    private fun initUI() {
        // 음소거 비디오뷰
        findViewById<ToastCamVideoView>(R.id.videoView).setMute(true)
        findViewById<ToastCamVideoView>(R.id.videoView).seekPanelStep = 0
        // The muted view is visible (alpha 1) only while LOADING; every other state and any error
        // make it fully transparent.
        findViewById<ToastCamVideoView>(R.id.videoView).onPlayerListener = (object : OnPlayerListener {
            override fun onStateChanged(state: OnPlayerListener.State) {
                when(state) {
                    OnPlayerListener.State.LOADING -> {
                        findViewById<ToastCamVideoView>(R.id.videoView).alpha = 1f
                    }
                    else -> {
                        findViewById<ToastCamVideoView>(R.id.videoView).alpha = 0f
                    }
                }
            }

            override fun onProgressChanged(currentPosition: Long, isPlaying: Boolean) {

            }

            override fun onError(error: OnPlayerListener.Error) {
                findViewById<ToastCamVideoView>(R.id.videoView).alpha = 0f
            }

        })

        // Play 비디오뷰
        findViewById<ToastCamVideoView>(R.id.audioChatView).onPlayerListener = (object : OnPlayerListener {
            // UTC keeps a plain millisecond difference from shifting by the local offset, so 75000
            // ms formats as "01:15"; past an hour it wraps, so 3661000 ms shows "01:01".
            val timeFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
            var startTime: Long = 0

            override fun onStateChanged(state: OnPlayerListener.State) {
                when (state) {
                    OnPlayerListener.State.LOADING -> {
                        viewModel.overlayVisible.value = false
                        viewModel.connectionState.value = State.CONNECTING
                        // Starts the dot animation loop, which runs for as long as the state stays
                        // CONNECTING.
                        loadingHandler.sendEmptyMessage(0)
                    }
                    OnPlayerListener.State.PLAY -> {
                        viewModel.overlayVisible.value = false
                        viewModel.connectionState.value = State.CONNECTED
                        // Reset on every PLAY, so the elapsed time restarts after each reconnect.
                        startTime = System.currentTimeMillis()
                    }
                    // A stop is reported like an error, using the default message.
                    OnPlayerListener.State.STOP -> {
                        viewModel.connectionState.value = State.ERROR
                        viewModel.errorMessage.value = getString(R.string.audio_chat_error_default)
                        viewModel.overlayVisible.value = true
                        viewModel.statusText.value = getString(R.string.audio_chat_info_error)
                    }
                    else-> {}
                }
            }

            override fun onProgressChanged(currentPosition: Long, isPlaying: Boolean) {
                viewModel.elapsedTime.value = timeFormat.format(System.currentTimeMillis() - startTime)
            }

            override fun onError(error: OnPlayerListener.Error) {
                viewModel.connectionState.value = State.ERROR

                // Codes arrive as strings in error.message; -3 adds a detail line, while -1, -2,
                // -6 and any unknown code use the default text.
                viewModel.errorMessage.value = when(error.message) {
                    "-1" -> getString(R.string.audio_chat_error_default)
                    "-2" -> getString(R.string.audio_chat_error_default)
                    "-3" -> getString(R.string.audio_chat_error_code3) + "\n" + getString(R.string.audio_chat_error_detail)
                    "-4" -> getString(R.string.audio_chat_error_code4)
                    "-5" -> getString(R.string.audio_chat_error_code5)
                    "-6" -> getString(R.string.audio_chat_error_default)
                    else -> getString(R.string.audio_chat_error_default)
                }
                // Only code -6 gets the general error status; every other code reads as a failed
                // connection.
                viewModel.statusText.value = when(error.message) {
                    "-6" -> getString(R.string.audio_chat_info_error)
                    else -> getString(R.string.audio_chat_info_failed)
                }
                viewModel.overlayVisible.value = true
            }

        })
    }

    /**
     * Handler() binds to the main looper because the property is created with the activity;
     * onDestroy clears its messages, since this instance holds the activity.
     */
    @SuppressLint("HandlerLeak")
    private val loadingHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Drops any pending tick so that repeated LOADING states leave only one loop running.
            removeMessages(0)

            // Cycles "" → "." → ".." → "..." → "." and so on; reaching length 3 resets it to one
            // dot.
            val loadingText = viewModel.dotsText.value
            if (loadingText?.length == 3) {
                viewModel.dotsText.value = "."
            } else {
                viewModel.dotsText.value = viewModel.dotsText.value + "."
            }

            // The loop ends as soon as the state leaves CONNECTING. Only a later LOADING restarts
            // it.
            if (viewModel.connectionState.value == State.CONNECTING) {
                sendEmptyMessageDelayed(0, 1000)
            }
        }
    }

    /**
     * Every exit path, including a permission denial and finishEvent, gets the same closing
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.activity_finish_enter, R.anim.activity_finish_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        TranslucentHelper.setupSwipeBack(this, findViewById<SwipeBackLayout>(R.id.swipeBackLayout))
        initUI()
        // Without RECORD_AUDIO, playback waits for the permission result; nothing starts before it
        // arrives.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // 1024 must match the request code handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 1024)
        } else {
            observeViewModel()
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        when (requestCode) {
            1024 -> {
                // An empty result, as when the request is cancelled, counts as denied and closes
                // the screen.
                if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                    observeViewModel()
                } else {
                    MessageHelper.showToastResource(this@AudioChatActivity, R.string.permission_record_audio_denied)
                    finish()
                }
            }
        }
    }

    /**
     * Registers the event observers, then pushes the intent's camera, which triggers the
     * cameraData observer that starts playback.
     */
    private fun observeViewModel() {
        viewModel.finishEvent.observe(this, Observer {
            finish()
        })

        // reconnect sets loadEvent; re-reading the same extra makes cameraData fire again,
        // restarting both views.
        viewModel.loadEvent.observe(this, Observer {
            viewModel.setCameraData(intent.getParcelableExtra<Parcelable>("camera") as Camera)
        })

        viewModel.cameraData.observe(this, Observer {
            // The ViewModel seeds cameraData with null, and that value is delivered at
            // registration; skipping it avoids starting the views without a camera.
            it ?: return@Observer

            findViewById<ToastCamVideoView>(R.id.audioChatView).apply {
                // Only the chat view gets AppRTC connection info, sound only. The
                // muted view plays the same camera without it.
                start(
                        ToastCamUri(
                                it,
                                null,
                                ToastCamUri.AppRTCInfo(
                                        isJapan = UserConfig.instance.isJapanCountry(context = this@AudioChatActivity),
                                        userId = UserConfig.instance.getLoginId(context = this@AudioChatActivity),
                                        cookie = CookieStore.getCookieValue("toastcam")!!,
                                        appVersion = AppVersionUtil.getVersionName(context = applicationContext),
                                        soundOnly = true
                                )
                        )
                )
            }
            findViewById<ToastCamVideoView>(R.id.videoView).apply {
                start(ToastCamUri(it))
            }
        })

        viewModel.setCameraData(intent.getParcelableExtra<Parcelable>("camera") as Camera)
    }

    /**
     * Nothing restarts the views on resume; a new start needs a new cameraData value, for example
     * through reconnect.
     */
    override fun onPause() {
        super.onPause()
        NetworkMonitor.getInstance().stopMonitoring()
        findViewById<ToastCamVideoView>(R.id.audioChatView).prepare()
        findViewById<ToastCamVideoView>(R.id.videoView).stop()
    }

    override fun onDestroy() {
        // Drops pending dot ticks so the handler cannot touch the ViewModel after the activity is
        // gone.
        loadingHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, camera: Camera): Intent {
            return Intent(context, AudioChatActivity::class.java).apply {
                putExtra("camera", camera)
            }
        }
    }
}
