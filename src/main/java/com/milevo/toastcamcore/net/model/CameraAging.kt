/*
 * Camera aging result, where isSuccessful is true only for a code of "ok" in any case.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

@Keep
data class CameraAging(
    val type: String?,
    val code: String?,
    val lastAgingDate: Long?
) {

    val isSuccessful by lazy { code?.equals("ok", true) ?: false }
}
