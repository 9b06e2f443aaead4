/*
 * Runs a screen for picking a clip range from a camera's recorded video. It reads the camera,
 * timestamp, time zone and shop id from the launching Intent, binds the layout to a
 * ClipCreateViewModel, and drives a ToastCamVideoView and TimelineView from that model's LiveData.
 * Data moves both ways: timeline scrolls and player callbacks write into the view model, and
 * observers push clip bounds, play/pause, speed and URI changes back into the views. Views are
 * looked up with findViewById, so the content view must be set before anything else runs. Speed
 * choices are saved through PlayerPreferences only while not live, and start() pairs the launch
 * with slide animations that finish() reverses.
 */
package com.milevo.toastcamui.clip.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import com.gw.swipeback.SwipeBackLayout
import com.nhn.toastcamplayer.OnPlayerListener
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.AnimIds
import com.milevo.toastcamui.DrawableIds
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.MenuIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.auth.AuthManager
import com.milevo.toastcamui.databinding.ActivityClipCreateBinding
import com.milevo.toastcamui.player.animateFadeOut
import com.milevo.toastcamui.player.util.CVRSecureManager
import com.milevo.toastcamui.player.util.PlayerPreferences
import com.milevo.toastcamui.player.view.ToastCamVideoView
import com.milevo.toastcamui.player.view.timeline.TimelineView
import com.milevo.toastcamui.util.MessageHelper
import com.milevo.toastcamui.util.TranslucentHelper
import androidx.transition.TransitionManager
import java.util.TimeZone
import kotlin.math.abs

class ClipCreateActivity : AppCompatActivity(), LifecycleObserver {

    /**
     * The order matters: views exist only after initDataBinding, listeners are wired in initUI,
     * and observeViewModel comes last so that initClip runs with everything attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        TranslucentHelper.setupSwipeBack(this, findViewById<SwipeBackLayout>(ViewIds.swipeBackLayout))
        initUI()
        observeViewModel()
    }

    /**
     * Every observer is registered before initClip is called at the end, so values that initClip
     * sets reach the views.
     */
    private fun observeViewModel() {
        with(viewModel) {
            closeEvent.observe(this@ClipCreateActivity) {
                finish()
            }

            isLive.observe(this@ClipCreateActivity) {
                if (it == true) {
                    // Going live moves the player to the current wall-clock time.
                    findViewById<ToastCamVideoView>(ViewIds.videoView).seekTo(System.currentTimeMillis())
                }
                updateSpeedVisibility()
            }

            startTimestamp.observe(this@ClipCreateActivity) {
                // A value of 0 leaves the timeline's clip start untouched, while null is passed
                // through to it.
                if (it == null || it != 0L) {
                    findViewById<TimelineView>(ViewIds.timelineView).clipStartTimestamp = it
                }
            }

            endTimestamp.observe(this@ClipCreateActivity) {
                if (it == null || it != 0L) {
                    findViewById<TimelineView>(ViewIds.timelineView).clipEndTimestamp = it
                }
            }

            isPlaying.observe(this@ClipCreateActivity) { shouldPlay ->
                if (shouldPlay) {
                    findViewById<ToastCamVideoView>(ViewIds.videoView).start()
                } else {
                    findViewById<ToastCamVideoView>(ViewIds.videoView).pause()
                }
            }

            toggleEvent.observe(this@ClipCreateActivity) {
                val view = findViewById<ImageView>(ViewIds.ivState)
                animateFadeOut(view)
            }

            uri.observe(this@ClipCreateActivity) {
                it?.let { uri ->
                    findViewById<TimelineView>(ViewIds.timelineView).fetchTimelineDataFor(uri.camera!!, true) {
                        findViewById<ToastCamVideoView>(ViewIds.videoView).start(uri)
                    }
                }
            }

            toggleSpeedPanelEvent.observe(this@ClipCreateActivity) {
                toggleSpeedPanel()
            }

            showSpeedMenuEvent.observe(this@ClipCreateActivity) {
                showSpeedMenu()
            }

            showDatePicker.observe(this@ClipCreateActivity) {
                // The picker request is ignored while isStart has no value.
                isStart.value?.let {
                    showDatePicker(it)
                }
            }

            errorMessage.observe(this@ClipCreateActivity) {
                if (!it.isNullOrBlank()) {
                    MessageHelper.showToast(this@ClipCreateActivity, it)
                }
            }

            createSuccess.observe(this@ClipCreateActivity) {
                finish()
            }

            showSpeedAlertEvent.observe(this@ClipCreateActivity) {
                if (it != null) {
                    // With no timestamp the difference is about 0, so the toast path is taken. A
                    // timestamp 10 s in the past gives a diff of 10000, which is over 4000, so the
                    // bottom sheet opens instead.
                    val timestamp = this.timestamp.value ?: System.currentTimeMillis()
                    val diff = System.currentTimeMillis() - timestamp
                    // Within four seconds of the current time the speed alert is not shown
                    if (abs(diff) <= 4000) {
                        MessageHelper.showToastResource(this@ClipCreateActivity, ToastCamResourceIds.speedUnavailableAtLive)
                    } else {
                        showSpeedAlert()
                    }
                }
            }

            speed.observe(this@ClipCreateActivity) {
                updateSpeedVisibility()
                // The stored speed is an integer multiplier, and the player takes it as a float.
                findViewById<ToastCamVideoView>(ViewIds.videoView).setSpeed(it.toFloat())
                if (isLive.value == false) {
                    PlayerPreferences.setPlayCvrSpeed(this@ClipCreateActivity, it)
                }
            }

            initClip(this@ClipCreateActivity.camera, this@ClipCreateActivity.timestamp, timeZone!!, shopId.orEmpty())
        }
    }

    private fun updateSpeedVisibility() {
        // Animates the visibility change on the root layout.
        TransitionManager.beginDelayedTransition(findViewById(ViewIds.layoutRoot))
        if (viewModel.shouldShowSpeed()) {
            findViewById<TextView>(ViewIds.tvSpeed).visibility = View.VISIBLE
            // The label hides itself after 5 s. The check skips the view work once the activity is
            // finishing or destroyed. Each call posts its own delayed hide.
            findViewById<TextView>(ViewIds.tvSpeed).postDelayed({
                if (!isFinishing && !isDestroyed) {
                    TransitionManager.beginDelayedTransition(findViewById(ViewIds.layoutRoot))
                    findViewById<TextView>(ViewIds.tvSpeed).visibility = View.GONE
                }
            }, 5000L)
        } else {
            findViewById<TextView>(ViewIds.tvSpeed).visibility = View.GONE
        }
    }

    /**
     * Non-null exactly while the popup is showing. It stops a second popup from opening, and
     * onBackPressed uses it to close the menu.
     */
    private var speedMenu: PopupMenu? = null
    private fun showSpeedMenu() {
        if (speedMenu != null) {
            return
        }
        val popupMenu = PopupMenu(this, findViewById(ViewIds.tvSpeedSelect))
        popupMenu.menuInflater.inflate(MenuIds.speedOptions, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener {
            with(viewModel) {
                // The title's last character is dropped before it is parsed as the rate
                clipSpeed.value = it.title!!.subSequence(0, it.title!!.length - 1).toString().toFloat()
                // Recomputes the duration now that clipSpeed has changed.
                updateDuration()
            }
            true
        }
        popupMenu.setOnDismissListener {
            // Clearing on dismiss lets the next request open the menu again.
            speedMenu = null
        }
        speedMenu = popupMenu
        popupMenu.show()
    }

    private fun showDatePicker(start: Boolean) {

        // The !! throws if the chosen bound has no value yet.
        val timestamp = if (start) {
            viewModel.startTimestamp.value
        } else {
            viewModel.endTimestamp.value
        }!!
        // Start may range from now minus camera.minCvrTimestamp() up to the current end. End may
        // range from the current start up to two minutes before now. With minCvrTimestamp of
        // 86400000, a start can go back one day.
        val minTimestamp =
            if (start) (System.currentTimeMillis() - camera.minCvrTimestamp()) else viewModel.startTimestamp.value!!
        // The end can be picked up to two minutes before now
        val maxTimestamp =
            if (start) viewModel.endTimestamp.value!! else (System.currentTimeMillis() - 120000)

        MessageHelper.showDateTimePicker(this, timestamp, minTimestamp, maxTimestamp) {
            if (start) {
                viewModel.startTimestamp.value = it
            } else {
                viewModel.endTimestamp.value = it
            }
            // Recomputes the duration after either bound changes.
            viewModel.updateDuration()
        }
    }

    private fun showSpeedAlert() {
        val speed = viewModel.speed.value ?: 1

        val unit = getString(ToastCamResourceIds.speedUnit)
        // Builds four radio rows, 1 to 4, with the current speed marked. A row's index plus one
        // equals its speed, so tapping the third row sets speed 3.
        val items = (1..4).map {
            MessageHelper.BottomSheetItem(
                if (speed == it) DrawableIds.icRadioOn else DrawableIds.icRadioOff,
                it.toString() + unit
            )
        }

        MessageHelper.showBottomSheetDialog(this, items) { item, complete ->
            item?.let {
                viewModel.speed.value = items.indexOf(it) + 1
            }
            // complete(true) is called even when no item was chosen.
            complete(true)
        }
    }

    private fun toggleSpeedPanel() {
        // visible is true when the panel is currently hidden, that is, when this call will open
        // it.
        val visible = findViewById<FrameLayout>(ViewIds.lySpeedGroup).visibility == View.GONE
        val visibility = if (visible) View.VISIBLE else View.GONE
        // Opening the panel pauses playback, and closing it sets playing back to true.
        viewModel.isPlaying.value = !visible
        TransitionManager.beginDelayedTransition(findViewById(ViewIds.layoutRoot))

        // Flips the arrow vertically to show whether the panel is open.
        findViewById<ImageView>(ViewIds.ivPanelArrow).scaleY = if (visibility == View.VISIBLE) 1f else -1f

        findViewById<ConstraintLayout>(ViewIds.panelLayout).let { parent ->
            ConstraintSet().run {
                clone(parent)
                setVisibility(findViewById<FrameLayout>(ViewIds.lySpeedGroup).id, visibility)
                applyTo(parent)
            }
        }

        findViewById<ConstraintLayout>(ViewIds.layoutRoot).let { parent ->
            ConstraintSet().run {
                clone(parent)
                setVisibility(findViewById<View>(ViewIds.viBg).id, visibility)
                applyTo(parent)
            }
        }
    }

    private fun initDataBinding() {
        DataBindingUtil.setContentView<ActivityClipCreateBinding>(this, LayoutIds.activityClipCreate).apply {
            this.viewModel = this@ClipCreateActivity.viewModel
            this.lifecycleOwner = this@ClipCreateActivity
            // Registers the view model as an observer of this activity's lifecycle.
            lifecycleOwner!!.lifecycle.addObserver(viewModel)
        }
    }

    private fun initUI() {
        // Each timeline time change becomes the view model's timestamp, and the second callback
        // argument is ignored.
        findViewById<TimelineView>(ViewIds.timelineView).onTimeChangeListener = { it, _ ->
            viewModel.setTimestamp(it)
        }

        // The player hands its continuation to CVRSecureManager.check, which decides when to call
        // it.
        findViewById<ToastCamVideoView>(ViewIds.videoView).cvrSecureModeCallback = { next ->
            CVRSecureManager.check(this, camera, 1027, next)
        }

        findViewById<ToastCamVideoView>(ViewIds.videoView).timeZone =
            TimeZone.getTimeZone(intent.getStringExtra("timeZone"))

        findViewById<ToastCamVideoView>(ViewIds.videoView).timeline = findViewById<TimelineView>(ViewIds.timelineView)
        findViewById<ToastCamVideoView>(ViewIds.videoView).onPlayerListener = object : OnPlayerListener {
            override fun onStateChanged(state: OnPlayerListener.State) {
                // Only STOP and PAUSE update the model, marking it as not playing. Other states
                // leave it unchanged.
                if (OnPlayerListener.State.STOP == state || OnPlayerListener.State.PAUSE == state) {
                    viewModel.isPlaying.value = false
                }
            }

            override fun onProgressChanged(epochMilli: Long, fromUser: Boolean) {
                // Every progress tick copies fromUser into isLive, which fires the isLive
                // observer.
                viewModel.isLive.value = fromUser
                // Re-pauses the player whenever the model says it should not be playing, because
                // progress can arrive after a pause was requested.
                if (viewModel.isPlaying.value == false) {
                    findViewById<ToastCamVideoView>(ViewIds.videoView).pause()
                }
            }

            override fun onError(error: OnPlayerListener.Error) {}
        }

        // Falls back to now when no timestamp extra exists, which happens because createIntent
        // adds one only for a non-null timestamp.
        findViewById<TimelineView>(ViewIds.timelineView).moveViewportTo(intent.getLongExtra("timestamp", System.currentTimeMillis()), false)
        // Restores the saved speed, which triggers the speed observer.
        viewModel.speed.value = PlayerPreferences.getPlayCvrSpeed(this)
    }

    private val viewModel: ClipCreateViewModel by viewModels()

    /**
     * The cast throws if the Intent carries no camera extra. All of these extras are read lazily,
     * on first use.
     */
    private val camera: Camera by lazy { intent.getParcelableExtra<Parcelable>("camera") as Camera }
    private val timestamp: Long by lazy { intent.getLongExtra("timestamp", System.currentTimeMillis()) }
    private val timeZone: String? by lazy { intent.getStringExtra("timeZone") }
    private val shopId: String? by lazy { intent.getStringExtra("shopId") }

    override fun finish() {
        // Stops the player before the activity closes, then plays the slide-out animation.
        findViewById<ToastCamVideoView>(ViewIds.videoView).stop()
        super.finish()
        overridePendingTransition(AnimIds.hold, AnimIds.slideOut)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // AuthManager gets the result first, and the default handling runs only when it returns
        // false.
        if (!AuthManager.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Back first closes an open speed menu, then an open speed panel, and only after that
        // leaves the screen.
        when {
            speedMenu != null -> speedMenu?.dismiss()
            findViewById<FrameLayout>(ViewIds.lySpeedGroup).visibility == View.VISIBLE -> toggleSpeedPanel()
            else -> super.onBackPressed()
        }
    }

    companion object {
        /**
         * Builds the launch Intent, omitting the timestamp extra when it is null.
         */
        private fun createIntent(
            context: Context,
            camera: Camera,
            timestamp: Long?,
            timeZone: String?,
            shopId: String?
        ): Intent {
            val intent = Intent(context, ClipCreateActivity::class.java)
            intent.putExtra("camera", camera)
            intent.putExtra("shopId", shopId)
            intent.putExtra("timeZone", timeZone)
            timestamp?.let { intent.putExtra("timestamp", timestamp) }
            return intent
        }

        /**
         * Launches the screen with a slide-in animation, holding the caller in place underneath.
         */
        fun start(activity: Activity, camera: Camera, timestamp: Long?, timeZone: String?, shopId: String?) {
            activity.startActivity(createIntent(activity, camera, timestamp, timeZone, shopId))
            activity.overridePendingTransition(AnimIds.slideIn, AnimIds.hold)
        }
    }
}
