/*
 * Carries no data; its type alone makes the adapter show a ShopAIButtonViewHolder row, and
 * instances compare by identity.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopAIButtonViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(ShopAIButtonViewHolder::class)
@Keep
class ShopAIButton {

}
