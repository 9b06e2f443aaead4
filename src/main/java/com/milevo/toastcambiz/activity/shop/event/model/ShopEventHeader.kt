/*
 * Models a collapsible group header that carries its child rows and an open flag. Equality and
 * hashing use only message.
 */
package com.milevo.toastcambiz.activity.shop.event.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.shop.event.viewholer.ShopEventHeaderViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(ShopEventHeaderViewHolder::class)
@Keep
class ShopEventHeader(
    val message: String,
    val children: List<Any>,
    var isOpen: Boolean = false
) {
    /**
     * Two headers with the same message are equal even when their children or isOpen state differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShopEventHeader

        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }
}
