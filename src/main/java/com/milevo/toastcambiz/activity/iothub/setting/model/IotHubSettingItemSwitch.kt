/*
 * Holds a switch row with an Int key and an on/off value. The value is a var, so the row can
 * change its state after it is created.
 */
package com.milevo.toastcambiz.activity.iothub.setting.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.iothub.setting.viewholder.IotHubSettingItemSwitchViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(IotHubSettingItemSwitchViewHolder::class)
@Keep
class IotHubSettingItemSwitch(
        val key: Int,
        var value: Boolean = false
)
