/*
 * Header row holding one count, bound by ShopCameraHeaderViewHolder; equal counts make equal
 * items.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopCameraHeaderViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@Keep
@DataBindingItemModel(ShopCameraHeaderViewHolder::class)
data class ShopCameraHeader(val count: Int)
