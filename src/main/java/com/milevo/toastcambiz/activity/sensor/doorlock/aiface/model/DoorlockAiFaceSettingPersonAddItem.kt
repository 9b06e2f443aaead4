/*
 * Marker row model for the add-person row; it is a plain class with no fields, so instances
 * compare by identity.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@Keep
@BdapterViewHolderStrategy(layout = R.layout.viewholder_doorlock_ai_face_setting_person_add_item)
class DoorlockAiFaceSettingPersonAddItem
