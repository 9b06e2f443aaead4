package com.milevo.toastcamui.clip.create

import android.content.Intent
import android.os.Looper
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.interceptor.CookieStore
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.R
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import com.milevo.toastcambiz.activity_v2.AccountTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** Clip create as the player opens it: Create sends the camera with the default eight-minute range. */
@RunWith(RobolectricTestRunner::class)
class ClipCreateActivityTest {
    private lateinit var base: String

    @Before
    fun start() {
        base = AccountTest.login() // the stand-in with the seed, signed in as the seeded owner
    }

    @After
    fun stop() = StandInServer.stop()

    @Test
    fun createSendsTheCameraAndRange() {
        val now = System.currentTimeMillis()
        val intent = Intent(RuntimeEnvironment.getApplication(), ClipCreateActivity::class.java)
            .putExtra("camera", Camera(id = "C101", labelName = "Counter", shopId = "S100"))
            .putExtra("timestamp", now).putExtra("timeZone", "Asia/Seoul").putExtra("shopId", "S100")
        // setup() takes the activity through create, start and resume, so its views exist before
        // the button is found.
        val activity = Robolectric.buildActivity(ClipCreateActivity::class.java, intent).setup().get()

        activity.findViewById<android.view.View>(R.id.btCreate).performClick()
        // The 10-second bound stops the wait; if the document never arrives, the loop ends and the
        // assertions run on whatever the store holds.
        val deadline = System.currentTimeMillis() + 10_000
        while (StandInServer.store().doc("json/biz/clips") == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // Idling the main looper between sleeps lets callbacks posted to the main thread run,
            // including the one that completes the request.
            shadowOf(Looper.getMainLooper()).idle()
        }
        val sent = StandInServer.store().doc("json/biz/clips")
        assertEquals("C101", sent.path("cameraId").asText())
        // 8 * 60 * 1000 = 480,000 ms, so the posted end must be exactly that far past the posted
        // start.
        assertEquals(8 * 60 * 1000L, sent.path("end").asLong() - sent.path("start").asLong())
    }
}
