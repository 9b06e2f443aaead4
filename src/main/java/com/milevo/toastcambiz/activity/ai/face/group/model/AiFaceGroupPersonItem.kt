/*
 * Immutable row data for one person, plus a searched flag that defaults to false; the annotation
 * picks its layout.
 */
package com.milevo.toastcambiz.activity.ai.face.group.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@Keep
@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_group_person_item)
data class AiFaceGroupPersonItem(
    val id: String?,
    val label: String?,
    val thumbnail: String?,
    val date: Long,
    val searched: Boolean = false
)
