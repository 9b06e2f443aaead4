/*
 * A login reply, where success is true only when type is res, in any case, and code is 0.
 */
package com.nhn.toastcamplayer.apprtc.socketio.model

import androidx.annotation.Keep

@Keep
data class LoginData(
    val msgid: String?,
    val type: String?,
    val code: Int?
) {
    val success = (type?.equals("res", true) ?: false && code == 0)
}
