/*
 * Maps a zone id to a drawable id: access-enter and access-exit zones get fixed icons, checked in
 * that order, and any other id falls through to EventTypeHelper.getIconResId.
 */
package com.milevo.toastcamui.event.player.model

import com.milevo.toastcamui.DrawableIds
import com.milevo.toastcamui.player.view.timeline.util.EventTypeHelper

object ZoneIconResolver {
    fun iconFor(zoneId: String?): Int? {
        return resolveIcon(zoneId)
    }

    private fun resolveIcon(zoneId: String?): Int? {
        return if (EventTypeHelper.isAccessEnter(zoneId)) {
            DrawableIds.accessEnterIcon
        } else if (EventTypeHelper.isAccessExit(zoneId)) {
            DrawableIds.accessExitIcon
        } else {
            EventTypeHelper.getIconResId(zoneId)
        }
    }
}
