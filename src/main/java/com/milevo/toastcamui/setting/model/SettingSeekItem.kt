/*
 * Slider row for a typed setting; progress is a var, so it can change after creation, which also
 * changes data-class equality.
 */
package com.milevo.toastcamui.setting.model

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.setting.viewholder.CameraSettingSeekItemViewHolder

@Keep
@DataBindingItemModel(CameraSettingSeekItemViewHolder::class)
data class SettingSeekItem(
    override val type: SettingItemType?,
    val title: String?,
    var progress: Int
) : SettingTypedItem {
}
