/*
 * Header row bound by ShopEmptySensorHeaderViewHolder with a title.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopEmptySensorHeaderViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@Keep
@DataBindingItemModel(ShopEmptySensorHeaderViewHolder::class)
data class ShopEmptySensorHeader(
        val title: Int
) {
    /**
     * Starts open; isOpen and child sit outside the constructor, so data-class equality ignores
     * them.
     */
    var isOpen: Boolean = true
    var child: ShopEmptySensor? = null
}
