/*
 * Checks EventFilterRepository's storage of unchecked filters per camera and its reading of the
 * server's alarm zones. The first test saves a mix of checked and unchecked items for one camera,
 * reads the saved ids back for that camera and another, then saves all as checked. The second test
 * builds an AlarmZones reply from JSON and passes it to AlarmZonesCallback's onResponse,
 * collecting the filters it produces.
 */
package com.milevo.toastcamui.event.filter

import android.app.Application
import com.milevo.toastcamui.event.filter.model.EventFilter
import com.milevo.toastcamui.player.view.timeline.util.EventTypeHelper
import com.milevo.toastcamui.player.view.timeline.util.EventTypeHelper.Type
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.model.AlarmZones
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.service.CameraService
import com.milevo.toastcamcore.util.JacksonHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Response

/** The event filter screen keeps what the user unchecked, one set per camera. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventFilterRepositoryTest {

    @Test
    fun uncheckedFiltersAreKeptPerCamera() {
        val context = RuntimeEnvironment.getApplication()
        // Only Desk is selected, so Door, the all-zones item and the entry item are the unchecked
        // ones.
        val items = listOf(
            EventFilter("0", "1", "All zones", 0, true, selected = false),
            EventFilter("5", "zone-5", "Door", 0, true, selected = false),
            EventFilter("6", "zone-6", "Desk", 0, true, selected = true),
            EventFilter(Type.ACCESS_ENTER.EVENT_CODE, null, "Entry", 0, true, selected = false)
        )
        EventFilterRepository.saveFilterIds(context, "camera-1", true, items)

        // The expected set shows how saving maps the items. Door is stored by its uid, the
        // all-zones item as EventTypeHelper.getDefaultCode(), and the entry item as four access
        // codes, entry and exit in plain and biz forms.
        assertEquals(
            setOf("zone-5", EventTypeHelper.getDefaultCode(), Type.ACCESS_ENTER.EVENT_CODE, Type.ACCESS_EXIT.EVENT_CODE,
                Type.ACCESS_ENTER_BIZ.EVENT_CODE, Type.ACCESS_EXIT_BIZ.EVENT_CODE),
            EventFilterRepository.getSavedFilterIds(context, "camera-1")
        )
        // A camera with nothing saved reads back as an empty set.
        assertTrue(EventFilterRepository.getSavedFilterIds(context, "camera-2").isEmpty())

        // Checking everything again clears that camera's set.
        EventFilterRepository.saveFilterIds(context, "camera-1", true, items.map { it.copy(selected = true) })
        assertTrue(EventFilterRepository.getSavedFilterIds(context, "camera-1").isEmpty())
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun anEventZoneTheServerSwitchedOffIsListedOff() {
        val zones = JacksonHelper.ObjectMapper.readValue(
            """{"cameraId":"C1","eventZones":[{"id":"${Type.SENSOR_TEMP.EVENT_CODE}","uid":"t1","labelName":"Temp","status":"off"}]}""", AlarmZones::class.java)
        // The call is built only to be passed to onResponse; the reply it gets comes from
        // Response.success.
        val call = API.instance.createServiceWithUrl(CameraService::class, "http://127.0.0.1/").getAlarmZones(CameraService.CameraPathPrefix(false, false), "C1", "")
        var loaded = emptyList<Any>()
        EventFilterRepository.AlarmZonesCallback(RuntimeEnvironment.getApplication(), Camera(id = "C1"), false) { loaded = it }
            .onResponse(call as Call<AlarmZones?>, Response.success(zones))
        // The one filter built from the reply carries status false.
        assertEquals(listOf(false), loaded.map { (it as EventFilter).status })
    }
}
