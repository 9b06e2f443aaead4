/*
 * Settings row with a type, a title, optional message text and an optional Int icon; only type and
 * title must be given.
 */
package com.milevo.toastcamui.setting.model

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.setting.viewholder.CameraSettingItemViewHolder

@Keep
@DataBindingItemModel(CameraSettingItemViewHolder::class)
data class SettingItem(
    override val type: SettingItemType?,
    val title: String?,
    val message: CharSequence? = null,
    val icon: Int? = null
) : SettingTypedItem
