/*
 * Turns raw Socket.IO events into OnSocketIOEvent calls, gated by a small state machine. Each
 * public Emitter.Listener field handles one socket event. Connect moves NEW to CONNECTED, and
 * login-required moves CONNECTED to REGISTERED. Logged-in and WebRTC-request events are accepted
 * in either of those two states, while signaling is accepted only in REGISTERED. Parse failures
 * move the state to ERROR and report a close or a WebRTC error, and a disconnect reports a close
 * only if the state is not already CLOSED.
 */
package com.nhn.toastcamplayer.apprtc.socketio

import com.nhn.toastcamplayer.apprtc.socketio.model.AppRTCConnectData
import com.nhn.toastcamplayer.apprtc.socketio.model.AppRTCSignalingData
import com.nhn.toastcamplayer.apprtc.socketio.model.LoginData
import com.milevo.toastcamcore.util.JacksonHelper
import com.milevo.toastcamcore.util.logd
import io.socket.emitter.Emitter
import org.json.JSONObject

internal class SocketIOListener(private val listener: OnSocketIOEvent) {

    enum class SocketIOConnectionState {
        NEW, CONNECTED, REGISTERED, CLOSED, ERROR
    }

    /**
     * Readable by callers but written only by these listeners; gated events arriving in any other
     * state are dropped silently.
     */
    var state: SocketIOConnectionState = SocketIOConnectionState.NEW
        private set

    val connectedListener: Emitter.Listener = object : Emitter.Listener {
        override fun call(vararg args: Any?) {
            logd("APPRTC :: onConnected")
            state = SocketIOConnectionState.CONNECTED
            listener.onConnected()
        }
    }

    val disconnectedListener: Emitter.Listener = object : Emitter.Listener {
        override fun call(vararg args: Any?) {
            logd("APPRTC :: onDisconnected")
            // Repeated disconnects report one close; a session already in ERROR still reports
            // DISCONNECTED here.
            if (state != SocketIOConnectionState.CLOSED) {
                state = SocketIOConnectionState.CLOSED
                listener.onClose(OnSocketIOEvent.CloseType.DISCONNECTED)
            }
        }
    }

    val errorListener: Emitter.Listener = object : Emitter.Listener {
        override fun call(vararg args: Any?) {
            logd("APPRTC :: onError")
            // Reported whatever the current state; ERROR then blocks every gated listener below.
            state = SocketIOConnectionState.ERROR
            listener.onClose(OnSocketIOEvent.CloseType.UNKNOWN_ERROR_INTERNAL)
        }
    }

    val loginRequiredListener: Emitter.Listener = object : Emitter.Listener {
        override fun call(vararg args: Any?) {
            logd("APPRTC :: onLoginRequired")
            // Honored only once from CONNECTED; a repeat after REGISTERED is ignored.
            if (state != SocketIOConnectionState.CONNECTED) return
            state = SocketIOConnectionState.REGISTERED
            listener.onLoginRequired()
        }
    }

    val loggedInListener: Emitter.Listener = object : Emitter.Listener {
        override fun call(vararg args: Any?) {
            logd("APPRTC :: onLoggedIn")
            if (state != SocketIOConnectionState.CONNECTED
                && state != SocketIOConnectionState.REGISTERED) return
            // args[0] must be a JSONObject matching LoginData. Otherwise the state moves to ERROR
            // and the failure is reported through onClose.
            val data = try {
                val message = args[0] as JSONObject
                logd("APPRTC :: onLoggedIn : $message")
                JacksonHelper.ObjectMapper
                    .readValue(message.toString(), LoginData::class.java)
            } catch (e: Exception) {
                state = SocketIOConnectionState.ERROR
                listener.onClose(OnSocketIOEvent.CloseType.UNKNOWN_ERROR_INTERNAL)
                return
            }
            listener.onLoggedIn(data)
        }
    }

    val webRtcRequestListener: Emitter.Listener = object : Emitter.Listener {
        override fun call(vararg args: Any?) {
            logd("APPRTC :: onWEBRTCRequest")
            if (state != SocketIOConnectionState.CONNECTED
                && state != SocketIOConnectionState.REGISTERED) return
            // The cast sits outside the try, so only the parse or callback failure reaches the
            // catch below.
            val message = args[0] as JSONObject
            logd("APPRTC :: onWEBRTCRequest : $message")
            try {
                listener.onWebRtcRequest(
                    JacksonHelper.ObjectMapper
                        .readValue(message.toString(), AppRTCConnectData::class.java)
                )
            } catch (e: Exception) {
                state = SocketIOConnectionState.ERROR
                // Passes the message's code field when present, otherwise an empty string.
                listener.onWebRtcError(if (message.has("code")) message.getString("code") else "")
            }
        }
    }

    /**
     * Shared NoOpListener for events that need a handler but no action.
     */
    val emptyListener: Emitter.Listener = NoOpListener

    val webRtcSignalingListener: Emitter.Listener = object : Emitter.Listener {
        override fun call(vararg args: Any?) {
            logd("APPRTC :: onWEBRTCSignaling")
            // Signaling before login-required has moved the state to REGISTERED is dropped.
            if (state != SocketIOConnectionState.REGISTERED) return
            val data = try {
                val message = args[0] as JSONObject
                logd("APPRTC :: onWEBRTCSignaling : $message")
                JacksonHelper.ObjectMapper
                    .readValue(message.toString(), AppRTCSignalingData::class.java)
            } catch (e: Exception) {
                state = SocketIOConnectionState.ERROR
                listener.onClose(OnSocketIOEvent.CloseType.UNKNOWN_ERROR_INTERNAL)
                return
            }
            listener.onSignaling(data)
        }
    }
}
