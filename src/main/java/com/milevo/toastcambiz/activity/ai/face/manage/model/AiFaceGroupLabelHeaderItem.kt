/*
 * Header row that carries only a nullable label, tied to its own layout through the Bdapter
 * annotation.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.R

@Keep
@com.eltelin.bdapter.annotation.BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_group_label_header_item)
data class AiFaceGroupLabelHeaderItem(val label: String?)
