/*
 * Section heading row holding a nullable title, linked by its annotation to the group item layout.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.R

@com.eltelin.bdapter.annotation.BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_person_group_item)
@Keep
data class AiFacePersonGroupItem(
    val title: String?
)
