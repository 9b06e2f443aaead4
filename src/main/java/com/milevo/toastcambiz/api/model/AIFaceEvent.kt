/*
 * Holds a result code and an optional event; success means the code equals "ok" in any letter
 * case.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class AIFaceEvent(
    val code: String?,
    val errorCode: String?,
    val type: String?,
    val event: AIFaceEvents.Event?
) {
    val isSuccessful by lazy {
        code?.equals("ok", true) ?: false
    }
}
