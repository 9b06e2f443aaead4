/*
 * Marks a delete row in the settings list. It has no fields, and its annotation links it to
 * IotHubSettingItemDeleteViewHolder.
 */
package com.milevo.toastcambiz.activity.iothub.setting.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.iothub.setting.viewholder.IotHubSettingItemDeleteViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(IotHubSettingItemDeleteViewHolder::class)
@Keep
class IotHubSettingItemDelete()
