/*
 * Marks a divider row in the settings list. It has no fields, and its annotation links it to
 * IotHubSettingItemDividerViewHolder.
 */
package com.milevo.toastcambiz.activity.iothub.setting.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.iothub.setting.viewholder.IotHubSettingItemDividerViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(IotHubSettingItemDividerViewHolder::class)
@Keep
class IotHubSettingItemDivider()
