package com.milevo.toastcamui.audiochat

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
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

    private fun open() = Robolectric.buildActivity(AudioChatActivity::class.java,
        AudioChatActivity.createIntent(RuntimeEnvironment.getApplication(), Camera(id = "C101", labelName = "Counter"))).setup().get()

    /** With the microphone allowed the talk channel starts connecting (its dots run); denied, the code's message shows and the screen closes. */
    @Test
    fun talkConnectsWithTheMicrophoneAndClosesWithout() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val chat = open()
        val model = ViewModelProvider(chat).get(AudioChatViewModel::class.java)
        for (i in 1..200) if (model.dotsText.value.isNullOrEmpty()) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(".", model.dotsText.value)

        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO)
        val denied = open()
        denied.onRequestPermissionsResult(1024, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(app.getString(R.string.permission_record_audio_denied), ShadowToast.getTextOfLatestToast())
        assertTrue(denied.isFinishing)
    }
}
