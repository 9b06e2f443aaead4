/*
 * A reply's code and error code, with event counts per timestamp.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class AIFaceEventGroups(
    val code: String?,
    val errorCode: String?,
    val eventGroups: List<Group>?
) {
    @Keep
    data class Group(val timestamp: Long, val eventCount: Int)
}
