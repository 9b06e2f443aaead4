package com.nhn.toastcamplayer.apprtc

import android.content.res.Resources
import android.view.View
import com.nhn.toastcamplayer.StringIds
import com.nhn.toastcamplayer.apprtc.socketio.OnSocketIOEvent
import com.nhn.toastcamplayer.apprtc.socketio.SocketIORTCClient
import com.milevo.toastcamcore.util.Logger2
import org.appspot.apprtc.AppRTCAudioManager
import org.appspot.apprtc.VideoTextureView
import org.appspot.apprtc.i_2
import org.appspot.apprtc.l
import org.webrtc.Camera1Enumerator
import org.webrtc.CameraEnumerator
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.PeerConnectionFactory
import org.webrtc.RendererCommon
import org.webrtc.SessionDescription
import org.webrtc.StatsReport
import org.webrtc.VideoCapturer
import org.webrtc.VideoFileRenderer

/**
 * Every callback from i_2.b and l.p hands its work to callbacks.setOnCloseCallback instead of
 * running it inline. The only exceptions are b and f, which go through reportError, and the log
 * line at the start of onIceCandidate.
 */
class AppRTCClient : i_2.b, l.p {
    private val logTag: String
    private val callbacks: AppRTCEventListener
    private val videoViewHolder = VideoRendererProxy()

    private var fileRenderer: VideoFileRenderer? = null

    private var roomConnectionParams: i_2.a? = null
    private var peerConnectionParams: l.q? = null

    private var peerConnectionClient: l? = null
    private var signalingParams: i_2.c? = null
    private var audioOnly = false

    private var eglBase: EglBase? = null
    private var videoView: VideoTextureView? = null

    private var audioManager: AppRTCAudioManager? = null

    private var signalingClient: i_2? = null

    /**
     * Set once by reportError and never cleared here, so onError fires at most once per instance
     * and enableStatsEvents stays off afterwards.
     */
    private var errorReported = false

    constructor(logTag: String, callbacks: AppRTCEventListener) {
        this.logTag = logTag
        this.callbacks = callbacks
    }

    constructor(isTestEnv: Boolean, resource: Resources, callbacks: AppRTCEventListener) : this(
        resource.getString(StringIds.logTagPrefix) + if (isTestEnv) resource.getString(StringIds.testEnvSuffix) else resource.getString(StringIds.defaultEnvSuffix),
        callbacks
    )

    private fun connectToRoom() {
        signalingClient?.l(roomConnectionParams)

        // The audio manager is created only for audio-only sessions. Its device-change listener
        // ignores every change.
        if (audioOnly) {
            audioManager = AppRTCAudioManager.c(callbacks.context)?.apply {
                k(AudioDeviceChangeListener)
            }
        }
    }

    private fun enableStatsEvents() {
        if (peerConnectionClient != null && !errorReported) {
            peerConnectionClient!!.O(true, 1000)
        }
    }

    /**
     * Front-facing cameras are tried first, then the rest, each in enumerator order. Returns null
     * when no device yields a capturer.
     */
    private fun findCamera(enumerator: CameraEnumerator): VideoCapturer? {
        val deviceNames = enumerator.deviceNames
        for (name in deviceNames) {
            if (enumerator.isFrontFacing(name)) {
                val result = enumerator.createCapturer(name, null)
                if (result != null) {
                    return result
                }
            }
        }
        for (name in deviceNames) {
            if (!enumerator.isFrontFacing(name)) {
                val result = enumerator.createCapturer(name, null)
                if (result != null) {
                    return result
                }
            }
        }
        return null
    }

    private fun createCameraCapturer(): VideoCapturer? {
        var videoCapturer = findCamera(Camera1Enumerator(false))
        if (videoCapturer == null) {
            // The error is reported, and null is still returned to the caller.
            reportError("Failed to open camera")
            videoCapturer = null
        }
        return videoCapturer
    }

    override fun k(params: i_2.c) {
        callbacks.setOnCloseCallback {
            applySignalingParams(params)
        }
    }

    /**
     * The video branch dereferences peerConnectionParams and eglBase with !!, so it relies on
     * connectWithVideo having set them first.
     */
    private fun applySignalingParams(params: i_2.c) {
        signalingParams = params
        if (audioOnly) {
            if (peerConnectionClient != null) {
                peerConnectionClient!!.J(
                    eglBase?.eglBaseContext,
                    null,
                    null,
                    signalingParams
                )
            }
        } else {
            var videoCapturer: VideoCapturer? = null
            // A capturer is only created when the a flag is set, and connectWithVideo always sets
            // it to true. If no camera opens, J still receives null.
            if (peerConnectionParams!!.a) {
                videoCapturer = createCameraCapturer()
            }

            if (peerConnectionClient == null) return
            peerConnectionClient?.J(
                eglBase!!.eglBaseContext,
                listOf(videoView),
                videoCapturer,
                signalingParams
            )
        }

        // The same b flag picks d or f in c() and decides whether F follows Y in e(). In the else
        // branch, params.c is handled before the candidates in params.d.
        if (signalingParams!!.b) {
            peerConnectionClient!!.I()
        } else {
            if (params.c != null) {
                peerConnectionClient!!.Y(params.c!!)
                peerConnectionClient!!.F()
            }

            if (params.d != null) {
                for (iceCandidate in params.d!!) {
                    peerConnectionClient?.C(iceCandidate)
                }
            }
        }
    }

    private fun reportError(description: String) {
        callbacks.setOnCloseCallback {
            if (!errorReported) {
                errorReported = true
                callbacks.onError(description)
            }
        }
    }

    /**
     * Resources are released before the listener is told about the close.
     */
    override fun i(type: OnSocketIOEvent.CloseType) {
        callbacks.setOnCloseCallback {
            disconnect()
            callbacks.onClose(type)
        }
    }

    override fun g() {
        callbacks.setOnCloseCallback {
            disconnect()
            callbacks.onClose(OnSocketIOEvent.CloseType.DISCONNECTED)
        }
    }

    override fun j(candidate: IceCandidate) {
        callbacks.setOnCloseCallback {
            if (peerConnectionClient == null) {
                return@setOnCloseCallback
            }

            peerConnectionClient?.C(candidate)
        }
    }

    override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>) {
        callbacks.setOnCloseCallback {
            if (signalingClient != null) {
                signalingClient?.h(candidates)
            }
        }
    }

    override fun e(sdp: SessionDescription) {
        callbacks.setOnCloseCallback {
            if (peerConnectionClient == null) {
                return@setOnCloseCallback
            }

            peerConnectionClient!!.Y(sdp)
            // signalingParams must already be set by k, or this dereference throws.
            if (!signalingParams!!.b) {
                peerConnectionClient!!.F()
            }
        }
    }

    override fun h() {
        callbacks.setOnCloseCallback {
            callbacks.play()
            enableStatsEvents()
        }
    }

    override fun a(candidates: Array<IceCandidate>) {
        callbacks.setOnCloseCallback {
            if (peerConnectionClient == null) {
                return@setOnCloseCallback
            }

            peerConnectionClient?.V(candidates)
        }
    }

    override fun d() {
        callbacks.setOnCloseCallback {
            disconnect()
        }
    }

    override fun b(error: String) {
        reportError(error)
    }

    fun connectWithVideo(streamName: String, sdpServerUrl: String, token: String, tokenCode: String, seekTime: Long,  viewLayout: View) {
        try {
            if (streamName.isBlank()) return
            audioOnly = false
            signalingParams = null
            eglBase = org.webrtc.x.a()
            // Any View that is not a VideoTextureView throws ClassCastException here and ends
            // setup through the outer catch.
            videoView = viewLayout as VideoTextureView?
            if (videoView != null) {

                // Failures from g() are ignored so the view still gets set up below.
                try {
                    videoView!!.g()
                } catch(e: Exception) {

                }

                videoView!!.a(eglBase!!.eglBaseContext, null)
                videoView!!.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
                videoView!!.setEnableHardwareScaler(true)
                videoViewHolder.setTarget(videoView)

                videoView!!.setMirror(false)
            }

            peerConnectionParams = l.q(
                true,
                false,
                1280, 720, 32, 128,
                "H264", true, true, 16, "opus", false, false,
                false, false, false, false,
                false, false
            )
            signalingClient = SocketIORTCClient(
                sdpServerUrl,
                token,
                tokenCode,
                this
            )
            // streamName has the form "<first>@<second>"
            val tokens = streamName.split("@")
            roomConnectionParams = i_2.a(logTag, tokens[0], tokens[1], seekTime)

            peerConnectionClient = l.Q()
            if (roomConnectionParams != null && peerConnectionClient != null) {
                // The WebRTC factory is initialized before X and K are called on the client.
                PeerConnectionFactory.initialize(
                    PeerConnectionFactory.InitializationOptions.builder(callbacks.context)
                        .createInitializationOptions()
                )
                PeerConnectionFactory.shutdownInternalTracer()

                peerConnectionClient!!.X(PeerConnectionFactory.Options())
                peerConnectionClient!!.K(
                    callbacks.context,
                    peerConnectionParams,
                    this
                )

                connectToRoom()
            }
        } catch (e: Exception) {

        }
    }
    fun connectAudioOnly(streamName: String, sdpServerUrl: String, token: String, tokenCode: String) {
        try {
            if (streamName.isBlank()) return

            audioOnly = true
            signalingParams = null
            eglBase = org.webrtc.x.a()
            peerConnectionParams = l.q(
                16, "opus", true, false, false,
                false, false, false, false, false,
                null
            )

            Logger2.b("AppRTCClient : $logTag")

            signalingClient = SocketIORTCClient(
                sdpServerUrl,
                token,
                tokenCode,
                this
            )
            // Audio-only passes the whole stream name unsplit and no seek time.
            roomConnectionParams = i_2.a(logTag, streamName, null)

            PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder(callbacks.context)
                    .createInitializationOptions()
            )

            PeerConnectionFactory.shutdownInternalTracer()

            // Inside apply, this is the l instance, so the listener must be named as
            // this@AppRTCClient.
            peerConnectionClient = l.Q().apply {
                X(PeerConnectionFactory.Options())
                K(
                    callbacks.context,
                    peerConnectionParams,
                    this@AppRTCClient
                )
            }

            connectToRoom()
        } catch (e: Exception) {

        }
    }

    override fun f(error: String) {
        reportError(error)
    }

    override fun c(sdp: SessionDescription) {
        callbacks.setOnCloseCallback {
            // An SDP arriving before the signaling client and params exist is dropped.
            if (signalingClient != null && signalingParams != null) {
                if (signalingParams!!.b) {
                    signalingClient?.d(sdp)
                } else {
                    signalingClient?.f(sdp)
                }
            }
        }
    }

    override fun onIceCandidate(iceCandidate: IceCandidate) {
        Logger2.f("APPRTC :: onIceCandidate  : ${iceCandidate.sdp}")
        callbacks.setOnCloseCallback{
            if (signalingClient != null) {
                signalingClient?.j(iceCandidate)
            } else {
                Logger2.f("APPRTC :: onIceCandidate  : appRtcClient is null")
            }
        }
    }

    override fun l(reports: Array<StatsReport>) {

    }

    /**
     * Each release sits in try/finally, so its field is null afterwards even if the release
     * throws. A second call finds every field null and only repeats setTarget(null).
     */
    fun disconnect() {
        try {
            // The proxy target is detached first, before the view it points to is touched below.
            videoViewHolder.setTarget(null)
        } finally {

        }
        try {
            signalingClient?.c()
        } finally {
            signalingClient = null
        }
        try {
            if (peerConnectionClient != null) {
                peerConnectionClient?.D()
            }
        } finally {
            peerConnectionClient = null
        }

        try {
            if (videoView != null) {
                videoView?.g()
            }
        } finally {
            videoView = null
        }

        try {
            if (fileRenderer != null) {
                fileRenderer!!.release()
            }
        } finally {
            fileRenderer = null
        }

        try {
            if (audioManager != null) {
                audioManager!!.l()
            }
        } finally {
            audioManager = null
        }

        try {
            // eglBase is released last because its context was handed to the view in
            // connectWithVideo and to J in applySignalingParams.
            if (eglBase != null) {
                eglBase!!.release()
            }
        } finally {
            eglBase = null
        }
    }

    private object AudioDeviceChangeListener: AppRTCAudioManager.d {
        override fun a(selectedAudioDevice: AppRTCAudioManager.AudioDevice?, availableAudioDevices: MutableSet<AppRTCAudioManager.AudioDevice>?) {

        }
    }
}
