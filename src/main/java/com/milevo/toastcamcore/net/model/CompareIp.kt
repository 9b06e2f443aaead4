package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

/** Reply of the check that the phone is on the shop's network (`ok` when the IPs match). */
@Keep
data class CompareIp(
    private val code: String?,
    val errorCode: String? = null,
    val msg: String? = null
) {
    fun isSuccessful(): Boolean = code.equals("ok", true)
}
