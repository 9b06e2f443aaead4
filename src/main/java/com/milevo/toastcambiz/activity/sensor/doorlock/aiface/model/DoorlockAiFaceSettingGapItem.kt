/*
 * Row model for a spacer row, holding a height in dp and a color value for the layout to read.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@Keep
@BdapterViewHolderStrategy(layout = R.layout.viewholder_doorlock_ai_face_setting_gap_item)
data class DoorlockAiFaceSettingGapItem(val dp: Float, val color: Int)
