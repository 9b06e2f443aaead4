/*
 * Immutable row for one camera; toggling builds a new instance rather than mutating selected.
 */
package com.milevo.toastcambiz.activity.ai.face.event.filter

import androidx.annotation.Keep
import com.milevo.toastcambiz.R

@Keep
@com.eltelin.bdapter.annotation.BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_event_camera_item)
data class AiFaceEventCameraItem(
        val id: String?,
        val label: String?,
        val selected: Boolean
)
