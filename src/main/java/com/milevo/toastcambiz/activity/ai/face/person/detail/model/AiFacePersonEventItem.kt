/*
 * Holds the data for one event row. Every field may be null, and data-class equality compares all
 * five fields, including time as a string.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.R

@com.eltelin.bdapter.annotation.BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_person_event_item)
@Keep
data class AiFacePersonEventItem(
    val id: String?,
    val shopId: String?,
    val shopName: String?,
    val cameraName: String?,
    val time: String?
)
