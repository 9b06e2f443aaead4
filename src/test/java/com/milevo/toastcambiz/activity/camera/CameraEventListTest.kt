package com.milevo.toastcambiz.activity.camera

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.google.android.material.tabs.TabLayout
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity_v2.AccountTest
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.event.player.EventPlayerActivity
import com.milevo.toastcamui.player.PlayerActivity
import com.milevo.toastcamui.player.model.CameraInfo
import com.milevo.toastcamui.player.model.toCameraInfo
import com.milevo.toastcamui.player.view.ToastCamVideoView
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
import start.StartApp.settle
import start.StartApp.texts
import stubs.server.StandInServer

/** The player's event button opens the app's camera event list: the hour's tab, previous/next day, tap -> the event player, back with go_time plays there. */
@RunWith(RobolectricTestRunner::class)
class CameraEventListTest {
    @Before
    fun start() {
        AccountTest.login()
    }

    @After
    fun stop() = StandInServer.stop()

    /**
     * Polls up to 200 rounds. Each miss sleeps 25 ms of real time for the server's and player's
     * threads, then advances the main looper 50 ms. It returns quietly when rounds run out, so
     * callers assert on their own.
     */
    private fun wait(until: () -> Boolean) { for (i in 1..200) if (!until()) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) } }

    @Test
    fun fromThePlayerToAnEventAndBack() {
        StandInServer.setPaid("cloudRecording:C101", true)
        // Two minutes back, the 30 s event ends before now; it is also the time the previous-event
        // step must seek to.
        val start = System.currentTimeMillis() - 120_000
        StandInServer.store().add("events", JsonNodeFactory.instance.objectNode().put("id", "E9").put("cameraId", "C101").put("eventType", "MOTION").put("status", "MDETECT")
            .put("zoneUid", "Z5").put("zoneIdx", "5").put("regDate", start).put("playStartTime", start).put("playEndTime", start + 30_000))
        val info = CameraInfo(Camera(id = "C101", labelName = "Counter", timezone = "+09:00,Asia/Seoul").toCameraInfo())
        val screen = Robolectric.buildActivity(PlayerActivity::class.java,
            PlayerActivity.createIntent(RuntimeEnvironment.getApplication(), "C101", false, false, cameraInfoList = arrayListOf(info))).setup()
        val player = screen.get()
        // A condition that is never true runs all 200 rounds: about 5 s real and 10 s of looper
        // time before the startup dialog is read.
        wait { false }
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val video = player.findViewById<ToastCamVideoView>(com.milevo.toastcamui.R.id.videoView)
        // The played address sits in a private field, so it is read by reflection.
        val uri = ToastCamVideoView::class.java.getDeclaredField("uri").apply { isAccessible = true }
        // An unset inner uri yields an empty string, so contains checks fail instead of throwing.
        fun played() = (uri.get(video) as com.nhn.toastcamplayer.ToastCamUri).uri?.toString().orEmpty()
        // A token in the address is taken as the live stream having loaded.
        wait { player.findViewById<View>(com.milevo.toastcamui.R.id.ly_contents_portrait).visibility == View.VISIBLE && played().contains("token=") }

        player.findViewById<View>(com.milevo.toastcamui.R.id.player_binding_42).performClick() // the previous event: the timeline goes there
        wait { played().contains("time=$start") }
        player.findViewById<View>(com.milevo.toastcamui.R.id.timeline).run { // a frame of the timeline tells the player its time
            // Robolectric gives the view no size and runs no draw pass by itself; laying it out at
            // 1000×200 and drawing into a bitmap of that size runs its onDraw once.
            layout(0, 0, 1000, 200)
            draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1000, 200, android.graphics.Bitmap.Config.ARGB_8888)))
        }
        player.findViewById<View>(com.milevo.toastcamui.R.id.player_binding_44).performClick() // the events button
        // peek leaves the recorded start in place; the next line takes it.
        wait { shadowOf(player).peekNextStartedActivityForResult() != null }
        val opened = shadowOf(player).nextStartedActivityForResult
        assertEquals(CameraEventListActivity::class.java.name, opened.intent.component!!.className)
        screen.pause().stop() // the list covers the player
        val list = Robolectric.buildActivity(CameraEventListActivity::class.java, opened.intent).setup().get()
        settle()
        // Days are reached by child index: 3 is the previous-day button, 4 the date, 5 the next
        // day. A change in the bar's child order breaks these lookups.
        val bar = list.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // Formats in the JVM's default locale and time zone.
        val format = java.text.SimpleDateFormat("yyyy.MM.dd(E)")
        val hours = list.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(format.format(start), (bar.getChildAt(4) as TextView).text)
        assertEquals(1, hours.tabCount) // the event's hour
        bar.getChildAt(3).performClick() // the previous day
        settle()
        // 86_400_000 ms is one day.
        assertEquals(format.format(start - 86_400_000L), (bar.getChildAt(4) as TextView).text)
        bar.getChildAt(5).performClick() // the next day
        settle()
        assertEquals(format.format(start), (bar.getChildAt(4) as TextView).text)

        // Tap the event: its player; back from it with go_time closes the list, the player plays from there.
        val pager = list.findViewById<ViewPager>(R.id.viewPager)
        // For the current page, instantiateItem hands back its fragment, and requireView throws if
        // that fragment has no view yet.
        val page = (pager.adapter!!.instantiateItem(pager, pager.currentItem) as androidx.fragment.app.Fragment).requireView()
        // Depth-first; the first RecyclerView in child order wins.
        fun find(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // measure(0, 0) is unspecified in both directions; the 1000×2000 layout makes the list
        // bind rows as children, so getChildAt(0) below exists.
        val events = find(page)!!.also { it.measure(0, 0); it.layout(0, 0, 1000, 2000) }
        assertTrue(texts(events), texts(events).contains(java.text.SimpleDateFormat("HH:mm:ss").format(start)))
        events.getChildAt(0).performClick()
        val event = shadowOf(list).nextStartedActivityForResult
        assertEquals(EventPlayerActivity::class.java.name, event.intent.component!!.className)
        // Ten seconds into the event's 30 s span.
        val goTime = start + 10_000
        // Feeds the event player's answer to the list, with the camera copied from the list's own
        // intent.
        shadowOf(list).receiveResult(event.intent, Activity.RESULT_OK, Intent().putExtra("go_time", goTime).putExtra("camera", list.intent.getParcelableExtra<Camera>("camera")))
        assertTrue(list.isFinishing)
        // The list's result goes back to the player as its answer to the events button.
        shadowOf(player).receiveResult(opened.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        // The player acts on the result only once it is started and resumed again.
        screen.start().resume()
        wait { played().contains("time=$goTime") }
        assertTrue(played(), played().contains("time=$goTime"))
    }
}
