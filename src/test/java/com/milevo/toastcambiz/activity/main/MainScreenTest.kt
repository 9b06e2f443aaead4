package com.milevo.toastcambiz.activity.main

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity_v5.MainShopSelectActivity
import com.milevo.toastcambiz.common.AppStateManager
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.interceptor.CookieStore
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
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
        val base = StandInServer.start("stubs/seed.json")
        CookieStore.init(RuntimeEnvironment.getApplication())
        val http = API.createHttpClient()
        fun call(request: Request) = http.newCall(request).execute().use { it.header("Location") ?: it.body!!.string() }
        val form = FormBody.Builder().add("redirect_uri", "payco://login").add("id", "owner@example.com").add("password", "shop1234").build()
        val code = call(Request.Builder().url("$base/oauth2.0/authorize").post(form).build()).substringAfter("code=")
        val token = JSONObject(call(Request.Builder().url("$base/oauth2.0/token?grant_type=authorization_code&id_yn=Y&client_id=c&client_secret=s&code=$code")
            .post(FormBody.Builder().build()).build())).getString("access_token")
        call(Request.Builder().url("$base/json/biz/handyLogin/cookie?deviceType=phone&accessToken=$token").build())
        AppStateManager.getInstance().noticeId = "1"
    }

    @After
    fun stop() = StandInServer.stop()

    private fun main(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { StartApp.settle() }

    private fun texts(activity: Activity) = StartApp.texts(activity.window.decorView)

    private fun click(activity: Activity, text: String) {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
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
        val picker = shadowOf(main).nextStartedActivityForResult
        val select = Robolectric.buildActivity(MainShopSelectActivity::class.java, picker.intent).setup().get()
        StartApp.settle()
        val row = select.findViewById<RecyclerView>(R.id.recyclerView).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { StartApp.texts(it).contains("Riverside Cafe") }
        }
        tap(select.findViewById(R.id.recyclerView), row)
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
        val opened = listOf(1, 4, 18, 16, 17, 5, 6, 7, 9, 10, 11, 12, 14).map { n ->
            main.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout).openDrawer(android.view.Gravity.START, false)
            click(main, app.getString(app.resources.getIdentifier("draw_menus5_array_$n", "string", app.packageName)))
            shadowOf(main).nextStartedActivity?.component?.shortClassName?.substringAfterLast('.')
        }
        assertEquals(listOf("CameraListActivity", "ClipActivity", "AiFaceManageActivity", "EmptyGuideActivity", "IotHubListActivity",
            "AllListSensorActivity", "AllListDoorlockActivity", "AllListEnterActivity", "AllDIDActivity", "AddCameraActivity",
            "AddDomeBulletActivity", "AddDvrActivity", "CustomerActivity"), opened)
        // The group menu shows my groups and the groups shared with me.
        main.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.drawer_layout).openDrawer(android.view.Gravity.START, false)
        click(main, app.getString(R.string.draw_menus5_array_3))
        assertTrue(texts(main), texts(main).contains("[Front rooms]") && texts(main).contains("[Partner doors]"))
    }
}
