/*
 * Robolectric tests of one shop's dashboard page, ShopDetailFragment, on an h2000dp screen,
 * checking the rows built from StandInServer's data and the screens their taps start. riverside
 * opens the main screen on Riverside Cafe's page and returns it with the resumed page fragment.
 * rows, row, button and opened find a row, find a control inside it, and capture the intent a
 * click starts. Tests that turn on the paid aiPeopleCount flag in the store turn it off again at
 * their end.
 */
package com.milevo.toastcambiz.activity.main.shop

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.MainActivity
import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopAIButtonViewHolder
import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopAIChartViewHolder
import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopAddDeviceViewHolder
import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopCameraViewHolder
import com.milevo.toastcambiz.activity_v2.AccountTest
import com.milevo.toastcambiz.common.AppStateManager
import com.milevo.toastcambiz.widget.Chart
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
import org.robolectric.annotation.Config
import start.StartApp
import stubs.server.StandInServer

/** A shop's dashboard page: its rows from the stand-in's data, and the screens the rows open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // the whole dashboard on the screen
class ShopDashboardTest {
    @Before
    fun start() {
        AccountTest.login()
        AppStateManager.getInstance().noticeId = "1"
    }

    @After
    fun stop() = StandInServer.stop()

    /** The main screen turned to Riverside Cafe's page (the second one). */
    private fun riverside(): Pair<MainActivity, ShopDetailFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        StartApp.settle()
        // Page index 1 is the second shop page.
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        StartApp.settle()
        // Intents started while the screen loaded are drained, so that opened returns only what a
        // click starts.
        generateSequence { shadowOf(main).nextStartedActivity }.toList()
        // The pages live in child fragment managers. isResumed picks the page in front, and single
        // throws unless exactly one page is resumed.
        val page = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ShopDetailFragment>().single { it.isResumed }
        return main to page
    }

    private fun rows(page: ShopDetailFragment) = page.requireView().findViewById<RecyclerView>(R.id.recyclerView).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The brackets make this match a whole text element, so "Back door" does not also match a
     * longer text that contains it.
     */
    private fun row(page: ShopDetailFragment, text: String) = rows(page).first { StartApp.texts(it).contains("[$text]") }

    private fun opened(main: Activity, click: () -> Unit): Intent {
        click()
        StartApp.settle()
        // The next queued intent is whatever the click started.
        return shadowOf(main).nextStartedActivity
    }

    private fun button(row: View, text: String): View {
        val found = ArrayList<View>()
        row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // single throws unless exactly one view under the row has that text.
        return found.single()
    }

    @Test
    fun rowsShowTheShopsDevicesAndOpenTheirScreens() {
        val (main, page) = riverside()
        // the POS summary comes by its own request: wait for it as a user would (up to 30 s on a loaded machine)
        for (i in 0 until 60) if (!StartApp.texts(page.requireView()).contains("[152000")) { Thread.sleep(500); StartApp.settle() }
        val shown = StartApp.texts(page.requireView())
        for (text in listOf("[(2)]", "[Back door] [Closed]", "[Fridge] [4.0°C 40%]", "[Front door lock] [Locked]", "[Menu board]", "[152000"))
            assertTrue(shown, shown.contains(text))
        // The camera row is chosen by its view holder type rather than by any text it shows.
        val camera = rows(page).first { page.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildViewHolder(it) is ShopCameraViewHolder }
        assertEquals("C101", opened(main) { camera.performClick() }.getStringExtra("cameraId"))
        assertEquals("SensorOneEventActivity", opened(main) { row(page, "Back door").performClick() }.component!!.shortClassName.substringAfterLast('.'))
        assertEquals("D100", opened(main) { row(page, "Menu board").performClick() }.getStringExtra("data_id"))
        // The click goes to the second child of the "31 sales" row, not to the row itself.
        assertTrue(opened(main) { (row(page, "31 sales") as android.view.ViewGroup).getChildAt(1).performClick() }.component!!.className.endsWith("PosDetailActivity"))
        val guide = opened(main) { button(row(page, "Count your visitors with AI"), app().getString(R.string.guide_setting_shop)).performClick() }
        // getIntExtra falls back to 0, so a missing type would print 0 here instead of 7.
        assertEquals("EmptyGuideActivity 7 S100", "${guide.component!!.shortClassName.substringAfterLast('.')} ${guide.getIntExtra("type", 0)} ${guide.getStringExtra("shopId")}")
        // the add-device row's sheet: its sensor entry opens the sensor wizard for this shop
        rows(page).last { page.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildViewHolder(it) is ShopAddDeviceViewHolder }.performClick()
        StartApp.settle()
        // The sheet's views are searched through its dialog window.
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        // When the sensor entry's text view has no listener, the click goes to its parent.
        val sensor = opened(main) { button(sheet, app().getString(R.string.msg_add_shop_device_sensor)).let { if (it.hasOnClickListeners()) it else it.parent as View }.performClick() }
        assertEquals("AddSensor5Activity S100", sensor.component!!.shortClassName.substringAfterLast('.') + " " + sensor.getStringExtra("shop_id"))
    }

    private fun app() = RuntimeEnvironment.getApplication()

    @Test
    fun aScreenClosedRefreshesTheRowsFromTheServer() {
        val (main, page) = riverside()
        val sensor = opened(main) { row(page, "Back door").performClick() }
        // The store changes after the sensor screen is open, so the page can show them only if it
        // reloads when that screen closes.
        StandInServer.store().find("sensors", "SN101").put("eventStatus", "OPEN").put("eventStatusText", "Opened")
        StandInServer.store().setPaid("aiPeopleCount", true)
        // The result is RESULT_OK with no data intent.
        shadowOf(main).receiveResult(sensor, Activity.RESULT_OK, null)
        StartApp.settle()
        val shown = StartApp.texts(page.requireView())
        // Opened must now show, and the AI guide row must be gone, since AI is now paid.
        assertTrue(shown, shown.contains("[Back door] [Opened]") && !shown.contains("[Count your visitors with AI]"))
        // the paid AI rows: the people count summary opens the shop's AI camera list
        val summary = row(page, "/5")
        // Each level of generateSequence is the children of the level before it, and the sequence
        // stops at the first empty level. Flattened, it lists the row and then its descendants
        // level by level, and the first view with a listener is clicked, which may be the row
        // itself.
        val ai = opened(main) { generateSequence(listOf(summary)) { it.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() } }
            .takeWhile { it.isNotEmpty() }.flatten().first { it.hasOnClickListeners() }.performClick() }
        assertEquals("AICameraListActivity S100", ai.component!!.shortClassName.substringAfterLast('.') + " " + ai.getStringExtra("shopId"))
        // The paid flag is turned off again here, not in @After, so a failed assertion above
        // leaves it on.
        StandInServer.store().setPaid("aiPeopleCount", false)
    }

    @Test
    fun aiCameraListShowsTheShopsAiCameras() {
        StandInServer.store().setPaid("aiPeopleCount", true)
        val list = Robolectric.buildActivity(com.milevo.toastcambiz.activity.ai.camera.list.AICameraListActivity::class.java,
            com.milevo.toastcambiz.activity.ai.camera.list.AICameraListActivity.createIntent(RuntimeEnvironment.getApplication(), "S100", "Riverside Cafe"))
            .setup().get().also { StartApp.settle() }
        assertTrue(StartApp.texts(list.window.decorView), StartApp.texts(list.window.decorView).contains("[Entrance]"))
        StandInServer.store().setPaid("aiPeopleCount", false)
    }

    @Test
    fun aiRowsShowTheChartByHourOrDayAndOpenTheMonitorAndTheChart() {
        StandInServer.store().setPaid("aiPeopleCount", true)
        val (main, page) = riverside()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Rows are found by view holder type, and each is cast to a ViewGroup so its controls can
        // be reached by index.
        val row = { type: Class<*> -> rows(page).first { type.isInstance(list.getChildViewHolder(it)) } as android.view.ViewGroup }
        // Children 1 and 2 of the chart row are the two charts.
        val charts = { (1..2).map { row(ShopAIChartViewHolder::class.java).getChildAt(it) as Chart } }
        // by hour a line of the day's people every 5 minutes, by day a bar each hour (each with its blank point)
        assertEquals(listOf(true, false, 289), charts().map { it.isShown } + charts()[0].data.size)
        // Child 5 of the chart row switches the view from by hour to by day.
        row(ShopAIChartViewHolder::class.java).getChildAt(5).performClick()
        StartApp.settle()
        // 25 is 24 hours plus one. The second chart now shows, the first is hidden, and its point
        // at index 13 is "15".
        assertEquals(listOf(false, true, 25, "15"), charts().map { it.isShown } + charts()[1].data.size + charts()[1].data[13])
        // Child 0 of the chart row opens the chart screen for shop S100.
        val chart = opened(main) { row(ShopAIChartViewHolder::class.java).getChildAt(0).performClick() }
        assertEquals("AIChartActivity S100", chart.component!!.shortClassName.substringAfterLast('.') + " " + chart.getStringExtra("shopId"))
        val buttons = row(ShopAIButtonViewHolder::class.java)
        // The button row's first child opens the monitor screen and its second the chart screen.
        assertEquals("AiMonitorActivity S100", opened(main) { buttons.getChildAt(0).performClick() }.let { it.component!!.shortClassName.substringAfterLast('.') + " " + it.getStringExtra("shopId") })
        assertTrue(opened(main) { buttons.getChildAt(1).performClick() }.component!!.className.endsWith("AIChartActivity"))
        StandInServer.store().setPaid("aiPeopleCount", false)
    }
}
