/*
 * Holds the label and type strings for one sort header row in the group list, tied to the layout
 * named on the class.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_group_sort_header_item)
@Keep
data class AiFaceGroupSortHeaderItem(
    var label: String?,
    var type: String?
)
