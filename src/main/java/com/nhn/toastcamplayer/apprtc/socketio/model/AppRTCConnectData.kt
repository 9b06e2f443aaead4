/*
 * Carries a result code and TURN server entries, each with url, username and credential.
 */
package com.nhn.toastcamplayer.apprtc.socketio.model

import androidx.annotation.Keep

@Keep
data class AppRTCConnectData(
    val code: Int?,
    val turnserver: List<TurnServer>?
) {
    @Keep
    data class TurnServer(
        val url: String?,
        val username: String?,
        val credential: String?
    )
}
