/*
 * Data-free divider row for the general settings list; the annotation links it to its view holder.
 */
package com.milevo.toastcamui.setting.model

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.setting.viewholder.CameraSettingDivideItemViewHolder

@DataBindingItemModel(CameraSettingDivideItemViewHolder::class)
@Keep
class SettingDivideItem()
