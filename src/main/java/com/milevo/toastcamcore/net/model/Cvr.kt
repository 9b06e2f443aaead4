/*
 * Models a response holding a status code, an optional error code and one optional start/end pair.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

@Keep
data class Cvr(
    val code: String?,
    val errorCode: String?,
    val type: String?,
    val cvr: Item?
) {
    /**
     * Case-insensitive "ok" means success; a null code means failure.
     */
    val isSuccessful: Boolean by lazy { code?.equals("ok", ignoreCase = true) ?: false }

    @Keep
    data class Item(
        val start: Long?,
        val end: Long?
    )
}
