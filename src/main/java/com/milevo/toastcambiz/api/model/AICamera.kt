/*
 * Carries a camera's id, label, sharing flag, thumbnail path and AI count summary.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class AICamera(
    val id: String?,
    val labelName: String?,
    val isShared: Boolean,
    val thumbnailPath: String?,
    val aiCountSummary: AICountSummary?
)
