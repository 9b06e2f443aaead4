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

/** A plug and a door lock worked from their dashboard rows: the device told, its state polled until it changes. */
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
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        StartApp.settle()
        generateSequence { shadowOf(main).nextStartedActivity }.toList()
        val page = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.single { it.javaClass.simpleName == "ShopDetailFragment" && it.isResumed }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }.first { StartApp.texts(it).contains("[$name]") }.performClick()
        StartApp.settle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().also { StartApp.settle() }
    }

    @Test
    fun aPlugIsSwitchedOnAndShownOnOnceThePollSeesIt() {
        val screen = fromRow("Coffee machine", PlugControlActivity::class.java)
        val plug = screen.get()
        assertEquals("Off", plug.findViewById<TextView>(R.id.tv_lock_text).text.toString())
        plug.findViewById<android.view.View>(R.id.iv_key_bt).performClick()
        StartApp.settle()
        assertEquals("on", StandInServer.store().find("sensors", "PL101").path("eventStatus").asText())
        assertEquals("On", plug.findViewById<TextView>(R.id.tv_lock_text).text.toString())
        assertTrue(plug.findViewById<android.view.View>(R.id.iv_key_bt).isEnabled)
        screen.pause().stop().destroy() // its poll timer stops
    }

    @Test
    fun aDoorLockIsUnlockedAndShownOpenOnceThePollSeesIt() {
        val screen = fromRow("Front door lock", DoorlockKeyActivity::class.java)
        val lock = screen.get()
        lock.findViewById<android.view.View>(R.id.iv_key_bt).performClick()
        StartApp.settle()
        assertEquals("open", StandInServer.store().find("sensors", "DL101").path("eventStatus").asText())
        assertEquals("Open", lock.findViewById<TextView>(R.id.view_state_oc).text.toString())
        assertTrue(lock.findViewById<android.view.View>(R.id.iv_key_bt).isEnabled)
        // the opening is the first of the last three events, which opens the sensor's events
        assertEquals("Front door lock open", lock.findViewById<TextView>(R.id.tv_event1).text.toString())
        lock.findViewById<android.view.View>(R.id.view_item1).performClick()
        val events = shadowOf(lock).nextStartedActivity
        assertEquals(SensorOneEventActivity::class.java.name + " DL101", events.component!!.className + " " + events.getStringExtra("_id"))
        screen.pause().stop().destroy()
        val one = Robolectric.buildActivity(SensorOneEventActivity::class.java, events).setup().get()
        StartApp.settle()
        assertTrue(StartApp.texts(one.window.decorView).contains("[Open]"))
    }
}
