package com.milevo.toastcamui.event

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.interceptor.CookieStore
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.R
import com.milevo.toastcamui.event.alarmzone.EventAlarmZoneActivity
import com.milevo.toastcamui.event.filter.EventFilterActivity
import com.milevo.toastcamui.event.list.EventListActivity
import com.milevo.toastcamui.legacy.TimelinePickActivity
import com.milevo.toastcamui.legacy.extendedcalendarview.CalendarAdapter
import com.milevo.toastcamui.event.player.EventPlayerActivity
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import com.milevo.toastcambiz.activity_v2.AccountTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import start.StartApp.settle
import start.StartApp.texts
import stubs.server.StandInServer

/** A camera's events by hour: tabs of the seeded hour, its events, the player and back with go_time. */
@RunWith(RobolectricTestRunner::class)
class EventListTest {
    /**
     * isAlarmZoneCfgSupport = 1 together with cloud and serviceType make this the camera the
     * alarm-zone and filter screens are opened for.
     */
    private val camera = Camera(id = "C101", labelName = "Counter", shopId = "S100", serviceType = "1y", cloud = true, isAlarmZoneCfgSupport = 1)

    @Before
    fun start() {
        val base = AccountTest.login() // the stand-in with the seed, signed in as the seeded owner
    }

    @After
    fun stop() = StandInServer.stop()

    /**
     * settle() runs after setup so the list's server calls and posted work have finished before
     * the caller reads views.
     */
    private fun open(time: Long): EventListActivity {
        val intent = EventListActivity.createIntent(RuntimeEnvironment.getApplication(), camera, time, "Asia/Seoul", true, "S100")
        return Robolectric.buildActivity(EventListActivity::class.java, intent).setup().get().also { settle() }
    }

    /**
     * instantiateItem on the current position returns the fragment already held for that page, and
     * requireView gives its root to search.
     */
    private fun events(activity: Activity): RecyclerView {
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        val page = (pager.adapter!!.instantiateItem(pager, pager.currentItem) as androidx.fragment.app.Fragment).requireView()
        // The search is depth-first in child order and returns the first RecyclerView found, or
        // null when there is none.
        fun find(v: android.view.View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Measuring and laying out at 1000×2000 makes the adapter bind rows, so getChildAt and the
        // row texts work.
        return find(page)!!.also { it.measure(0, 0); it.layout(0, 0, 1000, 2000) }
    }

    @Test
    fun dayArrowsThePickerTheFilterAndThePlayer() {
        val now = System.currentTimeMillis()
        val activity = open(now)
        // The screen's bar is addressed by child index: 3 goes back a day, 4 shows and opens the
        // date, and 5 goes forward a day, as the assertions below show.
        val bar = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val format = java.text.SimpleDateFormat("yyyy.MM.dd(E)")
        bar.getChildAt(3).performClick()
        settle()
        // One day back is 86,400,000 ms, so the label must show the date of now minus that.
        assertEquals(format.format(now - 86_400_000L), (bar.getChildAt(4) as TextView).text)
        bar.getChildAt(5).performClick()
        settle()
        assertEquals(format.format(now), (bar.getChildAt(4) as TextView).text)

        // The day picker: a day to come is refused; the seeded day gives one tab for its hour, both events of that hour.
        bar.getChildAt(4).performClick()
        // The intent the list started for a result is taken here, and the picker activity is built
        // from it directly.
        val picked = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(TimelinePickActivity::class.java, picked.intent).setup().get()
        val calendar = picker.findViewById<ViewGroup>(R.id.calendar)
        val grid = calendar.getChildAt(1) as android.widget.GridView
        // The adapter turns a day of the month into its grid position, and performItemClick taps
        // that cell.
        fun tap(day: Int) = grid.performItemClick(null, (grid.adapter as CalendarAdapter).getPositionOfDay(day), 0)
        val header = calendar.getChildAt(0) as ViewGroup // previous month, the month, next month
        // Header child 2 moves to the next month, so day 1 there is a day to come.
        header.getChildAt(2).performClick()
        tap(1)
        assertEquals(picker.getString(R.string.timelinePickInvalidDate), ShadowToast.getTextOfLatestToast()) // and back to the chosen month
        val today = java.util.Calendar.getInstance().apply { timeInMillis = now }
        val seeded = java.util.Calendar.getInstance().apply { timeInMillis = 1796000600000L }
        // The number of previous-month clicks is the year difference times 12 plus the month
        // difference; for example, a difference of 1 year and −3 months gives 12 − 3 = 9 clicks. A
        // count of zero or less clicks nothing.
        repeat((today.get(java.util.Calendar.YEAR) - seeded.get(java.util.Calendar.YEAR)) * 12 + today.get(java.util.Calendar.MONTH) - seeded.get(java.util.Calendar.MONTH)) {
            header.getChildAt(0).performClick()
        }
        tap(seeded.get(java.util.Calendar.DAY_OF_MONTH))
        picker.findViewById<android.view.View>(R.id.confirmButton).performClick()
        // The picker's result code and intent are delivered to the list as its activity result for
        // the same request.
        shadowOf(activity).receiveResult(picked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        settle()
        assertEquals(format.format(1796000600000L), (bar.getChildAt(4) as TextView).text)
        assertEquals(1, activity.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        assertEquals(2, events(activity).adapter!!.itemCount)

        // The filter: "all" unchecks every row, checking Door again leaves the Door event.
        activity.findViewById<android.view.View>(R.id.btFilter).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(EventFilterActivity::class.java, started.intent).setup().get()
        settle()
        val rows = filter.findViewById<RecyclerView>(R.id.recyclerView).also { it.measure(0, 0); it.layout(0, 0, 1000, 2000) }
        // texts renders each row's text in brackets, so the exact string also fixes the order of
        // the rows.
        assertEquals(" [All] [Door] [Desk]", texts(rows))
        val door = (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).contains("Door") } as ViewGroup
        val screen = filter.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Child 1 of the filter screen's root is the "all" control; child 3 closes the screen, as
        // the isFinishing check shows.
        screen.getChildAt(1).performClick() // "all"
        door.getChildAt(2).performClick()
        screen.getChildAt(3).performClick()
        assertTrue(filter.isFinishing)
        // The list receives no data intent, only the result code.
        shadowOf(activity).receiveResult(started.intent, shadowOf(filter).resultCode, null)
        settle()
        val list = events(activity)
        assertEquals(1, list.adapter!!.itemCount)
        // The row texts are the failure message, and the event's time in HH:mm:ss must be among
        // them.
        assertTrue(texts(list), texts(list).contains(java.text.SimpleDateFormat("HH:mm:ss").format(1796000600000L)))

        // Tap -> the event player; back with go_time closes the list with that time.
        list.getChildAt(0).performClick()
        val player = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EventPlayerActivity::class.java.name, player.intent.component!!.className)
        // The player's result carries go_time and the camera, and the list answers by finishing
        // itself with that time.
        shadowOf(activity).receiveResult(player.intent, Activity.RESULT_OK, Intent().putExtra("go_time", 1796000610000L).putExtra("camera", camera))
        assertTrue(activity.isFinishing)
        assertEquals(1796000610000L, shadowOf(activity).resultIntent.getLongExtra("go_time", 0))
    }

    @Test
    fun alarmZonesAreAddedRenamedAndDeletedOnTheServer() {
        // zones reads the label names of C101's alarm zones from the server store, in stored
        // order.
        fun zones() = StandInServer.store().find("alarmZones", "C101").path("zones").map { it.path("labelName").asText() }
        fun dialog(button: Int, label: String?, confirm: Int) {
            // A fresh zone screen is built for each dialog, so each one loads the zones the
            // previous step left on the server.
            val screen = Robolectric.buildActivity(EventAlarmZoneActivity::class.java, EventAlarmZoneActivity.createIntent(RuntimeEnvironment.getApplication(), camera)).setup().get()
            settle()
            screen.findViewById<android.view.View>(button).performClick()
            val shown = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            label?.let { shown.findViewById<TextView>(R.id.etLabel).text = it }
            shown.findViewById<android.view.View>(confirm).performClick()
            settle()
            assertTrue(screen.isFinishing)
        }
        dialog(R.id.btCreate, "Shelf", R.id.confirmButton)
        assertEquals(listOf("All", "Door", "Desk", "Shelf"), zones())
        dialog(R.id.btEdit, "Everything", R.id.confirmButton)
        // Edit applies to the first zone, so "All" becomes "Everything" and the rest keep their
        // order.
        assertEquals(listOf("Everything", "Door", "Desk", "Shelf"), zones())
        dialog(R.id.btEdit, null, R.id.deleteButton)
        // Delete also takes the first zone, so the renamed zone goes.
        assertEquals(listOf("Door", "Desk", "Shelf"), zones())
    }

    @Test
    fun aCameraWithoutSoundHasNoSoundFilter() {
        // With the flag false, the rows lack the leading "All" entry shown in the first test.
        val intent = EventFilterActivity.createIntent(RuntimeEnvironment.getApplication(), camera, false, "S100")
        val filter = Robolectric.buildActivity(EventFilterActivity::class.java, intent).setup().get()
        settle()
        val rows = filter.findViewById<RecyclerView>(R.id.recyclerView).also { it.measure(0, 0); it.layout(0, 0, 1000, 2000) }
        assertEquals(" [Door] [Desk]", texts(rows))
    }

    @Test
    fun aDragFromEmptySpaceMovesNoZone() {
        val screen = Robolectric.buildActivity(EventAlarmZoneActivity::class.java, EventAlarmZoneActivity.createIntent(RuntimeEnvironment.getApplication(), camera)).setup().get()
        settle()
        // The first child of the content root is the view that draws the zones; laying it out and
        // drawing it gives it a size before it is touched.
        val view = (screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0)
        view.layout(0, 0, 1000, 1000)
        view.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1000, 1000, android.graphics.Bitmap.Config.ARGB_8888)))
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            // Down, move and up all land at (500, 500) with zero down and event times, which is a
            // press that never leaves empty space.
            view.onTouchEvent(MotionEvent.obtain(0, 0, action, 500f, 500f, 0))
        }
        settle()
        assertFalse(screen.isFinishing) // an edit from a press outside every zone would close it
    }
}
