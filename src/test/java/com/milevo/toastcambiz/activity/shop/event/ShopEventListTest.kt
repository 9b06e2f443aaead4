package com.milevo.toastcambiz.activity.shop.event

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.milevo.toastcambiz.activity.sensor.player.SensorEventPlayerActivity
import com.milevo.toastcambiz.activity_v2.AccountTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.StartApp.settle
import start.StartApp.texts
import stubs.server.StandInServer
import java.util.Calendar

/** A shop's events of a day from the shop dashboard (today's, none selected, from its events button): the day picked, its events by hour, tap -> the sensor event player or the camera's player, the filter screen keeps the hidden types. */
@RunWith(RobolectricTestRunner::class)
class ShopEventListTest {
    @Before
    fun start() {
        AccountTest.login()
    }

    @After
    fun stop() = StandInServer.stop()

    @Test
    fun pickedDayShowsTheShopsEventsByHour() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ShopEventListActivity::class.java, ShopEventListActivity.newIntent(app, "S100", "Cafe", false, "E2")).setup().get()
        settle()
        val bar = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        bar.getChildAt(3).performClick() // the date: the date picker
        val day = Calendar.getInstance().apply { timeInMillis = 1796000600000L }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        settle()
        val list = (bar.getChildAt(5) as RecyclerView).also { it.measure(0, 0); it.layout(0, 0, 1000, 2000) }
        assertEquals(" [01:00~02:00] [01:23] [Back door opened] [01:03] [Motion at Counter] [00:00~01:00]", texts(list))
        list.getChildAt(2).performClick() // the sensor event: its player
        assertEquals(SensorEventPlayerActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        list.getChildAt(3).performClick() // the camera event (its landing is the camera): the camera's player at the event
        settle()
        val player = shadowOf(activity).nextStartedActivity
        assertEquals("AICameraPlayerActivity C101 1796000600000", "${player.component!!.shortClassName.substringAfterLast('.')} ${player.getStringExtra("cameraId")} ${player.getLongExtra("timestamp", 0)}")

        // The filter: unchecking Sensor keeps it hidden, the list shows the motion event only.
        bar.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(ShopEventFilterActivity::class.java, started.intent).setup().get()
        settle()
        val root = filter.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val types = (root.getChildAt(2) as RecyclerView).also { it.measure(0, 0); it.layout(0, 0, 1000, 2000) }
        ((0 until types.childCount).map { types.getChildAt(it) }.first { texts(it).contains("Sensor") } as ViewGroup).getChildAt(2).performClick()
        root.getChildAt(3).performClick()
        shadowOf(activity).receiveResult(started.intent, shadowOf(filter).resultCode, null)
        settle()
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(" [01:00~02:00] [01:03] [Motion at Counter] [00:00~01:00]", texts(list))
    }

    @Test
    fun theDashboardsEventsButtonOpensTheDaysEventsWithNoneSelected() {
        val now = System.currentTimeMillis()
        StandInServer.store().add("events", com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode().put("id", "E9").put("shopId", "S100")
            .put("cameraId", "C101").put("eventType", "MOTION").put("regDate", now).put("playStartTime", now).put("playEndTime", now + 30_000).put("aosMessage", "Motion today"))
        // as ShopDetailFragment opens it from the dashboard's events button (MainViewModel.requestShopEvent(false)): no event id
        val activity = Robolectric.buildActivity(ShopEventListActivity::class.java, ShopEventListActivity.newIntent(RuntimeEnvironment.getApplication(), "S100", "Cafe", false, null)).setup().get()
        settle()
        val list = ((activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(5) as RecyclerView).also { it.measure(0, 0); it.layout(0, 0, 1000, 2000) }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { texts(it).contains("[Motion today]") } as ViewGroup
        assertEquals(android.view.View.GONE, row.getChildAt(0).visibility) // the selected event's mark
    }
}
