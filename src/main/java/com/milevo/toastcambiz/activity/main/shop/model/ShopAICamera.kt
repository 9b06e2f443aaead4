/*
 * Wraps one AICamera as a row bound by ShopAICameraViewHolder; as a data class, two rows with
 * equal cameras compare equal.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopAICameraViewHolder
import com.milevo.toastcambiz.api.model.AICamera
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(ShopAICameraViewHolder::class)
@Keep
data class ShopAICamera(
        val camera: AICamera
)
