/*
 * Wraps a controller status reply and reports success from code, which stays private.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class ShopControllerStatus(
        private val code: String?,
        val msg: String?,
        val status: Boolean) {
    /**
     * Computed once, on first read: "OK" counts as success, and a null code does not.
     */
    val isSuccessful: Boolean by lazy {
        code.equals("ok", ignoreCase = true)
    }
}
