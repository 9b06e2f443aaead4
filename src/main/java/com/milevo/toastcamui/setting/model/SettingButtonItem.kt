/*
 * Button row for the general settings list that pairs the type required by SettingTypedItem with a
 * nullable title; the annotation links its view holder.
 */
package com.milevo.toastcamui.setting.model

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.setting.viewholder.CameraSettingButtonItemViewHolder

@DataBindingItemModel(CameraSettingButtonItemViewHolder::class)
@Keep
data class SettingButtonItem(override val type: SettingItemType?,
                             val title: String?): SettingTypedItem
