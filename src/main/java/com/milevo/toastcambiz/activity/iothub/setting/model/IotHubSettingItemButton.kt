/*
 * Holds a settings row with two Int fields, key and button. Its annotation links the row to
 * IotHubSettingItemButtonViewHolder.
 */
package com.milevo.toastcambiz.activity.iothub.setting.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.iothub.setting.viewholder.IotHubSettingItemButtonViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(IotHubSettingItemButtonViewHolder::class)
@Keep
class IotHubSettingItemButton(
    val key: Int,
    val button: Int
)
