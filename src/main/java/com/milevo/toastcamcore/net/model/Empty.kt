/*
 * Holds a response's code, type and messages; isSuccessful lazily checks code against "ok",
 * ignoring case.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

@Keep
data class Empty(
    private val code: String?,
    val type: String?,
    val msg: String?,
    val errorCode: String? = null
) {
    val isSuccessful by lazy { code != null && code.equals("ok", true) }
}
