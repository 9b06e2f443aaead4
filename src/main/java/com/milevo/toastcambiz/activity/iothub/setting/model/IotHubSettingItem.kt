/*
 * Holds one settings row: an Int key, an optional text value that defaults to null, and a nullable
 * arrow flag that defaults to false.
 */
package com.milevo.toastcambiz.activity.iothub.setting.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.iothub.setting.viewholder.IotHubSettingItemViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(IotHubSettingItemViewHolder::class)
@Keep
class IotHubSettingItem (
        val key: Int,
        val value: String? = null,
        val hasArrow: Boolean? = false
)
