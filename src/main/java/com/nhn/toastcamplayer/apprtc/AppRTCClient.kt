/*
 * Runs one WebRTC session, either video or audio-only, using a Socket.IO signaling client and the
 * AppRTC PeerConnectionClient. connectWithVideo or connectAudioOnly builds the peer connection
 * parameters, the signaling client and the factory, then connectToRoom joins the room.
 * onConnectedToRoom later creates the peer connection and starts an offer or answer, and the other
 * events relay SDP and ICE candidates between the two clients. ICE connection starts playback and
 * stats, while channel close, ICE disconnect or an outside call tears everything down through
 * disconnect. All callbacks share the nullable fields, so a connect method must run before events
 * that read them with !!.
 */
package com.nhn.toastcamplayer.apprtc

import android.content.res.Resources
import android.view.View
import com.nhn.toastcamplayer.StringIds
import com.nhn.toastcamplayer.apprtc.socketio.OnSocketIOEvent
import com.nhn.toastcamplayer.apprtc.socketio.SocketIORTCClient
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.util.Logger
import org.appspot.apprtc.AppRTCAudioManager
import org.appspot.apprtc.VideoTextureView
import org.appspot.apprtc.AppRTCClient as SignalingClient
import org.appspot.apprtc.PeerConnectionClient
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
 * Every callback from SignalingEvents and PeerConnectionEvents hands its work to callbacks.setOnCloseCallback instead of
 * running it inline. The only exceptions are onChannelError and onPeerConnectionError, which go through reportError, and the log
 * line at the start of onIceCandidate.
 */
class AppRTCClient : SignalingClient.SignalingEvents, PeerConnectionClient.PeerConnectionEvents {
    /**
     * Tag handed to RoomConnectionParameters as its first argument and written to the debug log in
     * connectAudioOnly.
     */
    private val logTag: String
    private val callbacks: AppRTCEventListener
    /**
     * Gets the video view as its target in connectWithVideo, and null as the first step of
     * disconnect.
     */
    private val videoViewHolder = VideoRendererProxy()

    private var fileRenderer: VideoFileRenderer? = null

    private var roomConnectionParams: SignalingClient.RoomConnectionParameters? = null
    private var peerConnectionParams: PeerConnectionClient.PeerConnectionParameters? = null

    private var peerConnectionClient: PeerConnectionClient? = null
    /**
     * Cleared by each connect method and filled by applySignalingParams; its initiator flag later
     * picks offer or answer.
     */
    private var signalingParams: SignalingClient.SignalingParameters? = null
    /**
     * Chooses the branch in connectToRoom and applySignalingParams: audio-only gets an audio
     * manager and a peer connection with no renderer or capturer.
     */
    private var audioOnly = false

    private var eglBase: EglBase? = null
    private var videoView: VideoTextureView? = null

    private var audioManager: AppRTCAudioManager? = null

    private var signalingClient: SignalingClient? = null

    /**
     * Once true, later errors are dropped and stats are not enabled; nothing in this class sets it
     * back to false.
     */
    private var errorReported = false

    constructor(logTag: String, callbacks: AppRTCEventListener) {
        this.logTag = logTag
        this.callbacks = callbacks
    }

    /**
     * The tag is the result of API.Configuration.server, given the prefix resource joined to
     * either the test or the default suffix resource, depending on isTestEnv.
     */
    constructor(isTestEnv: Boolean, resource: Resources, callbacks: AppRTCEventListener) : this(
        API.Configuration.server(resource.getString(StringIds.logTagPrefix) + if (isTestEnv) resource.getString(StringIds.testEnvSuffix) else resource.getString(StringIds.defaultEnvSuffix)),
        callbacks
    )

    /**
     * Called only at the end of a connect method, after the factory exists, so that
     * onConnectedToRoom finds a ready peerConnectionClient.
     */
    private fun connectToRoom() {
        signalingClient?.connectToRoom(roomConnectionParams)

        if (audioOnly) {
            audioManager = AppRTCAudioManager.create(callbacks.context)?.apply {
                // The listener's handler is empty, so audio device changes are not acted on here.
                start(AudioDeviceChangeListener)
            }
        }
    }

    private fun enableStatsEvents() {
        // Skipped after any reported error, so a failed session does not begin periodic stats;
        // 1000 is the period in milliseconds passed to the AppRTC client.
        if (peerConnectionClient != null && !errorReported) {
            peerConnectionClient!!.enableStatsEvents(true, 1000)
        }
    }

    /**
     * Makes two passes over the device names: the first takes only front-facing cameras and the
     * second only the others. With devices [back0, front1], front1 is tried first; if its capturer
     * comes back null, back0 is tried. With no devices, or none that opens, the result is null.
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
        // The false argument asks Camera1Enumerator not to capture to texture.
        var videoCapturer = findCamera(Camera1Enumerator(false))
        if (videoCapturer == null) {
            // reportError only queues the error, so this method still returns and the caller goes
            // on with a null capturer.
            reportError("Failed to open camera")
            videoCapturer = null
        }
        return videoCapturer
    }

    override fun onConnectedToRoom(params: SignalingClient.SignalingParameters) {
        callbacks.setOnCloseCallback {
            applySignalingParams(params)
        }
    }

    /**
     * Runs through callbacks.setOnCloseCallback after the room join succeeds. The video branch
     * expects peerConnectionParams and eglBase from connectWithVideo, so it throws if called
     * before that method has run.
     */
    private fun applySignalingParams(params: SignalingClient.SignalingParameters) {
        signalingParams = params
        if (audioOnly) {
            if (peerConnectionClient != null) {
                // Audio-only passes no renderers and no capturer, and the EGL context is passed
                // only if eglBase exists.
                peerConnectionClient!!.createPeerConnection(
                    eglBase?.eglBaseContext,
                    null,
                    null,
                    signalingParams
                )
            }
        } else {
            var videoCapturer: VideoCapturer? = null
            // A capturer is only created when videoCallEnabled is set, and connectWithVideo always sets
            // it to true. If no camera opens, createPeerConnection still receives null.
            if (peerConnectionParams!!.videoCallEnabled) {
                videoCapturer = createCameraCapturer()
            }

            // The capturer may already have been created here; if the client is gone, it is
            // dropped without being passed on.
            if (peerConnectionClient == null) return
            peerConnectionClient?.createPeerConnection(
                eglBase!!.eglBaseContext,
                listOf(videoView),
                videoCapturer,
                signalingParams
            )
        }

        // The same initiator flag picks offer or answer in onLocalDescription and decides whether
        // createAnswer follows setRemoteDescription in onRemoteDescription. In the else
        // branch, params.offerSdp is handled before params.iceCandidates.
        if (peerConnectionClient == null) return
        if (signalingParams!!.initiator) {
            peerConnectionClient!!.createOffer()
        } else {
            if (params.offerSdp != null) {
                peerConnectionClient!!.setRemoteDescription(params.offerSdp!!)
                peerConnectionClient!!.createAnswer()
            }

            if (params.iceCandidates != null) {
                for (iceCandidate in params.iceCandidates!!) {
                    peerConnectionClient?.addRemoteIceCandidate(iceCandidate)
                }
            }
        }
    }

    /**
     * The check runs inside the queued block, not at call time, so of several errors queued before
     * the first one runs, only that first one reaches callbacks.onError.
     */
    private fun reportError(description: String) {
        callbacks.setOnCloseCallback {
            if (!errorReported) {
                errorReported = true
                callbacks.onError(description)
            }
        }
    }

    /**
     * Tears down first and then reports the close type; the no-argument overload reports
     * DISCONNECTED instead.
     */
    override fun onChannelClose(type: OnSocketIOEvent.CloseType) {
        callbacks.setOnCloseCallback {
            disconnect()
            callbacks.onClose(type)
        }
    }

    override fun onChannelClose() {
        callbacks.setOnCloseCallback {
            disconnect()
            callbacks.onClose(OnSocketIOEvent.CloseType.DISCONNECTED)
        }
    }

    /**
     * Candidates that arrive after disconnect has nulled the client are dropped.
     */
    override fun onRemoteIceCandidate(candidate: IceCandidate) {
        callbacks.setOnCloseCallback {
            if (peerConnectionClient == null) {
                return@setOnCloseCallback
            }

            peerConnectionClient?.addRemoteIceCandidate(candidate)
        }
    }

    override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>) {
        callbacks.setOnCloseCallback {
            if (signalingClient != null) {
                signalingClient?.sendLocalIceCandidateRemovals(candidates)
            }
        }
    }

    /**
     * Expects signalingParams to be set by applySignalingParams first. An initiator already sent
     * its offer, so the incoming SDP is the answer and nothing more is sent; a non-initiator
     * replies with createAnswer.
     */
    override fun onRemoteDescription(sdp: SessionDescription) {
        callbacks.setOnCloseCallback {
            if (peerConnectionClient == null) {
                return@setOnCloseCallback
            }

            peerConnectionClient!!.setRemoteDescription(sdp)
            if (!signalingParams!!.initiator) {
                peerConnectionClient!!.createAnswer()
            }
        }
    }

    /**
     * Playback is started before stats are enabled, and stats are enabled only if no error has
     * been reported.
     */
    override fun onIceConnected() {
        callbacks.setOnCloseCallback {
            callbacks.play()
            enableStatsEvents()
        }
    }

    override fun onRemoteIceCandidatesRemoved(candidates: Array<IceCandidate>) {
        callbacks.setOnCloseCallback {
            if (peerConnectionClient == null) {
                return@setOnCloseCallback
            }

            peerConnectionClient?.removeRemoteIceCandidates(candidates)
        }
    }

    /**
     * Tears down like onChannelClose, but calls neither callbacks.onClose nor onError.
     */
    override fun onIceDisconnected() {
        callbacks.setOnCloseCallback {
            disconnect()
        }
    }

    override fun onChannelError(error: String) {
        reportError(error)
    }

    /**
     * A blank streamName returns before any state changes. Any exception thrown inside, such as a
     * view that is not a VideoTextureView, is passed to reportError.
     */
    fun connectWithVideo(streamName: String, userId: String?, cookie: String?, appVersion: String?, seekTime: Long,  viewLayout: View?) {
        try {
            if (streamName.isBlank()) return
            audioOnly = false
            signalingParams = null
            eglBase = EglBase.create()
            // A null view is accepted: setup is skipped, and the video branch of
            // applySignalingParams then passes a list holding null as its renderers.
            videoView = viewLayout as VideoTextureView?
            if (videoView != null) {

                // Failures from release() are ignored so the view still gets set up below.
                try {
                    videoView!!.release()
                } catch(e: Exception) {

                }

                videoView!!.init(eglBase!!.eglBaseContext, null)
                videoView!!.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT)
                videoView!!.setEnableHardwareScaler(true)
                // The view gets its EGL context and scaling before it becomes the holder's target.
                videoViewHolder.setTarget(videoView)

                videoView!!.setMirror(false)
            }

            peerConnectionParams = PeerConnectionClient.PeerConnectionParameters(
                true,
                false,
                1280, 720, 32, 128,
                "H264", true, true, 16, "opus", false, false,
                false, false, false, false,
                false, false
            )
            signalingClient = SocketIORTCClient(
                userId,
                cookie,
                appVersion,
                this
            )
            // streamName has the form "<first>@<second>"
            val tokens = streamName.split("@")
            // For "a@b" the tokens are "a" and "b"; extra parts, as in "a@b@c", are ignored, and a
            // name without "@" throws IndexOutOfBoundsException at tokens[1], which the outer
            // catch reports.
            roomConnectionParams = SignalingClient.RoomConnectionParameters(logTag, tokens[0], tokens[1], seekTime)

            peerConnectionClient = PeerConnectionClient.getInstance()
            if (roomConnectionParams != null && peerConnectionClient != null) {
                // The WebRTC factory is initialized before the client's factory options and factory are set.
                PeerConnectionFactory.initialize(
                    PeerConnectionFactory.InitializationOptions.builder(callbacks.context)
                        .createInitializationOptions()
                )
                PeerConnectionFactory.shutdownInternalTracer()

                peerConnectionClient!!.setPeerConnectionFactoryOptions(PeerConnectionFactory.Options())
                peerConnectionClient!!.createPeerConnectionFactory(
                    callbacks.context,
                    peerConnectionParams,
                    this
                )

                connectToRoom()
            }
        } catch (e: Exception) {
            reportError(e.message ?: e.toString())
        }
    }
    fun connectAudioOnly(streamName: String, userId: String?, cookie: String?, appVersion: String?) {
        try {
            // Unlike the video path, there is no stream name split, no seek time and no video
            // view.
            if (streamName.isBlank()) return

            audioOnly = true
            signalingParams = null
            eglBase = EglBase.create()
            peerConnectionParams = PeerConnectionClient.PeerConnectionParameters(
                16, "opus", true, false, false,
                false, false, false, false, false,
                null
            )

            Logger.debug("AppRTCClient : $logTag")

            signalingClient = SocketIORTCClient(
                userId,
                cookie,
                appVersion,
                this
            )
            // The whole streamName goes in as the second argument, with null for the third.
            roomConnectionParams = SignalingClient.RoomConnectionParameters(logTag, streamName, null)

            PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder(callbacks.context)
                    .createInitializationOptions()
            )

            PeerConnectionFactory.shutdownInternalTracer()

            // Inside apply, this is the PeerConnectionClient instance, so the listener must be named as
            // this@AppRTCClient.
            peerConnectionClient = PeerConnectionClient.getInstance().apply {
                setPeerConnectionFactoryOptions(PeerConnectionFactory.Options())
                createPeerConnectionFactory(
                    callbacks.context,
                    peerConnectionParams,
                    this@AppRTCClient
                )
            }

            connectToRoom()
        } catch (e: Exception) {

        }
    }

    override fun onPeerConnectionError(error: String) {
        reportError(error)
    }

    /**
     * Called after createOffer or createAnswer; it sends an offer when initiator and an answer
     * otherwise, and it drops the SDP if disconnect has already nulled the signaling client.
     */
    override fun onLocalDescription(sdp: SessionDescription) {
        callbacks.setOnCloseCallback {
            if (signalingClient != null && signalingParams != null) {
                if (signalingParams!!.initiator) {
                    signalingClient?.sendOfferSdp(sdp)
                } else {
                    signalingClient?.sendAnswerSdp(sdp)
                }
            }
        }
    }

    override fun onIceCandidate(iceCandidate: IceCandidate) {
        // The log runs at once on the caller's thread, while sending the candidate waits for the
        // queued block.
        Logger.debug("APPRTC :: onIceCandidate  : ${iceCandidate.sdp}")
        callbacks.setOnCloseCallback{
            if (signalingClient != null) {
                signalingClient?.sendLocalIceCandidate(iceCandidate)
            } else {
                Logger.debug("APPRTC :: onIceCandidate  : appRtcClient is null")
            }
        }
    }

    override fun onPeerConnectionStatsReady(reports: Array<StatsReport>) {

    }

    /**
     * The checks against null make a second call do nothing beyond clearing the holder's target.
     * Each finally nulls its field even if release throws, but try/finally does not catch, so such
     * an exception still leaves disconnect and skips the later steps.
     */
    fun disconnect() {
        try {
            videoViewHolder.setTarget(null)
        } finally {

        }
        try {
            signalingClient?.disconnectFromRoom()
        } finally {
            signalingClient = null
        }
        try {
            // The peer connection is closed after signaling stops, and before the view and EGL
            // objects it renders with are released.
            if (peerConnectionClient != null) {
                peerConnectionClient?.close()
            }
        } finally {
            peerConnectionClient = null
        }

        try {
            if (videoView != null) {
                videoView?.release()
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
                audioManager!!.stop()
            }
        } finally {
            audioManager = null
        }

        try {
            // eglBase is released last because its context was handed to the view in
            // connectWithVideo and to createPeerConnection in applySignalingParams.
            if (eglBase != null) {
                eglBase!!.release()
            }
        } finally {
            eglBase = null
        }
    }

    /**
     * A single shared object with an empty handler, used only by connectToRoom for audio-only
     * sessions.
     */
    private object AudioDeviceChangeListener: AppRTCAudioManager.AudioManagerEvents {
        override fun onAudioDeviceChanged(selectedAudioDevice: AppRTCAudioManager.AudioDevice?, availableAudioDevices: MutableSet<AppRTCAudioManager.AudioDevice>?) {

        }
    }
}
