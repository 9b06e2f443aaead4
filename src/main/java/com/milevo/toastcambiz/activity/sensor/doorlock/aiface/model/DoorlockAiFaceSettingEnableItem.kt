/*
 * Row model for the enable switch row; checked is a var so the row's state can be changed in
 * place.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@Keep
@BdapterViewHolderStrategy(layout = R.layout.viewholder_doorlock_ai_face_setting_enable_item)
data class DoorlockAiFaceSettingEnableItem(var checked: Boolean)
