/*
 * Plays a camera stream over WebRTC through AppRTCClient, rendering into a VideoTextureView that
 * it installs in the PlayerView. start builds a client and a renderer, then connects either
 * audio-only or with video from a timestamp. The client reports back through the
 * AppRTCEventListener methods play, onError and onClose, which update playing and forward state to
 * the OnPlayerListener. stop and pause disconnect the client. A callback passed to stop runs once
 * after the next close, deferred to the view's next first frame.
 */
package com.nhn.toastcamplayer.apprtc

import android.content.Context
import android.graphics.Bitmap
import android.view.TextureView
import com.nhn.toastcamplayer.BasePlayer
import com.nhn.toastcamplayer.OnPlayerListener
import com.nhn.toastcamplayer.PlayerView
import com.nhn.toastcamplayer.ToastCamUri
import com.nhn.toastcamplayer.apprtc.socketio.OnSocketIOEvent
import com.nhn.toastcamplayer.rtmps.render.RenderTarget
import org.appspot.apprtc.VideoTextureView
import org.webrtc.NetworkMonitor

internal class AppRTCPlayer(
    playerView: PlayerView,
    listener: OnPlayerListener
) : BasePlayer(playerView, listener), AppRTCEventListener {

    /**
     * Wall-clock millis captured in play(); currentPosition counts from it.
     */
    private var startTime = 0L
    private var playing = false
    /**
     * Start offset for connectWithVideo when nonzero; stop resets it to 0 and pause stores the
     * current wall-clock time in it.
     */
    private var position = 0L
    private var renderer: RenderTarget? = null
    private var client: AppRTCClient? = null
    /**
     * Set by stop; run and cleared once after the following onClose.
     */
    private var onDisconnect: (() -> Unit)? = null
    private var uri: ToastCamUri = ToastCamUri.empty

    override fun onError(message: String) {
        playing = false
        listener.onError(
            OnPlayerListener.Error.ERROR_APPRTC.apply {
                this.message = message
            })
    }

    override fun prepare() {
        stop()
    }

    override fun play() {
        playing = true
        startTime = System.currentTimeMillis()
        listener.onStateChanged(OnPlayerListener.State.PLAY)
    }

    override fun setOnCloseCallback(function: () -> Unit) {
        playerView.addOnFirstFrameListener(function)
    }

    override fun onClose(type: OnSocketIOEvent.CloseType) {
        playing = false
        listener.onStateChanged(OnPlayerListener.State.STOP)
        // Only when stop supplied a callback: a wrapper goes onto the view's first-frame listener
        // and nulls onDisconnect after running, so it fires once.
        onDisconnect?.let {
            setOnCloseCallback {
                onDisconnect?.invoke()
                onDisconnect = null
            }
        }
    }

    override val context: Context
        get() = playerView.context

    /**
     * Elapsed time since play, e.g. play at 1000 and a read at 4500 gives 3500; -1 while not
     * playing.
     */
    override val currentPosition: Long
        get() = if (playing) {
            System.currentTimeMillis() - startTime
        } else {
            -1
        }

    override fun seekTo(position: Long) {
        // stop zeroes position, so the new position must be assigned after it, and playing is
        // cleared so start does not return early.
        stop()
        this.position = position
        playing = false
        start(uri)
    }

    override val duration: Long
        get() = -1

    override val isPlaying: Boolean
        get() = playing

    override fun setSpeed(speed: Float) = Unit

    override fun setMute(mute: Boolean) = Unit

    override val bitmap: Bitmap?
        get() = renderer?.let { (it.view as? TextureView)?.bitmap }

    override fun setBrightness(brightness: Float) = Unit

    override fun stop(onClose: (() -> Unit)?) {
        try {
            // Failures from the network monitor are swallowed so the disconnect below still runs.
            NetworkMonitor.getInstance().stopMonitoring()
        } catch (e: Exception) {
            // ignored
        }
        onDisconnect = onClose
        position = 0
        client?.disconnect()
    }

    override fun pause() {
        position = System.currentTimeMillis()
        client?.disconnect()
    }

    override fun start(uri: ToastCamUri?) {
        // A null uri returns without touching the stored one; any other uri is stored before the
        // playing and empty checks.
        this.uri = uri ?: return
        if (playing) return
        if (ToastCamUri.empty == this.uri) return
        listener.onStateChanged(OnPlayerListener.State.LOADING)
        this.client = AppRTCClient(
            isTestEnv = uri.appRTCInfo?.isJapan ?: false,
            resource = playerView.context.resources,
            callbacks = this
        )
        this.renderer = object : RenderTarget {
            override val view = VideoTextureView(playerView.context)
            override val surface: Nothing? = null
            override val hasBrightness = false
            override val brightness = 1f
            override fun setBrightness(brightness: Float) = Unit
        }
        playerView.setRenderer(renderer!!)
        // From here appRTCInfo and the camera id must be non-null, or the !! operators throw.
        if (this.uri.appRTCInfo!!.soundOnly) {
            client!!.connectAudioOnly(
                uri.camera!!.id!!,
                uri.appRTCInfo!!.userId,
                uri.appRTCInfo!!.cookie,
                uri.appRTCInfo!!.appVersion
            )
        } else {
            // Timestamp: a nonzero position wins, else uri.timestamp, else 0; e.g. seekTo(5000)
            // connects at 5000.
            client!!
                .connectWithVideo(
                    uri.camera!!.id!!,
                    uri.appRTCInfo!!.userId,
                    uri.appRTCInfo!!.cookie,
                    uri.appRTCInfo!!.appVersion,
                    if (position != 0L) position else uri.timestamp ?: 0L,
                    renderer!!.view
                )
        }
    }
}
