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

    private fun openPlayer(id: String, on: Boolean = false, thumbnail: String? = null): Activity {
        val camera = CameraInfo(Camera(id = id, labelName = "Cam", timezone = "+09:00,Asia/Seoul", _thumbnailPath = thumbnail,
            controlStatus = if (on) "on" else null, streamStatus = if (on) "on" else null).toCameraInfo()) // as the camera list gives it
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

    /** PtzActivity: holding a direction sends it and letting go sends STOP; with touch on, a tap zooms into the area, a double tap into a quarter of it. */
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
        // A double tap (two releases within 250 ms) zooms in on a quarter-size box around the place.
        touch(video, MotionEvent.ACTION_UP, 60f)
        touch(video, MotionEvent.ACTION_UP, 60f)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        settle { sent("areaZoomIn").path("centerPointX").asText() == "60" }
        assertEquals("60", sent("areaZoomIn").path("centerPointX").asText())
        assertEquals("${video.width / 4}", sent("areaZoomIn").path("lengthX").asText())
    }

    /** The video's touch: letting go of a two-finger pinch is no tap, so a tap right after it is a single tap, not a double. */
    @Test
    fun releasingAPinchIsNoTap() {
        val taps = mutableListOf<Boolean>()
        val view = android.view.TextureView(RuntimeEnvironment.getApplication())
        val listener = com.nhn.toastcamplayer.rtmps.render.scaler.ScaleTouchListener(view, { zoomIn, _, _ -> taps += zoomIn }, { _, _ -> }, { })
        val t = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, vararg xs: Float) = listener.onTouch(view, MotionEvent.obtain(t, t, action, xs.size,
            Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } },
            Array(xs.size) { i -> MotionEvent.PointerCoords().apply { x = xs[i]; y = xs[i] } }, 0, 0, 1f, 1f, 0, 0, 0, 0))
        touch(MotionEvent.ACTION_DOWN, 100f)
        touch(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f, 300f)
        touch(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100f, 300f)
        touch(MotionEvent.ACTION_UP, 100f)
        touch(MotionEvent.ACTION_DOWN, 50f)
        touch(MotionEvent.ACTION_UP, 50f)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertEquals(listOf(false), taps)
    }

    /** The live view from the player: off Wi-Fi the Wi-Fi-only dialog asks first, OK loads the stream and it plays once the render surface is there, until the 15-minute limit asks; a camera turned off shows the code's error text instead; a DVR channel plays through AppRTC. */
    @Test
    fun liveViewPlaysAndShowsTheCameraError() {
        fun open(id: String): ToastCamVideoView = openPlayer(id).findViewById(com.milevo.toastcamui.R.id.videoView)
        val player = openPlayer("C101")
        val live = player.findViewById<ToastCamVideoView>(com.milevo.toastcamui.R.id.videoView)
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
        // The 15-minute limit: live left playing that long asks, and Cancel closes the player.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(15))
        alert(com.milevo.toastcamui.R.string.play_limit_message)!!.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        settle { player.isFinishing }
        assertTrue(player.isFinishing)

        StandInServer.store().find("cameras", "C102").put("streamStatusConfig", "off")
        val off = open("C102")
        assertEquals(android.view.View.VISIBLE, off.findViewById<android.view.View>(com.milevo.toastcamui.R.id.ly_error).visibility)
        assertEquals("The camera is off.", off.findViewById<android.widget.TextView>(com.milevo.toastcamui.R.id.tv_error).text.toString())

        // A DVR channel (a recorder's camera, its id "<recorder>@<channel>") plays live through AppRTC, the stand-in's signalling answering.
        StandInServer.store().add("cameras", com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode().put("id", "R100@1").put("shopId", "S100")
            .put("labelName", "Back room").put("recorderType", "recorder").put("controlStatus", "on").put("streamStatus", "on").put("streamStatusConfig", "on"))
        val dvr = open("R100@1")
        wait { dvr.lastPlayState == OnPlayerListener.State.PLAY }
        assertEquals(OnPlayerListener.State.PLAY, dvr.lastPlayState)
    }

    /** A camera's CVR password: set (SecurityPassDialog type 2, typed twice), then checked (type 3): a wrong one opens the error dialog, the right one passes; from the player, reset after the account check deletes it. */
    @Test
    fun cvrPasswordGateRefusesWrongAndPassesRight() {
        val set = Robolectric.buildActivity(SecurityPassDialog::class.java, Intent(RuntimeEnvironment.getApplication(), SecurityPassDialog::class.java)
            .putExtra("cam_id", "C101").putExtra("cam_owner", true).putExtra("vtype", 2)).setup().get()
        settle { set.findViewById<android.view.View>(R.id.bt_ok).hasOnClickListeners() }
        set.findViewById<EditText>(R.id.edit_pass1).setText("abcd1234")
        set.findViewById<EditText>(R.id.edit_pass2).setText("abcd1234")
        set.findViewById<android.view.View>(R.id.bt_ok).performClick()
        settle { StandInServer.store().find("cameras", "C101").has("securePassword") }
        assertEquals("abcd1234", StandInServer.store().find("cameras", "C101").path("securePassword").asText())
        StandInServer.store().find("cameras", "C101").put("secureMode", "on")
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

        // From the player, a wrong password offers the reset; after the account password check the camera's password is deleted.
        val player = openPlayer("C101")
        com.milevo.toastcamui.player.util.CVRSecureManager.removeSecureCameraId("C101") // the pass above is cached for this process
        com.milevo.toastcamui.player.util.CVRSecureManager.check(player, Camera(id = "C101"), 77) { }
        val input = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        fun edit(v: android.view.View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(input.window!!.decorView)!!.setText("wrong123")
        input.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle { org.robolectric.shadows.ShadowDialog.getLatestDialog() !== input }
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle() // the dialog runs its button listener on the looper
        shadowOf(player).receiveResult(shadowOf(player).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        settle { !StandInServer.store().find("cameras", "C101").has("securePassword") }
        assertFalse(StandInServer.store().find("cameras", "C101").has("securePassword"))
    }

    /** The password notice names the camera, also when its name holds a percent sign. */
    @Test
    fun secureNoticeNamesACameraWithAPercentSign() {
        com.milevo.toastcamui.player.util.CVRSecureManager.showSecureInfo(openPlayer("C101"), Camera(id = "C101", labelName = "Shelf 50% off")) { }
        val notice = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        fun text(v: android.view.View): String = (v as? android.widget.TextView)?.text?.toString() ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString(" ") { text(g.getChildAt(it)) } }.orEmpty()
        assertTrue(text(notice.window!!.decorView).contains("Shelf 50% off"))
    }

    /** Timeline with cloud recording: "previous event" jumps to the last event and plays the recording from its start; with no later event, "next" shows the code's message. */
    @Test
    fun previousEventPlaysTheRecordingFromThere() {
        StandInServer.setPaid("cloudRecording:C101", true)
        val start = System.currentTimeMillis() - 3_600_000
        StandInServer.store().add("events", com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode().put("id", "E9").put("cameraId", "C101")
            .put("zoneUid", "Z5").put("zoneIdx", "5").put("regDate", start).put("playStartTime", start).put("playEndTime", start + 30_000))
        val activity = openPlayer("C101")
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val video = activity.findViewById<ToastCamVideoView>(com.milevo.toastcamui.R.id.videoView)
        val uri = ToastCamVideoView::class.java.getDeclaredField("uri").apply { isAccessible = true }
        fun played() = (uri.get(video) as com.nhn.toastcamplayer.ToastCamUri).uri?.toString().orEmpty()
        // The timeline's controls show once the camera's cloud plan is known; the player's timers run on the looper's clock.
        fun wait(until: () -> Boolean) { for (i in 1..200) if (!until()) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) } }
        wait { activity.findViewById<android.view.View>(com.milevo.toastcamui.R.id.ly_contents_portrait).visibility == android.view.View.VISIBLE && played().contains("token=") }

        activity.findViewById<android.view.View>(com.milevo.toastcamui.R.id.player_binding_42).performClick()
        wait { played().contains("time=$start") }
        assertTrue(played(), played().contains("time=$start"))

        activity.findViewById<android.view.View>(com.milevo.toastcamui.R.id.player_binding_43).performClick()
        wait { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(com.milevo.toastcamui.R.string.no_next_event), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** The AI panel of AICameraPlayerActivity: greyed out without cloud; with cloud a tap opens it and shows the people and table counts of the playing time. */
    @Test
    fun aiPanelShowsTheCountsWithCloudOnly() {
        fun open(cloud: Boolean): Activity {
            val camera = Camera(id = "C102", labelName = "Entrance", timezone = "+09:00,Asia/Seoul", isAiSupport = 1, aiType = 1,
                cloud = cloud, serviceType = if (cloud) "30d" else "n/a", recordType = if (cloud) "cvr" else "live")
            StandInServer.setPaid("cloudRecording:C102", cloud)
            val intent = PlayerActivity.createIntent(RuntimeEnvironment.getApplication(), "C102", false, false, cameraInfoList = arrayListOf(CameraInfo(camera.toCameraInfo())))
            return Robolectric.buildActivity(com.milevo.toastcambiz.activity.ai.camera.AICameraPlayerActivity::class.java, intent).setup().get()
        }
        val ai = RuntimeEnvironment.getApplication().getString(R.string.player_extra_button_ai)
        val unpaid = open(false).findViewById<android.widget.Button>(R.id.bt_extra_panel)
        settle { unpaid.text == ai }
        assertEquals(ai, unpaid.text.toString())
        assertFalse(unpaid.isEnabled)

        val activity = open(true)
        val button = activity.findViewById<android.widget.Button>(R.id.bt_extra_panel)
        settle { button.isEnabled }
        button.performClick()
        settle { activity.findViewById<android.widget.TextView>(R.id.tv_people)?.text == "4" }
        assertEquals("4", activity.findViewById<android.widget.TextView>(R.id.tv_people).text)
        assertEquals("2", activity.findViewById<android.widget.TextView>(R.id.tv_table_current).text)
        assertEquals("5", activity.findViewById<android.widget.TextView>(R.id.tv_table_total).text)
    }

    /** Player controls while live: the screenshot is saved to Pictures, the brightness bar dims the picture, play pauses, and speed says live is already at the latest. */
    @Test
    fun controlsSaveAScreenshotDimAndPause() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = openPlayer("C101")
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val live = activity.findViewById<ToastCamVideoView>(com.milevo.toastcamui.R.id.videoView)
        fun wait(until: () -> Boolean) { for (i in 1..200) if (!until()) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) } }
        wait { live.findViewById<ViewGroup>(com.milevo.toastcamui.R.id.ly_render).childCount > 0 }
        val render = live.findViewById<ViewGroup>(com.milevo.toastcamui.R.id.ly_render).getChildAt(0) as com.nhn.toastcamplayer.rtmps.render.GLTextureRenderView
        (render.javaClass.getDeclaredField("renderer").apply { isAccessible = true }.get(render) as GLSurfaceView.Renderer).onSurfaceCreated(null, null)
        // On a device the window's hardware layer gives the view its texture; Robolectric's TextureView makes none.
        render.setSurfaceTexture(android.graphics.SurfaceTexture(0))
        wait { live.lastPlayState == OnPlayerListener.State.PLAY }

        // The picture goes to MediaStore's images (its rows are numbered from 1 in a test's resolver).
        val png = java.io.ByteArrayOutputStream()
        for (row in 1..3) shadowOf(app.contentResolver).registerOutputStream(android.net.Uri.parse("${android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$row"), png)
        activity.findViewById<android.view.View>(com.milevo.toastcamui.R.id.bt_screenshot).performClick()
        wait { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(com.milevo.toastcamui.R.string.messageImageSaved), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        val saved = shadowOf(app.contentResolver).insertStatements.last().contentValues
        assertEquals("Pictures", saved.getAsString(android.provider.MediaStore.MediaColumns.RELATIVE_PATH))
        assertTrue(saved.getAsString(android.provider.MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".png"))
        assertEquals("PNG", String(png.toByteArray(), 1, 3))

        activity.findViewById<android.view.View>(com.milevo.toastcamui.R.id.bt_brightness).performClick()
        val bar = activity.findViewById<com.milevo.toastcamui.player.view.BrightnessBar>(com.milevo.toastcamui.R.id.brightnessBar)
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, bar.height.toFloat(), 0))
        wait { render.brightness != 1f }
        assertEquals(0.2f, render.brightness, 0.001f)

        activity.findViewById<android.view.View>(com.milevo.toastcamui.R.id.btPlay).performClick()
        wait { live.lastPlayState == OnPlayerListener.State.PAUSE }
        assertEquals(OnPlayerListener.State.PAUSE, live.lastPlayState)

        val speed = activity.findViewById<android.widget.TextView>(com.milevo.toastcamui.R.id.tv_speed)
        speed.performClick()
        assertEquals(app.getString(com.milevo.toastcamui.R.string.already_at_latest), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** Play tapped on a recording (not live) that stopped loads the camera again; it only resumed, with nothing to resume. */
    @Test
    fun playAfterARecordingStoppedLoadsAgain() {
        val info = CameraInfo(Camera(id = "C101", labelName = "Cam", timezone = "+09:00,Asia/Seoul", cloud = true).toCameraInfo()) // a cloud camera opens at the time given
        val intent = PlayerActivity.createIntent(RuntimeEnvironment.getApplication(), "C101", false, false, timestamp = System.currentTimeMillis() - 600_000, cameraInfoList = arrayListOf(info))
        val activity = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        settle { false }
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val video = activity.findViewById<ToastCamVideoView>(com.milevo.toastcamui.R.id.videoView)
        settle { video.lastPlayState == OnPlayerListener.State.LOADING }
        video.stop() // as an error ends it
        settle { false }
        activity.findViewById<android.view.View>(com.milevo.toastcamui.R.id.btPlay).performClick()
        settle { video.lastPlayState == OnPlayerListener.State.LOADING }
        assertEquals(OnPlayerListener.State.LOADING, video.lastPlayState)
    }

    /** Timeline with cloud recording: dragging the timeline back and letting go plays the recording from the time under the centre line. */
    @Test
    fun draggingTheTimelinePlaysFromTheDroppedTime() {
        StandInServer.setPaid("cloudRecording:C101", true)
        val activity = openPlayer("C101")
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val video = activity.findViewById<ToastCamVideoView>(com.milevo.toastcamui.R.id.videoView)
        val uri = ToastCamVideoView::class.java.getDeclaredField("uri").apply { isAccessible = true }
        fun played() = (uri.get(video) as com.nhn.toastcamplayer.ToastCamUri).uri?.toString().orEmpty()
        val timeline = activity.findViewById<com.milevo.toastcamui.player.view.timeline.TimelineView>(com.milevo.toastcamui.R.id.timeline)
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(timeline.width.coerceAtLeast(1), timeline.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888))
        // The timeline eases toward the dropped place frame by frame; the screen draws a frame each tick.
        fun wait(until: () -> Boolean) { for (i in 1..200) if (!until()) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); timeline.draw(frame) } }
        wait { activity.findViewById<android.view.View>(com.milevo.toastcamui.R.id.ly_contents_portrait).visibility == android.view.View.VISIBLE && played().contains("token=") }

        // At the 10-minute level the width spans 10 minutes: a drag of half the width to the right goes 5 minutes back.
        val w = timeline.width.toFloat()
        var t = android.os.SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) = timeline.dispatchTouchEvent(MotionEvent.obtain(t, t.also { t += 20 }, action, x, 10f, 0))
        touch(MotionEvent.ACTION_DOWN, w / 4)
        for (i in 1..5) touch(MotionEvent.ACTION_MOVE, w / 4 + i * w / 10)
        t += 1000 // held still before letting go: no fling
        touch(MotionEvent.ACTION_UP, w * 3 / 4)
        // The recording plays from the time the timeline came to rest at (the centre line's time), minutes back.
        fun time() = Regex("time=(\\d+)").find(played())?.groupValues?.get(1)?.toLong()
        wait { time() != null && time()!! < System.currentTimeMillis() - 240_000 }
        val centre = androidx.lifecycle.ViewModelProvider(activity as androidx.activity.ComponentActivity).get(PlayerActivityViewModel::class.java).pendingTimestamp.value!!
        assertTrue("$centre", Math.abs(centre - time()!!) < 1000)
        assertTrue(played(), time()!! < System.currentTimeMillis() - 240_000)
    }

    private fun wait(until: () -> Boolean) { for (i in 1..200) if (!until()) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) } }

    /** The showing alert with this message. */
    private fun alert(message: Int) = org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing &&
        it.findViewById<android.widget.TextView>(android.R.id.message)?.text == RuntimeEnvironment.getApplication().getString(message) } as androidx.appcompat.app.AlertDialog?

    /** The row of the bottom sheet on show that has this label (the sheet laid out as on a screen). */
    private fun sheetRow(label: String): android.view.View {
        val list = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(com.milevo.toastcamui.R.id.recycler_view)
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map(list::getChildAt).first { it.findViewById<android.widget.TextView>(com.milevo.toastcamui.R.id.label).text == label }
    }

    private fun openSettings(activity: Activity) {
        activity.findViewById<ViewGroup>(com.milevo.toastcamui.R.id.ly_toolbar).getChildAt(4).performClick()
        wait { org.robolectric.shadows.ShadowDialog.getLatestDialog() is com.google.android.material.bottomsheet.BottomSheetDialog && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing }
    }

    /** Firmware: a camera that needs an upgrade asks on opening; "now" starts it, and the poll every 3 s tells when the camera has finished. */
    @Test
    fun firmwareUpgradeStartsAndIsPolledUntilDone() {
        val camera = StandInServer.store().find("cameras", "C101").put("needUpgrade", "yes")
        openPlayer("C101")
        wait { alert(com.milevo.toastcamui.R.string.firmware_update_message) != null }
        alert(com.milevo.toastcamui.R.string.firmware_update_message)!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        wait { alert(com.milevo.toastcamui.R.string.firmware_update_started) != null }
        assertEquals("upgrading", camera.path("firmwareStatus").asText())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7)) // two polls while the camera upgrades
        settle { false }
        assertEquals(null, alert(com.milevo.toastcamui.R.string.firmware_update_result_message))
        camera.put("firmwareStatus", "done")
        wait { alert(com.milevo.toastcamui.R.string.firmware_update_result_message) != null }
        assertTrue(alert(com.milevo.toastcamui.R.string.firmware_update_result_message)!!.isShowing)
    }

    /** The settings sheet (all items, as a host app may list them): the emergency alarm asks and turns the camera's alarm on; power turns the camera off, after which the sheet shows it off and the alarm disabled. */
    @Test
    fun settingsSheetTurnsTheAlarmOnAndThePowerOff() {
        PlayerActivity.settingItems = PlayerActivity.SETTING_ITEM.values()
        val app = RuntimeEnvironment.getApplication()
        val camera = StandInServer.store().find("cameras", "C101")
        val activity = openPlayer("C101", on = true)
        openSettings(activity)
        sheetRow(app.getString(com.milevo.toastcamui.R.string.tcui_lable_dialog_emergency_alram)).performClick()
        alert(com.milevo.toastcamui.R.string.tcui_message_emergency_alarm_warning)!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        wait { camera.has("primeScheduleOn") }
        assertEquals("on", camera.path("primeScheduleOn").asText())

        openSettings(activity)
        sheetRow(app.getString(com.milevo.toastcamui.R.string.tcui_lable_dialog_recording_onoff)).performClick()
        wait { camera.path("streamStatus").asText() == "off" && !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing }
        assertEquals("off", camera.path("streamStatus").asText())
        openSettings(activity)
        assertFalse(sheetRow(app.getString(com.milevo.toastcamui.R.string.tcui_lable_dialog_recording_onoff)).findViewById<android.widget.Switch>(com.milevo.toastcamui.R.id.sw).isChecked)
        assertFalse(sheetRow(app.getString(com.milevo.toastcamui.R.string.tcui_lable_dialog_emergency_alram)).hasOnClickListeners())
    }

    /** Pin shortcut: the sheet's item pins a shortcut to the camera once its thumbnail (from the stand-in) has loaded; where the launcher cannot pin, it says so. */
    @Test
    fun shortcutIsPinnedWithTheCameraThumbnail() {
        val app = RuntimeEnvironment.getApplication()
        val shortcuts = app.getSystemService(android.content.pm.ShortcutManager::class.java)
        val activity = openPlayer("C101", thumbnail = System.getProperty("app.server") + "/thumbnails/C101.png")
        openSettings(activity)
        sheetRow(app.getString(R.string.tcui_add_shortcut)).performClick()
        wait { shortcuts.pinnedShortcuts.isNotEmpty() }
        val link = shortcuts.pinnedShortcuts.single().intent!!.dataString!!
        assertTrue(link, link.startsWith("toastcambiz://shortcuts/cameras/C101?"))

        shadowOf(shortcuts).setIsRequestPinShortcutSupported(false)
        openSettings(activity)
        sheetRow(app.getString(R.string.tcui_add_shortcut)).performClick()
        assertEquals(app.getString(R.string.tcui_add_shortcut_nosupport), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** Speed while a recording plays (from the previous event): the picker offers 1x to 4x; 3x replays from there at that speed and is kept (saved for the recordings played next, shown on the label). */
    @Test
    fun speedPickerPlaysTheRecordingFaster() {
        StandInServer.setPaid("cloudRecording:C101", true)
        val start = System.currentTimeMillis() - 3_600_000
        StandInServer.store().add("events", com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode().put("id", "E9").put("cameraId", "C101")
            .put("zoneUid", "Z5").put("zoneIdx", "5").put("regDate", start).put("playStartTime", start).put("playEndTime", start + 30_000))
        StandInServer.store().find("cameras", "C101").put("secureMode", "off") // its recordings play without the password
        val app = RuntimeEnvironment.getApplication()
        val activity = openPlayer("C101")
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val video = activity.findViewById<ToastCamVideoView>(com.milevo.toastcamui.R.id.videoView)
        val uri = ToastCamVideoView::class.java.getDeclaredField("uri").apply { isAccessible = true }
        fun played() = (uri.get(video) as com.nhn.toastcamplayer.ToastCamUri).uri?.toString().orEmpty()
        // The timeline comes to the recording's time frame by frame, and the player takes it as the playing time.
        val timeline = activity.findViewById<com.milevo.toastcamui.player.view.timeline.TimelineView>(com.milevo.toastcamui.R.id.timeline)
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(timeline.width.coerceAtLeast(1), timeline.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888))
        fun wait(until: () -> Boolean) { for (i in 1..200) if (!until()) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); timeline.draw(frame) } }
        wait { activity.findViewById<android.view.View>(com.milevo.toastcamui.R.id.ly_contents_portrait).visibility == android.view.View.VISIBLE && played().contains("token=") }
        fun render() = video.findViewById<ViewGroup>(com.milevo.toastcamui.R.id.ly_render).getChildAt(0)
        val liveRender = render()
        activity.findViewById<android.view.View>(com.milevo.toastcamui.R.id.player_binding_42).performClick()
        val pending = androidx.lifecycle.ViewModelProvider(activity as androidx.activity.ComponentActivity).get(PlayerActivityViewModel::class.java).pendingTimestamp
        wait { played().contains("time=$start") && (pending.value ?: Long.MAX_VALUE) < System.currentTimeMillis() - 60_000 }
        // The recording's render view gets its surface as on a device, and the recording plays.
        wait { render() != null && render() !== liveRender }
        (render().javaClass.getDeclaredField("renderer").apply { isAccessible = true }.get(render()) as GLSurfaceView.Renderer).onSurfaceCreated(null, null)
        wait { video.lastPlayState == OnPlayerListener.State.PLAY }

        activity.findViewById<android.view.View>(com.milevo.toastcamui.R.id.tv_speed).performClick()
        wait { org.robolectric.shadows.ShadowDialog.getLatestDialog() is com.google.android.material.bottomsheet.BottomSheetDialog }
        sheetRow("3x").performClick()
        wait { played().contains("speed=3") }
        assertTrue(played(), played().contains("speed=3"))
        // The chosen speed is kept for the recordings played next, and the label shows it.
        assertEquals(3, com.milevo.toastcamui.player.util.PlayerPreferences.getPlayCvrSpeed(app))
        assertEquals("3x", activity.findViewById<android.widget.TextView>(com.milevo.toastcamui.R.id.tv_speed).text.toString())
    }
}
