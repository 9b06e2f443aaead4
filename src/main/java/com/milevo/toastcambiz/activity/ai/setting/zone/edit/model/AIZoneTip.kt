/*
 * Tip row data holding two Int values, img and message, which AIZoneEditTipViewHolder hands to its
 * layout binding.
 */
package com.milevo.toastcambiz.activity.ai.setting.zone.edit.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.ai.setting.zone.edit.viewholder.AIZoneEditTipViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(AIZoneEditTipViewHolder::class)
@Keep
data class AIZoneTip(
    val img: Int,
    val message: Int
)
