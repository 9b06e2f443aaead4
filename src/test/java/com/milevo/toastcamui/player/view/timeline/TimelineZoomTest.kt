package com.milevo.toastcamui.player.view.timeline

import com.milevo.toastcamui.player.view.timeline.zoom.ZoomLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The timeline's zoom levels and the mapping of times to grid and pixel positions. */
class TimelineZoomTest {

    @Test
    fun pinchedSpanSwitchesLevelAndClampsAtTheEnds() {
        val level = ZoomLevel.fromLabel("10m")
        level.value = 2 * 60 * 60 * 1000L
        val (resolved, changed) = level.resolveLevel()
        assertTrue(changed)
        assertEquals("6h", resolved.label)
        assertEquals(7_200_000L, resolved.value)

        val ten = ZoomLevel.TenMinuteLevel().apply { value = 1000L }
        assertEquals(600_000L, ten.value)
        val day = ZoomLevel.DayLevel().apply { value = 200_000_000L }
        assertEquals(86_400_000L, day.value)
        assertEquals("24h", day.resolveLevel().first.label)

        assertEquals("10m", ZoomLevel.fromLabel(null).label)
        assertEquals("24h", ZoomLevel.TenMinuteLevel().zoomOut().label)
        assertEquals("6h", ZoomLevel.DayLevel().zoomOut().label)
    }

    @Test
    fun pinchingBelowTenMinutesResolvesToTenMinutes() {
        val (resolved, changed) = ZoomLevel.OneHourLevel().apply { value = 300_000L }.resolveLevel()
        assertTrue(changed)
        assertEquals("10m", resolved.label)
        assertEquals(600_000L, resolved.value)
    }

    @Test
    fun timesMapToPixelsAndVisibleRangesSnapToTheGrid() {
        assertEquals(50f, 15_000L.toRatio(10_000L, 100f), 0f)

        // 1h level: major ticks every 10 minutes, so a range widens to the ticks around it plus one.
        val range = (3_000_000L..6_000_000L).expandRangeToGrid(ZoomLevel.OneHourLevel())
        assertEquals(2_400_000L, range.first)
        assertEquals(6_600_000L, range.last)
        // 24h level ticks every 4 hours shifted back by its one-hour offset.
        val day = (36_000_000L..36_000_000L).expandRangeToGrid(ZoomLevel.DayLevel())
        assertEquals(28_800_000L - 3_600_000L - 14_400_000L, day.first)
    }
}
