/*
 * Shows a camera's video full screen and turns touches on it into zoom commands. start() passes
 * the Camera as an intent extra, and onCreate binds the layout to PtzViewModel and loads that
 * camera. enabledData decides whether the video view gets the touch listener. Each finger lift
 * goes through a Handler after a 250 ms delay, and a newer lift replaces a pending one. The
 * handler then sends either a tap zoom or a toggled in/out zoom.
 */
package com.milevo.toastcamui.ptz

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import com.gw.swipeback.SwipeBackLayout
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.AnimIds
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.databinding.ActivityPtzBinding
import com.milevo.toastcamui.player.view.ToastCamUriVideoView
import com.milevo.toastcamui.util.TranslucentHelper

class PtzActivity : AppCompatActivity(), LifecycleObserver {
    companion object {
        private fun createIntent(context: Context, camera: Camera): Intent {
            val intent = Intent(context, PtzActivity::class.java)
            intent.putExtra("camera", camera)
            return intent
        }

        fun start(activity: Activity, camera: Camera) {
            activity.startActivity(createIntent(activity, camera))
            activity.overridePendingTransition(AnimIds.enter, AnimIds.stay)
        }
    }

    private fun initDataBinding() {
        val viewDataBinding = DataBindingUtil.setContentView<ActivityPtzBinding>(this, LayoutIds.activityPtz)
        viewDataBinding.viewModel = viewModel
        viewDataBinding.lifecycleOwner = this
        viewDataBinding.lifecycleOwner!!.lifecycle.addObserver(viewModel)

        // The listener is attached only while enabledData is true and removed with null otherwise;
        // since the view model starts it at false, touches do nothing until setEnabled(true).
        viewModel.enabledData.observe(this, Observer { enabled ->
            findViewById<ToastCamUriVideoView>(ViewIds.videoView).setOnTouchListener(
                if (enabled) touchListener else null
            )
        })

        // requestFinish in the view model sets Unit here, which closes the screen through the
        // overridden finish() that also stops playback.
        viewModel.finishEvent.observe(this, Observer {
            if (it != null)
                finish()
        })

        // This is the first read of the lazy camera property, so an Intent not built by
        // createIntent has no "camera" extra and the cast throws here.
        viewModel.loadCamera(camera)
    }

    // View Model
    private val viewModel : PtzViewModel by viewModels()
    private val camera : Camera by lazy {
        intent.getParcelableExtra<Parcelable>("camera") as Camera
    }

    // UI
    private fun initUI() {
        findViewById<ToastCamUriVideoView>(ViewIds.videoView).pinchZoom = false
    }

    // Animation
    override fun finish() {
        findViewById<ToastCamUriVideoView>(ViewIds.videoView).stop()
        super.finish()
        // Called after super.finish so that the exit animation applies to this closing screen.
        overridePendingTransition(
            AnimIds.stay, AnimIds.exit
        )
    }

    // Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()

        TranslucentHelper.setupSwipeBack(
            this,
            findViewById<SwipeBackLayout>(ViewIds.swipeBackLayout)
        )

        initUI()
    }

    override fun onStop() {
        super.onStop()
        findViewById<ToastCamUriVideoView>(ViewIds.videoView).stop()
    }

    // PTZ Event
    private var isHandlingTouch = false
    private var lastTouchTime = 0L
    private val holdDelay = 250L
    /**
     * Only ACTION_UP is acted on, but returning true consumes every event so the following touch
     * events keep arriving.
     */
    private val touchListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            // Cancels a lift still waiting in the handler, so two lifts less than 250 ms apart
            // yield one message, the second.
            handler.removeMessages(0)
            val msg = Message.obtain()
            msg.what = 0
            msg.arg1 = event.x.toInt()
            msg.arg2 = event.y.toInt()
            // Time since the previous lift; on the first lift lastTouchTime is 0, so this is the
            // whole clock value and counts as a single tap.
            msg.obj = System.currentTimeMillis() - lastTouchTime

            handler.sendMessageDelayed(msg, holdDelay)
            lastTouchTime = System.currentTimeMillis()
        }
        true
    }

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg == null) return
            this.removeMessages(0)
            // Example: lifts at 1000 and 1100 ms cancel the first message and deliver obj 100,
            // which is not above 250, so the toggle branch runs; a lone lift after a long pause
            // has obj above 250 and sends a tap zoom.
            if( holdDelay < msg.obj as Long ) {
                viewModel.sendPtzTap(
                    camera.id!!, msg.arg1, msg.arg2,
                    findViewById<ToastCamUriVideoView>(ViewIds.videoView).width,
                    findViewById<ToastCamUriVideoView>(ViewIds.videoView).height
                )
            }
            else {
                // Successive quick double lifts alternate zoom in and zoom out, starting with zoom
                // in.
                isHandlingTouch = !isHandlingTouch
                viewModel.sendPtzTouch(
                    camera.id!!, isHandlingTouch, msg.arg1, msg.arg2,
                    findViewById<ToastCamUriVideoView>(ViewIds.videoView).width,
                    findViewById<ToastCamUriVideoView>(ViewIds.videoView).height
                )
            }
        }
    }
}
