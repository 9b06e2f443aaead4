/*
 * Holds one camera count for a list row; as a data class, two items with equal counts compare
 * equal.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_camera_count_item)
@Keep
data class AiFaceCameraCountItem(
    val count: Int
)
