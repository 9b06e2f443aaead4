/*
 * Holds a heading row for the AI face settings list, which the annotation ties to the title
 * layout.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.R

@Keep
@com.eltelin.bdapter.annotation.BdapterViewHolderStrategy(
    layout = R.layout.viewholder_doorlock_ai_face_setting_title_item
)
/**
 * msg defaults to null, so a row can be built from a title alone.
 */
data class DoorlockAiFaceSettingTitleItem(
    val title: String?, val msg: String? = null
)
