/*
 * Storage row with a Float progress and an optional message; unlike the typed rows, it has no
 * setting type.
 */
package com.milevo.toastcamui.setting.model

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.setting.viewholder.CameraSettingStorageItemViewHolder

@Keep
@DataBindingItemModel(CameraSettingStorageItemViewHolder::class)
data class SettingStorageItem(
    val progress: Float,
    val message: CharSequence?
)
