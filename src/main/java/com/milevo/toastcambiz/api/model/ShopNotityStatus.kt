/*
 * Carries a reply holding a notify icon number, a push setting and a private code.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class ShopNotityStatus(
    private val code: String?,
    val type: String?,
    val notifyIcon:Int?,
    val pushOn: String?
)
