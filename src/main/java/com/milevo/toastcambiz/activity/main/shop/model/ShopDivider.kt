/*
 * Field-less item that places a divider row, bound by ShopDividerViewHolder, into a list.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopDividerViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@Keep
@DataBindingItemModel(ShopDividerViewHolder::class)
class ShopDivider
