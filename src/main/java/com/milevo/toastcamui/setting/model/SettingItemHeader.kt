/*
 * Section header model whose title is an Int, not text, tied to the header view holder by
 * annotation.
 */
package com.milevo.toastcamui.setting.model

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.setting.viewholder.CameraSettingItemHeaderViewHolder

@Keep
@DataBindingItemModel(CameraSettingItemHeaderViewHolder::class)
data class SettingItemHeader(val title: Int)
