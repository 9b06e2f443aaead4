/*
 * Checks how BaseTimeLine maps times to positions and how TimeLine reads its zone filter, under
 * Robolectric. The timeline is built with no attribute set, then given a Scroller and a one-hour
 * span before any test uses it. Its listener records every range change as a [left, right, centre]
 * triple in ranges and every time change in times, and the tests read these after driving
 * scrollToTime and scrollBy. JUnit makes a new instance for each test, so both lists start empty.
 */
package com.milevo.toastcam.player.timeline

import android.app.Application
import android.widget.Scroller
import com.milevo.toastcam.player.timeline.model.EventFilter5Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimelineMappingTest {
    private val hour = 3_600_000L
    private val ranges = mutableListOf<List<Long>>()
    private val times = mutableListOf<Long>()
    private val timeline = BaseTimeLine(RuntimeEnvironment.getApplication(), null).apply {
        scroller = Scroller(context)
        currentSpan = hour.toFloat()
        setListener(object : TimeLineListener {
            override fun onRangeChanged(leftTime: Long, rightTime: Long, centerTime: Long) { ranges.add(listOf(leftTime, rightTime, centerTime)) }
            override fun onScrollFinished() = Unit
            override fun onScrollStart() = Unit
            override fun onStateChanged(state: Int) = Unit
            override fun onTap() = Unit
            override fun onTimeChanged(time: Long) { times.add(time) }
        })
    }

    @Test
    fun timeIsCentredInTheSpanAndTheSpanPicksTheTickType() {
        val t = System.currentTimeMillis() - 5 * hour
        timeline.scrollToTime(t)
        // With a one-hour span, centring on t puts the left edge half an hour before t and the
        // right edge half an hour after it.
        assertEquals(listOf(t - hour / 2, t + hour / 2, t), listOf(timeline.lefts, timeline.rights, timeline.centerTime))
        assertEquals(listOf(t), times)
        // The one-hour span gives tick type 1, and widening the span to 16 hours changes it to 24.
        assertEquals(1, timeline.timeType)
        timeline.currentSpan = 16f * hour
        assertEquals(24, timeline.timeType)
    }

    @Test
    fun scrollingMovesTheRangeButStopsAtNowAndAtTheFirstRecording() {
        val now = System.currentTimeMillis()
        timeline.minTimelineTime = now - 10 * hour
        timeline.scrollToTime(now - 3 * hour)
        timeline.scrollBy(hour)
        // The view starts three hours back, so scrolling one hour forward puts the centre two
        // hours back.
        assertEquals(now - 2 * hour, ranges.last()[2])

        timeline.scrollBy(5 * hour)
        // A five-hour scroll would go three hours past now, but the centre stops at now. The range
        // allows up to a second because now was read before the scroll.
        assertTrue(ranges.last()[2] - now in 0..1000)

        timeline.scrollBy(-20 * hour)
        // Scrolling twenty hours back stops ten seconds after the earliest time, which is
        // minTimelineTime plus 10 000 ms.
        assertEquals(now - 10 * hour + 10_000, ranges.last()[2])
    }

    @Test
    fun theZoneFilterTakesEachZonesColorAndIndexFromItsZones() {
        val zones = TimeLine(RuntimeEnvironment.getApplication(), null)
        zones.setFilterData(arrayListOf(EventFilter5Data(5, "3", "", "Door", "#ff0000", true)))
        // Type 5 takes its colour from the filter entry, and its label is that entry's second
        // argument, "3".
        assertEquals(listOf("#ff0000", "3"), listOf(zones.getColorForType(5), zones.getLabelForType(5)))
    }
}
