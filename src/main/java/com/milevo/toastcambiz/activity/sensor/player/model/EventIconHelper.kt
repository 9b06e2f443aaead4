/*
 * Maps a zone id to a timeline drawable id: enter and exit zones get fixed icons, and any other id
 * is passed on to EventTypeHelper.
 */
package com.milevo.toastcambiz.activity.sensor.player.model

import com.milevo.toastcambiz.R
import com.milevo.toastcamui.player.view.timeline.util.EventTypeHelper

object EventIconHelper {

    fun iconFor(zoneId: String?): Int? {
        return resolveIcon(zoneId)
    }

    /**
     * Enter is tested before exit, so an id matching both gets the enter icon.
     */
    private fun resolveIcon(zoneId: String?): Int? {
        return when {
            EventTypeHelper.isAccessEnter(zoneId) ->
                R.drawable.tcui_ic_timeline_event_enter
            EventTypeHelper.isAccessExit(zoneId) ->
                R.drawable.tcui_ic_timeline_event_exit
            else ->
                EventTypeHelper.getIconResId(zoneId, true)
        }
    }
}
