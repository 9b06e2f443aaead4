/*
 * Robolectric tests that sign in through AccountTest.login, drive MainActivity and the screens it
 * starts, and check what they show and what they send to StandInServer. Robolectric does not
 * launch started activities: each test reads the started intent from the shadow's queue, builds
 * that activity by hand from it, and hands its result back with receiveResult. Every user action
 * is followed by StartApp.settle before anything is read, so the views hold the server's data. The
 * server is stopped after each test, and the helpers main, click and tap wrap the building,
 * clicking and touching used throughout.
 */
package com.milevo.toastcambiz.activity.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.milevo.toastcambiz.activity.camera.list.CameraListActivity
import com.milevo.toastcambiz.activity.main.shop.camera.order.CameraOrderActivity
import com.milevo.toastcambiz.activity.main.shop.camera.order.CameraOrderViewModel
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity_v5.EmptyGuideActivity
import com.milevo.toastcambiz.activity_v5.MainShopSelectActivity
import com.milevo.toastcambiz.common.AppStateManager
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.interceptor.CookieStore
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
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
import org.robolectric.annotation.Config
import start.StartApp
import stubs.server.StandInServer

/** The main screen after sign-in: the shop pages, the shop picker, the side menu, groups. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Before
    fun start() {
        val base = AccountTest.login() // the stand-in with the seed, signed in as the seeded owner
        AppStateManager.getInstance().noticeId = "1"
    }

    @After
    fun stop() = StandInServer.stop()

    /**
     * The default intent is a plain launch. setup() runs create, start and resume, and the settle
     * afterwards lets the screen fill in before it is returned; the deep-link and widget tests
     * pass their own intent instead.
     */
    private fun main(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { StartApp.settle() }

    private fun texts(activity: Activity) = StartApp.texts(activity.window.decorView)

    /**
     * findViewsWithText matches views whose text contains the given text, ignoring case, under
     * root. Passing root keeps the search inside one part of the screen, such as the navigation
     * drawer, so a shop name shown elsewhere is not hit first.
     */
    private fun click(activity: Activity, text: String, root: View = activity.window.decorView) {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // Only a visible match counts, and first throws if none is shown. When the matched text
        // view has no listener of its own, the click goes to its parent, which covers rows that
        // put the listener on the container.
        found.first { it.isShown }.let { if (it.hasOnClickListeners()) it.performClick() else (it.parent as View).performClick() }
        StartApp.settle()
    }

    /** A finger's tap on a list row (the lists take taps through item touch listeners). */
    private fun tap(list: View, row: View) {
        val x = row.left + row.width / 2f
        val y = row.top + row.height / 2f
        val now = android.os.SystemClock.uptimeMillis()
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        StartApp.settle()
    }

    @Test
    fun pickingAnotherShopShowsItsPage() {
        val main = main()
        assertTrue(texts(main), texts(main).contains("[Hilltop Bakery]"))
        click(main, "Hilltop Bakery")
        // This pops the picker's intent together with its request code, and receiveResult below
        // matches the result by that same intent.
        val picker = shadowOf(main).nextStartedActivityForResult
        val select = Robolectric.buildActivity(MainShopSelectActivity::class.java, picker.intent).setup().get()
        StartApp.settle()
        val row = select.findViewById<RecyclerView>(R.id.recyclerView).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { StartApp.texts(it).contains("Riverside Cafe") }
        }
        tap(select.findViewById(R.id.recyclerView), row)
        // The row tap must both set a result and close the picker before that result is fed back
        // to the main screen.
        assertTrue(select.isFinishing)
        shadowOf(main).receiveResult(picker.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        StartApp.settle()
        assertTrue(texts(main), texts(main).contains("[Riverside Cafe]") && !texts(main).contains("[Hilltop Bakery]"))
    }

    @Test
    @Config(qualifiers = "h1600dp") // the whole side menu on the screen
    fun sideMenuOpensEachScreenAndTheGroups() {
        val main = main()
        // The account's new notice pops up first.
        val notice = shadowOf(main).nextStartedActivity
        assertEquals("Welcome", notice.getStringExtra("msg_title"))
        val app = RuntimeEnvironment.getApplication()
        // Each number n names the string resource draw_menus5_array_n, looked up by name. The list
        // is positional, so its k-th number must open the k-th class name in the expected list
        // below.
        val opened = listOf(1, 4, 18, 16, 17, 5, 6, 7, 9, 10, 11, 12, 14).map { n ->
            main.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout).openDrawer(android.view.Gravity.START, false)
            // The drawer is reopened before every item, and the search is limited to
            // fragment_navigation so that only menu entries match.
            click(main, app.getString(app.resources.getIdentifier("draw_menus5_array_$n", "string", app.packageName)), main.findViewById(R.id.fragment_navigation))
            // When an item starts nothing, this chain yields null, and the list comparison then
            // fails at that position.
            shadowOf(main).nextStartedActivity?.component?.shortClassName?.substringAfterLast('.')
        }
        assertEquals(listOf("CameraListActivity", "ClipActivity", "AiFaceManageActivity", "EmptyGuideActivity", "IotHubListActivity",
            "AllListSensorActivity", "AllListDoorlockActivity", "AllListEnterActivity", "AllDIDActivity", "AddCameraActivity",
            "AddDomeBulletActivity", "AddDvrActivity", "CustomerActivity"), opened)
        // The group menu shows my groups and the groups shared with me.
        main.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout).openDrawer(android.view.Gravity.START, false)
        click(main, app.getString(R.string.draw_menus5_array_3))
        assertTrue(texts(main), texts(main).contains("[Front rooms]") && texts(main).contains("[Partner doors]"))
        // and the dashboard menu brings the shops back (the app keeps the menu for its next start)
        main.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout).openDrawer(android.view.Gravity.START, false)
        click(main, app.getString(R.string.draw_menus5_array_2))
        assertTrue(texts(main), texts(main).contains("[Hilltop Bakery]"))
    }

    /**
     * This pops intents until the queue is empty, returning all of them, and leaves the queue
     * drained; some callers use it only to clear the queue.
     */
    private fun started(activity: Activity) = generateSequence { shadowOf(activity).nextStartedActivity }.toList()

    @Test
    fun shortcutAndWidgetActionsOpenTheirShopsScreens() {
        val app = RuntimeEnvironment.getApplication()
        // The deep link carries camera C101 and shop S100. The main screen must switch to that
        // shop and also start the player with both ids.
        val shortcut = main(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("toastcambiz://shortcuts/cameras/C101?isShared=false&title=Counter&shopId=S100"))
            .setClass(app, MainActivity::class.java))
        assertTrue(texts(shortcut), texts(shortcut).contains("[Riverside Cafe]"))
        // single fails unless exactly one started intent is a player.
        val player = started(shortcut).single { it.component?.className?.endsWith("PlayerActivity") == true }
        assertEquals("C101" to "S100", player.getStringExtra("cameraId") to player.getStringExtra("shopId"))
        // a shop's dashboard shortcut and the widget's board action open that shop's page (the first shown is Hilltop Bakery)
        for (intent in listOf(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("toastcambiz://shortcuts/dashboard/S100")),
                Intent("com.milevo.toastcambiz.widget.GO_BOARD").putExtra("shop_id", "S100"))) {
            val board = main(intent.setClass(app, MainActivity::class.java))
            assertTrue(texts(board), texts(board).contains("[Riverside Cafe]") && !texts(board).contains("[Hilltop Bakery]"))
        }
        // Casting value picks the Int or the Long overload of putExtra, since no overload takes
        // Any. Each started intent becomes "Name shop_id shopId" with the two extras joined, and a
        // missing extra prints as null. So "ShopSetting5Activity S200null" means shop_id was set
        // and shopId was not.
        fun widget(action: String, extra: String, value: Any) = started(main(Intent("com.milevo.toastcambiz.widget.$action")
            .setClass(app, MainActivity::class.java).putExtra("shop_id", "S200").also { if (value is Int) it.putExtra(extra, value) else it.putExtra(extra, value as Long) }))
            .map { it.component!!.shortClassName.substringAfterLast('.') + " " + it.getStringExtra("shop_id") + it.getStringExtra("shopId") }
        assertTrue(widget("GO_SETTINGS", "go_shop_setting", 1).contains("ShopSetting5Activity S200null"))
        assertTrue(widget("GO_EVENT", "go_time", 1796001200000L).contains("ShopEventListActivity nullS200"))
    }

    @Test
    fun cameraListOpensThePlayerAndSavesTheOrder() {
        val app = RuntimeEnvironment.getApplication()
        // The arguments are the boolean flag false, shop S100 and its title.
        val list = Robolectric.buildActivity(CameraListActivity::class.java, CameraListActivity.createIntent(app, false, "S100", "Riverside Cafe"))
            .setup().get().also { StartApp.settle() }
        fun rows() = list.findViewById<RecyclerView>(R.id.recyclerView).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }
        // Each row maps to whichever of the two names it shows, and single fails if a row shows
        // both or neither. This asserts the on-screen order Counter, then Entrance.
        assertEquals(listOf("Counter", "Entrance"), rows().map { row -> listOf("Counter", "Entrance").single { StartApp.texts(row).contains("[$it]") } })
        rows()[0].performClick()
        StartApp.settle()
        assertEquals("C101", started(list).single { it.component!!.className.endsWith("PlayerActivity") }.getStringExtra("cameraId"))
        // The order button opens the drag-sort screen; its save puts the new order on the server.
        ((list.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(2)).performClick()
        StartApp.settle()
        val sort = shadowOf(list).nextStartedActivityForResult
        val order = Robolectric.buildActivity(CameraOrderActivity::class.java, sort.intent).setup().get().also { StartApp.settle() }
        assertTrue(texts(order), texts(order).contains("[Counter]"))
        // moveItem(0, 1) reorders the view model's list directly in place of a drag, so the first
        // camera goes second.
        ViewModelProvider(order).get(CameraOrderViewModel::class.java).moveItem(0, 1)
        ((order.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(2)).performClick()
        StartApp.settle()
        assertTrue(order.isFinishing)
        // The server's saved order is checked directly; after the move it is C102 then C101.
        assertEquals("[\"C102\",\"C101\"]", StandInServer.store().find("shops", "S100").path("cameraIds").toString())
        shadowOf(list).receiveResult(sort.intent, shadowOf(order).resultCode, shadowOf(order).resultIntent)
        StartApp.settle()
        // The list reloads after the order screen's result, so its first row now shows Entrance.
        assertTrue(StartApp.texts(rows()[0]).contains("[Entrance]"))
    }

    @Test
    fun cameraListRecreatedAfterATapDoesNotOpenThePlayerAgain() {
        // The controller is kept, not only the activity, so recreate can be called on it later.
        val screen = Robolectric.buildActivity(CameraListActivity::class.java, CameraListActivity.createIntent(RuntimeEnvironment.getApplication(), false, "S100", "Riverside Cafe"))
            .setup().also { StartApp.settle() }
        screen.get().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        StartApp.settle()
        // started drains the queue here, so the count after recreate sees only intents started by
        // the new instance.
        assertEquals(1, started(screen.get()).count { it.component!!.className.endsWith("PlayerActivity") })
        screen.recreate() // e.g. turned while the player is in front
        StartApp.settle()
        // Zero means the recreated screen does not replay the earlier tap.
        assertEquals(0, started(screen.get()).count { it.component!!.className.endsWith("PlayerActivity") })
    }

    @Test
    fun savingTheOrderOfAShopWithoutCamerasClosesTheScreen() {
        // Removing C201 leaves S200 with no cameras, so the order screen opens with an empty list.
        StandInServer.store().remove("cameras", "C201") // Hilltop Bakery's only camera
        val order = Robolectric.buildActivity(CameraOrderActivity::class.java, CameraOrderActivity.newIntent(RuntimeEnvironment.getApplication(), "S200", "Hilltop Bakery"))
            .setup().get().also { StartApp.settle() }
        ((order.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(2)).performClick()
        StartApp.settle()
        assertTrue(order.isFinishing)
    }

    @Test
    fun cameraOrderTurnedAfterADragKeepsNoOldRow() {
        val order = Robolectric.buildActivity(CameraOrderActivity::class.java, CameraOrderActivity.newIntent(RuntimeEnvironment.getApplication(), "S100", "Riverside Cafe"))
            .setup().also { StartApp.settle() }
        // Only an ACTION_DOWN is sent, at (0, 0) on the drag handle, and no UP follows, so the
        // drag is still under way when the screen is recreated.
        val now = android.os.SystemClock.uptimeMillis() // a finger down on the first row's handle
        order.get().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<View>(R.id.iv_drag)
            .dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        order.recreate() // turned
        StartApp.settle()
        // A null value after recreate means the new instance holds no view holder from the old
        // one.
        assertEquals(null, ViewModelProvider(order.get()).get(CameraOrderViewModel::class.java).viewHolderEvent.value)
    }

    @Test
    fun emptyGuideStartButtonsOpenTheirWizards() {
        // The main screen is built only for its side effects, and its started intents are drained
        // so they are not mistaken for the guides' intents.
        started(main()) // the guides come from the main screen, which has loaded the shops
        // Types 1 to 7 each get a fresh guide with shopId S100. The expected list is positional by
        // type, and it records which wizards pass a shop_id and which pass none.
        val opened = (1..7).map { type ->
            val guide = Robolectric.buildActivity(EmptyGuideActivity::class.java, Intent(RuntimeEnvironment.getApplication(), EmptyGuideActivity::class.java)
                .putExtra("type", type).putExtra("shopId", "S100")).setup().get()
            guide.findViewById<View>(R.id.bt_start).performClick()
            StartApp.settle()
            // singleOrNull yields null if the start button opened nothing or opened more than one
            // screen.
            started(guide).singleOrNull()?.let { it.component!!.shortClassName.substringAfterLast('.') + " " + it.getStringExtra("shop_id") }
        }
        // the shop shown (Hilltop Bakery) is the current shop
        assertEquals(listOf("EnterSetting5Activity null", "AddSensor5Activity S200", "PosDetailActivity null", "DoorlockAdd5Activity S200", "AddDIDActivity S200",
            "IotHubAddActivity null", "AISettingActivity null"), opened)
    }

    @Test
    fun warningBannerControllerMessageAndExit() {
        val main = main() // the newest shop, Hilltop Bakery: its oven camera is off and saw motion
        assertTrue(texts(main), texts(main).contains("[Motion at Oven]") && texts(main).contains("[Disconnected: Oven]"))
        StartApp.settle()
        StartApp.settle() // the controller message goes after 10 s
        assertTrue(texts(main), texts(main).contains("[Motion at Oven]") && !texts(main).contains("Disconnected"))
        // Back does not close at once; it shows an exit dialog, and only its positive button
        // finishes the activity.
        main.onBackPressed()
        // The cast throws if the latest dialog is not an AppCompat AlertDialog.
        val quit = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(main.getString(R.string.msg_exit), quit.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        quit.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        assertTrue(main.isFinishing)
    }
}
