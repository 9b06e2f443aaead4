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

    /**
     * Depth-first, and the whole text must match; the first match in child order is returned, or
     * null when no view shows the text.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun tap(activity: android.app.Activity, text: String) {
        var view: View? = find(activity.window.decorView, text)
        // Missing text fails at the !!; a chain with no listener up to the decor view fails at the
        // cast, since the decor view's parent is not a View.
        while (!view!!.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        StartApp.settle()
    }

    private fun openHub(): IotHubSettingActivity {
        val list = Robolectric.buildActivity(IotHubListActivity::class.java).setup().get()
        StartApp.settle()
        tap(list, "Cafe hub")
        // Robolectric does not start activities by itself, so the recorded intent is built into
        // the next screen.
        return Robolectric.buildActivity(IotHubSettingActivity::class.java, shadowOf(list).nextStartedActivity).setup().get().also { StartApp.settle() }
    }

    @Test
    fun theLedIsSwitchedAndTheHubDeleted() {
        val setting = openHub()
        // The LED row's switch, beside its label.
        ((find(setting.window.decorView, "LED light")!!.parent as android.view.ViewGroup).getChildAt(1)).performClick()
        StartApp.settle()
        assertEquals("on", StandInServer.store().find("iotHubs", "H100").path("ledLight").asText())
        tap(setting, "Remove IoT hub")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        assertNull(StandInServer.store().find("iotHubs", "H100"))
        // Besides the stored hub being gone, the screen reports RESULT_OK to its caller.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(setting).resultCode)
    }

    @Test
    fun aHubFromTheListIsRenamedToFiftyCharactersAtMost() {
        val setting = openHub()
        tap(setting, "Name")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Breadth-first, level by level; the sequence stops at the first empty level, and the
        // first EditText found is used.
        val edit = generateSequence(listOf<View>(dialog.window!!.decorView)) { it.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }.flatten().first { it is EditText } as EditText
        edit.setText("Hub ".repeat(15))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        // The 60 typed characters are cut to 50: twelve whole "Hub " plus "Hu".
        assertEquals("Hub ".repeat(15).take(50), StandInServer.store().find("iotHubs", "H100").path("labelName").asText())
        // The screen shows the saved name in brackets.
        assertTrue(StartApp.texts(setting.window.decorView).contains("[" + "Hub ".repeat(15).take(50) + "]"))
    }

    @Test
    fun theInformationIsShownTheFirmwareUpgradedAndASensorOpened() {
        // With an old firmware version and needUpgrade YES, the upgrade row is offered.
        StandInServer.store().find("iotHubs", "H100").put("firmwareVersion", "1.0.7").put("needUpgrade", "YES")
        val setting = openHub()
        val texts = StartApp.texts(setting.window.decorView)
        // Each failure message is the missing text.
        for (shown in listOf("[Riverside Cafe]", "[HUB-1]", "[IH1000000100]", "[1.0.7]", "[Back door]")) assertTrue(shown, texts.contains(shown))
        tap(setting, setting.getString(com.milevo.toastcambiz.R.string.msg_setting_upgrade))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        assertEquals("NO", StandInServer.store().find("iotHubs", "H100").path("needUpgrade").asText())
        assertEquals(setting.getString(com.milevo.toastcambiz.R.string.msg_call_upgrade_ok), ShadowToast.getTextOfLatestToast())
        // After a successful upgrade the upgrade row is no longer shown.
        assertNull(find(setting.window.decorView, setting.getString(com.milevo.toastcambiz.R.string.msg_setting_upgrade)))
        tap(setting, "Back door")
        // The sensor row opens the sensor detail, built here from the recorded intent.
        val detail = Robolectric.buildActivity(com.milevo.toastcambiz.activity_v5.SensorDetail5Activity::class.java, shadowOf(setting).nextStartedActivity).setup().get()
        StartApp.settle()
        assertEquals("Back door", detail.findViewById<TextView>(com.milevo.toastcambiz.R.id.tv_sensor_name).text.toString())
    }

    @Test
    fun theNetworkTabSwitchesTheHubToTheWire() {
        val setting = openHub()
        // Moves the settings pager to its second page.
        setting.findViewById<androidx.viewpager.widget.ViewPager>(com.milevo.toastcambiz.R.id.viewPager).currentItem = 1
        StartApp.settle()
        tap(setting, setting.getString(com.milevo.toastcamui.ToastCamResourceIds.currentNetwork))
        // Finds the wired option in the dialog by its text and climbs to its clickable row, as tap
        // does.
        var row: View? = find(ShadowDialog.getLatestDialog().window!!.decorView, setting.getString(com.milevo.toastcamui.ToastCamResourceIds.installWire))
        while (!row!!.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        StartApp.settle()
        StartApp.settle()
        // The hub's stored networkActive after the wired choice.
        assertEquals(4, StandInServer.store().find("iotHubs", "H100").path("networkConfig").path("networkActive").asInt())
    }
}
