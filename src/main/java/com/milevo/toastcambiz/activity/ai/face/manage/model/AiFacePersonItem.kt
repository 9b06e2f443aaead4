/*
 * A person row in the face list, with an id and thumbnail for display plus the label and date that
 * SortableItem needs for ordering.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.manage.SortableItem
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_person_item)
@Keep
data class AiFacePersonItem(
    val id: String?,
    override val label: String?,
    override val date: Long,
    val thumbnail: String?
) : SortableItem
