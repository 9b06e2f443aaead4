/*
 * Drives the player's YouTube button through Robolectric against StandInServer and checks two
 * things: the dialogs and toasts the app shows, and the records StandInServer's store holds
 * afterwards. `player` builds PlayerActivity for one camera. `settle`, `press`, `toast` and
 * `signIn` then poll the main looper until a condition holds, so each test's steps must follow the
 * order in which the app raises its dialogs. Dialogs are matched by their message text or by
 * holding an EditText. Sign-in is answered through the shadow activity's pending result, and each
 * button press idles the looper once so its handlers run before the next lookup.
 */
package com.milevo.toastcamui.player.extrastream

import android.app.Activity
import android.content.Intent
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.node.ObjectNode
import com.milevo.toastcambiz.activity_v2.AccountTest
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.R
import com.milevo.toastcamui.player.PlayerActivity
import com.milevo.toastcamui.player.model.CameraInfo
import com.milevo.toastcamui.player.model.toCameraInfo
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StandInServer

/** YouTube live from the player. The Google sign-in screen is absent: the test answers the sign-in with the account's server auth code, as a user completing it. */
@RunWith(RobolectricTestRunner::class)
class ExtraStreamActivityTest {
    /**
     * Logs in before every test, so every player below opens under that session.
     */
    @Before
    fun start() { AccountTest.login() }

    /**
     * Stops StandInServer after each test, pairing with the login in start.
     */
    @After
    fun stop() = StandInServer.stop()

    /**
     * Builds PlayerActivity for one camera, then runs 100 rounds of a 20 ms sleep plus a
     * main-looper idle, about 2 seconds of wall time. This lets work started during setup post
     * back to the main thread before the test clicks anything.
     */
    private fun player(id: String): Activity {
        val camera = CameraInfo(Camera(id = id, labelName = "Cam", timezone = "+09:00,Asia/Seoul").toCameraInfo())
        val activity = Robolectric.buildActivity(PlayerActivity::class.java,
            PlayerActivity.createIntent(RuntimeEnvironment.getApplication(), id, false, false, cameraInfoList = arrayListOf(camera))).setup().get()
        for (i in 1..100) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        return activity
    }

    /**
     * Tries `until` up to 500 times, sleeping 20 ms and idling the looper between tries, so it
     * waits about 10 seconds at most. When the condition never holds, the assertion message lists
     * the text of every dialog still showing plus the latest toast.
     */
    private fun settle(until: () -> Boolean) {
        for (i in 1..500) { if (until()) return; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        // until() is checked once more here, so a condition that first holds on this final check
        // still passes.
        assertTrue((ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.findViewById<TextView>(android.R.id.message)?.text } + ShadowToast.getTextOfLatestToast()).toString(), until())
    }

    /**
     * nextStartedActivityForResult consumes the pending request, so a later signIn waits for a new
     * one. receiveResult is given that same intent so the result is routed back to the request
     * that asked for it.
     */
    private fun signIn(activity: Activity) {
        settle { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val asked = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("serverAuthCode", "owner@gmail.com"))
    }

    /**
     * Matches an AlertDialog whose android.R.id.message view shows exactly `text`; a dialog
     * without a message view never matches.
     */
    private fun says(text: String): (AlertDialog) -> Boolean = { it.findViewById<TextView>(android.R.id.message)?.text?.toString() == text }

    /**
     * Resolves the string resource through the application and matches on the resulting text.
     */
    private fun says(text: Int) = says(RuntimeEnvironment.getApplication().getString(text))

    /** Waits for the dialog shown that is the one wanted and presses a button. */
    private fun press(button: Int, which: (AlertDialog) -> Boolean, before: (AlertDialog) -> Unit = {}) {
        var dialog: AlertDialog? = null
        // Takes the most recently shown AlertDialog that is still showing and matches; the lambda
        // assigns `dialog` so the one found is available once settle returns.
        settle { dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && which(it) }; dialog != null }
        // `before` runs on the found dialog ahead of the click, for example to type into its
        // EditText.
        before(dialog!!)
        dialog!!.getButton(button).performClick()
        // Idles so the click's handlers run before the next step looks for a dialog or toast.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only the latest toast is compared, so a toast already showing with the same text satisfies
     * the wait at once.
     */
    private fun toast(text: Int) = settle { ShadowToast.getTextOfLatestToast() == RuntimeEnvironment.getApplication().getString(text) }

    /**
     * Reads the broadcast's status.lifeCycleStatus from StandInServer's store, so assertions check
     * what the server holds rather than what the screen shows.
     */
    private fun status(id: String) = StandInServer.store().find("youtubeBroadcasts", id).path("status").path("lifeCycleStatus").asText()

    /**
     * Depth-first search: an EditText returns itself, a ViewGroup searches its children in order,
     * and any other view gives null.
     */
    private fun edit(v: View): EditText? = v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }

    /** From the player: sign in, a new broadcast by its title is bound to the camera and goes live; share opens the chooser; stop ends the camera's stream and completes the broadcast. */
    @Test
    fun aNewBroadcastGoesLiveIsSharedAndStopped() {
        val activity = player("C101")
        val button = activity.findViewById<View>(R.id.iv_extra_stream)
        // The first click on the YouTube button starts the sign-in request that signIn answers.
        button.performClick()
        signIn(activity)
        // The first dialog is recognised by containing an EditText; the title is typed in before
        // OK is pressed.
        press(DialogInterface.BUTTON_POSITIVE, { edit(it.window!!.decorView) != null }) { edit(it.window!!.decorView)!!.setText("Opening day") }
        press(DialogInterface.BUTTON_POSITIVE, says(R.string.tcui_youtube_live_start_message))
        toast(R.string.tcui_message_extra_stream_live_success)
        val camera = StandInServer.store().find("cameras", "C101")
        // The broadcast id is read from the camera record; it locates the broadcast and is checked
        // later in the share link.
        val id = camera.path("mediaExtraBroadcastId").asText()
        assertEquals("Opening day", StandInServer.store().find("youtubeBroadcasts", id).path("snippet").path("title").asText())
        assertEquals("live", status(id))
        assertEquals("on", camera.path("extraStreamStatus").asText())

        // Drains every activity started so far, so that nextStartedActivity below is the one the
        // share button starts.
        while (shadowOf(activity).nextStartedActivity != null) { }
        button.performClick()
        // While the camera is live, the button's dialog carries the stop message; its neutral
        // button shares and its positive button (below) stops.
        press(DialogInterface.BUTTON_NEUTRAL, says(R.string.tcui_youtube_live_stream_stop_message))
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, shared.action)
        // The chooser wraps the sharing intent in EXTRA_INTENT; that intent's text must end with
        // the short link built from the broadcast id.
        assertTrue(shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://youtu.be/$id"))

        button.performClick()
        press(DialogInterface.BUTTON_POSITIVE, says(R.string.tcui_youtube_live_stream_stop_message))
        // Stopping needs a second dialog, matched by the retry message and confirmed with its
        // positive button, before the unbind toast appears.
        press(DialogInterface.BUTTON_POSITIVE, says(R.string.tcui_youtube_live_stream_retry_message))
        toast(R.string.tcui_message_extra_stream_unbind_success)
        assertEquals("complete", status(id))
        assertEquals("off", camera.path("extraStreamStatus").asText())
        // Unbinding removes mediaExtraBroadcastId from the camera record altogether.
        assertFalse(camera.has("mediaExtraBroadcastId"))
    }

    /** A broadcast waiting on the account sends the player to the history list, where it is bound and goes live; once ended on YouTube, the player offers to unbind the camera. */
    @Test
    fun aWaitingBroadcastIsPickedFromTheHistoryAndOneEndedOnYouTubeIsUnbound() {
        val json = com.fasterxml.jackson.databind.ObjectMapper()
        val store = StandInServer.store()
        // Seeds a ready stream for the account; add returns the stored node, whose generated id
        // the broadcasts below are bound to.
        val streamId = store.add("youtubeStreams", json.readTree("""{"account":"owner@gmail.com","cdn":{"ingestionInfo":{"streamName":"k1","ingestionAddress":"rtmp://127.0.0.1:1935/live2"}},"status":{"streamStatus":"ready"}}""") as ObjectNode).path("id").asText()
        // Seeds two broadcasts bound to that stream, B-complete and B-ready, titled "Morning
        // complete" and "Morning ready".
        for (s in listOf("complete", "ready")) store.add("youtubeBroadcasts", json.readTree("""{"id":"B-$s","account":"owner@gmail.com","snippet":{"title":"Morning $s","publishedAt":"2026-12-01T09:00:00Z"},"status":{"lifeCycleStatus":"$s"},"contentDetails":{"boundStreamId":"$streamId"}}""") as ObjectNode)
        val activity = player("C101")
        val button = activity.findViewById<View>(R.id.iv_extra_stream)
        button.performClick()
        signIn(activity)
        // With a waiting broadcast on the account, the player starts ExtraStreamActivity for a
        // result instead of showing the title dialog, and the test builds that activity from the
        // intent.
        settle { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val history = Robolectric.buildActivity(ExtraStreamActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        // The history screen runs its own sign-in, answered the same way.
        signIn(history)
        val list = history.findViewById<RecyclerView>(R.id.recycler)
        settle { list.childCount > 0 }
        // Only B-ready is listed; the complete broadcast is left out of the history.
        assertEquals(1, list.childCount)
        assertEquals("Morning ready", list.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString())
        list.getChildAt(0).performClick()
        // The bind dialog's message is the formatted string with the broadcast's title filled in.
        press(DialogInterface.BUTTON_POSITIVE, says(RuntimeEnvironment.getApplication().getString(R.string.tcui_youtube_live_stream_bind, "Morning ready")))
        press(DialogInterface.BUTTON_POSITIVE, says(R.string.tcui_youtube_live_start_message))
        // The history screen finishes once the broadcast has gone live.
        settle { history.isFinishing }
        assertEquals("live", status("B-ready"))
        assertEquals("B-ready", store.find("cameras", "C101").path("mediaExtraBroadcastId").asText())

        // Completes the broadcast directly in the store, so the next button click finds it ended
        // and offers to unbind.
        store.find("youtubeBroadcasts", "B-ready").with("status").put("lifeCycleStatus", "complete")
        button.performClick()
        press(DialogInterface.BUTTON_POSITIVE, says(R.string.tcui_youtube_live_stream_unbind_message))
        toast(R.string.tcui_message_extra_stream_unbind_success)
        assertEquals("off", store.find("cameras", "C101").path("extraStreamStatus").asText())
    }

    /** The YouTube button asks Google for an account; a cancelled sign-in leaves the player without a message. The history screen asks too, and closes when the sign-in is cancelled. */
    @Test
    fun youTubeAsksGoogleSignInAndACancelClosesQuietly() {
        val activity = player("C101")
        activity.findViewById<android.view.View>(R.id.iv_extra_stream).performClick()
        // Idles so the click's work runs and the Google sign-in request is started.
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", asked.intent.action)
        // The count of dialogs is taken before the cancel, so any dialog the cancel added would
        // show up as a difference.
        val dialogs = ShadowDialog.getShownDialogs().size
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        // ViewModelProvider on the same activity returns the instance the activity itself uses, so
        // its loading state is the player's own.
        val model = androidx.lifecycle.ViewModelProvider(activity as androidx.activity.ComponentActivity).get(ExtraStreamViewModel::class.java)
        assertEquals(false, model.loading.value)
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)

        // The history screen is built with only the camera extra, so its first action is the
        // sign-in request checked below.
        val history = Robolectric.buildActivity(ExtraStreamActivity::class.java, Intent(activity, ExtraStreamActivity::class.java)
            .putExtra("camera", Camera(id = "C101", labelName = "Cam").toCameraInfo())).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val signIn = shadowOf(history).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.intent.action)
        shadowOf(history).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(history.isFinishing)
    }

    /** A camera that is off: the YouTube button says so and asks for no sign-in. */
    @Test
    fun aCameraThatIsOffSaysSo() {
        val activity = player("C201")
        activity.findViewById<android.view.View>(R.id.iv_extra_stream).performClick()
        // The toast is checked straight after the click, without idling the looper.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cameraOffMessage), ShadowToast.getTextOfLatestToast())
        // peek leaves the queue untouched; the check passes whether nothing was started or
        // something other than sign-in was.
        assertFalse(shadowOf(activity).peekNextStartedActivityForResult()?.intent?.action == "com.google.android.gms.auth.GOOGLE_SIGN_IN")
    }
}
