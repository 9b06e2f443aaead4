/*
 * Callbacks for selecting a timeline item at a zoom level and for clearing the selection.
 */
package com.milevo.toastcamui.player.view.timeline

import com.milevo.toastcamui.player.view.timeline.zoom.ZoomLevel

interface TimelineBaseListener {
    fun onItemSelected(level: ZoomLevel)

    fun onClear()
}
