/*
 * Row model for the camera row layout; isEmpty, hasOne and firstCameraName are fixed at
 * construction from cameras.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@Keep
@BdapterViewHolderStrategy(layout = R.layout.viewholder_doorlock_ai_face_setting_camera_item)
data class DoorlockAiFaceSettingCameraItem(val cameras: List<String?>) {
    val isEmpty = cameras.isEmpty()
    val hasOne = cameras.size == 1
    /**
     * Empty string when the list is empty or its first entry is null.
     */
    val firstCameraName: String = cameras.firstOrNull() ?: ""
}
