/*
 * Hosts a video player inside a frame layout that holds a render frame, a thumbnail, a progress
 * bar, an error panel and a seek panel. It creates a BasePlayer through PlayerFactory when none
 * exists and acts as that player's OnPlayerListener, passing events on to an outer
 * onPlayerListener. start resolves the uri through ToastCamStore at the current speed, runs the
 * secure-mode check, then starts the player; stop hands a playing player to a background thread.
 * Timeline moves arrive in onTimeChanged and become a debounced 250 ms stop-and-restart at the new
 * timestamp. playStateRef holds the shared play state; onStateChanged updates it, and state-driven
 * UI work is posted to the view's queue.
 */
package com.milevo.toastcamui.player.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.nhn.toastcamplayer.BasePlayer
import com.nhn.toastcamplayer.OnPlayerListener
import com.nhn.toastcamplayer.PlayerControls
import com.nhn.toastcamplayer.PlayerFactory
import com.nhn.toastcamplayer.PlayerView
import com.nhn.toastcamplayer.ToastCamUri
import com.nhn.toastcamplayer.rtmps.render.RenderTarget
import com.nhn.toastcamplayer.rtmps.render.scaler.ScaleTouchListener
import com.milevo.toastcamcore.net.model.CameraError
import com.milevo.toastcamui.R
import com.milevo.toastcamui.binding.loadImageUrl
import com.milevo.toastcamui.display.DensityCache
import com.milevo.toastcamui.player.util.ToastCamStore
import com.milevo.toastcamui.player.view.timeline.TimelineTimeListener
import com.milevo.toastcamui.player.view.timeline.TimelineView
import com.milevo.toastcamui.player.view.timeline.zoom.ZoomLevel

import androidx.transition.TransitionManager

import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs

/**
 * Serves as the player's host view, the player's listener and the timeline's listener at once, so
 * player callbacks, timeline drags and touch controls all act on the same uri and player.
 */
class ToastCamVideoView : FrameLayout,
    PlayerControls,
    TimelineTimeListener, OnPlayerListener {
    constructor(context: Context) : super(context) {
        initViews()
    }

    /**
     * Both constructors inflate the layout. Property initializers, including clickListener and
     * gestureDetector, run before the constructor bodies, so they already exist when initViews
     * runs.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        initViews()
    }

    /**
     * The setter keeps both formatters and the attached timeline in the same zone, so the dates in
     * the error panel match the timeline labels. The initial value skips the setter, and both
     * formatters already use the default zone.
     */
    var timeZone: TimeZone = TimeZone.getDefault()
        set(value) {
            field = value
            dateFormat.timeZone = value
            timeFormat.timeZone = value
            timeline?.timeZone = value
        }
    /**
     * The old timeline's listener is cleared before the swap, so a replaced timeline no longer
     * calls back into this view. The new timeline gets the current zone and camera and is redrawn.
     */
    var timeline: TimelineView? = null
        set(value) {
            field?.onTimelineListener = null
            field = value?.apply { timeZone = this@ToastCamVideoView.timeZone }
            field?.camera = uri.camera
            field?.onTimelineListener = this
            field?.invalidate()
        }
    var onPlayerListener: OnPlayerListener? = null

    /**
     * ToastCamUri.empty means nothing has been chosen yet. In that state start(null) returns early
     * and showErrorInfo shows no panel.
     */
    internal var uri: ToastCamUri = ToastCamUri.empty
    /**
     * Set when a uri lookup begins and cleared by stop, prepare and the secure-mode result. The
     * lookup callback starts the player only while this is still set, so a stop made during the
     * lookup cancels that start.
     */
    private val startPending = AtomicBoolean(false)
    /**
     * Starts at STOP and is written only in onStateChanged. start, stop, pause, seekTo and the
     * debounce handler read it to choose their path.
     */
    internal val playStateRef = AtomicReference(OnPlayerListener.State.STOP)

    val lastPlayState: OnPlayerListener.State
        get() = playStateRef.get()

    /**
     * Created in setToastCamUri when null. It is set back to null by prepare and by stop when
     * playing, so the next setToastCamUri builds a fresh player.
     */
    private var player: BasePlayer? = null

    private var wifiOnly = false
    val hasBrightness = true
    /**
     * Used with a pre-increment in onError. The first and second consecutive IO errors retry (1 <
     * 3, 2 < 3). The third reaches 3, resets the count and reports the error.
     */
    private val maxErrorRetries = 3
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd (E)")
    private val timeFormat = SimpleDateFormat("HH:mm:ss")

    /**
     * Its updates are removed on every state change and before each debounced restart. They are
     * sent at once when playback reaches PLAY, on errors, on onClear and when a timeline move
     * lands within 2 s of playback.
     */
    @SuppressLint("HandlerLeak")
    private val idleTimer = VideoProgressHandler(this)

    /**
     * Debounces restarts. Each schedulePosition replaces the payload, drops any queued message and
     * posts a new one 250 ms later, so a burst of calls gives one restart at the last payload.
     */
    @SuppressLint("HandlerLeak")
    private val timestampChangedHandler = object : Handler() {
        private val delayInterval = 250L
        private var payload: Long? = null
        private val what = 0

        fun schedulePosition(newValue: Long?) {
            payload = newValue
            idleTimer.removeUpdates()
            cancelPending()
            sendEmptyMessageDelayed(what, delayInterval)
        }

        fun cancelPending() {
            removeMessages(what)
        }

        fun hasPending() = hasMessages(what)

        // A restart happens only from STOP. Otherwise stop runs first and reschedules from its
        // callback. stop sets STOP synchronously, so the rescheduled message finds STOP and calls
        // start with the saved payload.
        override fun handleMessage(msg: Message) {
            if (playStateRef.get() == OnPlayerListener.State.STOP) {
                cancelPending()
                start(ToastCamUri(uri, payload))
            } else {
                stop {
                    schedulePosition(payload)
                }
            }
        }
    }

    /**
     * Counts consecutive IO errors. It is reset when the state reaches PLAY and when the retry
     * limit is hit.
     */
    private var playErrorCount = 0
    /**
     * Set by pause and cleared by start and by a timeline move that lands within 2 s of playback.
     */
    internal var paused = false

    /**
     * The player's position at the last progress event, or 0 for live. onEventTypeComplete adds it
     * to the uri timestamp to find where playback reached.
     */
    private var positionOffset: Long? = null

    private fun initViews() {
        LayoutInflater.from(context)
            .inflate(R.layout.view_toastcam_video, this, true)
        // Both seek buttons share one SeekButtonClickListener.
        findViewById<View>(R.id.bt_prev).setOnClickListener(clickListener)
        findViewById<View>(R.id.bt_next).setOnClickListener(clickListener)
    }

    /**
     * An existing player is reused across uri changes; a player is only built when none exists.
     * The thumbnail is loaded only when a player is built and no image is already shown.
     */
    private fun setToastCamUri(uri: ToastCamUri) {
        this.uri = uri

        player = player ?: PlayerFactory.createPlayer(uri, playerView, this).apply {
            if (findViewById<ImageView>(R.id.thumbnail).drawable == null) {
                findViewById<ImageView>(R.id.thumbnail).loadImageUrl(
                    uri.camera?.thumbnailPath,
                    null,
                    null
                )
            }
        }
        // Mute is reapplied on every call so that a newly built player picks up the stored
        // setting.
        player?.setMute(isMute)
        timeline?.camera = uri.camera
        timeline?.invalidate()
    }

    private fun isEventRecord() = (uri.camera?.recordType == "event")

    /**
     * Does nothing unless the camera records events. It first shows the last frame, then asks the
     * timeline for a position from the current point and seeks there, or to now if the timeline
     * gives null. For example, a timestamp of 1,000,000 with an offset of 30,000 asks from
     * 1,030,000.
     */
    private fun onEventTypeComplete() {
        if (isEventRecord()) {
            bitmap?.let { bitmap ->
                findViewById<ImageView>(R.id.thumbnail).setImageBitmap(bitmap)
            }
            val timeline = timeline
            if (timeline != null) {
                val currentPosition = getTimestampOf(uri) + (positionOffset ?: 0L)
                timeline.seekToTimestamp(currentPosition) { seekTo(it ?: System.currentTimeMillis()) }
            } else {
                seekTo(System.currentTimeMillis())
            }
        }
    }

    /**
     * startPending is cleared first so that an in-flight lookup cannot start the player. The last
     * frame is shown and STOP is published before the player stops. A playing player is detached
     * and stopped on a new thread, and the callback is passed to it. Otherwise the callback runs
     * at once and the player is kept.
     */
    override fun stop(callback: (() -> Unit)?) {
        startPending.set(false)
        if (playStateRef.get() == OnPlayerListener.State.PLAY) {
            try {
                bitmap?.let { bitmap ->
                    findViewById<ImageView>(R.id.thumbnail).setImageBitmap(bitmap)
                }
            } catch (t: Exception) {
            }
        }
        onStateChanged(OnPlayerListener.State.STOP)
        if (player?.isPlaying == true) {
            val stopping = player
            player = null
            Thread {
                stopping?.stop(callback)
            }.start()
        } else {
            callback?.invoke()
        }
    }

    /**
     * Prepares the current player, then drops it, so the next start builds a new one.
     */
    override fun prepare() {
        startPending.set(false)
        player?.prepare()
        player = null
    }

    /**
     * Acts only from PLAY. It shows the last frame and pauses the player. It does not change
     * playStateRef itself.
     */
    override fun pause() {
        if (playStateRef.get() == OnPlayerListener.State.PLAY) {
            try {
                bitmap?.let { bitmap ->
                    findViewById<ImageView>(R.id.thumbnail).setImageBitmap(bitmap)
                }
            } catch (t: Exception) {
            }
            player?.pause()
            paused = true
        }
    }

    private val onFitChangedListener: (Boolean, Matrix) -> Unit = { fit, matrix ->
        onPlayerListener?.onMatrixChanged(fit, matrix)
    }
    /**
     * The zoom scale from the touch listener is passed on through onVolumeChanged.
     */
    private val onZoomListener: (Float) -> Unit = { scale ->
        onPlayerListener?.onVolumeChanged(scale)
    }
    /**
     * When the first argument is true, it reports onStopped and, if seekPanelStep is positive,
     * opens the seek panel at the touch point. When false, it reports onFinished only while the
     * seek panel is hidden, then hides the panel if the step is positive. A step of 0 or less
     * disables the panel.
     */
    private val onClickListener: (Boolean, Float, Float) -> Unit = { b, x, y ->
        if (b) onPlayerListener?.onStopped()
        else if (findViewById<FrameLayout>(R.id.ly_seek_panel).visibility == View.GONE) {
            onPlayerListener?.onFinished()
        }
        if (seekPanelStep > 0) {
            if (b) {
                showSeekPanel(x, y)
            } else {
                TransitionManager.beginDelayedTransition(findViewById<FrameLayout>(R.id.ly_seek_panel))
                findViewById<FrameLayout>(R.id.ly_seek_panel).visibility = View.GONE
            }
        }
    }

    internal var scaleTouchListener: ScaleTouchListener? = null
    /**
     * Returns at once if there is no renderer view. The rest is posted. The view is cast to
     * TextureView, which throws for any other view type. Earlier children lose their touch
     * listeners and are removed, so only one render view stays in the frame.
     */
    fun setRenderer(renderView: RenderTarget?) {
        val view = renderView?.view ?: return
        addOnFirstFrameListener {
            view.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            scaleTouchListener = ScaleTouchListener((view as TextureView), onClickListener, onFitChangedListener, onZoomListener)
            view.setOnTouchListener(scaleTouchListener)
            val frame = findViewById<FrameLayout>(R.id.ly_render)
            while (frame.childCount != 0) {
                frame.getChildAt(0).setOnTouchListener(null)
                frame.removeViewAt(0)
            }
            frame.addView(view)
        }
    }

    fun removeRenderer(renderView: RenderTarget?) {
        val view = renderView?.view
        // Posted as well, so it runs after any setRenderer work queued before it.
        addOnFirstFrameListener {
            findViewById<FrameLayout>(R.id.ly_render).removeView(view)
        }
    }

    /**
     * Not tied to frames: it only posts the block to the view's queue. Every caller uses it to
     * move work onto the UI thread.
     */
    fun addOnFirstFrameListener(runnable: () -> Unit) {
        post(runnable)
    }

    // A View cannot implement PlayerView's context property (View.getContext is final), so the
    // players get this view through a PlayerView that forwards to it.
    private val playerView = object : PlayerView {
        override val context: Context get() = this@ToastCamVideoView.context
        override fun setRenderer(renderer: RenderTarget?) = this@ToastCamVideoView.setRenderer(renderer)
        override fun addOnFirstFrameListener(onFirstFrame: () -> Unit) = this@ToastCamVideoView.addOnFirstFrameListener(onFirstFrame)
        override fun removeRenderer(renderer: RenderTarget?) = this@ToastCamVideoView.removeRenderer(renderer)
        override fun requestLayout() = this@ToastCamVideoView.requestLayout()
    }

    override val bitmap: Bitmap?
        get() = player?.bitmap
    /**
     * Reports -1 when there is no player. onTimeChanged and setSpeed add this value to a timestamp
     * as it is.
     */
    override val currentPosition: Long
        get() = player?.currentPosition ?: -1
    override val duration: Long
        get() = player?.duration ?: -1
    override val isPlaying: Boolean
        get() = player?.isPlaying ?: false

    /**
     * Falls back to the uri's createTime when no timestamp was chosen.
     */
    internal fun getTimestampOf(uri: ToastCamUri) = uri.timestamp ?: uri.createTime

    /**
     * Compares the request with the current playback point, which is the uri start plus the
     * position. For example, with a start of 10,000,000 and a position of 5,000, a request of
     * 10,006,500 is 1,500 away, so playback just continues. A request of 10,020,000 schedules a
     * restart, with a null payload if the request is within 2 s of now.
     */
    override fun onTimeChanged(timestamp: Long) {
        if (abs(timestamp - (getTimestampOf(uri) + currentPosition)) <= 2000) {
            paused = false
            idleTimer.sendUpdateNow()
        } else {
            val now = System.currentTimeMillis()
            if (now - timestamp < 2000) {
                timestampChangedHandler.schedulePosition(null)
            } else {
                timestampChangedHandler.schedulePosition(timestamp)
            }
        }
    }

    /**
     * Kept so that players built later get the same mute state.
     */
    private var isMute = false

    override fun setMute(isOn: Boolean) {
        isMute = isOn
        player?.setMute(isMute)
    }

    private var brightness = 1f

    /**
     * The player is called only when the value changes.
     */
    override fun setBrightness(brightness: Float) {
        if (this.brightness != brightness) {
            this.brightness = brightness
            player?.setBrightness(brightness)
        }
    }

    override fun onClear() {
        idleTimer.sendUpdateNow()
    }

    /**
     * Cancels a queued restart. The saved payload stays until the next schedulePosition.
     */
    override fun onRefresh() {
        timestampChangedHandler.cancelPending()
    }

    private var speed = 1f

    /**
     * On a change for a non-empty, non-live uri, it restarts at the current point so that the new
     * speed reaches ToastCamStore.getUri. Live playback always runs at 1f.
     */
    override fun setSpeed(speedRate: Float) {
        if (speed != speedRate) {
            speed = speedRate
            if (uri != ToastCamUri.empty && !uri.isLive) {
                timestampChangedHandler.schedulePosition(getTimestampOf(uri) + currentPosition)
            }
        }
    }

    /**
     * Gestures are fed only while the error panel is hidden and a render view exists. Otherwise
     * the parent may intercept again. It always returns super's result, so the detector never
     * takes events from children. A null event throws.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (findViewById<LinearLayout>(R.id.ly_error).visibility != View.VISIBLE
            && findViewById<FrameLayout>(R.id.ly_render).childCount != 0) {
            gestureDetector.onTouchEvent(ev!!)
        } else {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(ev)
    }

    private val gestureDetector = GestureDetector(context, VideoGestureListener(this))

    /**
     * IO errors below the limit post start(uri) and return without changing state. Any other
     * error, or the third IO error in a row, sets STOP, then posts the error panel and the outer
     * notice.
     */
    override fun onError(error: OnPlayerListener.Error) {
        Log.e("IJK", "========================================")
        Log.e("IJK", "${error.name} :: ${error.message}")
        Log.e("IJK", "========================================")
        if (error == OnPlayerListener.Error.ERROR_IO) {
            if (++playErrorCount < maxErrorRetries) {
                addOnFirstFrameListener {
                    start(uri)
                }
                return
            } else {
                playErrorCount = 0
            }
        }
        onStateChanged(OnPlayerListener.State.STOP)
        addOnFirstFrameListener {
            showErrorInfo()
            onPlayerListener?.onError(error)
        }
    }

    /**
     * For non-event cameras, onEventTypeComplete returns without action.
     */
    override fun onReady() {
        onEventTypeComplete()
    }

    /**
     * Repeated states are ignored. The new state is stored at once, while listener calls and UI
     * updates are posted. The idle timer restarts only for PLAY.
     */
    override fun onStateChanged(state: OnPlayerListener.State) {
        if (playStateRef.get() != state) {
            playStateRef.set(state)
            addOnFirstFrameListener {
                onPlayerListener?.onStateChanged(state)
                idleTimer.removeUpdates()
                if (state == OnPlayerListener.State.PLAY) {
                    idleTimer.sendUpdateNow()
                }
                updatePlayStateUi()
            }
        }
    }

    /**
     * Shows the last frame while playing, moves the timeline viewport with the true flag, then
     * takes the same path as a timeline drag.
     */
    override fun seekTo(timestamp: Long) {
        if (playStateRef.get() == OnPlayerListener.State.PLAY) {
            try {
                bitmap?.let { bitmap ->
                    findViewById<ImageView>(R.id.thumbnail).setImageBitmap(bitmap)
                }
            } catch (e: Exception) {
            }
        }
        timeline?.moveViewportTo(timestamp, true)
        onTimeChanged(timestamp)
    }

    /**
     * Skipped while a restart is queued, so progress from the stream being replaced does not move
     * the timeline back.
     */
    override fun onProgressChanged(timestamp: Long, isLive: Boolean) {
        addOnFirstFrameListener {
            if (timestampChangedHandler.hasPending()) {
                return@addOnFirstFrameListener
            }
            positionOffset = if (uri.isLive) 0L else currentPosition
            timeline?.moveViewportTo(timestamp, false)
            onPlayerListener?.onProgressChanged(timestamp, isLive)
        }
    }

    override fun onItemSelected(zoomLevel: ZoomLevel) {
    }

    /**
     * Gets the grant callback and must call it with true to play or false to refuse.
     */
    var cvrSecureModeCallback: (((Boolean) -> Unit) -> Unit)? = null
    /**
     * For non-live uris, a secureMode of "on" in any case, or a missing camera, config or value,
     * counts as secure. In that case any set callback decides. Live uris, and the case with no
     * callback set, are granted at once.
     */
    private fun checkSecureMode(uri: ToastCamUri, callback: (Boolean) -> Unit) {
        if (!uri.isLive && uri.camera?.config?.secureMode?.equals("on", true) != false) {
            cvrSecureModeCallback?.let {
                it(callback)
                return
            }
        }
        callback(true)
    }

    /**
     * The checks run in order: Wi-Fi, then PAUSE (which only calls player.pause), then clear
     * paused, then the empty check. With a null uri and a stored uri, only paused is cleared.
     */
    override fun start(uri: ToastCamUri?) {
        if (!isWifiAllowed()) {
            onError(OnPlayerListener.Error.ERROR_WIFI_ONLY)
            return
        }
        if (playStateRef.get() == OnPlayerListener.State.PAUSE) {
            player?.pause()
            return
        }
        paused = false
        if (this.uri == ToastCamUri.empty && uri == null) return
        if (uri != null) {
            setToastCamUri(uri)
            // An event camera with no timeline data at the requested time skips the lookup and
            // jumps ahead. A missing timeline does not skip.
            if (isEventRecord() && !uri.isLive && timeline?.hasDataAt(getTimestampOf(uri)) == false) {
                onEventTypeComplete()
                return
            }
            startPending.set(true)
            ToastCamStore.getUri(this.uri, speed) { success, newUri ->
                Log.w("IJK", "$success : ${newUri?.uri?.toString() ?: "..."}")
                if (success && newUri != null) {
                    setToastCamUri(newUri)
                    // The resolved uri is stored before the error check, so showErrorInfo reads
                    // the camera state that came with it.
                    if (hasUriError(this.uri)) {
                        onError(OnPlayerListener.Error.ERROR_CAMERA_ERROR)
                        return@getUri
                    }
                    // A refused grant seeks to now instead of playing. Either outcome clears
                    // startPending.
                    if (startPending.get()) {
                        checkSecureMode(this.uri) { granted: Boolean ->
                            if (granted) {
                                player?.setSpeed(if (this.uri.isLive) 1f else speed)
                                player?.start(this.uri)
                            } else {
                                seekTo(System.currentTimeMillis())
                            }
                            startPending.set(false)
                        }
                    }
                    return@getUri
                } else {
                    // On a failed lookup, the fallback uri is kept. LOADING then STOP is pushed so
                    // listeners see a change and updatePlayStateUi shows any uri error.
                    setToastCamUri(newUri ?: this.uri)
                }
                onStateChanged(OnPlayerListener.State.LOADING)
                onStateChanged(OnPlayerListener.State.STOP)
            }
        }
    }

    /**
     * Applies from the next start.
     */
    fun setWifiOnly(wifiOnly: Boolean) {
        this.wifiOnly = wifiOnly
    }

    /**
     * Clears pinch zoom and pan. It does nothing before a renderer has been set.
     */
    fun resetScale() {
        scaleTouchListener?.resetTransform()
    }

    fun cancelScale() {
        scaleTouchListener?.resetTransform()
    }

    /**
     * A positive value enables the seek panel. The label and postfix only change the button text.
     * Each setter refreshes the text at once; the initial values skip the setters.
     */
    var seekPanelStep = 10
        set(value) {
            field = value
            updateSeekPanelLabels()
        }
    var seekPanelStepLabel = 10
        set(value) {
            field = value
            updateSeekPanelLabels()
        }
    var seekPanelStepPostfix = "s"
        set(value) {
            field = value
            updateSeekPanelLabels()
        }

    @SuppressLint("HandlerLeak")
    internal val seekPanelController = SeekPanelHandler(this)

    private fun updateSeekPanelLabels() {
        findViewById<TextView>(R.id.bt_next).text = "$seekPanelStepLabel$seekPanelStepPostfix"
        findViewById<TextView>(R.id.bt_prev).text = "$seekPanelStepLabel$seekPanelStepPostfix"
    }

    /**
     * Picks a button from the tap's x position: within 200 dp of the left edge gives prev, within
     * 200 dp of the render frame's right edge gives next, and otherwise the panel hides. At 3x
     * density 200 dp is 600 px, so on a 1080 px frame, x=500 gives prev and x=700 gives next (480
     * < 700), leaving no middle zone.
     */
    private fun showSeekPanel(x: Float, y: Float) {
        updateSeekPanelLabels()
        TransitionManager.beginDelayedTransition(findViewById<FrameLayout>(R.id.ly_seek_panel))
        findViewById<FrameLayout>(R.id.ly_seek_panel).visibility = View.VISIBLE
        val field = if (x < DensityCache.dpToPx(200f, resources)) {
            // 왼쪽
            findViewById<TextView>(R.id.bt_prev)
        } else if (findViewById<FrameLayout>(R.id.ly_render)
                .width - DensityCache.dpToPx(200f, resources) < x) {
            // 오른쪽
            findViewById<TextView>(R.id.bt_next)
        } else {
            // 가운데
            null
        }
        findViewById<FrameLayout>(R.id.ly_seek_panel).visibility =
            if (field == null) View.GONE else View.VISIBLE
        // A synthetic down and up at the touch point give the chosen button a press and release as
        // if it were tapped. The hide timer starts afterwards.
        field?.dispatchTouchEvent(MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_DOWN,
            x,
            y,
            0
        ))
        field?.dispatchTouchEvent(MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_UP,
            x,
            y,
            0
        ))
        seekPanelController.scheduleHidePanel()
    }

    private val clickListener = SeekButtonClickListener(this)

    //UI영역
    private fun updatePlayStateUi() {
        // A uri error shows the error panel whatever playStateRef holds.
        if (hasUriError(uri)) {
            showErrorInfo()
            return
        }
        findViewById<LinearLayout>(R.id.ly_error).visibility = View.GONE
        when (playStateRef.get()) {
            // The fade-in is cancelled and the render frame hidden, so a stale frame is not shown
            // while loading.
            OnPlayerListener.State.LOADING -> {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.ly_render).apply {
                    animate().cancel()
                    alpha = 0f
                }
            }
            // Reaching PLAY ends the IO retry streak and fades the render frame in.
            OnPlayerListener.State.PLAY -> {
                playErrorCount = 0
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                findViewById<FrameLayout>(R.id.ly_render).animate()
                    .alpha(1f)
                    .withLayer()
            }
            OnPlayerListener.State.PAUSE,
            OnPlayerListener.State.STOP -> {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Always true unless wifiOnly is set. On API 23 and later it checks the active network's
     * transport. On older versions it checks the active network type. With no active network the
     * result is false.
     */
    private fun isWifiAllowed(): Boolean {
        if (!wifiOnly) return true
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        } else {
            val network = connectivityManager.activeNetworkInfo
            @Suppress("DEPRECATION")
            return network != null && network.type == ConnectivityManager.TYPE_WIFI
        }
    }

    /**
     * The progress bar and render frame are hidden even for an empty uri, which returns before any
     * panel is shown. Non-live event cameras jump to the next event instead of showing an error.
     */
    private fun showErrorInfo() {
        idleTimer.sendUpdateNow()
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        findViewById<FrameLayout>(R.id.ly_render).alpha = 0f
        if (uri == ToastCamUri.empty) return
        if (!uri.isLive && isEventRecord()) {
            onEventTypeComplete()
            return
        }
        // Messages are chosen in priority order: an aged timestamp, then a camera error by type,
        // then CVR with no record, then unavailable. camera is non-null in the second branch
        // because hasUriError and isAgedTimestamp are true only with a camera.
        findViewById<TextView>(R.id.tv_error).text = if (isAgedTimestamp(uri)) {
            resources.getString(R.string.player_error_no_record)
        } else if (hasUriError(uri)) {
            uri.camera!!.let { camera ->
                when(camera.cameraError.type) {
                    CameraError.Type.CAMERA_OFF -> resources.getString(R.string.player_error_camera_off)
                    CameraError.Type.RECORDING_DELAYED -> resources.getString(R.string.player_error_recording_delayed)
                    CameraError.Type.DVR_DISCONNECTED -> resources.getString(R.string.player_error_dvr_disconnected)
                    CameraError.Type.DVR_CAMERA_DISCONNECTED -> resources.getString(R.string.player_error_dvr_camera_disconnected)
                    CameraError.Type.OVERDUE -> resources.getString(R.string.player_error_overdue)
                    else -> resources.getString(R.string.player_error_camera)
                }
            }
        } else if (uri.isCVR) resources.getString(R.string.player_error_no_record)
        else resources.getString(R.string.player_error_unavailable)
        // Cloud cameras with a fresh timestamp fetch their last activity. All shortcut sections
        // are hidden first, and then only those with a positive time are shown. The divider shows
        // only when both are shown. Each button jumps by way of onTimeChanged. The error container
        // becomes visible before the fetch returns.
        if (uri.camera?.cloud == true && !isAgedTimestamp(uri)) {
            ToastCamStore.fetchLastActivity(uri.camera) { activity ->
                if (activity != null) {
                    findViewById<LinearLayout>(R.id.ly_error_panel).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ly_error_cvr).visibility = View.GONE
                    findViewById<View>(R.id.error_divider).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ly_error_event).visibility = View.GONE
                    findViewById<View>(R.id.error_divider).visibility = View.GONE
                    if ((activity.lastRectStartTime ?: 0L) > 0) {
                        findViewById<TextView>(R.id.tv_error_cvr_date).text = dateFormat.format(activity.lastRectStartTime)
                        findViewById<TextView>(R.id.tv_error_cvr_time).text = timeFormat.format(activity.lastRectStartTime)
                        findViewById<Button>(R.id.bt_error_cvr).setOnClickListener {
                            timeline?.moveViewportTo(activity.lastRectStartTime!!, true)
                            onTimeChanged(activity.lastRectStartTime!!)
                        }
                        findViewById<LinearLayout>(R.id.ly_error_cvr).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ly_error_panel).visibility = View.VISIBLE
                    }
                    if ((activity.lastEventStartTime ?: 0L) > 0) {
                        findViewById<TextView>(R.id.tv_error_event_date).text = dateFormat.format(activity.lastEventStartTime)
                        findViewById<TextView>(R.id.tv_error_event_time).text = timeFormat.format(activity.lastEventStartTime)
                        findViewById<Button>(R.id.bt_error_event).setOnClickListener {
                            timeline?.moveViewportTo(activity.lastEventStartTime!!, true)
                            onTimeChanged(activity.lastEventStartTime!!)
                        }
                        findViewById<LinearLayout>(R.id.ly_error_event).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.ly_error_panel).visibility = View.VISIBLE
                    }
                    if (findViewById<LinearLayout>(R.id.ly_error_cvr).visibility == View.VISIBLE
                        && findViewById<LinearLayout>(R.id.ly_error_event).visibility == View.VISIBLE) {
                        findViewById<View>(R.id.error_divider).visibility = View.VISIBLE
                    }
                }
            }
        } else {
            findViewById<LinearLayout>(R.id.ly_error_panel).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ly_error_cvr).visibility = View.GONE
            findViewById<View>(R.id.error_divider).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ly_error_event).visibility = View.GONE
            findViewById<View>(R.id.error_divider).visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.ly_error).visibility = View.VISIBLE
    }

    /**
     * 어떤 이유에서든 재생 불가시 true
     */
    private fun hasUriError(uri: ToastCamUri) =
        (uri.camera?.run { !isDemo && uri.isLive && cameraError?.hasError == true }
            ?: false) || isAgedTimestamp(uri)

    /**
     * A missing timestamp becomes Long.MAX_VALUE, which is never aged, and a missing camera gives
     * false. For example, with now at 1,000,000 and minCvrTimestamp() at 100,000, the cutoff is
     * 900,000, so a timestamp of 850,000 is aged.
     */
    private fun isAgedTimestamp(uri: ToastCamUri) = uri.camera?.run {
        (this@ToastCamVideoView.uri.timestamp ?: Long.MAX_VALUE) < System.currentTimeMillis() - minCvrTimestamp()
    } ?: false
}
