/*
 * Models a spacer row with a hasBg flag that defaults to true; the default nanoTime id keeps
 * separately created paddings from comparing equal.
 */
package com.milevo.toastcambiz.activity.shop.event.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.shop.event.viewholer.ShopEventPaddingViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(ShopEventPaddingViewHolder::class)
@Keep
data class ShopEventPadding(val hasBg: Boolean = true, private val id: Long = System.nanoTime())
