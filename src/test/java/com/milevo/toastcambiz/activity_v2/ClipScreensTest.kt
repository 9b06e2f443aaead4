/*
 * Drives the clip list, the clip player, the download worker, several WebView screens and the
 * crash logger under Robolectric against StandInServer, checking both what the screens show and
 * what the server's store holds afterwards. Each test builds its activity through a helper that
 * then runs StartApp.settle, so the data the screen fetched is on it before any lookup. Rows are
 * found by the bracketed text StartApp.texts gives, and dialogs are confirmed through yes(). The
 * download tests call DownloadService's work method directly with a hand-built Intent and capture
 * its output through the content resolver's shadow. @Before signs in and sets the user id, and
 * @After stops the server after every test.
 */
package com.milevo.toastcambiz.activity_v2

import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.provider.MediaStore
import android.widget.TextView
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import com.milevo.toastcambiz.R
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamui.files.download.DownloadService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import start.StartApp
import stubs.server.StandInServer

/** The saved clips: the list by date or by camera, deleting several, and one clip's player (rename, download, delete); the web screens on the stand-in's pages; the app's logger. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // the whole list on the screen
class ClipScreensTest {
    /**
     * The application context, used for intents, strings, system services and the shadows of the
     * content resolver and notification manager.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        AccountTest.login()
        UserConfig.setUserId(app, "owner@example.com") // as the intro's sign-in keeps it
    }

    @After
    fun stop() = StandInServer.stop()

    /**
     * Builds ClipActivity through create, start and resume, then settles so the list holds the
     * server's clips before row() or a text read runs against it.
     */
    private fun clips() = Robolectric.buildActivity(ClipActivity::class.java, Intent(app, ClipActivity::class.java)).setup().get()
        .also { StartApp.settle() }

    /**
     * Returns the first laid-out list child whose texts include the name in brackets, and throws
     * NoSuchElementException when none does. Only children the ListView has laid out are searched,
     * which is why the class runs on a 2000dp tall screen.
     */
    private fun row(activity: ClipActivity, name: String): View = activity.findViewById<ListView>(R.id.GridView_Clip).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.first { StartApp.texts(it).contains("[$name]") }
    }

    /**
     * The latest dialog must be an AlertDialog or the cast fails; settling after the click lets
     * the request the confirmation starts finish before the asserts.
     */
    private fun yes() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartApp.settle()
    }

    @Test
    fun listByDateAndCameraThenDeleteSeveral() {
        val clips = clips()
        val byDate = StartApp.texts(clips.findViewById(R.id.GridView_Clip))
        // Only the relative order of two titles and the presence of a third are checked, so other
        // rows may sit anywhere in the date list.
        assertTrue(byDate, byDate.indexOf("[Door left open]") < byDate.indexOf("[Lunch queue]") && byDate.contains("[Morning rush]"))
        assertTrue(byDate, byDate.contains("[01:00]") && byDate.contains("[00:30]")) // each clip's length
        // The camera filter regroups the same clips under camera names; settle lets the list
        // redraw before it is read again.
        clips.findViewById<View>(R.id.view_filter_camera).performClick()
        StartApp.settle()
        val byCamera = StartApp.texts(clips.findViewById(R.id.GridView_Clip))
        assertTrue(byCamera, byCamera.contains("[Counter]") && byCamera.contains("[Entrance]"))
        // the action bar's delete button, two clips ticked, and the delete confirmed
        (clips.findViewById<ViewGroup>(R.id.view_menu_area).getChildAt(0).findViewById<View>(R.id.bt_view)).performClick()
        // With the delete button pressed, row clicks tick clips rather than open the player; two
        // ticks and a confirmation must leave only K1003 in the store.
        row(clips, "Morning rush").performClick()
        row(clips, "Door left open").performClick()
        clips.findViewById<View>(R.id.bt_clip_delete).performClick()
        yes()
        // Comparing the whole id list catches a delete that removed too many clips or too few.
        assertEquals(listOf("K1003"), StandInServer.store().list("clips").map { it.path("id").asText() })
        assertEquals(app.getString(R.string.msg_cam_delete_comp), ShadowToast.getTextOfLatestToast())
        // An unbracketed search, so any remaining text that contains the title fails the test.
        assertFalse(StartApp.texts(clips.findViewById(R.id.GridView_Clip)).contains("Morning rush"))
    }

    @Test
    fun playerRenamesDownloadsAndDeletes() {
        val clips = clips()
        // Outside selection mode a row click starts the player for a result; Robolectric does not
        // launch it, so the started intent is replayed into a new PlayerClipActivity.
        row(clips, "Lunch queue").performClick()
        val started = shadowOf(clips).nextStartedActivityForResult
        val player = Robolectric.buildActivity(PlayerClipActivity::class.java, started.intent).setup().get().also { StartApp.settle() }
        assertTrue(StartApp.texts(player.window.decorView).contains("[Lunch queue]"))
        assertTrue(StartApp.texts(player.window.decorView).contains("[-1:00]")) // the time left, from the clip's length
        player.findViewById<View>(R.id.iv_clip_rename).performClick()
        // findEdit walks the rename dialog's view tree for its first EditText; the !! fails the
        // test when the dialog has none.
        findEdit(ShadowDialog.getLatestDialog().window!!.decorView)!!.setText("Lunch line")
        yes()
        // The new name must reach both the server's store, under labelName, and the player's
        // title.
        assertEquals("Lunch line", StandInServer.store().find("clips", "K1003").path("labelName").asText())
        assertTrue(StartApp.texts(player.window.decorView).contains("[Lunch line]"))
        // Download: on Android Q and later the work goes to DownloadService, which saves into Downloads with a notification.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        player.findViewById<View>(R.id.bt_clip_download).performClick()
        yes()
        // The click only queues work; the assertion finds DownloadService pending under job id
        // 1001, and the work itself is run by hand below.
        assertEquals(DownloadService::class.java.name, app.getSystemService(JobScheduler::class.java).getPendingJob(1001)!!.service.className)
        // Rebuilds the extras the service reads, taking the url from the player's link text; the
        // file name follows the rename.
        val work = Intent().putExtra("url", player.findViewById<TextView>(R.id.tv_clip_link).text.toString()).putExtra("fileName", "Lunch line.mp4")
            .putExtra("title", "Toastcam").putExtra("progressDescription", "loading").putExtra("completeDescription", "saved")
        val saved = java.io.ByteArrayOutputStream()
        (0..1).forEach { shadowOf(app.contentResolver).registerOutputStream(android.content.ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, it.toLong()), saved) }
        shadowOf(app.contentResolver).setNextDatabaseIdForInserts(0)
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        // onHandleWork is reached by reflection with access forced, and it runs on the test
        // thread, so its output is complete when the asserts run.
        DownloadService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, work)
        assertEquals("Lunch line.mp4", shadowOf(app.contentResolver).insertStatements.single().contentValues.getAsString(MediaStore.Downloads.DISPLAY_NAME))
        // The stream must hold exactly the body the server serves for K1003, so nothing was cut or
        // added.
        assertEquals("clip K1003.mp4", saved.toString())
        // The last notification carries the text passed as completeDescription.
        assertEquals("saved", shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.last().extras.getString(Notification.EXTRA_TEXT))
        player.findViewById<View>(R.id.bt_clip_delete).performClick()
        yes()
        // Deleting from the player removes the clip from the store, finishes the player and sets
        // RESULT_OK for the screen that started it.
        assertNull(StandInServer.store().find("clips", "K1003"))
        assertTrue(player.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(player).resultCode)
    }

    @Test
    fun aDownloadCutOffMidwayLeavesNoProgressNorPendingFile() {
        // The reply promises 1000 bytes, sends 9 and closes, so the failure comes after progress was shown.
        val socket = java.net.ServerSocket(0)
        // Reads request lines up to the blank line that ends the headers, then writes a 1000-byte
        // Content-Length but only the nine bytes of "clip part" before use closes the socket.
        Thread { socket.accept().use { s -> s.getInputStream().bufferedReader().let { r -> while (r.readLine().isNotEmpty()) Unit }
            s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\n\r\nclip part".toByteArray()) } }.start()
        val work = Intent().putExtra("url", "http://127.0.0.1:${socket.localPort}/clip.mp4").putExtra("fileName", "cut.mp4")
            .putExtra("title", "Toastcam").putExtra("progressDescription", "loading").putExtra("completeDescription", "saved")
        val file = android.content.ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1) // the new service's first insert
        // Gives the first insert a stream to write to; its content is not checked.
        shadowOf(app.contentResolver).registerOutputStream(file, java.io.ByteArrayOutputStream())
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        DownloadService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, work)
        socket.close()
        // No notification remains: the progress one is gone and no completion one was posted.
        assertEquals(listOf<Notification>(), shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications)
        // The only delete is of the row the service inserted, so no partial file stays in
        // Downloads.
        assertEquals(listOf(file), shadowOf(app.contentResolver).deleteStatements.map { it.uri })
    }

    /** The page the screen's WebView loaded, fetched as the WebView would (redirects followed). */
    private fun page(screen: android.app.Activity, start: String): String {
        // lastLoadedUrl is only the URL handed to loadUrl; Robolectric's WebView fetches nothing,
        // so the page is fetched here.
        val url = shadowOf(screen.findViewById<android.webkit.WebView>(R.id.webview)).lastLoadedUrl
        // app.server holds the server's base URL, so the check pins the path and query the screen
        // chose.
        assertTrue(url, url.startsWith(System.getProperty("app.server") + start))
        // HttpURLConnection follows same-protocol redirects by default, as the sign-in hand-over
        // needs.
        return java.net.URL(url).readText()
    }

    /**
     * Builds a screen with one int extra and does not settle; the asserts use only the URL loaded
     * during setup.
     */
    private fun <T : android.app.Activity> open(screen: Class<T>, extra: String, value: Int): T =
        Robolectric.buildActivity(screen, Intent(app, screen).putExtra(extra, value)).setup().get()

    @Test
    fun webScreensShowTheStandInsPages() {
        // Side menu: the notice list, and the customer centre's FAQ through the sign-in hand-over with the app's session.
        assertTrue(page(open(CustomerActivity::class.java, "type", CustomerActivity.TYPE_NOTICE), "/notice/list?lang=en").contains("/notice/list"))
        // The FAQ URL starts at the sign-in hand-over, and the page its redirect lands on must be
        // the FAQ list.
        assertTrue(page(open(CustomerActivity::class.java, "type", CustomerActivity.TYPE_FAQ), "/payco/authorizeByOther?nextUrl=").contains("/cam_biz/faq/list"))
        // Terms, location terms, policy agreement and the door lock manual; a guide video of the empty-screen guides.
        for (view in listOf(1, 5, 6, 7)) assertTrue(page(open(WebActivity::class.java, "go_view", view), "/").contains("<h1>/"))
        assertTrue(page(open(com.milevo.toastcambiz.activity_v5.WebGuideVodActivity::class.java, "path", 4), "/guide/").contains("/guide/pos.webm"))
        // The shared-clip notice's "more" link opens the stand-in's page in the browser.
        val shareNotice = open(com.milevo.toastcambiz.activity_v3.MessageDialog::class.java, "view_type", 10)
        // Clicking the dialog's second message text must start an activity whose data is the
        // notice URL.
        shareNotice.findViewById<View>(R.id.tv_dialog_message2).performClick()
        val link = shadowOf(shareNotice).nextStartedActivity.data.toString()
        assertTrue(link, link.startsWith(System.getProperty("app.server") + "/notice/share-clip"))
        assertTrue(java.net.URL(link).readText().contains("/notice/share-clip"))
        // Japan's customer centre: the agency's contact from the stand-in.
        val agency = Robolectric.buildActivity(com.milevo.toastcambiz.activity.setting.agency.AgencyActivity::class.java).setup().get()
        StartApp.settle()
        // The content root's second child must hold the contact name the server returned once
        // settled.
        val rows = agency.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals("Camera Support Desk", (rows.getChildAt(1) as TextView).text.toString())
    }

    /** The app's start with the stand-in already answering, as on a device whose log collector is up. */
    class StandInFirst : com.milevo.toastcambiz.common.TestMainApplication() {
        /**
         * Starts the server before the application's own onCreate, so whatever the app sends at
         * start-up reaches it. The runtime's handler is saved and replaced by a no-op first, so a
         * handler installed later that passes a crash on to the previous one does not end the test
         * process.
         */
        override fun onCreate() {
            before = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler { _, _ -> } // the runtime's own, which ends the process
            StandInServer.start("stubs/seed.json")
            super.onCreate()
        }
        /**
         * Holds the handler present before the swap so the test can put it back.
         */
        companion object { var before: Thread.UncaughtExceptionHandler? = null }
    }

    @Test
    @Config(application = StandInFirst::class)
    fun appLoggerSendsTheSignedInUsersCrashToTheStandIn() {
        com.milevo.toastcambiz.common.AppStateManager.getInstance()
        Robolectric.buildActivity(com.milevo.toastcambiz.activity.main.MainActivity::class.java).setup()
        StartApp.settle()
        // Feeds a crash straight to whatever default handler is current after start-up, instead of
        // throwing it on a thread.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), RuntimeException("fatal"))
        // Puts the saved handler back so later tests run with the runtime's own.
        Thread.setDefaultUncaughtExceptionHandler(StandInFirst.before)
        val crash = { StandInServer.store().list("logs").firstOrNull { it.path("logType").asText() == "CRASH" } }
        // The crash log can reach the store after the call returns, so the store is polled up to
        // 100 times every 50 ms, about five seconds.
        for (i in 0 until 100) if (crash() == null) Thread.sleep(50)
        // The crash carries the user id set in @Before and a non-empty session id.
        assertEquals("owner@example.com", crash()!!.path("usersid").asText())
        assertTrue(crash().toString(), crash()!!.path("SessionID").asText().isNotEmpty())
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree
     * holds none.
     */
    private fun findEdit(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEdit(view.getChildAt(it)) }
        else -> null
    }
}
