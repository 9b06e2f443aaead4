/*
 * Robolectric tests of the device screens that a shop's dashboard rows open: a plug, a door lock,
 * a door sensor's events and a temperature and humidity sensor. Each test logs in through
 * AccountTest in start, then reads or changes rows of StandInServer's store to check what the
 * screens save and show; stop shuts the server down after each test. fromRow drives MainActivity
 * to the dashboard, taps the row with the given name and returns the started screen's
 * ActivityController, so tests can take polling screens through pause, stop and destroy. views and
 * charts walk the view tree to reach views that are not looked up by id.
 */
package com.milevo.toastcambiz.activity_v5

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.MainActivity
import com.milevo.toastcambiz.activity_v2.AccountTest
import com.milevo.toastcambiz.common.AppStateManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import start.StartApp
import stubs.server.StandInServer

/** A plug, a door lock and a temperature sensor worked from their dashboard rows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SensorControlTest {
    @Before
    fun start() {
        AccountTest.login()
        AppStateManager.getInstance().noticeId = "1"
    }

    @After
    fun stop() = StandInServer.stop()

    /** Riverside Cafe's dashboard row of the device, tapped: the screen it starts. */
    private fun <T : Activity> fromRow(name: String, screen: Class<T>): ActivityController<T> {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        StartApp.settle()
        // Page 1 of the ViewPager is the dashboard whose rows are searched. Both setup and the
        // page turn are settled before the rows are read.
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        StartApp.settle()
        // generateSequence stops at the first null and toList forces every call, so this empties
        // the started-intent queue and the tap's intent is the next one read.
        generateSequence { shadowOf(main).nextStartedActivity }.toList()
        // Gathers the child fragments of each top-level fragment and requires exactly one resumed
        // ShopDetailFragment. single throws on none or on several, so an unloaded page fails here
        // rather than at the row search.
        val page = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.single { it.javaClass.simpleName == "ShopDetailFragment" && it.isResumed }
        // Only rows the RecyclerView has laid out are its children, and the h2000dp qualifier
        // makes the screen tall enough for all of them. first throws if no row's texts contain the
        // name in brackets.
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }.first { StartApp.texts(it).contains("[$name]") }.performClick()
        StartApp.settle()
        val intent = shadowOf(main).nextStartedActivity
        // Fails early if the row opened a different screen than the caller expects, before that
        // screen is built.
        assertEquals(screen.name, intent.component!!.className)
        // The controller, not the activity, is returned so callers can drive the later lifecycle
        // steps.
        return Robolectric.buildActivity(screen, intent).setup().also { StartApp.settle() }
    }

    @Test
    fun aPlugIsSwitchedOnAndShownOnOnceThePollSeesIt() {
        val screen = fromRow("Coffee machine", PlugControlActivity::class.java)
        val plug = screen.get()
        // The plug starts Off. After the key tap and a settle, the same text must read On and the
        // store's PL101 must hold on.
        assertEquals("Off", plug.findViewById<TextView>(R.id.tv_lock_text).text.toString())
        plug.findViewById<android.view.View>(R.id.iv_key_bt).performClick()
        StartApp.settle()
        assertEquals("on", StandInServer.store().find("sensors", "PL101").path("eventStatus").asText())
        assertEquals("On", plug.findViewById<TextView>(R.id.tv_lock_text).text.toString())
        // The key button must be enabled again once the change is shown.
        assertTrue(plug.findViewById<android.view.View>(R.id.iv_key_bt).isEnabled)
        screen.pause().stop().destroy() // its poll timer stops
    }

    @Test
    fun aPlugOpenedWithNoShopChosenJustCloses() {
        // With no current shop, only create() is run, and the screen must already be finishing at
        // that point.
        AppStateManager.getInstance().currentShop = null
        val intent = Intent(RuntimeEnvironment.getApplication(), PlugControlActivity::class.java).putExtra("_id", "PL101").putExtra("_type", "PLUG")
        assertTrue(Robolectric.buildActivity(PlugControlActivity::class.java, intent).create().get().isFinishing)
    }

    @Test
    fun aDoorLockIsUnlockedAndShownOpenOnceThePollSeesIt() {
        val screen = fromRow("Front door lock", DoorlockKeyActivity::class.java)
        val lock = screen.get()
        lock.findViewById<android.view.View>(R.id.iv_key_bt).performClick()
        StartApp.settle()
        // The key tap stores open as DL101's eventStatus. The state label and the first of the
        // last events are then read from the screen.
        assertEquals("open", StandInServer.store().find("sensors", "DL101").path("eventStatus").asText())
        assertEquals("Open", lock.findViewById<TextView>(R.id.view_state_oc).text.toString())
        assertTrue(lock.findViewById<android.view.View>(R.id.iv_key_bt).isEnabled)
        // the opening is the first of the last three events, which opens the sensor's events
        assertEquals("Front door lock open", lock.findViewById<TextView>(R.id.tv_event1).text.toString())
        // view_item1 starts SensorOneEventActivity with the lock's id in _id. The lock screen is
        // torn down before the events screen is built.
        lock.findViewById<android.view.View>(R.id.view_item1).performClick()
        val events = shadowOf(lock).nextStartedActivity
        assertEquals(SensorOneEventActivity::class.java.name + " DL101", events.component!!.className + " " + events.getStringExtra("_id"))
        screen.pause().stop().destroy()
        val one = Robolectric.buildActivity(SensorOneEventActivity::class.java, events).setup().get()
        StartApp.settle()
        // The events screen must list the opening with its Open state text.
        assertTrue(StartApp.texts(one.window.decorView).contains("[Open]"))
    }

    @Test
    fun aSensorsEventsArePagedByDayAndOneIsPlayedThenWatchedLive() {
        StandInServer.store().find("cameras", "C102").put("secureMode", "off").put("timezone", "Asia/Seoul") // the sensor's camera
        val one = fromRow("Back door", SensorOneEventActivity::class.java).get()
        // page() and list read the pager's primary fragment on each call, because the primary page
        // can change after a date is picked.
        fun page() = one.adapter.primaryFragment.requireView()
        val list = { page().findViewById<android.widget.ListView>(R.id.list_events) }
        // today's page: the sensor saw nothing
        assertEquals(android.view.View.VISIBLE, page().findViewById<android.view.View>(R.id.view_no_event_list).visibility)
        one.findViewById<android.view.View>(R.id.bt_calendar).performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply {
            // DatePickerDialog counts months from 0, so the 10 given here shows as 11 in
            // tv_list_date.
            updateDate(2026, 10, 30)
            getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        StartApp.settle()
        assertEquals("2026.11.30", one.findViewById<TextView>(R.id.tv_list_date).text.toString())
        assertTrue(StartApp.texts(list()).contains("[Back door opened]"))
        // Clicks the list's second child at position 1 with id 1. The player is read from the
        // for-result queue because the events screen waits for its result.
        list().performItemClick(list().getChildAt(1), 1, 1)
        StartApp.settle()
        val play = shadowOf(one).nextStartedActivityForResult
        assertEquals(com.milevo.toastcambiz.activity.sensor.player.SensorEventPlayerActivity::class.java.name, play.intent.component!!.className)
        val player = Robolectric.buildActivity(com.milevo.toastcambiz.activity.sensor.player.SensorEventPlayerActivity::class.java, play.intent).setup().get()
        StartApp.settle()
        // The player's views are reached by fixed child indices in its content root, so any change
        // to the order of its layout's children moves them.
        val root = player.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup
        assertEquals("Back door opened", (root.getChildAt(27) as TextView).text.toString())
        // back with the play position: the sensor's camera is watched from there
        root.getChildAt(23).performClick()
        // Hands the player's result code and data back to the events screen, which then starts
        // AICameraPlayerActivity with the sensor's camera id and a timestamp extra.
        shadowOf(one).receiveResult(play.intent, shadowOf(player).resultCode, shadowOf(player).resultIntent)
        StartApp.settle()
        val live = shadowOf(one).nextStartedActivity
        assertEquals(com.milevo.toastcambiz.activity.ai.camera.AICameraPlayerActivity::class.java.name, live.component!!.className)
        // timestamp is read through extras.get, so only its string form counts in the comparison,
        // whatever type it was stored as.
        assertEquals("C102 1796001800000", live.getStringExtra("cameraId") + " " + live.extras!!.get("timestamp"))
    }

    @Test
    fun aTempHumidSensorThatDroppedOffShowsItsErrorUntilTheUserGoesOn() {
        // the fridge's sensor stops answering its hub, its battery still good: blocked
        StandInServer.store().find("sensors", "SN102").put("sensorStatus", "disconnected").put("power", "dead").put("battery", 80)
        val screen = fromRow("Fridge", com.milevo.toastcambiz.activity.sensor.temp_humid.SensorTempHumidActivity::class.java)
        val th = screen.get()
        // The error screen is a fragment in R.id.error_layout, and !! fails the test if the screen
        // did not add it.
        val error = th.supportFragmentManager.findFragmentById(R.id.error_layout)!!
        val texts = StartApp.texts(error.requireView())
        // Both the first and the third disconnect messages must appear as whole bracketed texts.
        assertTrue(texts, texts.contains("[" + th.getString(R.string.msg_sensor_disconnect_1) + "]") && texts.contains("[" + th.getString(R.string.msg_sensor_disconnect_3) + "]"))
        // viewGoEvent is reached through the fragment's data binding. Tapping it and settling must
        // remove the error fragment entirely.
        androidx.databinding.DataBindingUtil.getBinding<com.milevo.toastcambiz.databinding.FragmentSensorErrorBinding>(error.requireView())!!.viewGoEvent.performClick()
        StartApp.settle()
        assertEquals(null, th.supportFragmentManager.findFragmentById(R.id.error_layout))
        // The temperature screen is torn down before the door sensor's screen is opened from a
        // fresh dashboard.
        screen.pause().stop().destroy()
        // a door sensor that dropped off shows the same over its events
        StandInServer.store().find("sensors", "SN101").put("sensorStatus", "disconnected").put("power", "dead").put("battery", 80)
        val door = fromRow("Back door", SensorOneEventActivity::class.java).get()
        // Here only containment of the first message is checked, not a whole bracketed text.
        assertTrue(StartApp.texts(door.supportFragmentManager.findFragmentById(R.id.error_layout)!!.requireView()).contains(th.getString(R.string.msg_sensor_disconnect_1)))
    }

    /** The readings each chart on the screen shows. */
    private fun charts(screen: Activity) = views(screen).filterIsInstance<com.milevo.toastcambiz.widget.TempHumidChart>().map { it.data }

    /**
     * Pre-order walk from the decor view that lists each view before its children, so list order
     * is layout-tree order. Index-based picks such as the ImageButtons and RadioButtons rely on
     * it.
     */
    private fun views(screen: Activity): List<android.view.View> {
        val views = ArrayList<android.view.View>()
        fun walk(v: android.view.View) { views.add(v); if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
        walk(screen.window.decorView)
        return views
    }

    @Test
    fun aTempHumidSensorChartsItsReadingsByDayWeekMonthAndYear() {
        val screen = fromRow("Fridge", com.milevo.toastcambiz.activity.sensor.temp_humid.SensorTempHumidActivity::class.java)
        val th = screen.get()
        // the date picker turns the day chart to the day picked
        val title = { (views(th).filterIsInstance<TextView>().first { it.text.matches(Regex("\\d{4}\\.\\d\\d\\.\\d\\d\\(.*")) }).text.toString() }
        // title finds the first TextView whose text starts with a yyyy.MM.dd( date. The second
        // ImageButton in tree order opens the date picker.
        views(th).filterIsInstance<android.widget.ImageButton>()[1].performClick()
        // Two days before today. Calendar.add carries into months and years, so a run on the 1st
        // picks a day in the previous month.
        val day = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_MONTH, -2) }
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).apply {
            updateDate(day[java.util.Calendar.YEAR], day[java.util.Calendar.MONTH], day[java.util.Calendar.DAY_OF_MONTH])
            getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        StartApp.settle()
        // The title must start with the picked day in the same yyyy.MM.dd( form, with the default
        // locale and time zone on both sides.
        assertTrue(title(), title().startsWith(java.text.SimpleDateFormat("yyyy.MM.dd(").format(day.time)))
        val sizes = mutableListOf(charts(th).first().size)
        // subList(1, 4) takes the radio buttons at indices 1 to 3. The day tab, already selected,
        // gave sizes[0].
        for (tab in views(th).filterIsInstance<android.widget.RadioButton>().subList(1, 4)) { // week, month, year
            tab.performClick()
            StartApp.settle()
            sizes.add(charts(th).first().size)
        }
        // by hour of the day, by day of the week and of the month, by month of the year
        assertTrue(sizes.toString(), sizes[0] == 24 && sizes[1] == 7 && sizes[2] in 28..31 && sizes[3] == 12)
        // With the year tab still selected from the loop, the first four points of the first chart
        // and of the second chart are compared as strings.
        assertEquals(listOf("3.5", "4.0", "4.5", "5.0"), charts(th)[0].take(4))
        assertEquals(listOf("38", "40", "42", "44"), charts(th)[1].take(4))
        // its settings: the sensor's details
        views(th).filterIsInstance<android.widget.ImageButton>()[0].performClick()
        StartApp.settle()
        // The first ImageButton in tree order starts the sensor's details with ss_id SN102.
        assertEquals("SN102", shadowOf(th).nextStartedActivity.getStringExtra("ss_id"))
        screen.pause().stop().destroy()
    }

    @Test
    fun aTempHumidSensorShowsTheDayChartedBetweenItsArrowsAndTodayOnItsNowButton() {
        val screen = fromRow("Fridge", com.milevo.toastcambiz.activity.sensor.temp_humid.SensorTempHumidActivity::class.java)
        val th = screen.get()
        // Right after the screen opens, tv_range_text holds a day in yyyy.MM.dd( form and
        // btn_range_now carries msg_today_must.
        val day = th.findViewById<TextView>(R.id.tv_range_text).text.toString()
        assertTrue(day, day.matches(Regex("\\d{4}\\.\\d\\d\\.\\d\\d\\(.*")))
        assertEquals(th.getString(R.string.msg_today_must), th.findViewById<TextView>(R.id.btn_range_now).text.toString())
        screen.pause().stop().destroy()
    }
}
