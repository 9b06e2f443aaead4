/*
 * Holds a sensor row with three required strings: id, type and key. The optional value defaults to
 * null when it is not supplied.
 */
package com.milevo.toastcambiz.activity.iothub.setting.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.iothub.setting.viewholder.IotHubSettingItemSensorViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(IotHubSettingItemSensorViewHolder::class)
@Keep
class IotHubSettingItemSensor(
    val id: String,
    val type: String,
    val key: String,
    val value: String? = null
)
