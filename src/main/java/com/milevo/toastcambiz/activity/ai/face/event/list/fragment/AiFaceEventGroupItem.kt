/*
 * Models one hour group of face events with its event count and a mutable open flag, and formats
 * its hour range label. Because open is a constructor property, toggling it changes equals and
 * hashCode.
 */
package com.milevo.toastcambiz.activity.ai.face.event.list.fragment

import androidx.annotation.Keep

import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

import java.util.Calendar
import java.util.GregorianCalendar

@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_event_group_item)
@Keep
data class AiFaceEventGroupItem(
    val timestamp: Long,
    val count: Int,
    var open: Boolean = false
) {
    fun getDisplayMessage(): String {
        // Uses the default time zone and locale, for both the hour read and the %02d format.
        val calendar = GregorianCalendar.getInstance()
        calendar.timeInMillis = timestamp
        val startHour = String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY))
        // Adds one without wrapping, so an event at 23:15 gives "23:00 ~ 24:00".
        val endHour = String.format("%02d", calendar.get(Calendar.HOUR_OF_DAY) + 1)
        return "$startHour:00 ~ $endHour:00"
    }
}
