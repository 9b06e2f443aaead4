/*
 * Data for one camera row, bound through AIZoneEditCameraViewHolder; selected is its only mutable
 * field, so a row's selection can change in place.
 */
package com.milevo.toastcambiz.activity.ai.setting.zone.edit.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.setting.zone.edit.viewholder.AIZoneEditCameraViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(AIZoneEditCameraViewHolder::class)
@Keep
data class AIZoneEditCamera(
    val cameraId: String?,
    val label: String?,
    var selected: Boolean,
    val thumbnailPath: String?
)
