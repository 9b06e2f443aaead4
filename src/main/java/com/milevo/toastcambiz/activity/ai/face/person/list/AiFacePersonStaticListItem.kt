/*
 * Row data for the static person list. The annotation ties it to its view holder layout, and date
 * holds the person's raw regDate value.
 */
package com.milevo.toastcambiz.activity.ai.face.person.list

import androidx.annotation.Keep

import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_person_static_list_item)
@Keep
data class AiFacePersonStaticListItem(
    val id: String,
    val name: String,
    val url: String,
    val date: Long
)
