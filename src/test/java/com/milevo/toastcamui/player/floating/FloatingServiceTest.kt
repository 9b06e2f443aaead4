/*
 * Runs the live player for a camera with popup play on, overlays allowed and cloud recording
 * marked paid, then waits until playback reports a recent timestamp. It then sends the home-key
 * close-system-dialogs broadcast and builds FloatingService from the service intent this starts.
 * The service's window is found through the shadowed WindowManager, and the video view's private
 * uri field is read by reflection until it carries a token. The window's close button must make
 * the service stop itself, and destroying the service must remove the window. The local `wait`
 * idles and redraws the timeline on each round, so the timeline's drawing runs throughout.
 */
package com.milevo.toastcamui.player.floating

import android.content.DialogInterface
import android.content.Intent
import android.opengl.GLSurfaceView
import android.os.Looper
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.milevo.toastcambiz.activity_v2.AccountTest
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.R
import com.milevo.toastcamui.player.PlayerActivity
import com.milevo.toastcamui.player.PlayerActivityViewModel
import com.milevo.toastcamui.player.model.CameraInfo
import com.milevo.toastcamui.player.model.toCameraInfo
import com.milevo.toastcamui.player.util.PlayerPreferences
import com.milevo.toastcamui.player.view.ToastCamVideoView
import com.milevo.toastcamui.player.view.timeline.TimelineView
import com.nhn.toastcamplayer.ToastCamUri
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import stubs.server.StandInServer

/** The pop-up player: leaving the live player by the home key keeps the stream in a window over other apps. */
@RunWith(RobolectricTestRunner::class)
class FloatingServiceTest {
    @Before
    fun start() { AccountTest.login() }

    @After
    fun stop() = StandInServer.stop()

    /** With popup play on and overlays allowed, the home key starts the service, whose window plays the camera live; its close button stops the service and the window goes. */
    @Test
    fun homeKeyKeepsTheLiveStreamInAFloatingWindow() {
        val app = RuntimeEnvironment.getApplication()
        // Popup play and overlay permission are both set before the player opens.
        PlayerPreferences.setPopupPlay(app, true)
        ShadowSettings.setCanDrawOverlays(true)
        // Marks cloud recording as paid for C101 on StandInServer.
        StandInServer.setPaid("cloudRecording:C101", true)
        val camera = Camera(id = "C101", labelName = "Counter", timezone = "+09:00,Asia/Seoul", cloud = true, serviceType = "30d", recordType = "cvr",
            controlStatus = "on", streamStatus = "on")
        val intent = PlayerActivity.createIntent(app, "C101", false, false, cameraInfoList = arrayListOf(CameraInfo(camera.toCameraInfo())))
        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        val timeline = player.findViewById<TimelineView>(R.id.timeline)
        // The timeline is drawn into an offscreen bitmap of at least 1×1, because
        // Bitmap.createBitmap rejects zero sizes before layout gives the view its size.
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(timeline.width.coerceAtLeast(1), timeline.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888))
        // Up to 200 rounds, each sleeping 25 ms, advancing the looper clock 50 ms and drawing the
        // timeline. Unlike settle in other tests it never fails by itself; when the condition
        // never holds, the next assertion fails instead.
        fun wait(until: () -> Boolean) { for (i in 1..200) if (!until()) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); timeline.draw(frame) } }
        // The first dialog the player raises is accepted with its positive button.
        wait { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val render = player.findViewById<ToastCamVideoView>(R.id.videoView).findViewById<ViewGroup>(R.id.ly_render)
        // Waits until the video view's render layout has a child.
        wait { render.childCount > 0 }
        (render.getChildAt(0).javaClass.getDeclaredField("renderer").apply { isAccessible = true }.get(render.getChildAt(0)) as GLSurfaceView.Renderer).onSurfaceCreated(null, null)
        val activityModel = ViewModelProvider(player).get(PlayerActivityViewModel::class.java)
        // A missing timestamp counts as 0 and never passes; otherwise, for example at 100_000 ms
        // now, the value must exceed 95_000.
        wait { (activityModel.pendingTimestamp.value ?: 0) > System.currentTimeMillis() - 5000 }

        app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        shadowOf(Looper.getMainLooper()).idle()
        // Drains the started services and keeps the last one; last() throws if the broadcast
        // started none.
        val started = generateSequence { shadowOf(app).nextStartedService }.last()
        assertEquals("C101", started.getStringExtra("cameraId"))
        // startCommand passes flags 0 and start id 1 to the service.
        val service = Robolectric.buildService(FloatingService::class.java, started).create().startCommand(0, 1)
        val windows = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java))
        // The most recently added view in the shadowed WindowManager is taken as the floating
        // window.
        val window = windows.views.last()
        val video = window.findViewById<ToastCamVideoView>(R.id.videoView)
        val uri = ToastCamVideoView::class.java.getDeclaredField("uri").apply { isAccessible = true }
        // Polls until the window's video uri contains a token parameter.
        wait { (uri.get(video) as ToastCamUri).uri?.toString().orEmpty().contains("token=") }
        assertTrue((uri.get(video) as ToastCamUri).isLive)
        assertTrue((uri.get(video) as ToastCamUri).uri.toString(), (uri.get(video) as ToastCamUri).uri.toString().contains("C101"))

        window.findViewById<android.view.View>(R.id.btn_close).performClick()
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy() // as the system does once the service stopped itself
        // After destroy the window is no longer among the WindowManager's views.
        assertTrue(window !in windows.views)
    }
}
