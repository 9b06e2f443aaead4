/*
 * Plays a media URI through Android's MediaPlayer onto a TextureView-backed render target and
 * reports LOADING, PLAY, PAUSE and STOP to the listener. Setup happens in stages. start records
 * the source and sets the playing flag, then preparePlayback is re-entered step by step: first it
 * builds the render view, then, once that view's surface exists, it creates the MediaPlayer, and
 * finally it sets the listeners and data source and calls prepareAsync. The playing flag, source,
 * render target and player are state shared by these steps. Completion, error and stop all tear
 * down through releasePlayer.
 */
package com.nhn.toastcamplayer.aop

import android.graphics.Bitmap
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.TextureView
import com.nhn.toastcamplayer.BasePlayer
import com.nhn.toastcamplayer.OnPlayerListener
import com.nhn.toastcamplayer.PlayerView
import com.nhn.toastcamplayer.ToastCamUri
import com.nhn.toastcamplayer.rtmps.render.RenderTarget
import java.util.concurrent.atomic.AtomicBoolean

class AopPlayer(playerView: PlayerView, listener: OnPlayerListener) : BasePlayer(playerView, listener) {
    override fun prepare() {
        stop()
    }

    /**
     * Grabs the current frame from the TextureView; null when there is no render target or it is
     * not a TextureView.
     */
    override val bitmap: Bitmap? get() = (renderTarget?.view as? TextureView)?.bitmap

    /**
     * MediaPlayer positions are milliseconds, widened to Long here; -1 means there is no player.
     */
    override val currentPosition: Long get() = mediaPlayer?.currentPosition?.toLong() ?: -1L

    /**
     * MediaPlayer can throw when asked for its duration in a state that lacks one, so any
     * exception also maps to -1.
     */
    override val duration: Long get() = try {
        mediaPlayer?.duration?.toLong() ?: -1L
    } catch (e: Exception) {
        -1L
    }

    override fun seekTo(position: Long) {
        mediaPlayer?.seekTo(position.toInt())
    }

    override val isPlaying: Boolean get() = playing.get()

    override fun stop(callback: (() -> Unit)?) {
        // The callback is stored before releasing so that releasePlayer runs it once the player is
        // gone.
        stopCallback = callback
        releasePlayer(true)
    }

    override fun pause() {
        mediaPlayer?.apply {
            // Toggles on the player's own playing flag, not the MediaPlayer state.
            if (this@AopPlayer.isPlaying) {
                pause()
                playing.set(false)
            } else {
                start()
                playing.set(true)
            }
            listener.onStateChanged(if (playing.get()) OnPlayerListener.State.PLAY else OnPlayerListener.State.PAUSE)
        }
    }

    override fun start(uri: ToastCamUri?) {
        if (uri == null) return
        source = uri
        playing.set(true)
        listener.onStateChanged(OnPlayerListener.State.LOADING)
        // Partial release keeps playing true and emits no STOP. It also drops the render target,
        // so preparePlayback rebuilds a fresh view.
        releasePlayer(false)
        preparePlayback()
    }

    override fun setBrightness(brightness: Float) {}

    override fun setSpeed(speed: Float) {}

    private fun createPlayer() {
        mediaPlayer = MediaPlayer()
        renderTarget?.surface?.let { mediaPlayer?.setSurface(it) }
        preparePlayback()
    }

    private fun initRender() {
        val aopRenderView = AopRenderView(playerView.context)
        aopRenderView.setOnSurfaceAvailable { surface ->
            mediaPlayer?.setSurface(surface)
            preparePlayback()
        }
        playerView.setRenderer(aopRenderView)
        renderTarget = aopRenderView
    }

    private fun preparePlayback() {
        // These guards make a call a no-op after stop or without a source, so a late surface
        // callback does nothing.
        if (!playing.get()) return
        if (source == ToastCamUri.empty) return
        // The first call builds the view and returns. The surface callback calls back in and
        // creates the player, and createPlayer calls back in once more to reach the configuration
        // below.
        if (renderTarget == null) {
            initRender()
            return
        } else if (mediaPlayer == null) {
            createPlayer()
            return
        }

        mediaPlayer?.run {
            setOnPreparedListener(preparedListener)
            setOnCompletionListener(completionListener)
            setOnVideoSizeChangedListener(videoSizeListener)
            setOnInfoListener(infoListener)
            setOnErrorListener(errorListener)

            try {
                setDataSource(playerView.context, source.uri!!)
            } catch (e: Exception) {
                stop()
                return
            }
            setAudioStreamType(AudioManager.STREAM_MUSIC)
            setScreenOnWhilePlaying(true)
            // Playback begins in preparedListener, not here.
            prepareAsync()
        }
    }

    private fun applyVolume(mute: Boolean) {
        if (mute) {
            mediaPlayer?.setVolume(0f, 0f)
        } else {
            mediaPlayer?.setVolume(1f, 1f)
        }
    }

    private fun releasePlayer(fullDispose: Boolean) {
        // true is a visible stop: playing is cleared first so pending callbacks see it, and STOP
        // is emitted. false only drops the native player and the view reference.
        if (fullDispose) {
            playing.set(false)
        }
        try {
            mediaPlayer?.release()
        } finally {
            mediaPlayer = null
            renderTarget = null
        }
        if (fullDispose) {
            listener.onStateChanged(OnPlayerListener.State.STOP)
        }
        // Runs after either kind of release and is cleared, so a stored callback fires at most
        // once.
        stopCallback?.apply {
            invoke()
            stopCallback = null
        }
    }

    override fun setMute(mute: Boolean) {
        // Only changes are applied. With no player, the flag is applied later by preparedListener.
        if (this.mute != mute) {
            this.mute = mute
            applyVolume(mute)
        }
    }

    fun isMute(): Boolean = mute

    private var mute = false

    private var stopCallback: (() -> Unit)? = null
    private var renderTarget: RenderTarget? = null
    private var mediaPlayer: MediaPlayer? = null
    private val playing = AtomicBoolean(false)
    private var source = ToastCamUri.empty

    private val preparedListener = MediaPlayer.OnPreparedListener { mp ->
        applyVolume(mute)
        // If stop ran during async preparation, playing is false and the prepared player stays
        // idle.
        if (playing.get()) {
            mp.start()
        }
    }
    private val completionListener = MediaPlayer.OnCompletionListener {
        releasePlayer(true)
    }
    private var videoWidth = -1
    private var videoHeight = -1
    private val videoSizeListener = MediaPlayer.OnVideoSizeChangedListener { _, width, height ->
        if (videoWidth != width || videoHeight != height) {
            videoWidth = width
            videoHeight = height
            playerView.requestLayout()
        }
    }
    private val infoListener = PlayStateInfoListener(listener)
    private val errorListener = MediaPlayer.OnErrorListener { _, _, _ ->
        releasePlayer(true)
        true
    }

    private class PlayStateInfoListener(private val listener: OnPlayerListener) : MediaPlayer.OnInfoListener {
        override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
            // Only the first rendered frame maps to PLAY; every other info code is consumed by
            // returning true.
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                listener.onStateChanged(OnPlayerListener.State.PLAY)
            }
            return true
        }
    }
}
