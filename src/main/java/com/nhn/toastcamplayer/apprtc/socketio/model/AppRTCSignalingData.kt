/*
 * A signaling message, whose toIceCandidate turns its payload into a WebRTC IceCandidate.
 */
package com.nhn.toastcamplayer.apprtc.socketio.model

import androidx.annotation.Keep
import org.json.JSONArray
import org.webrtc.IceCandidate

@Keep
data class AppRTCSignalingData(
    val command: String?,
    val payload: Map<String, Any>,
    val candidates: JSONArray?
) {

    fun toIceCandidate(): IceCandidate {
        // The payload needs id and candidate as String and label as Int; a missing key or any
        // other type makes the cast throw.
        val sdpMid = payload["id"] as String
        val sdpMlineIndex = payload["label"] as Int
        val candidate = payload["candidate"] as String
        return IceCandidate(sdpMid, sdpMlineIndex, candidate)
    }
}
