/*
 * Holds one person row for the AI face settings list; each field may be null, and the annotation
 * names the row layout that shows it.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.R

@Keep
@com.eltelin.bdapter.annotation.BdapterViewHolderStrategy(
    layout = R.layout.viewholder_doorlock_ai_face_setting_person_item
)
/**
 * groups is a nullable list whose entries may also be null.
 */
data class DoorlockAiFaceSettingPersonItem(
    val id: String?,
    val label: String?,
    val groups: List<String?>?,
    val thumbnail: String?
)
