/*
 * Response model whose code decides success: "ok" in any case, such as "OK", makes isSuccessful
 * true, and a null code makes it false. Both flags are computed once, on first access.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

@Keep
data class MediaExtraInfo(val code: String?,
                          val type: String?,
                          val errorCode: String? = null,
                          val mediaExtraInfo: Info? = null) {

    val isSuccessful: Boolean by lazy {
        code != null && code.equals("ok", true)
    }

    val hasMediaExtraInfo: Boolean by lazy {
        mediaExtraInfo != null
    }

    @Keep
    data class Info(val cas: Long,
                    val deviceId: String?,
                    val deviceType: String?,
                    val type: String?,
                    val mediaExtraBroadcastId: String?,
                    val mediaExtraStreamUrl: String?,
                    val mediaExtraStreamKey: String?)
}
