/*
 * Holds a response listing shop event filters, each an id with an event type and name, beside code
 * and error status fields.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class ShopFilter(
        val filter: List<Item>?,
        val code: String?,
        val errorCode: String?,
        val type: String?
) {

    @Keep
    data class Item(
            val id: Int,
            val shopEventType: String?,
            val shopEventName: String?
    )
}
