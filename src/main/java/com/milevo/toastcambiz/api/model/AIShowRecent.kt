/*
 * Wraps a recent count summary; success means code equals "ok", ignoring case.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class AIShowRecent(
    private val code: String?,

    val aiCountSummary: AICountSummary?
) {
    val isSuccessful: Boolean by lazy {
        code.equals("ok", true)
    }
}
