/*
 * Row data for the AI mode list, shown with viewholder_ai_camera_mode_item; data class equality
 * compares all five constructor fields.
 */
package com.milevo.toastcambiz.activity.ai.camera.mode

import androidx.annotation.Keep

import com.milevo.toastcambiz.R

@com.eltelin.bdapter.annotation.BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_camera_mode_item)
@Keep
data class AiCameraModeItem(val id: String?,
                            val label: String?,
                            val thumbnail: String?,
                            val shopName: String?,
                            val aiType: Int) {
    /**
     * Uses the same aiType-to-label pairing as the mode popup: 1 gives mode_2, 2 gives mode_1, and
     * any other value gives mode_0.
     */
    val typeMsg: Int = when(aiType) {
        1 -> R.string.ai_face_camera_mode_2
        2 -> R.string.ai_face_camera_mode_1
        else -> R.string.ai_face_camera_mode_0
    }
}
