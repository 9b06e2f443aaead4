/*
 * Stores time ranges per string key, keeping each list sorted by start. It also trims a candidate
 * range so it avoids the ranges stored under a zoom level's label. The three internal extensions
 * only delegate to the private helpers. clipRange relies on the start-sorted order that
 * putRangeSorted keeps.
 */
package com.milevo.toastcamui.player.view.timeline

import com.milevo.toastcamui.player.view.timeline.zoom.ZoomLevel
import kotlin.math.abs

internal fun MutableMap<String, MutableList<LongRange>>.addRange(range: LongRange, key: String) {
    putRangeSorted(range, key)
}

internal fun MutableMap<String, MutableList<LongRange>>.removeRange(range: LongRange, key: String) {
    removeRangeFrom(range, key)
}

internal fun Map<String, List<LongRange>>.findAvailableRange(range: LongRange, zoomLevel: ZoomLevel): LongRange? {
    return clipRange(range, zoomLevel)
}

private fun MutableMap<String, MutableList<LongRange>>.putRangeSorted(range: LongRange, key: String) {
    // A missing key gets an empty list first, so the add below always has a list to hold it.
    if (!containsKey(key)) {
        put(key, ArrayList())
    }
    val ranges = get(key)
    ranges?.run {
        add(range)
        if (size > 1) {
            // The list is re-sorted after each add, so it stays ordered by start. Duplicate ranges
            // are kept.
            sortBy { it.first }
        }
    }
}

private fun MutableMap<String, MutableList<LongRange>>.removeRangeFrom(range: LongRange, key: String) {
    if (!containsKey(key)) {
        return
    }
    val ranges = get(key)
    ranges?.run {
        // Only one equal range is removed. An unknown key, or a range that is not present, leaves
        // the map unchanged.
        remove(range)
    }
}

// Trims the range so it does not overlap the ranges stored for the level; ranges under 4 seconds are dropped.
private fun Map<String, List<LongRange>>.clipRange(range: LongRange, zoomLevel: ZoomLevel): LongRange? {
    var availableRange: LongRange? = null
    if (abs(range.last - range.first) < 4000) {
        return availableRange
    }
    if (!containsKey(zoomLevel.label)) {
        // With no ranges stored for this level, the candidate comes back unchanged.
        return range
    }
    var fromTime = range.first
    var toTime = range.last
    get(zoomLevel.label)!!.run {
        // A start inside a stored range moves to that range's end, and an end inside one moves to
        // its start. Example: candidate 0..10000 against [2000..3000, 8000..12000] gives 0..8000.
        // A stored range lying wholly inside the candidate changes nothing.
        for (otherRange in this) {
            if (otherRange.contains(fromTime)) {
                fromTime = otherRange.last
            }
            if (otherRange.contains(toTime)) {
                toTime = otherRange.first
            }
            if (fromTime >= toTime) {
                break
            }
        }
    }
    // If trimming makes the range meet or cross itself, the result is null.
    if (fromTime < toTime) {
        availableRange = LongRange(fromTime, toTime)
    }
    return availableRange
}
