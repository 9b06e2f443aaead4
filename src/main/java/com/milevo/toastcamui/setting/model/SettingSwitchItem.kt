/*
 * Toggle row for a typed setting that holds its checked state; enabled defaults to true, so rows
 * are active unless told otherwise.
 */
package com.milevo.toastcamui.setting.model

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.setting.viewholder.CameraSettingSwitchItemViewHolder

@Keep
@DataBindingItemModel(CameraSettingSwitchItemViewHolder::class)
data class SettingSwitchItem(
    override val type: SettingItemType?,
    val title: String?,
    val isChecked: Boolean,
    val enabled: Boolean = true
) : SettingTypedItem
