/*
 * Models a divider row in the event filter list; the default nanoTime id keeps separately created
 * dividers from comparing equal as data classes.
 */
package com.milevo.toastcambiz.activity.shop.event.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.shop.event.viewholer.ShopEventFilterDividerViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(ShopEventFilterDividerViewHolder::class)
@Keep
data class ShopEventFilterDivider(private val id: Long = System.nanoTime())
