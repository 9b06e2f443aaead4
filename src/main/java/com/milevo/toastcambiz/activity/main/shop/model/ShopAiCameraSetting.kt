/*
 * Holds three Int values for a row bound by ShopAiCameraSettingViewHolder; as a data class, equal
 * values compare equal.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopAiCameraSettingViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@Keep
@DataBindingItemModel(ShopAiCameraSettingViewHolder::class)
data class ShopAiCameraSetting(
        val title: Int,
        val message: Int,
        val btn: Int
)
