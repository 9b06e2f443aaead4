package com.milevo.toastcambiz.activity.iothub

import com.milevo.toastcambiz.activity.iothub.list.IotHubListActivity
import com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingActivity

import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.interceptor.CookieStore
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import com.milevo.toastcambiz.activity_v2.AccountTest
import org.junit.After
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
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.milevo.toastcambiz.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import start.StartApp
import stubs.server.StandInServer

/** The IoT hub list and a hub's settings against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class IotHubSettingTest {
    @Before
    fun start() {
        val base = AccountTest.login() // the stand-in with the seed, signed in as the seeded owner
    }

    @After
    fun stop() = StandInServer.stop()

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun tap(activity: android.app.Activity, text: String) {
        var view: View? = find(activity.window.decorView, text)
        while (!view!!.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        StartApp.settle()
    }

    private fun openHub(): IotHubSettingActivity {
        val list = Robolectric.buildActivity(IotHubListActivity::class.java).setup().get()
        StartApp.settle()
        tap(list, "Cafe hub")
        return Robolectric.buildActivity(IotHubSettingActivity::class.java, shadowOf(list).nextStartedActivity).setup().get().also { StartApp.settle() }
    }

    @Test
    fun theLedIsSwitchedAndTheHubDeleted() {
        val setting = openHub()
        // The LED row's switch, beside its label.
        ((find(setting.window.decorView, "Setting function led")!!.parent as android.view.ViewGroup).getChildAt(1)).performClick()
        StartApp.settle()
        assertEquals("on", StandInServer.store().find("iotHubs", "H100").path("ledLight").asText())
        tap(setting, "Setting IoT hub delete")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        assertNull(StandInServer.store().find("iotHubs", "H100"))
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(setting).resultCode)
    }

    @Test
    fun aHubFromTheListIsRenamedToFiftyCharactersAtMost() {
        val setting = openHub()
        tap(setting, "Setting IoT hub name")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val edit = generateSequence(listOf<View>(dialog.window!!.decorView)) { it.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }.flatten().first { it is EditText } as EditText
        edit.setText("Hub ".repeat(15))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        assertEquals("Hub ".repeat(15).take(50), StandInServer.store().find("iotHubs", "H100").path("labelName").asText())
        assertTrue(StartApp.texts(setting.window.decorView).contains("[" + "Hub ".repeat(15).take(50) + "]"))
    }
}
