/*
 * Row bound by ShopPaddingViewHolder carrying a color Int and a size in dp; equality is identity.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopPaddingViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@Keep
@DataBindingItemModel(ShopPaddingViewHolder::class)
class ShopPadding(val color: Int, val dp: Float)
