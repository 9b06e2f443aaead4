/*
 * Opens AudioChatActivity for a camera after AccountTest.login. It watches the screen's
 * AudioChatViewModel, its connectionState and errorMessage, while the camera's streamStatusConfig
 * in the server store is switched off and then on. A single test checks, in order, the failed
 * first attempt, the retry control with the connected and retry layouts, and the denied-permission
 * path with its toast and finish.
 */
package com.milevo.toastcamui.audiochat

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.milevo.toastcambiz.activity_v2.AccountTest
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.R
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
import stubs.server.StandInServer

/** The talk screen (AudioChatActivity) of a camera, signed in as the seeded owner. */
@RunWith(RobolectricTestRunner::class)
class AudioChatActivityTest {
    @Before
    fun start() {
        AccountTest.login()
    }

    @After
    fun stop() = StandInServer.stop()

    /**
     * createIntent carries the camera, of which only the id and label are set.
     */
    private fun open() = Robolectric.buildActivity(AudioChatActivity::class.java,
        AudioChatActivity.createIntent(RuntimeEnvironment.getApplication(), Camera(id = "C101", labelName = "Counter"))).setup().get()

    /** With the microphone allowed the talk channel connects through the stand-in's signalling; a camera turned off fails with the code's message and retry connects once it is on; denied, the code's message shows and the screen closes. */
    @Test
    fun talkConnectsRetriesAndClosesWithoutTheMicrophone() {
        val app = RuntimeEnvironment.getApplication()
        // The microphone is granted before the screen is opened.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // With streaming off, the first connection attempt must end in ERROR with the default
        // error text.
        StandInServer.store().find("cameras", "C101").put("streamStatusConfig", "off")
        val chat = open()
        val model = ViewModelProvider(chat).get(AudioChatViewModel::class.java)
        // Polls up to 400 times, 25 ms each plus idling the main looper, until the state matches.
        // It returns silently on timeout, so the assertion after it reports the failure.
        fun wait(state: State) { for (i in 1..400) if (model.connectionState.value != state) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() } }
        wait(State.ERROR)
        assertEquals(State.ERROR, model.connectionState.value)
        assertEquals(app.getString(R.string.audio_chat_error_default), model.errorMessage.value)

        StandInServer.store().find("cameras", "C101").put("streamStatusConfig", "on")
        ((chat.findViewById<ViewGroup>(R.id.swipeBackLayout).getChildAt(0) as ViewGroup).getChildAt(11)).performClick() // retry
        wait(State.CONNECTED)
        assertEquals(State.CONNECTED, model.connectionState.value)
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.lyConnected).visibility)
        assertEquals(View.GONE, chat.findViewById<View>(R.id.lyRetry).visibility)

        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val denied = open()
        // The denial is delivered directly with request code 1024 instead of going through a
        // system dialog.
        denied.onRequestPermissionsResult(1024, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(app.getString(R.string.permission_record_audio_denied), ShadowToast.getTextOfLatestToast())
        // After showing the denied message, the screen finishes.
        assertTrue(denied.isFinishing)
    }
}
