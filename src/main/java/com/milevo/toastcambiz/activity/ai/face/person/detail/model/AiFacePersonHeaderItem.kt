/*
 * Header row whose single integer title makes up its whole data-class identity, annotated with the
 * header item layout.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.R

@com.eltelin.bdapter.annotation.BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_person_header_item)
@Keep
data class AiFacePersonHeaderItem(
    val title: Int
)
