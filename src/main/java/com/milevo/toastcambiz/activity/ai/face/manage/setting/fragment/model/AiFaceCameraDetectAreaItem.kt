/*
 * Row data for one detect area: four nullable strings and a count, compared field by field because
 * it is a data class.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_camera_detect_area_item)
@Keep
data class AiFaceCameraDetectAreaItem(
    val id: String?,
    val label: String?,
    val thumbnail: String?,
    val shopName: String?,
    val count: Int
)
