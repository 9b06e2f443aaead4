/*
 * Empty model class with no fields, tied to CameraSettingFirmwareUpgradeItemViewHolder through the
 * DataBindingItemModel annotation.
 */
package com.milevo.toastcamui.setting.model

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.setting.viewholder.CameraSettingFirmwareUpgradeItemViewHolder

@Keep
@DataBindingItemModel(CameraSettingFirmwareUpgradeItemViewHolder::class)
class SettingFirmwareUpgradeItem
