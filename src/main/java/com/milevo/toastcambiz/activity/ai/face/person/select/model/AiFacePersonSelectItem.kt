/*
 * Row model for one person in the pick list, bound to its own layout; only selected is a var, so a
 * row's selection can be flipped in place.
 */
package com.milevo.toastcambiz.activity.ai.face.person.select.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@Keep
@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_person_select_item)
data class AiFacePersonSelectItem(
    val id: String?,
    val label: String?,
    val thumbnail: String?,
    val date: Long,
    val groups: List<String>?,
    var selected: Boolean = false,
    val searched: Boolean = false
)
