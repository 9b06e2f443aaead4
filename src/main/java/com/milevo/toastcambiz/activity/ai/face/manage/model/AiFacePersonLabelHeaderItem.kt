/*
 * A header row in the person list that carries only a label, which may be null, bound through the
 * layout named on the class.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_person_label_header_item)
@Keep
data class AiFacePersonLabelHeaderItem(
    val label: String?
)
