package com.milevo.toastcamui.player.extrastream

import android.app.Activity
import android.content.Intent
import android.os.Looper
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

/** YouTube live from the player. Google sign-in is a stand-in that never signs in (Play services absent), so what is reachable is the way to it and back. */
@RunWith(RobolectricTestRunner::class)
class ExtraStreamActivityTest {
    @Before
    fun start() { AccountTest.login() }

    @After
    fun stop() = StandInServer.stop()

    private fun player(id: String): Activity {
        val camera = CameraInfo(Camera(id = id, labelName = "Cam", timezone = "+09:00,Asia/Seoul").toCameraInfo())
        val activity = Robolectric.buildActivity(PlayerActivity::class.java,
            PlayerActivity.createIntent(RuntimeEnvironment.getApplication(), id, false, false, cameraInfoList = arrayListOf(camera))).setup().get()
        for (i in 1..100) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        return activity
    }

    /** The YouTube button asks Google for an account; a cancelled sign-in leaves the player without a message. The history screen asks too, and closes when the sign-in is cancelled. */
    @Test
    fun youTubeAsksGoogleSignInAndACancelClosesQuietly() {
        val activity = player("C101")
        activity.findViewById<android.view.View>(R.id.iv_extra_stream).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", asked.intent.action)
        val dialogs = ShadowDialog.getShownDialogs().size
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        val model = androidx.lifecycle.ViewModelProvider(activity as androidx.activity.ComponentActivity).get(ExtraStreamViewModel::class.java)
        assertEquals(false, model.loading.value)
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)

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
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cameraOffMessage), ShadowToast.getTextOfLatestToast())
        assertFalse(shadowOf(activity).peekNextStartedActivityForResult()?.intent?.action == "com.google.android.gms.auth.GOOGLE_SIGN_IN")
    }
}
