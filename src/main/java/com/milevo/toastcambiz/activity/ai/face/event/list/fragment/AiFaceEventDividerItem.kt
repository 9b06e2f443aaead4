/*
 * Holds a single header timestamp as a divider row model, tied by the annotation to the divider
 * layout.
 */
package com.milevo.toastcambiz.activity.ai.face.event.list.fragment

import androidx.annotation.Keep

import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_event_divider_item)
@Keep
data class AiFaceEventDividerItem(
    val headerTimestamp: Long
)
