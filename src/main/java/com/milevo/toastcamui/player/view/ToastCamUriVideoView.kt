/*
 * A FrameLayout that plays a URI through an HTTPS or RTMPS player, picked by a layout attribute
 * and created on first use, and forwards most PlayerControls calls to it. Start and stop requests
 * run in order on one background worker. Player callbacks come back through runOnUiThread, which
 * holds actions in a queue until the view is attached. Each new state is stored in lastPlayState,
 * forwarded to onPlayerListener, and used to show or hide the progress bar and fade the render
 * container. Render views from the player replace the contents of ly_render, with an optional
 * pinch-zoom touch listener.
 */
package com.milevo.toastcamui.player.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.nhn.toastcamplayer.BasePlayer
import com.nhn.toastcamplayer.OnPlayerListener
import com.nhn.toastcamplayer.PlayerControls
import com.nhn.toastcamplayer.PlayerView
import com.nhn.toastcamplayer.ToastCamUri
import com.nhn.toastcamplayer.aop.AopPlayer
import com.nhn.toastcamplayer.rtmps.RtmpsPlayer
import com.nhn.toastcamplayer.rtmps.render.RenderTarget
import com.nhn.toastcamplayer.rtmps.render.scaler.ScaleTouchListener
import com.milevo.toastcamcore.util.Logger
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamArrayIds
import com.milevo.toastcamui.ViewIds
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class ToastCamUriVideoView(context: Context, attributeSet: AttributeSet)
    : FrameLayout(context, attributeSet), PlayerControls, OnPlayerListener {

    /**
     * Sets type before anything can touch the lazy player, which reads type when it is first
     * created.
     */
    init {
        initAttributes(attributeSet, 0)
    }

    // region property

    private var mute: Boolean = false

    /**
     * The flag is kept so that the start job can apply it again just before loading. Calling this
     * also creates the player if it does not exist yet.
     */
    override fun setMute(isOn: Boolean) {
        mute = isOn
        player.setMute(mute)
    }

    /**
     * Turning this off removes the touch listener from the current render view. Turning it on only
     * affects renderers set after that.
     */
    var pinchZoom = true
        set(value) {
            field = value
            if (!value) findViewById<FrameLayout>(ViewIds.ly_render).getChildAt(0)?.setOnTouchListener(null)
        }

    /**
     * When this is false the bar is hidden at once, and updatePlaybackViews never shows it again.
     */
    var useProgressBar = true
        set(value) {
            field = value
            if (!value) findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
        }

    /**
     * Receives the state, progress, error and matrix callbacks, on the UI thread wherever they
     * pass through runOnUiThread.
     */
    var onPlayerListener: OnPlayerListener? = null
    private var scaleTouchListener: ScaleTouchListener? = null

    /**
     * Created once, on first access, from type. The player then reports back to this view through
     * the OnPlayerListener argument.
     */
    private val player: BasePlayer by lazy {
        when (type) {
            TYPE.HTTPS -> AopPlayer(playerView, this)
            TYPE.RTMPS -> RtmpsPlayer(playerView, this)
        }
    }

    // A View cannot implement PlayerView's context property (View.getContext is final), so the
    // players get this view through a PlayerView that forwards to it.
    private val playerView = object : PlayerView {
        override val context: Context get() = this@ToastCamUriVideoView.context
        override fun setRenderer(renderer: RenderTarget?) = this@ToastCamUriVideoView.setRenderer(renderer)
        override fun addOnFirstFrameListener(onFirstFrame: () -> Unit) {}
        override fun removeRenderer(renderer: RenderTarget?) = this@ToastCamUriVideoView.removeRenderer(renderer)
        override fun requestLayout() = this@ToastCamUriVideoView.requestLayout()
    }

    /**
     * Maps the integer layout attribute to a player kind.
     */
    enum class TYPE(private val value: Int) {
        HTTPS(0), RTMPS(1);

        fun getValue(): Int = value

        companion object {
            fun fromValue(value: Int): TYPE {
                for (e in values()) if (e.getValue() == value) return e
                // Any unknown value falls back to HTTPS. For example, fromValue(7) returns HTTPS.
                return HTTPS
            }
        }
    }

    private lateinit var type: TYPE

    /**
     * Set by start and cleared by prepare or stop. A stop is only queued when this is set.
     */
    private val loading = AtomicBoolean(false)

    /**
     * Actions waiting for the view to attach, run in FIFO order on the UI thread before the next
     * posted action.
     */
    private val pendingActions: Queue<() -> Unit> = ConcurrentLinkedQueue()

    // Start and stop run here one at a time, in the order they were requested.
    private val playerExecutor = ThreadPoolExecutor(0, 1, 1L, TimeUnit.SECONDS,
            LinkedBlockingQueue<Runnable>())

    // endregion property

    // region matrix

    private val onFitChangedListener: (isFit: Boolean, matrix: Matrix) -> Unit =
        { isFit, matrix ->
            onPlayerListener?.onMatrixChanged(isFit, matrix)
        }

    // endregion matrix

    // region public

    fun start(uri: Uri?) {
        // While the last state is PAUSE, keep the player paused instead of loading.
        if (getLastPlayState() == OnPlayerListener.State.PAUSE) {
            // The pause branch leaves loading untouched, so a later stop does nothing unless an
            // earlier start set it.
            player.pause()
        } else if (null != uri) {
            loading.set(true)

            if (loading.get()) {
                // Loading runs on a background thread, and mute is applied again just before starting.
                playerExecutor.execute {
                    player.setMute(mute)
                    player.start(ToastCamUri(ToastCamUri.empty, null, uri))
                }
            }
        }
    }

    // endregion public

    private var brightness: Float = 1f

    /**
     * Unchanged values skip the player call. Because the default is 1f, calling setBrightness(1f)
     * first does not create the player.
     */
    override fun setBrightness(brightness: Float) {
        if (this.brightness != brightness) {
            this.brightness = brightness
            player.setBrightness(brightness)
        }
    }

    private var speed = 1.0f

    override fun setSpeed(speedRate: Float) {
        speed = speedRate
    }

    /**
     * Inflating uri_video_view into this view provides the ly_render and progressBar children used
     * later. A missing type attribute reads as 0, which is HTTPS.
     */
    private fun initAttributes(attributeSet: AttributeSet, defStyle: Int) {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        inflater.inflate(LayoutIds.uri_video_view, this, true)

        val a: TypedArray = context.obtainStyledAttributes(attributeSet,
                ToastCamArrayIds.uriVideoView, defStyle, 0)

        type = TYPE.fromValue(a.getInt(ToastCamArrayIds.uriVideoView_type, 0))
        // The TypedArray must be recycled after use, and type has already been read from it.
        a.recycle()
    }

    /**
     * When attached, the action is posted, and the queue is drained first so that earlier deferred
     * actions run before it. When detached, the action is queued and a global layout listener is
     * registered. On the next layout, that listener drains the queue by posting an empty action.
     * Each detached call registers its own listener.
     */
    fun runOnUiThread(action: () -> Unit) {
        if (isAttachedToWindow) {
            post {
                // Run pending actions.
                while (pendingActions.isNotEmpty()) pendingActions.poll()?.invoke()

                action.invoke()
            }
        } else {
            try {
                viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.
                        OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        runOnUiThread {
                            // Do nothing, to run pending actions.
                        }

                        // Removes itself so that each registered listener fires only once.
                        viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    }
                })
            } catch (e: Throwable) {
                // If registration fails, the failure is only logged and the action is still queued
                // below.
                Logger.debug("viewTreeObserver.addOnGlobalLayoutListener: $e")
            }

            pendingActions.offer(action)
        }
    }

    /**
     * An atomic holder, so that player callbacks and start can read and write the last state from
     * any thread.
     */
    val lastPlayState = AtomicReference(OnPlayerListener.State.STOP)

    fun getLastPlayState(): OnPlayerListener.State = lastPlayState.get()

    override val isPlaying: Boolean get() = player.isPlaying

    override fun pause() = player.pause()

    override val currentPosition: Long get() = player.currentPosition

    override val duration: Long get() = player.duration

    /**
     * Unlike stop, this stops the player on the calling thread, skipping the executor queue.
     */
    override fun prepare() {
        if (loading.get()) {
            loading.set(false)
            player.stop()
        }
    }

    override fun stop(callback: (() -> Unit)?) {
        if (loading.get()) {
            loading.set(false)
            // Unlike prepare, stop runs on a background thread after any pending start; the callback
            // is skipped when nothing was loading.
            playerExecutor.execute { player.stop(callback) }
        }
    }

    override fun seekTo(value: Long) = player.seekTo(value)

    fun setRenderer(renderer: RenderTarget?) {
        // Nothing happens when the renderer or its view is null.
        val v = renderer?.view ?: return

        runOnUiThread {
            v.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)

            if (pinchZoom) {
                // With pinchZoom on, the render view must be a TextureView, or this cast throws.
                scaleTouchListener = ScaleTouchListener(v as TextureView, onClickListener,
                        onFitChangedListener, onZoomListener)
                v.setOnTouchListener(scaleTouchListener)
            }

            // Remove any previous render views before adding the new one.
            while (findViewById<FrameLayout>(ViewIds.ly_render).childCount != 0) {
                findViewById<FrameLayout>(ViewIds.ly_render).getChildAt(0).setOnTouchListener(null)
                findViewById<FrameLayout>(ViewIds.ly_render).removeViewAt(0)
            }

            // Afterwards ly_render holds only this view, so a renderer set again replaces the
            // previous one.
            findViewById<FrameLayout>(ViewIds.ly_render).addView(v)
        }
    }

    fun removeRenderer(renderer: RenderTarget?) {
        val childView = renderer?.view
        runOnUiThread {
            // The removal runs on the UI thread, or is deferred until the view is attached.
            findViewById<FrameLayout>(ViewIds.ly_render).removeView(childView)
        }
    }

    @Deprecated("This is not working, use start(uri:Uri?).")
    override fun start(toastCamUri: ToastCamUri?) {
        // Not supported; playback is started through start(uri).
    }

    private val onZoomListener: (scale: Float) -> Unit = {
        onPlayerListener?.onVolumeChanged(it)
    }

    private val onClickListener: (isFullScreen: Boolean, x: Float, y: Float) -> Unit =
        { isFullScreen, _, _ ->
            if (isFullScreen) {
                onPlayerListener?.onStopped()
            } else {
                onPlayerListener?.onFinished()
            }
        }

    @SuppressLint("HandlerLeak")
    private val progressHandler = UriProgressHandler(this)

    /**
     * The call is forwarded on the UI thread, so listeners may touch views.
     */
    override fun onProgressChanged(current: Long, isVideo: Boolean) {
        runOnUiThread {
            onPlayerListener?.onProgressChanged(current, isVideo)
        }
    }

    override val bitmap: Bitmap? get() = player.bitmap

    /**
     * Must run on the UI thread. LOADING cancels any running fade and hides the render container
     * at alpha 0. PLAY hides the progress bar and fades the container back to 1. PAUSE and STOP
     * only hide the bar.
     */
    private fun updatePlaybackViews() {
        when (getLastPlayState()) {
            OnPlayerListener.State.LOADING -> {
                if (useProgressBar)
                    findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.VISIBLE
                findViewById<FrameLayout>(ViewIds.ly_render).animate().cancel()
                findViewById<FrameLayout>(ViewIds.ly_render).alpha = 0f
            }
            OnPlayerListener.State.PLAY -> {
                if (useProgressBar)
                    findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
                findViewById<FrameLayout>(ViewIds.ly_render).animate().alpha(1f).withLayer()
            }
            OnPlayerListener.State.PAUSE, OnPlayerListener.State.STOP -> {
                if (useProgressBar)
                    findViewById<ProgressBar>(ViewIds.progressBar).visibility =
                            View.GONE
            } else -> { /* Do nothing. */ }
        }
    }

    /**
     * Repeated states are dropped. For example, PLAY followed by PLAY notifies only once. The
     * state is stored right away, but the listener and view updates run later on the UI thread.
     */
    override fun onStateChanged(state: OnPlayerListener.State) {
        if (getLastPlayState() != state) {
            lastPlayState.set(state)

            runOnUiThread {
                onPlayerListener?.onStateChanged(state)
                // Progress updates are reset on every change and restarted at once only for PLAY,
                // so they stop in any other state.
                progressHandler.removeUpdates()

                if (state == OnPlayerListener.State.PLAY) progressHandler.sendUpdateNow()

                updatePlaybackViews()
            }
        }
    }

    /**
     * STOP is set first, so listeners see the state change before the error. If the state was
     * already STOP, only the error is forwarded.
     */
    override fun onError(error: OnPlayerListener.Error) {
        onStateChanged(OnPlayerListener.State.STOP)

        runOnUiThread {
            onPlayerListener?.onError(error)
        }
    }

    val hasBrightness: Boolean = true

}
