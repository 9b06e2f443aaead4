/*
 * Drives the AI people-count screens under Robolectric against StandInServer. Before each test,
 * AccountTest.login starts the server and signs in, and stop ends it afterwards. Each test builds
 * an activity from its createIntent and calls StartApp.settle to let pending work finish. It then
 * checks the result either in the text shown, through StartApp.texts, or in the server's store,
 * where the screen saves. A screen opened by another is built from the intent the shadow recorded,
 * and its result is handed back with receiveResult, so navigation is tested without a real
 * activity stack.
 */
package com.milevo.toastcambiz.activity.ai

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.camera.list.AICameraListActivity
import com.milevo.toastcambiz.activity_v2.AccountTest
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.milevo.toastcambiz.activity.ai.chart.AIChartActivity
import com.milevo.toastcambiz.activity.ai.chart.AIChartFragment
import com.milevo.toastcambiz.widget.Chart
import java.text.SimpleDateFormat
import java.util.Date
import android.webkit.CookieManager
import android.webkit.WebView
import com.milevo.toastcambiz.activity.ai.monitor.AiMonitorActivity
import com.milevo.toastcambiz.activity_v2.IntroActivity
import okhttp3.OkHttpClient
import android.view.MotionEvent
import com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditActivity
import com.milevo.toastcambiz.activity.ai.setting.zone.edit.widget.AreaView
import com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneListActivity
import android.app.Activity
import android.app.TimePickerDialog
import com.milevo.toastcambiz.activity.ai.setting.AISettingActivity
import com.milevo.toastcambiz.activity.ai.setting.time.AIShpoTimeActivity
import com.milevo.toastcambiz.activity.ai.camera.mode.AiCameraModeActivity
import com.milevo.toastcambiz.activity.ai.camera.select.AiCameraSelectActivity
import okhttp3.Request
import start.StartApp
import stubs.server.StandInServer
import java.time.Duration

/** AI people counting: the shop's AI cameras with their counts, the chart, the monitor and the settings. */
@RunWith(RobolectricTestRunner::class)
class AiPeopleCountTest {
    /**
     * Holds the base URL that login returns. The monitor test checks the WebView's address against
     * it, with any trailing slash dropped.
     */
    private lateinit var base: String

    /**
     * Runs before every test, so each test begins signed in; stop below shuts the server, so the
     * next login starts it again.
     */
    @Before
    fun start() { base = AccountTest.login() }

    @After
    fun stop() = StandInServer.stop()

    private fun app() = RuntimeEnvironment.getApplication()

    @Test
    fun cameraListShowsCountsRefreshedEveryTenSecondsAndOpensThePlayer() {
        // The list is opened for shop S100, whose Entrance camera is C102.
        val list = Robolectric.buildActivity(AICameraListActivity::class.java, AICameraListActivity.createIntent(app(), "S100", "Riverside Cafe")).setup().get()
        StartApp.settle()
        var shown = StartApp.texts(list.window.decorView)
        assertTrue(shown, shown.contains("[Entrance] [4] [2/5]"))
        // The count is changed in the store directly, not through the app. The screen can
        // therefore only show 7 if it fetches the counts again.
        StandInServer.store().find("cameras", "C102").get("aiCount").let { it as com.fasterxml.jackson.databind.node.ObjectNode }.put("totalInPeopleZone", 7)
        // Moving the main looper's clock ten seconds ahead runs the list's delayed refresh.
        // Without it the row would still read 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        StartApp.settle()
        shown = StartApp.texts(list.window.decorView)
        assertTrue(shown, shown.contains("[Entrance] [7] [2/5]"))
        // Row 0 is the Entrance camera, so the player must receive C102 as its cameraId.
        list.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        StartApp.settle()
        assertEquals("C102", shadowOf(list).nextStartedActivity.getStringExtra("cameraId"))
    }

    @Test
    fun cameraListOfAShopWithoutAiCamerasTellsAndCloses() {
        val list = Robolectric.buildActivity(AICameraListActivity::class.java, AICameraListActivity.createIntent(app(), "S200", "Hilltop Bakery")).setup().get()
        StartApp.settle()
        // For shop S200 the list shows the error toast and finishes itself instead of showing an
        // empty list.
        assertEquals(app().getString(R.string.alert_detail_error_msg1), ShadowToast.getTextOfLatestToast())
        assertTrue(list.isFinishing)
    }

    /** The chart shown on the chart screen's current page. */
    private fun chart(screen: AIChartActivity): Chart {
        // The pager is read so that the test picks the fragment whose timestamp argument matches
        // the current page.
        val pager = screen.findViewById<ViewPager>(R.id.viewPager)
        // The pager can keep neighbouring pages alive, so there may be several chart fragments.
        // Only the one for the current item is taken, and single fails if none matches or several
        // do.
        val page = screen.supportFragmentManager.fragments.filterIsInstance<AIChartFragment>()
            .single { it.requireArguments().getLong("timestamp") == (pager.adapter as com.milevo.toastcambiz.activity.ai.chart.ChartPagerAdapter).getTimestamp(pager.currentItem) }
        // Walks the page's views one level at a time and stops at the first empty level. It then
        // takes the one Chart that is shown.
        return generateSequence(listOf(page.requireView())) { it.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() } }
            .takeWhile { it.isNotEmpty() }.flatten().filterIsInstance<Chart>().single { it.isShown }
    }

    @Test
    fun chartGoesByDayAndWeekWithinTheShopsDatesAndShowsTheCount() {
        // The shop's registration time in milliseconds; it becomes the date picker's minimum.
        val regDate = 1780000000000L
        val screen = Robolectric.buildActivity(AIChartActivity::class.java, AIChartActivity.createIntent(app(), "S100", regDate)).setup().get()
        StartApp.settle()
        val root = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val date = screen.findViewById<TextView>(R.id.tv_date)
        val day = SimpleDateFormat("yyyy.MM.dd(E)")
        // Cutting the time down to a multiple of 86 400 000 ms gives the start of the day in UTC,
        // which is the date the screen opens on.
        val today = System.currentTimeMillis().let { it - it % 86400000L }
        // The current day is labelled with the msg_today suffix. The day before, checked below,
        // has no suffix.
        assertEquals(day.format(Date(today)) + " " + app().getString(R.string.msg_today), date.text)
        assertEquals("4 2/5", "${(root.getChildAt(1) as TextView).text} ${(root.getChildAt(3) as TextView).text}") // people now, tables used/all
        // A day is drawn by hour, so the chart has 24 points; the point at index 13 is the count
        // for that hour.
        assertEquals(24, chart(screen).data.size) // a day by hour
        assertEquals("15", chart(screen).data[13])
        // On today the next arrow does not respond, so the date cannot move past today.
        assertTrue(!screen.findViewById<View>(R.id.iv_next).isClickable)
        screen.findViewById<View>(R.id.iv_prev).performClick()
        StartApp.settle()
        assertEquals(day.format(Date(today - 86400000L)), date.text)
        // the date picker goes no earlier than the shop's first day
        root.getChildAt(9).performClick()
        StartApp.settle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Asks for a date before the shop's first day.
        picker.updateDate(2020, 0, 1)
        assertEquals(regDate, picker.datePicker.minDate)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        // The screen ends on the registration day. 1780000000000 minus its remainder by a day, 73
        // 600 000 ms, gives 1779926400000.
        assertEquals(day.format(Date(regDate - regDate % 86400000L)), date.text)
        // On the first day the previous arrow does not respond, just as the next arrow does not on
        // today.
        assertTrue(!screen.findViewById<View>(R.id.iv_prev).isClickable)
        // by week: a page of seven days, each the day's people
        root.getChildAt(5).performClick()
        StartApp.settle()
        assertTrue(date.text.toString(), date.text.contains(" ~ "))
        // By week, the chart has seven points, one per day, and each reads 100.
        assertEquals(List(7) { "100" }, chart(screen).data)
    }

    @Test
    fun monitorShowsTheStandInsPageWithTheSessionAndItsLoginCallGoesToTheIntro() {
        // The arguments shop S100 and true become shopId=S100 and myShop=true in the address the
        // WebView loads.
        val monitor = Robolectric.buildActivity(AiMonitorActivity::class.java, AiMonitorActivity.createIntent(app(), "S100", true)).setup().get()
        val web = monitor.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        val url = shadowOf(web).lastLoadedUrl
        assertEquals("${base.removeSuffix("/")}/aimonitor/?shopId=S100&myShop=true", url)
        // the page as the WebView asks for it, with the cookies the screen gave it
        val cookies = CookieManager.getInstance().getCookie(url)
        // OkHttp sends the request and waits for the answer on the test thread, so the page body
        // is ready on the next line.
        val page = OkHttpClient().newCall(Request.Builder().url(url).header("Cookie", cookies).build()).execute().body!!.string()
        assertTrue("$cookies $page", page.contains("Riverside Cafe"))
        // TCB2BInterface is the name under which the screen adds its JavaScript bridge.
        val bridge = shadowOf(web).getJavascriptInterface("TCB2BInterface")
        // Calls the bridge method the page's script would call. Reflection with isAccessible lets
        // the test call it whatever its visibility.
        bridge.javaClass.getDeclaredMethod("goView", String::class.java).apply { isAccessible = true }.invoke(bridge, "login")
        StartApp.settle()
        // A login request from the page opens the intro screen and closes the monitor.
        assertEquals(IntroActivity::class.java.name, shadowOf(monitor).nextStartedActivity.component!!.className)
        assertTrue(monitor.isFinishing)
    }

    /**
     * Lists a view and all its descendants one level at a time, ending at the first level with no
     * views.
     */
    private fun views(root: View) = generateSequence(listOf(root)) { it.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() } }
        .takeWhile { it.isNotEmpty() }.flatten()

    /** Taps the row or button showing the text: the view, else its nearest clickable ancestor, else the row's clickable part. */
    private fun tap(root: View, text: String) {
        // When no shown TextView has exactly this text, the test fails with every text on the
        // screen in its message.
        var v = views(root).firstOrNull { it is TextView && it.text.toString() == text && it.isShown } ?: error(StartApp.texts(root))
        // Climbs toward the root until a view has a click listener. It stops at a RecyclerView's
        // direct child, so a tap never moves up from a row to the whole list.
        while (!v.hasOnClickListeners() && v.parent !is RecyclerView && v.parent is View) v = v.parent as View
        // If nothing on the way up listens for clicks, the tap goes to the first descendant, in
        // level order, that does.
        if (!v.hasOnClickListeners()) v = views(v).first { it.hasOnClickListeners() }
        v.performClick()
        StartApp.settle()
    }

    /**
     * The view tree of the most recent dialog, where the mode choices appear.
     */
    private fun sheet() = ShadowDialog.getLatestDialog().window!!.decorView

    @Test
    @Config(qualifiers = "h2000dp") // the whole mode sheet on the screen
    fun cameraModeSetsPeopleCountRefusesAModeThePlanLacksAndAddsACameraFromAnotherShop() {
        // Only people counting is marked as paid, so choosing face detection must be refused.
        StandInServer.store().setPaid("aiPeopleCount", true)
        val screen = Robolectric.buildActivity(AiCameraModeActivity::class.java, AiCameraModeActivity.createIntent(app(), null, "S100")).setup().get()
        StartApp.settle()
        val root = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        tap(root, "Counter")
        tap(sheet(), app().getString(R.string.ai_face_camera_mode_1)) // face detection: not in the plan
        assertEquals(app().getString(R.string.ai_face_camera_mode_no_service_2), ShadowToast.getTextOfLatestToast())
        // After the refusal, the camera's stored aiType is still 0.
        assertEquals(0, StandInServer.store().find("cameras", "C101").path("aiType").asInt())
        tap(root, "Counter")
        tap(sheet(), app().getString(R.string.ai_face_camera_mode_2)) // people count
        // Choosing people count stores aiType 1 for the camera.
        assertEquals(1, StandInServer.store().find("cameras", "C101").path("aiType").asInt())
        // add: the shop's camera select; a camera of another shop moves here after confirming
        root.getChildAt(3).performClick()
        StartApp.settle()
        // The add button's intent is used to build the camera select screen, since Robolectric
        // does not open it by itself.
        val started = shadowOf(screen).nextStartedActivity
        val select = Robolectric.buildActivity(AiCameraSelectActivity::class.java, started).setup().get()
        StartApp.settle()
        val selectRoot = select.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Oven is C201 of shop S200. Choosing it asks for a confirmation, which is accepted on the
        // next line.
        tap(selectRoot, "Oven")
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        selectRoot.getChildAt(3).performClick()
        StartApp.settle()
        // After saving, the camera belongs to S100 and the select screen closes.
        assertEquals("S100", StandInServer.store().find("cameras", "C201").path("shopId").asText())
        assertTrue(select.isFinishing)
    }

    /**
     * Holding the store's lock while the screen is built and its button tapped keeps the server
     * from answering before the close.
     */
    @Test
    fun cameraSelectClosedBeforeItsListArrivesClosesWithoutSaving() {
        val select = synchronized(StandInServer.store()) { // the stand-in answers the camera list only after the close
            Robolectric.buildActivity(AiCameraSelectActivity::class.java, AiCameraSelectActivity.createIntent(app(), "AI cameras", "S100")).setup().get()
                .also { root(it).getChildAt(3).performClick() }
        }
        // The screen is already finishing while its list request is still waiting.
        assertTrue(select.isFinishing)
        // Once the lock is released, the delayed answer arrives and settles. The closed screen
        // must not act on it.
        StartApp.settle()
        assertTrue(!StandInServer.store().find("shops", "S100").has("cameraIds")) // no camera order sent
    }

    /**
     * The first child of the content frame is the layout's root, and the tests tap that root's
     * children by index.
     */
    private fun root(screen: Activity) = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup

    /** The zone editor of the Entrance camera's people zones, reached from the shop's AI settings. */
    private fun entrancePeopleZones(): AIZoneEditActivity {
        // Goes through the settings screen, then the zone list, into the Entrance camera's zone
        // editor, building each screen from the intent the previous one started.
        val setting = Robolectric.buildActivity(AISettingActivity::class.java, AISettingActivity.createIntent(app(), "S100")).setup().get()
        StartApp.settle()
        // Child 8 of the settings layout opens the list of people zones.
        root(setting).getChildAt(8).performClick() // people zones
        val list = Robolectric.buildActivity(AIZoneListActivity::class.java, shadowOf(setting).nextStartedActivity).setup().get()
        StartApp.settle()
        tap(root(list), "Entrance")
        val edit = Robolectric.buildActivity(AIZoneEditActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        StartApp.settle()
        // The editor is returned settled, with the stored zones already loaded.
        return edit
    }

    @Test
    fun settingsSaveTheCountsAndTheHoursPicked() {
        val screen = Robolectric.buildActivity(AISettingActivity::class.java, AISettingActivity.createIntent(app(), "S100")).setup().get()
        StartApp.settle()
        val root = root(screen)
        // saved is a function, so each call reads the store again and sees the latest setting.
        val saved = { StandInServer.store().find("aiCounts", "S100").path("setting") }
        // Child 1 shows the opening hours and child 2 the count 30.
        assertEquals("09:00 ~ 22:00 30", "${(root.getChildAt(1) as TextView).text} ${(root.getChildAt(2) as TextView).text}")
        (root.getChildAt(3) as TextView).text = "3" // employees
        // Changing the text alone saves the count; there is no button to press, and settle lets
        // the request reach the server.
        StartApp.settle()
        assertEquals(3, saved().path("employeeCount").asInt())
        // hours: the opening time picked, saved on going back
        root.getChildAt(1).performClick()
        val asked = shadowOf(screen).nextStartedActivity
        val hours = Robolectric.buildActivity(AIShpoTimeActivity::class.java, asked).setup().get()
        // Child 1 of the hours screen opens the opening-time picker.
        root(hours).getChildAt(1).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(10, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The hours screen sets its result when the user goes back.
        hours.onBackPressed()
        // Robolectric does not pass the result to the caller by itself, so receiveResult hands the
        // code and intent to the settings screen.
        shadowOf(screen).receiveResult(asked, shadowOf(hours).resultCode, shadowOf(hours).resultIntent)
        StartApp.settle()
        // 10:30 is stored as milliseconds since midnight: 10.5 times 3 600 000 gives 37 800 000.
        assertEquals(37800000, saved().path("openTime").asInt())
        // Only the opening time changes; closing stays at 22:00.
        assertEquals("10:30 ~ 22:00", (root.getChildAt(1) as TextView).text.toString())
    }

    /**
     * Checks that onPause followed by onResume, with no onStop between them, still leaves the
     * count saving.
     */
    @Test
    fun aCountTypedAfterAPauseWithoutAStopIsSaved() {
        val screen = Robolectric.buildActivity(AISettingActivity::class.java, AISettingActivity.createIntent(app(), "S100")).setup()
        StartApp.settle()
        screen.pause().resume() // e.g. a dialog over the screen, which stays visible
        (root(screen.get()).getChildAt(3) as TextView).text = "4" // employees
        StartApp.settle()
        // The typed 4 reaches the store, just as a count typed without the pause does.
        assertEquals(4, StandInServer.store().find("aiCounts", "S100").path("setting").path("employeeCount").asInt())
    }

    @Test
    fun zonesAreDrawnMovedAndDeletedOnTheStandInUpToTheMaximum() {
        // Entrance has four people zones, the most a camera takes
        val store = StandInServer.store()
        // Four zones are stored for C102, each a triangle on a scale of 0 to 1000.
        val kept = store.find("cameras", "C102").putObject("aiZones").putArray("PEOPLE_COUNT_ZONE")
        for ((i, color) in listOf("#FF7900", "#59A1D6", "#91C90C", "#EFD600").withIndex())
            // For example, index 1 gives zoneIndex "2" and the points 400,300, 450,300 and
            // 450,350.
            kept.addObject().put("zoneIndex", "${i + 1}").put("color", color).put("coordinate", "${i * 200 + 200},300,${i * 200 + 250},300,${i * 200 + 250},350")
        // Reads the stored zones' coordinates fresh on each call, in stored order.
        val zones = { store.find("cameras", "C102").path("aiZones").path("PEOPLE_COUNT_ZONE").map { it.path("coordinate").asText() } }
        val edit = entrancePeopleZones()
        val area = edit.findViewById<AreaView>(R.id.area_view)
        // Maps a point on the 0 to 1000 scale to the view's pixels; for example, on a view 1000 px
        // wide, x 500 lands at 500.1. Each touch is followed by settle.
        val touch = { action: Int, x: Int, y: Int ->
            area.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * area.width / 1000f + 0.1f, y * area.height / 1000f + 0.1f, 0))
            StartApp.settle()
        }
        // A touch on empty space while four zones exist would start a fifth. Instead a dialog
        // shows the maximum message with "4", and it is dismissed on the next line.
        touch(MotionEvent.ACTION_UP, 500, 700)
        assertTrue(StartApp.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(app().getString(R.string.hj1gbzwi_00479, "4")))
        ShadowDialog.getLatestDialog().dismiss()
        touch(MotionEvent.ACTION_UP, 200, 300) // the first zone's remove button
        assertEquals(3, zones().size)
        // The three corners are touched, then the first one again, which closes the shape. Only
        // three points are stored.
        for ((x, y) in listOf(100 to 600, 300 to 600, 300 to 800, 100 to 600)) touch(MotionEvent.ACTION_UP, x, y) // drawn and closed
        assertEquals("100,600,300,600,300,800", zones().last())
        // edit mode (past its tip): a corner dragged; a drag the stand-in fails is asked about on leaving and saved then
        root(edit).getChildAt(13).performClick()
        edit.onBackPressed()
        StartApp.settle()
        val camera = store.find("cameras", "C102")
        // With the camera removed from the store, the server fails the save for the drag.
        store.remove("cameras", "C102")
        touch(MotionEvent.ACTION_DOWN, 300, 800); touch(MotionEvent.ACTION_MOVE, 400, 900); touch(MotionEvent.ACTION_UP, 400, 900)
        // The camera is put back so that the save made after confirming succeeds.
        store.add("cameras", camera)
        edit.onBackPressed()
        edit.onBackPressed()
        StartApp.settle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        // The dragged corner moved from 300,800 to 400,900, and the other two points are
        // unchanged.
        assertEquals("100,600,300,600,400,900", zones().last())
        edit.onBackPressed()
        // After the save, a back press closes the editor without asking again.
        assertTrue(edit.isFinishing)
    }

    @Test
    fun aCancelledTouchOnAZonesRemoveButtonKeepsTheZone() {
        val store = StandInServer.store()
        // A single zone is stored, with its first point at 200,300.
        store.find("cameras", "C102").putObject("aiZones").putArray("PEOPLE_COUNT_ZONE")
            .addObject().put("zoneIndex", "1").put("color", "#FF7900").put("coordinate", "200,300,250,300,250,350")
        val edit = entrancePeopleZones()
        val area = edit.findViewById<AreaView>(R.id.area_view)
        // the gesture on the zone's remove button is taken over (a parent scrolls): no tap
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 200 * area.width / 1000f + 0.1f, 300 * area.height / 1000f + 0.1f, 0))
        StartApp.settle()
        // A cancelled gesture is not a tap, so the one zone is still stored.
        assertEquals(1, store.find("cameras", "C102").path("aiZones").path("PEOPLE_COUNT_ZONE").size())
    }
}
