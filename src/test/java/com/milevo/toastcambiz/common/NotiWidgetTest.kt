/*
 * Exercises the home-screen notification widget under Robolectric against the data held by
 * StandInServer's store. Before each test, the user logs in through AccountTest and the user and
 * login ids are set. After each test, the ids are blanked and the server is stopped, so nothing
 * carries into the next test. riversideWidget creates a widget, runs its configure screen, picks
 * the Riverside Cafe row and confirms. The tests then drive the widget through broadcasts, alarms
 * and clicks on its views, and read the results back from the shadow AppWidgetManager and the
 * store.
 */
package com.milevo.toastcambiz.common

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.MainActivity
import com.milevo.toastcambiz.activity.shop.event.ShopEventListActivity
import com.milevo.toastcambiz.activity_v2.AccountTest
import com.milevo.toastcambiz.activity_v2.IntroActivity
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.milevo.toastcamcore.config.UserConfig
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
import start.StartApp
import stubs.server.StandInServer

/** The home-screen widget: the shop picked in its configure screen, its latest event and its notification toggle. */
@RunWith(RobolectricTestRunner::class)
class NotiWidgetTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AccountTest.login()
        UserConfig.setUserId(app, "owner@example.com")
        UserConfig.setLoginId(app, "owner@example.com")
    }

    @After
    fun stop() {
        UserConfig.setUserId(app, "")
        UserConfig.setLoginId(app, "")
        StandInServer.stop()
    }

    /**
     * Declared as a getter, so the shadow is looked up on each use rather than once when the test
     * object is built.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    /** A widget put on the home screen, Riverside Cafe picked in its configure screen. */
    private fun riversideWidget(): Int {
        val id = widgets.createWidget(NotiSettingsAppWidgetProvider::class.java, R.layout.appwidget_noti_settings)
        val configure = Robolectric.buildActivity(NotiSettingsAppWidgetConfigure::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get()
        StartApp.settle()
        val shops = configure.findViewById<ListView>(R.id.list_shop)
        // single finds the one adapter position whose row shows that name, and fails if no row or
        // several rows do. getView gets a null convertView, so each row is built fresh from the
        // adapter's data.
        val riverside = (0 until shops.adapter.count).single { (shops.adapter.getView(it, null, shops).findViewById<TextView>(R.id.shop_name)).text == "Riverside Cafe" }
        shops.performItemClick(null, riverside, 0)
        configure.findViewById<View>(R.id.btn_confirm).performClick()
        StartApp.settle()
        // A second settle lets work posted during the first settle run as well, before the id is
        // handed back.
        StartApp.settle()
        return id
    }

    /** The configure screen left and opened again lists the shops anew: a shop renamed meanwhile shows its new name. */
    @Test
    fun theConfigureScreenReopenedListsTheShopsAnew() {
        val id = widgets.createWidget(NotiSettingsAppWidgetProvider::class.java, R.layout.appwidget_noti_settings)
        val controller = Robolectric.buildActivity(NotiSettingsAppWidgetConfigure::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup()
        StartApp.settle()
        controller.pause().stop()
        StandInServer.store().find("shops", "S100").put("shopName", "Riverside Bistro")
        // The rename happens while the activity is stopped. The new name can therefore only appear
        // if the restart path asks for the shops again, since setup() loaded the list with the old
        // name.
        controller.restart().start().resume()
        StartApp.settle()
        val shops = controller.get().findViewById<ListView>(R.id.list_shop)
        val names = (0 until shops.adapter.count).map { (shops.adapter.getView(it, null, shops).findViewById<TextView>(R.id.shop_name)).text.toString() }
        assertTrue(names.toString(), names.contains("Riverside Bistro"))
    }

    @Test
    fun theWidgetShowsItsShopAndTogglesItsNotification() {
        val id = riversideWidget()
        // This view is read once after configuring. Later checks call getViewFor again so they see
        // the widget after each update.
        val view = widgets.getViewFor(id)
        val shown = listOf(R.id.widget_shop_name, R.id.widget_shop_status2, R.id.widget_shop_status1).map { view.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Riverside Cafe", "Back door", "Back door opened"), shown)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.widget_shop_noti_toggle_on).visibility)

        // The toggle, as the widget's button sends it: the shop's notification goes off on the stand-in.
        app.sendBroadcast(Intent(app, NotiSettingsAppWidgetProvider::class.java).setAction("com.milevo.toastcambiz.widget.TOGGLE_NOTI")
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)).putExtra("nowType", "on"))
        StartApp.settle()
        // After the toggle sent with nowType on, the S100 shop in the store must hold notifyIcon
        // 2, and the widget must switch to its off toggle.
        assertEquals(2, StandInServer.store().find("shops", "S100").path("notifyIcon").asInt())
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById<View>(R.id.widget_shop_noti_toggle_off).visibility)

        // Logged out (the app's logout, id 52): the widget asks to log in.
        com.milevo.toastcambiz.engine.queue.TaskDispatcher.getInstance().requestLogout()
        StartApp.settle()
        assertEquals(View.VISIBLE, widgets.getViewFor(id).findViewById<View>(R.id.widget_shop_container_login).visibility)
        assertEquals(View.GONE, widgets.getViewFor(id).findViewById<View>(R.id.widget_shop_container_info).visibility)
    }

    @Test
    fun theWidgetRefreshesEveryMinuteAndOpensTheShopOrItsEvents() {
        val id = riversideWidget()
        // The update schedules the next one a minute on; when it fires, the newest event shows.
        val sent = System.currentTimeMillis()
        app.sendBroadcast(Intent(app, NotiSettingsAppWidgetProvider::class.java).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        StartApp.settle()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // single picks the one scheduled alarm whose PendingIntent targets the widget provider,
        // and fails if there are none or several.
        val alarm = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.component?.className == NotiSettingsAppWidgetProvider::class.java.name }
        // The trigger time must fall at least a minute after sent and at most a minute after now.
        // For example, with sent at 1000 and now at 1300, triggerAtTime minus sent must lie in
        // 60000..60300.
        assertTrue(alarm.triggerAtTime - sent in 60_000..60_000 + System.currentTimeMillis() - sent)
        // The event is added before the alarm fires, so only the refresh that the alarm triggers
        // can bring "Back door closed" onto the widget.
        StandInServer.store().add("events", ObjectMapper().readTree("""{"shopId":"S100","sensorId":"SN101","iotHubId":"H100","regDate":1799000000000,"aosMessage":"Back door closed"}""") as ObjectNode)
        alarms.fireAlarm(alarm)
        StartApp.settle()
        assertEquals("Back door closed", widgets.getViewFor(id).findViewById<TextView>(R.id.widget_shop_status1).text.toString())

        // Its shop opens the dashboard; its event line opens the shop's events.
        widgets.getViewFor(id).findViewById<View>(R.id.view_what_cam).performClick()
        assertEquals("com.milevo.toastcambiz.widget.GO_BOARD S100", shadowOf(app).nextStartedActivity.let { it.action + " " + it.getStringExtra("shop_id") })
        widgets.getViewFor(id).findViewById<View>(R.id.widget_shop_event_landing).performClick()
        // The event-line click queues an intent; building MainActivity from it lets that screen
        // open whatever the intent asks for.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        StartApp.settle()
        // generateSequence drains every activity MainActivity started and stops at the first null,
        // so the events screen may come anywhere among them.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(opened.toString(), opened.contains(ShopEventListActivity::class.java.name))

        // Logged out, the widget's login button opens the intro.
        com.milevo.toastcambiz.engine.queue.TaskDispatcher.getInstance().requestLogout()
        StartApp.settle()
        widgets.getViewFor(id).findViewById<View>(R.id.widget_shop_login).performClick()
        assertEquals(IntroActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
