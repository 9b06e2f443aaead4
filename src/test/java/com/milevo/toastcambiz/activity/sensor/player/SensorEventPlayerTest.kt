package com.milevo.toastcambiz.activity.sensor.player

import android.view.ViewGroup
import android.widget.TextView
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.sensor.player.model.SensorEventPlayerItem
import com.milevo.toastcambiz.activity_v2.AccountTest
import com.milevo.toastcamcore.net.model.Camera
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
import org.robolectric.shadows.ShadowToast
import start.StartApp.settle
import stubs.server.StandInServer

/** A shop's sensor event played from the shop's event list: its message, the shop's previous/next event, back with go_time, a camera's own event from that camera; without a camera, the chosen camera is bound and plays it. */
@RunWith(RobolectricTestRunner::class)
class SensorEventPlayerTest {
    @Before
    fun start() {
        AccountTest.login()
        StandInServer.store().find("cameras", "C102").put("timezone", "Asia/Seoul") // the sensor's camera, as the server names its zone
    }

    @After
    fun stop() = StandInServer.stop()

    @Test
    fun playsTheEventThenPreviousAndNextOfTheShop() {
        val app = RuntimeEnvironment.getApplication()
        val player = Robolectric.buildActivity(SensorEventPlayerActivity::class.java,
            SensorEventPlayerActivity.createIntent(app, false, true, SensorEventPlayerItem("S100", "E4", "SENSOR"))).setup().get()
        settle()
        val root = player.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        fun message() = (root.getChildAt(27) as TextView).text.toString()
        fun step(button: Int) { root.getChildAt(button).performClick(); settle() } // by place: the video view holds buttons of the same ids
        assertEquals("Back door opened", message())

        step(30)
        assertEquals("Motion at Counter", message())
        step(30)
        assertEquals("Motion at Entrance", message())
        step(30)
        assertEquals(player.getString(R.string.msg_detail_event_move_left), ShadowToast.getTextOfLatestToast())
        step(31)
        assertEquals("Motion at Counter", message())
        step(31)
        assertEquals("Back door opened", message())

        // The text button goes back with the play position and the sensor's camera.
        root.getChildAt(23).performClick()
        assertTrue(player.isFinishing)
        val result = shadowOf(player).resultIntent
        assertEquals(1796001800000L, result.getLongExtra("go_time", 0))
        assertEquals("C102", result.getParcelableExtra<Camera>("camera")!!.id)
    }

    @Test
    fun previousOntoACamerasEventPlaysThatCameraAndGoesBackWithIt() {
        val player = Robolectric.buildActivity(SensorEventPlayerActivity::class.java, SensorEventPlayerActivity.createIntent(
            RuntimeEnvironment.getApplication(), false, true, SensorEventPlayerItem("S100", "E4", "SENSOR"))).setup().get()
        settle()
        val root = player.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        root.getChildAt(30).performClick() // previous: the counter camera's own event
        settle()
        assertEquals("Motion at Counter", (root.getChildAt(27) as TextView).text.toString())
        assertEquals(android.view.View.GONE, root.getChildAt(6).visibility) // the panel shown while there is no camera's video
        root.getChildAt(23).performClick()
        val result = shadowOf(player).resultIntent
        assertEquals("1796000600000 C101", "${result.getLongExtra("go_time", 0)} ${result.getParcelableExtra<Camera>("camera")!!.id}")
    }

    @Test
    fun anEventWithoutCameraPlaysFromTheChosenCamera() {
        StandInServer.store().add("events", com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode().put("id", "E8").put("shopId", "S100")
            .put("sensorId", "SN101").put("iotHubId", "H100").put("status", "OPEN").put("eventType", "SENSOR").put("regDate", 1796002400000L)
            .put("playStartTime", 1796002400000L).put("playEndTime", 1796002430000L).put("aosMessage", "Back door opened again"))
        val app = RuntimeEnvironment.getApplication()
        // the user comes from the shop's dashboard page, which makes it the app's current shop
        com.milevo.toastcambiz.common.AppStateManager.getInstance().noticeId = "1" // the notice already seen, as ShopDashboardTest
        val main = Robolectric.buildActivity(com.milevo.toastcambiz.activity.main.MainActivity::class.java).setup().get()
        settle()
        main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = 1
        settle()
        val player = Robolectric.buildActivity(SensorEventPlayerActivity::class.java,
            SensorEventPlayerActivity.createIntent(app, false, true, SensorEventPlayerItem("S100", "E8", "SENSOR"))).setup().get()
        settle()
        val root = player.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val panel = root.getChildAt(6) as ViewGroup // shown while there is no camera's video
        assertEquals(android.view.View.VISIBLE, panel.visibility)
        val choose = panel.getChildAt(1)
        choose.performClick()
        val started = shadowOf(player).nextStartedActivityForResult.intent
        assertEquals("CameraSelect5Dialog SN101", started.component!!.shortClassName.substringAfterLast('.') + " " + started.getStringExtra("ss_id"))
        // the shop's cameras to choose from
        val select = Robolectric.buildActivity(com.milevo.toastcambiz.activity_v5.CameraSelect5Dialog::class.java, started).setup().get()
        settle()
        val list = select.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.view_list)
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY), 0); list.layout(0, 0, 720, list.measuredHeight)
        assertEquals(" [Counter] [Entrance]", start.StartApp.texts(list))
        // choosing Counter binds it to the sensor, and the player plays the event from it
        StandInServer.store().find("cameras", "C101").put("timezone", "Asia/Seoul")
        list.getChildAt(0).findViewById<android.view.View>(R.id.radiobutton).performClick()
        select.findViewById<android.view.View>(R.id.bt_ok2).performClick()
        settle()
        assertEquals("C101", StandInServer.store().find("sensors", "SN101").path("connectedCameraId").asText())
        assertTrue(select.isFinishing)
        shadowOf(player).receiveResult(started, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        settle()
        assertEquals(android.view.View.GONE, panel.visibility)
        root.getChildAt(23).performClick()
        assertEquals("C101", shadowOf(player).resultIntent.getParcelableExtra<Camera>("camera")!!.id)
    }
}
