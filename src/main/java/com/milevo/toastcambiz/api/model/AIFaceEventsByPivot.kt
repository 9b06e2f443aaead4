/*
 * Holds one page of face events with tokens for the adjacent pages; success means code equals "ok"
 * ignoring case, and a null code counts as failure.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class AIFaceEventsByPivot(
        val code: String?,
        val errorCode: String?,
        val type: String?,
        val prevPageToken: String?,
        val nextPageToken: String?,
        val events: List<AIFaceEvents.Event>?
) {
    val isSuccessful: Boolean by lazy {
        code?.equals("ok", true) ?: false
    }
}
