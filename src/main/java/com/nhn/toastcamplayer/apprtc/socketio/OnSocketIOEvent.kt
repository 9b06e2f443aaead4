/*
 * Events a Socket.IO signaling session reports to its owner, plus the close reasons passed to
 * onClose.
 */
package com.nhn.toastcamplayer.apprtc.socketio

import androidx.annotation.Keep
import com.nhn.toastcamplayer.apprtc.socketio.model.AppRTCConnectData
import com.nhn.toastcamplayer.apprtc.socketio.model.AppRTCSignalingData
import com.nhn.toastcamplayer.apprtc.socketio.model.LoginData

interface OnSocketIOEvent {
    fun onLoggedIn(data: LoginData)
    fun onSignaling(data: AppRTCSignalingData)
    fun onWebRtcRequest(data: AppRTCConnectData)
    fun onWebRtcError(cause: String)
    fun onLoginRequired()
    fun onConnected()
    fun onClose(type: CloseType)

    @Keep
    enum class CloseType(val code: Int) {
        CAMERA_OFF(-1),
        CAMERA_ON_STREAM_OFF(-2),
        CAMERA_ALREADY_IN_WEBRTC(-3),
        SERVER_INTERNAL(-4),
        CAMERA_MIC_OFF(-5),
        OPPONENT_WEBRTC_INTERNAL(-6),
        RETRY_PLZ(-7),
        UNKNOWN_ERROR_FROM_SOCKETIO(-1024),
        DISCONNECTED(1),
        LOGIN_ERROR(2),
        UNKNOWN_ERROR_INTERNAL(3),
        JSON_ERROR(4)
    }
}
