package com.milevo.toastcamui.player

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.CheckBox
import com.milevo.toastcambiz.R
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.ptz.PtzActivity
import com.milevo.toastcamui.player.model.CameraInfo
import com.milevo.toastcamui.player.model.toCameraInfo
import com.milevo.toastcamui.player.view.ToastCamVideoView
import com.nhn.toastcamplayer.OnPlayerListener
import com.milevo.toastcambiz.activity_v2.SecurityPassDialog
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.interceptor.CookieStore
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import com.milevo.toastcambiz.activity_v2.AccountTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.StandInServer
import android.opengl.GLSurfaceView

/** The player's tools against the stand-in, signed in as the seeded owner. */
@RunWith(RobolectricTestRunner::class)
class PlayerToolsTest {
    @Before
    fun start() {
        val base = AccountTest.login() // the stand-in with the seed, signed in as the seeded owner
    }

    @After
    fun stop() = StandInServer.stop()

    private fun settle(until: () -> Boolean) {
        for (i in 1..200) if (!until()) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun openPlayer(id: String): Activity {
        val camera = CameraInfo(Camera(id = id, labelName = "Cam", timezone = "+09:00,Asia/Seoul").toCameraInfo())
        val intent = PlayerActivity.createIntent(RuntimeEnvironment.getApplication(), id, false, false, cameraInfoList = arrayListOf(camera))
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        settle { false }
        return activity
    }

    /** Timeline: a camera without a cloud plan shows the cloud offer in place of the timeline controls; tapping it opens the plan screen. */
    @Test
    fun unpaidCameraShowsTheCloudGate() {
        com.milevo.toastcambiz.activity.main.MainDataLoader.loadContentData(RuntimeEnvironment.getApplication()) // as the main screen does
        settle { com.milevo.toastcambiz.common.AppStateManager.getInstance().findPendingContent("C101") != null }
        val activity = openPlayer("C101")
        val offer = activity.findViewById<android.view.View>(com.milevo.toastcamui.R.id.ly_cloud_portrait)
        assertEquals(android.view.View.VISIBLE, offer.visibility)
        assertEquals(android.view.View.GONE, activity.findViewById<android.view.View>(com.milevo.toastcamui.R.id.ly_contents_portrait).visibility)
        offer.performClick()
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("SettingCloudActivity", shadowOf(activity).peekNextStartedActivity()?.component?.shortClassName?.substringAfterLast('.'))
    }

    /** PtzActivity: holding a direction sends it and letting go sends STOP; with touch on, a tap zooms into the area. */
    @Test
    fun ptzMovesStopsAndZoomsTheTappedArea() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PtzActivity::class.java)
            .putExtra("camera", Camera(id = "C101", labelName = "Counter", isPTSupport = 1, isZoomSupport = 1))
        val activity = Robolectric.buildActivity(PtzActivity::class.java, intent).setup().get()
        val pad = activity.findViewById<ViewGroup>(com.milevo.toastcamui.R.id.swipeBackLayout).getChildAt(0) as ViewGroup
        fun touch(view: android.view.View, action: Int, x: Float = 0f) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, x, 0))
        fun sent(path: String) = StandInServer.store().doc("json/biz/ptz/C101/$path")

        touch(pad.getChildAt(14), MotionEvent.ACTION_DOWN)
        settle { sent("control") != null }
        assertEquals("0x0402", sent("control").path("ptzCmd").asText())
        touch(pad.getChildAt(14), MotionEvent.ACTION_UP)
        settle { sent("control").path("ptzCmd").asText() == "0x0303" }
        assertEquals("0x0303", sent("control").path("ptzCmd").asText())

        (pad.getChildAt(6) as CheckBox).isChecked = true
        val video = activity.findViewById<android.view.View>(com.milevo.toastcamui.R.id.videoView)
        touch(video, MotionEvent.ACTION_UP, 40f)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        settle { sent("areaZoomIn") != null }
        assertEquals("40", sent("areaZoomIn").path("centerPointX").asText())
    }

    /** The live view from the player: off Wi-Fi the Wi-Fi-only dialog asks first, OK loads the stream and it plays once the render surface is there; a camera turned off shows the code's error text instead. */
    @Test
    fun liveViewPlaysAndShowsTheCameraError() {
        fun open(id: String): ToastCamVideoView = openPlayer(id).findViewById(com.milevo.toastcamui.R.id.videoView)
        val live = open("C101")
        assertEquals(OnPlayerListener.State.STOP, live.lastPlayState)
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The stream URL comes from the camera's token; it loads until the window hands the render view its surface.
        settle { live.lastPlayState == OnPlayerListener.State.LOADING }
        assertEquals(android.view.View.VISIBLE, live.findViewById<android.view.View>(com.milevo.toastcamui.R.id.progressBar).visibility)
        // The GL thread's renderer gets its surface as on a device (EGL itself cannot run under Robolectric).
        val render = live.findViewById<ViewGroup>(com.milevo.toastcamui.R.id.ly_render).getChildAt(0)
        (render.javaClass.getDeclaredField("renderer").apply { isAccessible = true }.get(render) as GLSurfaceView.Renderer).onSurfaceCreated(null, null)
        settle { live.lastPlayState == OnPlayerListener.State.PLAY }
        assertEquals(OnPlayerListener.State.PLAY, live.lastPlayState)
        assertEquals(android.view.View.GONE, live.findViewById<android.view.View>(com.milevo.toastcamui.R.id.progressBar).visibility)

        StandInServer.store().find("cameras", "C102").put("streamStatusConfig", "off")
        val off = open("C102")
        assertEquals(android.view.View.VISIBLE, off.findViewById<android.view.View>(com.milevo.toastcamui.R.id.ly_error).visibility)
        assertEquals("Player error camera off", off.findViewById<android.widget.TextView>(com.milevo.toastcamui.R.id.tv_error).text.toString())
    }

    /** A secured camera's password check (SecurityPassDialog type 3): a wrong one opens the error dialog, the right one passes. */
    @Test
    fun cvrPasswordGateRefusesWrongAndPassesRight() {
        StandInServer.store().find("cameras", "C101").put("secureMode", "on").put("securePassword", "abcd1234")
        val intent = Intent(RuntimeEnvironment.getApplication(), SecurityPassDialog::class.java)
            .putExtra("cam_id", "C101").putExtra("cam_owner", true).putExtra("vtype", 3)
        val controller = Robolectric.buildActivity(SecurityPassDialog::class.java, intent).setup()
        val dialog = controller.get()
        val field = dialog.findViewById<EditText>(R.id.edit_pass3)

        // The dialog wires its buttons once it has loaded the camera (reloadViews), as a user waits for it.
        settle { dialog.findViewById<android.view.View>(R.id.bt_ok).hasOnClickListeners() }
        field.setText("wrong123")
        dialog.findViewById<android.view.View>(R.id.bt_ok).performClick()
        settle { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertFalse(dialog.isFinishing)

        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        field.setText("abcd1234")
        dialog.findViewById<android.view.View>(R.id.bt_ok).performClick()
        settle { dialog.isFinishing }
        assertTrue(dialog.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).resultCode)
    }
}
