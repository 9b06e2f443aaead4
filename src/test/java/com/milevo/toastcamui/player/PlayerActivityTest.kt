package com.milevo.toastcamui.player

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.R
import com.milevo.toastcamui.player.model.CameraInfo
import com.milevo.toastcamui.player.model.toCameraInfo
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import stubs.server.StandInServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    // The app keeps the server it first reaches, so the player's calls go to the stand-in too.
    @Before
    fun start() { StandInServer.start("stubs/seed.json") }

    @After
    fun stop() = StandInServer.stop()

    /**
     * Each CameraInfo is built from a Camera through toCameraInfo, with a timezone given as an
     * offset and a zone name.
     */
    private fun camera(id: String) = CameraInfo(Camera(id = id, labelName = "Cam $id", timezone = "+09:00,Asia/Seoul").toCameraInfo())

    @Test
    fun opensOnePagePerCameraWithTheOpenedCameraTitled() {
        val intent = PlayerActivity.createIntent(RuntimeEnvironment.getApplication(), "b", false, false,
            cameraInfoList = arrayListOf(camera("a"), camera("b")))
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        // Idling runs the work posted during setup before the pager and title are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, activity.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        assertEquals("Cam b", activity.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
