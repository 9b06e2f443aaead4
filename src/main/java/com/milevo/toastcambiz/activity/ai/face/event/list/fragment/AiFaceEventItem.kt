/*
 * Wraps one face detection event with the timestamp of the header it belongs under, and flattens
 * the event's id, time and person fields into properties.
 */
package com.milevo.toastcambiz.activity.ai.face.event.list.fragment

import androidx.annotation.Keep

import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.api.model.AIFaceEvents
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_event_item)
@Keep
data class AiFaceEventItem(
    val headerTimestamp: Long,
    val event: AIFaceEvents.Event
) {
    /**
     * Body properties are computed once at construction and take no part in equals or hashCode.
     */
    val id: String = event.eventId
    val date: Long = event.detectDate
    val detectTime: String = event.detectTime
    val personThumbnail: String = event.detectPerson.masterImageUrl
    val personName: String = event.detectPerson.name
    /**
     * Null when the person has no groups, not an empty list.
     */
    val groups: List<String>? = event.detectPerson.groups?.map { it.name }
}
