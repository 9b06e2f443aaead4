/*
 * Constructor defaults give zero events and an empty warning list.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class MainShopEvent(
    private val code: String?,
    val eventCount: Int = 0,
    val warningEvents: List<ShopEvent>? = listOf()
)
