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
import org.robolectric.shadows.ShadowToast
import start.StartApp
import stubs.server.StandInServer
import java.time.Duration

/** AI people counting: the shop's AI cameras with their counts. */
@RunWith(RobolectricTestRunner::class)
class AiPeopleCountTest {
    @Before
    fun start() { AccountTest.login() }

    @After
    fun stop() = StandInServer.stop()

    private fun app() = RuntimeEnvironment.getApplication()

    @Test
    fun cameraListShowsCountsRefreshedEveryTenSecondsAndOpensThePlayer() {
        val list = Robolectric.buildActivity(AICameraListActivity::class.java, AICameraListActivity.createIntent(app(), "S100", "Riverside Cafe")).setup().get()
        StartApp.settle()
        var shown = StartApp.texts(list.window.decorView)
        assertTrue(shown, shown.contains("[Entrance] [4] [2/5]"))
        StandInServer.store().find("cameras", "C102").get("aiCount").let { it as com.fasterxml.jackson.databind.node.ObjectNode }.put("totalInPeopleZone", 7)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        StartApp.settle()
        shown = StartApp.texts(list.window.decorView)
        assertTrue(shown, shown.contains("[Entrance] [7] [2/5]"))
        list.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        StartApp.settle()
        assertEquals("C102", shadowOf(list).nextStartedActivity.getStringExtra("cameraId"))
    }

    @Test
    fun cameraListOfAShopWithoutAiCamerasTellsAndCloses() {
        val list = Robolectric.buildActivity(AICameraListActivity::class.java, AICameraListActivity.createIntent(app(), "S200", "Hilltop Bakery")).setup().get()
        StartApp.settle()
        assertEquals(app().getString(R.string.alert_detail_error_msg1), ShadowToast.getTextOfLatestToast())
        assertTrue(list.isFinishing)
    }
}
