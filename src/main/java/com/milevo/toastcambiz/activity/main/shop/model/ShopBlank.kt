/*
 * Field-less item that places a row bound by ShopBlankViewHolder into a list.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopBlankViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@Keep
@DataBindingItemModel(ShopBlankViewHolder::class)
class ShopBlank
