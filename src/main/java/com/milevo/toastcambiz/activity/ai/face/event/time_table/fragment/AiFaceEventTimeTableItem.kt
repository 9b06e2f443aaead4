/*
 * Row model for one detected person, exposing id, name, thumbnail URL and every event's detection
 * time to the bound layout.
 */
package com.milevo.toastcambiz.activity.ai.face.event.time_table.fragment

import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.api.model.AIFaceEvents
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_event_time_table_item)
@Keep
data class AiFaceEventTimeTableItem(private val detectPerson: AIFaceEvents.DetectPerson, private val events: List<AIFaceEvents.Event>) {
    val personId = detectPerson.id
    val personName = detectPerson.name
    val personThumbnail = detectPerson.masterImageUrl
    /**
     * Times keep the order of the events list, with one entry per event.
     */
    val times = events.map { it.detectDate }
    /**
     * first() throws on an empty list, so a row needs at least one event, as each group built by
     * the view model has.
     */
    val eventId = events.first().eventId
}
