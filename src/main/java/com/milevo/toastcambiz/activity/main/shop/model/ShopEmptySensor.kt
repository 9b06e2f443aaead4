/*
 * Holds four Int values for a row bound by ShopEmptySensorViewHolder; the data-class equality
 * compares all four, id included.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopEmptySensorViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@Keep
@DataBindingItemModel(ShopEmptySensorViewHolder::class)
data class ShopEmptySensor(
        val id: Int,
        val title: Int,
        val message: Int,
        val img: Int
)
