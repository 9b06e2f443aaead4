/*
 * A list item model holding only an optional id, bound through the annotation to its loading-row
 * layout.
 */
package com.milevo.toastcambiz.activity.ai.face.event.player

import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_event_loading_item)
@Keep
data class AiFaceEventLoadingItem(val id: String?)
