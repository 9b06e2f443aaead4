/*
 * Holds a header row that carries only an Int label. Its annotation links it to
 * IotHubSettingItemHeaderViewHolder for display.
 */
package com.milevo.toastcambiz.activity.iothub.setting.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.iothub.setting.viewholder.IotHubSettingItemHeaderViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(IotHubSettingItemHeaderViewHolder::class)
@Keep
class IotHubSettingItemHeader(
        val label: Int
)
