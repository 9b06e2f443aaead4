/*
 * Converts times into offsets along the timeline and widens time ranges to a zoom level's grid.
 */
package com.milevo.toastcamui.player.view.timeline

import com.milevo.toastcamui.player.view.timeline.zoom.ZoomLevel

internal fun Long.toRatio(baseTime: Long, unit: Float): Float {
    return ratioOf(this, baseTime, unit)
}

internal fun LongRange.expandRangeToGrid(zoomLevel: ZoomLevel): LongRange {
    return expandRange(this, zoomLevel)
}

private fun ratioOf(time: Long, baseTime: Long, unit: Float): Float {
    // A Long divided by a Float gives a float, so offsets can be fractional.
    return ((time - baseTime) / unit)
}

private fun snapToGrid(time: Long, zoomLevel: ZoomLevel): Long {
    // The time is floored to a multiple of 6000 ms, then of majorInterval, then offset is
    // subtracted. Example: 125000 with majorInterval 60000 and offset 0 gives 120000.
    val sixSecondMults = time - time % 6000
    return sixSecondMults - sixSecondMults % zoomLevel.majorInterval - zoomLevel.offset
}

private fun expandRange(range: LongRange, zoomLevel: ZoomLevel): LongRange {
    return LongRange(
        snapToGrid(range.first, zoomLevel) - zoomLevel.majorInterval,
        snapToGrid(range.last, zoomLevel) + zoomLevel.majorInterval
    )
}
