/*
 * connectToRoom stores the room and opens the socket. SocketIOListener turns socket events into
 * the OnSocketIOEvent calls below, and each result is passed on to the caller's SignalingEvents.
 * The stored room is read again when login succeeds, so the room request depends on connectToRoom
 * having run. The send methods and disconnectFromRoom act on the socket it made, and they do
 * nothing once that socket is null.
 */
package com.nhn.toastcamplayer.apprtc.socketio

import com.nhn.toastcamplayer.apprtc.socketio.model.AppRTCConnectData
import com.nhn.toastcamplayer.apprtc.socketio.model.AppRTCSignalingData
import com.nhn.toastcamplayer.apprtc.socketio.model.LoginData
import io.socket.client.IO
import io.socket.client.Socket
import org.appspot.apprtc.AppRTCClient
import org.json.JSONArray
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

/**
 * AppRTC signaling over socket.io. Once connected the server asks for a login; the client logs in
 * with the user id, the "toastcam" cookie and the app version, then asks for the WebRTC session of
 * the room. A successful answer opens the room as initiator with its TURN servers; a negative code
 * closes it with that CloseType. Offer, answer and ICE candidates travel as "signaling" messages
 * ({command, payload}) in the form AppRTCSignalingData reads.
 */
internal class SocketIORTCClient(
    private val userId: String?,
    private val token: String?,
    private val tokenCode: String?,
    private val events: AppRTCClient.SignalingEvents
) : AppRTCClient, OnSocketIOEvent {

    /**
     * The listener is built with this client, so every socket event it gets comes back to the
     * override methods here.
     */
    private val listener = SocketIOListener(this)
    /**
     * Null before connectToRoom and after disconnectFromRoom. Each emit goes through ?., so
     * messages sent at those times are dropped.
     */
    private var socket: Socket? = null
    private var room: AppRTCClient.RoomConnectionParameters? = null

    override fun connectToRoom(connectionParameters: AppRTCClient.RoomConnectionParameters) {
        room = connectionParameters
        // forceNew makes a fresh connection instead of sharing a cached one for the same URL. With
        // reconnection off, a dropped link stays down.
        socket = IO.socket(connectionParameters.roomUrl, IO.Options().apply { forceNew = true; reconnection = false }).apply {
            // All handlers are registered before connect(), so no early event arrives without a
            // listener.
            on(Socket.EVENT_CONNECT, listener.connectedListener)
            on(Socket.EVENT_DISCONNECT, listener.disconnectedListener)
            on(Socket.EVENT_CONNECT_ERROR, listener.errorListener)
            on(EVENT_LOGIN_REQUIRED, listener.loginRequiredListener)
            on(EVENT_LOGIN, listener.loggedInListener)
            on(EVENT_WEBRTC, listener.webRtcRequestListener)
            on(EVENT_SIGNALING, listener.webRtcSignalingListener)
            connect()
        }
    }

    /**
     * Nothing to do here, because the server's login request drives the next step.
     */
    override fun onConnected() = Unit

    override fun onLoginRequired() {
        // The message carries type "req" with userId, token and tokenCode. A null value removes
        // its key in org.json, so a null token leaves "token" out of the message.
        socket?.emit(EVENT_LOGIN, JSONObject().put("type", "req").put("userId", userId).put("token", token).put("tokenCode", tokenCode))
    }

    override fun onLoggedIn(data: LoginData) {
        // A failed login closes the channel with LOGIN_ERROR and never asks for the room.
        if (!data.success) return events.onChannelClose(OnSocketIOEvent.CloseType.LOGIN_ERROR)
        val room = room ?: return
        // The cast to Long? selects put's Object overload, so a null seek time leaves "seekTime"
        // out of the message.
        socket?.emit(EVENT_WEBRTC, JSONObject().put("type", "req").put("roomId", room.roomId)
            .put("urlParameters", room.urlParameters).put("seekTime", room.seekTime as Long?))
    }

    override fun onWebRtcRequest(data: AppRTCConnectData) {
        // Only code 0 goes on to open the room.
        if (data.code != 0) {
            // Any other code closes with the first CloseType that has the same code. A code that
            // no CloseType uses closes with UNKNOWN_ERROR_FROM_SOCKETIO.
            return events.onChannelClose(OnSocketIOEvent.CloseType.values().firstOrNull { it.code == data.code }
                ?: OnSocketIOEvent.CloseType.UNKNOWN_ERROR_FROM_SOCKETIO)
        }
        // A missing turnserver list becomes an empty one, so the room still opens, just without
        // any ICE servers.
        val iceServers = data.turnserver.orEmpty().map { PeerConnection.IceServer(it.url, it.username, it.credential) }
        events.onConnectedToRoom(AppRTCClient.SignalingParameters(iceServers, true, null, null))
    }

    override fun onWebRtcError(cause: String) = events.onChannelError(cause)

    override fun onClose(type: OnSocketIOEvent.CloseType) = events.onChannelClose(type)

    @Suppress("UNCHECKED_CAST")
    override fun onSignaling(data: AppRTCSignalingData) {
        // Commands other than the five below are ignored.
        when (data.command) {
            "offer", "answer" -> events.onRemoteDescription(
                SessionDescription(SessionDescription.Type.fromCanonicalForm(data.command), data.payload["sdp"] as String))
            "candidate" -> events.onRemoteIceCandidate(data.toIceCandidate())
            "remove-candidates" -> events.onRemoteIceCandidatesRemoved((data.payload["candidates"] as List<Map<String, Any>>)
                .map { AppRTCSignalingData(null, it, null).toIceCandidate() }.toTypedArray())
            "bye" -> events.onChannelClose()
        }
    }

    override fun sendOfferSdp(sdp: SessionDescription) = signal("offer", JSONObject().put("type", "offer").put("sdp", sdp.description))

    override fun sendAnswerSdp(sdp: SessionDescription) = signal("answer", JSONObject().put("type", "answer").put("sdp", sdp.description))

    /**
     * The candidate is sent as the same id, label and candidate fields that incoming candidates
     * carry.
     */
    override fun sendLocalIceCandidate(candidate: IceCandidate) = signal("candidate", candidate.toJson())

    override fun sendLocalIceCandidateRemovals(candidates: Array<IceCandidate>) =
        signal("remove-candidates", JSONObject().put("candidates", JSONArray(candidates.map { it.toJson() })))

    /** The socket reports its own disconnect, which closes the channel once. */
    override fun disconnectFromRoom() {
        socket?.disconnect()
        // Clearing the socket makes later sends and a second disconnect do nothing.
        socket = null
    }

    private fun signal(command: String, payload: JSONObject) {
        // Wraps each outgoing message as {command, payload} on the signaling event, the same form
        // onSignaling reads.
        socket?.emit(EVENT_SIGNALING, JSONObject().put("command", command).put("payload", payload))
    }

    /**
     * id carries sdpMid, label carries sdpMLineIndex, and candidate carries the sdp line.
     */
    private fun IceCandidate.toJson() = JSONObject().put("id", sdpMid).put("label", sdpMLineIndex).put("candidate", sdp)

    companion object {
        // These event names must match the server's names. connectToRoom listens on them and the
        // emits use them.
        const val EVENT_LOGIN_REQUIRED = "loginRequired"
        const val EVENT_LOGIN = "login"
        const val EVENT_WEBRTC = "webrtc"
        const val EVENT_SIGNALING = "signaling"
    }
}
