/*
 * Models a response listing POS entries for shops. isSuccessful is computed on first read and is
 * true only when code equals "ok", ignoring case.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class POSList(
    private val code: String?,
    val errorCode: String?,
    val type: String?,
    val posLit: List<Pos>?
) {
    val isSuccessful: Boolean by lazy {
        code.equals("ok", ignoreCase = true)
    }

    @Keep
    data class Pos(
        val cas: Int,
        val type: String?,
        val posId: String?,
        val posName: String?,
        val cameraId: String?,
        val shopId: String?,
        val regDate: Long
    )
}
