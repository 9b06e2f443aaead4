/*
 * Defines four fixed timeline zoom scales. Each has a visible span in ms (value), the half-open
 * range [rangeStart, rangeEnd) in which it applies, and its grid spacing. Each level starts where
 * the previous one ends, so the ranges tile 600000 to 86400000 without gaps. Callers change value
 * freely and then call resolveLevel to switch to the level whose range holds it.
 */
package com.milevo.toastcamui.player.view.timeline.zoom

sealed class ZoomLevel(
    val label: String,
    value: Long,
    val rangeStart: Long,
    val rangeEnd: Long,
    val majorInterval: Long,
    val offset: Long,
    val divisions: Int
) {
    companion object {
        fun fromLabel(label: String?): ZoomLevel {
            return when (label) {
                "1h" -> OneHourLevel()
                "6h" -> SixHourLevel()
                "24h" -> DayLevel()
                else -> TenMinuteLevel()
            }
        }
    }

    /**
     * For example 120000 / (3 + 1) = 30000 for the 10m level.
     */
    val minorInterval: Long
        get() {
            if (cachedInterval == 0L) {
                cachedInterval = majorInterval / (divisions + 1)
            }
            return cachedInterval
        }

    //the value is clamped to the smallest and largest level's ranges
    var value: Long = value
        set(newValue) {
            var clamped = newValue
            // Only the outer bounds are enforced here: a TenMinuteLevel stays at 600000 or above
            // and a DayLevel at 86400000 or below. Other levels take any value until resolveLevel
            // moves it.
            if (this is TenMinuteLevel && clamped < TenMinuteLevel().rangeStart) {
                clamped = TenMinuteLevel().rangeStart
            } else if (this is DayLevel && clamped > DayLevel().rangeEnd) {
                clamped = DayLevel().rangeEnd
            }
            field = clamped
        }
    private var cachedInterval: Long = 0

    class TenMinuteLevel : ZoomLevel("10m", 600000, 600000, 1200000, 120000, 0, 3)
    class OneHourLevel : ZoomLevel("1h", 3600000, TenMinuteLevel().rangeEnd, 5400000, 600000, 0, 1)
    class SixHourLevel : ZoomLevel("6h", 21600000, OneHourLevel().rangeEnd, 36000000, 3600000, 0, 2)
    class DayLevel : ZoomLevel(
        "24h",
        86400000,
        SixHourLevel().rangeEnd,
        86400000,
        14400000,
        3600000,
        3
    )

    operator fun contains(time: Long): Boolean {
        return rangeStart <= time && rangeEnd > time
    }

    fun copy(): ZoomLevel {
        return when (this) {
            is TenMinuteLevel -> TenMinuteLevel()
            is OneHourLevel -> OneHourLevel()
            is SixHourLevel -> SixHourLevel()
            is DayLevel -> DayLevel()
        }
    }

    internal fun resolveLevel(): Pair<ZoomLevel, Boolean> {
        val zoomLevel: Pair<ZoomLevel, Boolean>
        when {
            // A TenMinuteLevel whose value grew to 3000000 yields a new OneHourLevel and true,
            // carrying the value over. A DayLevel at exactly 86400000, which is outside its own
            // half-open range, stays put with false.
            this.contains(value) -> zoomLevel = Pair(this, false)
            TenMinuteLevel().contains(value) || value < TenMinuteLevel().rangeStart -> zoomLevel =
                Pair(TenMinuteLevel(), true)
            OneHourLevel().contains(value) -> zoomLevel = Pair(
                OneHourLevel(),
                true
            )
            SixHourLevel().contains(value) -> zoomLevel =Pair(SixHourLevel(), true)
            else -> zoomLevel = if (this is DayLevel) Pair(this, false) else Pair(DayLevel(), true)
        }
        zoomLevel.first.value = value
        return zoomLevel
    }

    internal fun zoomOut(): ZoomLevel {
        return when {
            // Cycles 10m to 24h, 1h to 10m, 6h to 1h and anything else to 6h.
            TenMinuteLevel().contains(value) -> DayLevel()
            OneHourLevel().contains(value) -> TenMinuteLevel()
            SixHourLevel().contains(value) -> OneHourLevel()
            else -> SixHourLevel()
        }
    }
}
