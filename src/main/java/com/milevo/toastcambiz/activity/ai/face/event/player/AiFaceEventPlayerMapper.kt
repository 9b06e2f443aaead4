/*
 * Turns AIFaceEvents.Event API models into AiFaceEventPlayerItem rows and holds the formatters
 * that the item's time property reads. toItemById sets selected by comparing ids; toItem copies
 * fields one to one and flattens the person's groups to their names.
 */
package com.milevo.toastcambiz.activity.ai.face.event.player

import com.milevo.toastcambiz.api.model.AIFaceEvents
import org.ocpsoft.prettytime.PrettyTime
import java.text.SimpleDateFormat

object  AiFaceEventPlayerMapper {
    /**
     * Built without a locale, so it uses the device's default locale and time zone.
     */
    val timeFormat = SimpleDateFormat("HH:mm")
    val relativeFormatter = PrettyTime()


    /**
     * Selection is plain string equality: ids "e1" and "e1" select the row, "e1" and "E1" do not.
     */
    fun toItemById(event: AIFaceEvents.Event, eventId: String): AiFaceEventPlayerItem {
        return toItem(event, event.eventId == eventId)
    }

    fun toItem(event: AIFaceEvents.Event, selected: Boolean): AiFaceEventPlayerItem {

        return AiFaceEventPlayerItem(eventId = event.eventId,
            deviceId = event.deviceId,
            deviceName = event.deviceName,
            playStartTime = event.playStartTime,
            playEndTime = event.playEndTime,
            playDuraiton = event.playDuraiton,
            detectDate = event.detectDate,
            shopName = event.shopName,
            personThumbnail = event.detectPerson.masterImageUrl,
            personName = event.detectPerson.name,
            groups = event.detectPerson.groups?.let {
                // Reached only for non-null groups; null stays null, while an empty list gives an
                // empty list. Names keep the source order.
                val group = arrayListOf<String>()
                for (i in it) {
                    group.add(i.name)
                }
                group
            },
            selected = selected
        )
    }
}
