/*
 * Search result row for a person inside a group, carrying both ids, both styled names and a
 * thumbnail, each nullable, with the annotation tying it to its layout.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.search.model

import android.text.SpannableString
import androidx.annotation.Keep
import com.milevo.toastcambiz.R

@com.eltelin.bdapter.annotation.BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_search_person_at_group)
@Keep
data class AiFaceSearchPersonAtGroup(
    val groupId: String?,
    val groupName: SpannableString?,
    val personId: String?,
    val personName: SpannableString?,
    val thumbnail: String?
)
