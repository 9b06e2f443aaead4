/*
 * Holds one face event as a list row: device, playback window, detection time, shop, the detected
 * person's thumbnail, name and group names, and a selected flag. The display time is worked out
 * once, when the object is built, from the mapper's shared formatters.
 */
package com.milevo.toastcambiz.activity.ai.face.event.player

import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy
import java.util.Date

/**
 * The window is 2 * 1000 * 60 * 60 = 7,200,000 ms: detected 90 minutes ago gives relative text, 3
 * hours ago gives HH:mm. time is declared in the body, so copy() recomputes it, but equals and
 * hashCode ignore it.
 */
@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_event_player_item)
@Keep
data class AiFaceEventPlayerItem(
    val eventId: String,
    val deviceId: String,
    val deviceName: String,
    val playStartTime: Long,
    val playEndTime: Long,
    val playDuraiton: Int,
    val detectDate: Long,
    val shopName: String,
    val personThumbnail: String?,
    val personName: String?,
    val groups: List<String>?,
    val selected: Boolean
) {
    // events from the last two hours show a relative time, older ones a clock time
    val time: String = (if (System.currentTimeMillis() - 2 * 1000 * 60 * 60 < detectDate)
        AiFaceEventPlayerMapper.relativeFormatter.format(Date(detectDate)) else
        AiFaceEventPlayerMapper.timeFormat.format(Date(detectDate)))
}
