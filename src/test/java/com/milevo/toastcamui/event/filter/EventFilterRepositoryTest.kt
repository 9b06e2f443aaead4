package com.milevo.toastcamui.event.filter

import android.app.Application
import com.milevo.toastcamui.event.filter.model.EventFilter
import com.milevo.toastcamui.player.view.timeline.util.EventTypeHelper
import com.milevo.toastcamui.player.view.timeline.util.EventTypeHelper.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The event filter screen keeps what the user unchecked, one set per camera. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventFilterRepositoryTest {

    @Test
    fun uncheckedFiltersAreKeptPerCamera() {
        val context = RuntimeEnvironment.getApplication()
        val items = listOf(
            EventFilter("0", "1", "All zones", 0, true, selected = false),
            EventFilter("5", "zone-5", "Door", 0, true, selected = false),
            EventFilter("6", "zone-6", "Desk", 0, true, selected = true),
            EventFilter(Type.ACCESS_ENTER.EVENT_CODE, null, "Entry", 0, true, selected = false)
        )
        EventFilterRepository.saveFilterIds(context, "camera-1", true, items)

        assertEquals(
            setOf("zone-5", EventTypeHelper.getDefaultCode(), Type.ACCESS_ENTER.EVENT_CODE, Type.ACCESS_EXIT.EVENT_CODE,
                Type.ACCESS_ENTER_BIZ.EVENT_CODE, Type.ACCESS_EXIT_BIZ.EVENT_CODE),
            EventFilterRepository.getSavedFilterIds(context, "camera-1")
        )
        assertTrue(EventFilterRepository.getSavedFilterIds(context, "camera-2").isEmpty())

        // Checking everything again clears that camera's set.
        EventFilterRepository.saveFilterIds(context, "camera-1", true, items.map { it.copy(selected = true) })
        assertTrue(EventFilterRepository.getSavedFilterIds(context, "camera-1").isEmpty())
    }
}
