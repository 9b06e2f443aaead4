/*
 * Holds one list entry's data; the annotation links it to its row layout, and selected is its only
 * mutable field.
 */
package com.milevo.toastcambiz.activity.ai.camera.select

import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_camera_select_item)
@Keep
data class AiCameraSelectItem(
    val id: String?,
    val label: String?,
    val thumbnail: String?,
    val shopName: String?,
    var selected: Boolean
)
