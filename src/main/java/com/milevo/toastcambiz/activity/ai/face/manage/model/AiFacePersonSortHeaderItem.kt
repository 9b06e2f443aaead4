/*
 * Immutable label and type strings for one sort header row in the person list, tied to the layout
 * named on the class.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_person_sort_header_item)
@Keep
data class AiFacePersonSortHeaderItem(
    val label: String?,
    val type: String?
)
