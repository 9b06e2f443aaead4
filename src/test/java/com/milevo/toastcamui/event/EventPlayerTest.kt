package com.milevo.toastcamui.event

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.R
import com.milevo.toastcamui.event.list.EventListActivity
import com.milevo.toastcamui.event.player.EventPlayerActivity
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
import org.robolectric.shadows.ShadowToast
import start.StartApp.settle
import start.StartApp.texts
import stubs.server.StandInServer

/** The event player from the event list: the event's zone details, previous/next event, back with go_time. */
@RunWith(RobolectricTestRunner::class)
class EventPlayerTest {
    private val camera = Camera(id = "C101", labelName = "Counter", shopId = "S100", serviceType = "1y", cloud = true, isAlarmZoneCfgSupport = 1, timezone = "Asia/Seoul")
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AccountTest.login()
        StandInServer.setPaid("cloudRecording:C101", true) // the event is on the cloud, its camera without a CVR password
        StandInServer.store().find("cameras", "C101").put("secureMode", "off")
    }

    @After
    fun stop() = StandInServer.stop()

    @Test
    fun playsTheTappedEventThenPreviousAndNext() {
        val list = Robolectric.buildActivity(EventListActivity::class.java,
            EventListActivity.createIntent(app, camera, 1796000600000L, "Asia/Seoul", true, "S100")).setup().get()
        settle()
        fun find(v: android.view.View): RecyclerView? = v as? RecyclerView ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val rows = find(list.window.decorView)!!.also { it.measure(0, 0); it.layout(0, 0, 1000, 2000) }
        rows.getChildAt(0).performClick() // the newest event of the hour: Desk at 700000
        val started = shadowOf(list).nextStartedActivityForResult
        val player = Robolectric.buildActivity(EventPlayerActivity::class.java, started.intent).setup().get()
        settle()
        val start = player.findViewById<TextView>(R.id.tvStartTime)
        fun zones() = texts(player.findViewById<RecyclerView>(R.id.recycler).also { it.measure(0, 0); it.layout(0, 0, 1000, 2000) })
        val time = java.text.SimpleDateFormat("HH:mm:ss")
        assertTrue(start.text.toString(), start.text.contains(time.format(1796000700000L)))
        assertTrue(zones(), zones().contains("Desk"))

        player.findViewById<TextView>(R.id.btPrev).performClick()
        settle()
        assertTrue(start.text.toString(), start.text.contains(time.format(1796000600000L)))
        assertTrue(zones(), zones().contains("Door"))
        player.findViewById<TextView>(R.id.btPrev).performClick()
        settle()
        assertEquals(player.getString(R.string.msgNoPreviousEvent), ShadowToast.getTextOfLatestToast())
        assertTrue(start.text.contains(time.format(1796000600000L)))
        player.findViewById<TextView>(R.id.btNext).performClick()
        settle()
        assertTrue(start.text.contains(time.format(1796000700000L)))

        // The replay button goes back to the list with the event's time.
        player.findViewById<android.view.ViewGroup>(R.id.lyContents).getChildAt(22).performClick()
        assertTrue(player.isFinishing)
        assertEquals(1796000700000L, shadowOf(player).resultIntent.getLongExtra("go_time", 0))
    }
}
