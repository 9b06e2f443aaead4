/*
 * Response holding a private result code and nullable AI dashboard data.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class MainShopAIInfo(
    private val code: String?,
    val ai: AIDashboard?
)
