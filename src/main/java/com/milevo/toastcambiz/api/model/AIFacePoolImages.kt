/*
 * Holds a response of face images, each flagged as registered or not, alongside a nextToken string
 * and a success check on code.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class AIFacePoolImages(
    val code: String?,
    val errorCode: String?,
    val type: String?,
    val nextToken: String?,
    val faces: List<Item>?
) {
    /**
     * Same test as for persons: "ok" in any case passes, null fails.
     */
    val isSuccessful by lazy {
        code?.equals("ok", true) ?: false
    }

    @Keep
    data class Item(
        val id: String?,
        val imageUrl: String?,
        val registed: Boolean,
        val isHighQuality: Boolean = true,
        val isRegistrable: Boolean = true,
    )
}
