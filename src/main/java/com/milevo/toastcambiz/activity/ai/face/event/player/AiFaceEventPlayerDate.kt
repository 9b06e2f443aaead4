/*
 * A list item model carrying one non-null date string, bound through the annotation to its
 * date-row layout.
 */
package com.milevo.toastcambiz.activity.ai.face.event.player

import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_event_player_date)
@Keep
data class AiFaceEventPlayerDate(val date: String)
