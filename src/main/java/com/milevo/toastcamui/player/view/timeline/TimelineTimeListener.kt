/*
 * Adds time-change (in milliseconds) and refresh callbacks to the base timeline listener.
 */
package com.milevo.toastcamui.player.view.timeline

interface TimelineTimeListener : TimelineBaseListener {
    fun onTimeChanged(timeMs: Long)

    fun onRefresh()
}
