/*
 * Exercises the camera settings against StandInServer: CameraSettingActivity for C101, plus the
 * IP, schedule and time-zone screens reached from it. Results are checked both in StandInServer's
 * store and in the texts shown when a screen is rebuilt. Rows are reached by their visible English
 * text: press clicks the nearest clickable ancestor of the last matching label, and tap also
 * returns the dialog this opened. StartApp.settle follows each step so requests finish before the
 * next lookup. Screens started by an intent are built from shadowOf(activity).nextStartedActivity,
 * and results are handed back with receiveResult.
 */
package com.milevo.toastcamui.setting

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

/** Camera settings from the stand-in: changes are kept and shown on reopening, an empty name is refused, delete goes home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class CameraSettingActivityTest {
    @Before
    fun start() {
        val base = AccountTest.login() // the stand-in with the seed, signed in as the seeded owner
    }

    @After
    fun stop() = StandInServer.stop()

    /**
     * Each call builds a fresh activity and settles, so a second open shows what the screen loads
     * anew rather than the earlier instance's state.
     */
    private fun open() = Robolectric.buildActivity(CameraSettingActivity::class.java,
        CameraSettingActivity.create(RuntimeEnvironment.getApplication(), "C101", false)).setup().get().also { StartApp.settle() }

    /** Taps the row showing the text, and gives the dialog it opens. */
    private fun tap(activity: CameraSettingActivity, text: String): AlertDialog {
        press(activity, text)
        // The cast fails if the tap opened no AlertDialog.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** Taps the row showing the text (the last such, below its header). */
    private fun press(activity: CameraSettingActivity, text: String) {
        // `all` lists matches in depth-first order; last() throws NoSuchElementException when the
        // text is not shown.
        var view: View? = all(activity.window.decorView, text).last()
        while (!view!!.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        StartApp.settle()
    }

    /**
     * Collects every TextView whose text equals `text` exactly, depth-first in child order.
     */
    private fun all(view: View, text: String): List<View> = when {
        view is TextView && view.text.toString() == text -> listOf(view)
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { all(view.getChildAt(it), text) }
        else -> emptyList()
    }

    /**
     * Same match as `all` but stops at the first hit, giving null when there is none.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Presses the positive button, then settles so the request it sends completes.
     */
    private fun ok(dialog: AlertDialog) { dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); StartApp.settle() }

    @Test
    fun changesAreKeptAndShownOnReopening() {
        var activity = open()
        assertTrue(StartApp.texts(activity.window.decorView).contains("[Model] [TC-100]")) // the camera's model, as the server knows it
        val name = tap(activity, "Camera name")
        editText(name).setText("Till")
        ok(name)
        // performItemClick at position 1 with id 1 picks the second entry of the dialog's list.
        tap(activity, "Night vision").listView.let { it.performItemClick(it, 1, 1) }
        StartApp.settle()
        // Only the name is checked in the store; night vision is checked through the rebuilt
        // screen.
        assertEquals("Till", StandInServer.store().find("cameras", "C101").path("labelName").asText())
        activity = open()
        val shown = StartApp.texts(activity.window.decorView)
        // The shown texts are the assertion message, so a failure prints what the screen
        // displayed.
        assertTrue(shown, shown.contains("[Till]") && shown.contains("[Night vision on]"))
    }

    @Test
    fun anEmptyNameIsRefusedAndDeleteGoesToTheDashboard() {
        val activity = open()
        val name = tap(activity, "Camera name")
        editText(name).setText("")
        ok(name)
        // The empty name is refused with a toast, and the stored label keeps its seeded value.
        assertEquals("Please enter a camera name.", ShadowToast.getTextOfLatestToast())
        assertEquals("Counter", StandInServer.store().find("cameras", "C101").path("labelName").asText())
        ok(tap(activity, "Delete camera"))
        // Delete removes the camera record from the store and starts MainActivity.
        assertNull(StandInServer.store().find("cameras", "C101"))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** The switch beside the row's label. */
    private fun switch(activity: CameraSettingActivity, text: String) = (all(activity.window.decorView, text).last().parent as android.view.ViewGroup).getChildAt(1) as android.widget.Switch

    @Test
    fun theFunctionRowsAreKeptAndShownOnReopening() {
        var activity = open()
        // The second exposure option stores exposureMode "1" and shows as "Outdoor (50 Hz)" after
        // reopening.
        tap(activity, "Exposure mode").listView.let { it.performItemClick(it, 1, 1) }
        StartApp.settle()
        // Pressing a switch row toggles it: the status light goes off and image flip goes on.
        press(activity, "Status light")
        press(activity, "Flip image")
        val camera = StandInServer.store().find("cameras", "C101")
        // The three values are joined so one assertion reports all of them when it fails.
        assertEquals("1 off on", camera.path("exposureMode").asText() + " " + camera.path("ledLight").asText() + " " + camera.path("rotation").asText())
        activity = open()
        assertTrue(StartApp.texts(activity.window.decorView).contains("[Outdoor (50 Hz)]"))
        assertTrue(!switch(activity, "Status light").isChecked && switch(activity, "Flip image").isChecked)
    }

    @Test
    fun theActionTabSwitchesMotionPushAndTheCameraOff() {
        var activity = open()
        // Page 2 holds the action rows: motion detection, push notifications and camera on/off.
        activity.findViewById<androidx.viewpager.widget.ViewPager>(com.milevo.toastcamui.R.id.viewPager).currentItem = 2
        StartApp.settle()
        press(activity, "Motion detection")
        press(activity, "Push notifications")
        // Turning the camera off needs its dialog confirmed.
        ok(tap(activity, "Camera on/off"))
        val camera = StandInServer.store().find("cameras", "C101")
        assertEquals("off on off", camera.path("motionDetect").asText() + " " + camera.path("notifyOn").asText() + " " + camera.path("streamStatus").asText())
    }

    @Test
    fun theCameraScheduleNeedsADayAndIsKept() {
        com.milevo.toastcambiz.common.AppStateManager.getInstance() // as the intro leaves it
        Robolectric.buildActivity(MainActivity::class.java).setup() // the dashboard loads the account's cameras
        StartApp.settle()
        val activity = open()
        activity.findViewById<androidx.viewpager.widget.ViewPager>(com.milevo.toastcamui.R.id.viewPager).currentItem = 2
        StartApp.settle()
        press(activity, "Camera schedule")
        // The request is kept so the schedule screen can be rebuilt from the same intent below.
        val request = shadowOf(activity).nextStartedActivity
        var time = Robolectric.buildActivity(com.milevo.toastcambiz.activity_v3.SettingCameraTimeActivity::class.java, request).setup().get()
        StartApp.settle()
        fun view(id: Int) = time.findViewById<View>(id)!!
        view(com.milevo.toastcambiz.R.id.LinearLayout_Auto_Off1).performClick()
        view(com.milevo.toastcambiz.R.id.LinearLayout_Top).performClick()
        (ShadowDialog.getLatestDialog() as android.app.TimePickerDialog).apply { updateTime(22, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        view(com.milevo.toastcambiz.R.id.bt_setting).performClick()
        StartApp.settle()
        // Saving with no day checked is refused with a toast.
        assertEquals("Select at least one day.", ShadowToast.getTextOfLatestToast())
        (view(com.milevo.toastcambiz.R.id.check_box_1) as android.widget.CheckBox).isChecked = true
        view(com.milevo.toastcambiz.R.id.bt_setting).performClick()
        StartApp.settle()
        // With the first day checked, saving finishes the screen.
        assertTrue(time.isFinishing)
        // `view` reads the current `time`, so after this reassignment it looks in the rebuilt
        // screen.
        time = Robolectric.buildActivity(com.milevo.toastcambiz.activity_v3.SettingCameraTimeActivity::class.java, request).setup().get()
        StartApp.settle()
        assertEquals("22:30", (view(com.milevo.toastcambiz.R.id.TextView_Top) as TextView).text.toString())
        // Only the checked day is kept: box 1 checked, box 2 not.
        assertTrue((view(com.milevo.toastcambiz.R.id.check_box_1) as android.widget.CheckBox).isChecked && !(view(com.milevo.toastcambiz.R.id.check_box_2) as android.widget.CheckBox).isChecked)
    }

    /**
     * Walks the dialog's view tree level by level, stopping when a level has no children, and
     * returns the first EditText; none found throws NoSuchElementException.
     */
    private fun editText(dialog: AlertDialog): EditText = dialog.window!!.decorView.let { d -> generateSequence(listOf(d)) { it.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }.flatten().first { it is EditText } } as EditText

    @Test
    fun aStaticIpIsSavedOnlyWhenEveryAddressIsWellFormed() {
        // The camera starts on DHCP at 192.168.0.20.
        val item = com.milevo.toastcamcore.net.model.NetworkConfig.Item(localIp = "192.168.0.20", subnetmask = "255.255.255.0", gateway = "192.168.0.1", ipType = "dhcp")
        val activity = Robolectric.buildActivity(CameraIPSettingActivity::class.java, CameraIPSettingActivity.createIntent(
            RuntimeEnvironment.getApplication(), "C101", com.milevo.toastcamcore.net.DeviceType.CAMERA, item)).setup().get()
        // The screen's views in the layout's order: back, save, DHCP, static, the static fields, ip, mask, gateway.
        val views = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as android.view.ViewGroup
        val save = views.getChildAt(1)
        // Child 3 is the static option, which enables the address fields.
        views.getChildAt(3).performClick()
        (views.getChildAt(5) as EditText).setText("192.168.0.300")
        StartApp.settle()
        // An octet of 300 is out of range, so save stays disabled.
        assertTrue(!save.isEnabled)
        (views.getChildAt(5) as EditText).setText("192.168.0.50")
        StartApp.settle()
        assertTrue(save.isEnabled)
        save.performClick()
        StartApp.settle()
        val network = StandInServer.store().find("cameras", "C101").path("networkConfig")
        // Saving stores both the static type and the new address.
        assertEquals("static 192.168.0.50", network.path("ipType").asText() + " " + network.path("localIp").asText())
    }

    @Test
    fun theChosenTimeZoneIsKept() {
        val activity = open()
        // Climbs from the "Time zone" label to its clickable row, as press does, but uses the
        // first match.
        find(activity.window.decorView, "Time zone")!!.let { var v: View = it; while (!v.hasOnClickListeners()) v = v.parent as View; v.performClick() }
        StartApp.settle()
        val request = shadowOf(activity).nextStartedActivity
        val zones = Robolectric.buildActivity(com.milevo.toastcambiz.activity_v2.SettingTimezoneActivity::class.java, request).setup().get()
        StartApp.settle()
        val list = zones.findViewById<android.widget.ListView>(com.milevo.toastcambiz.R.id.ListView_Camera_Time)!!
        // The camera's zone comes first, the others after it.
        list.performItemClick(list, 1, 1)
        // The zone screen's result intent is handed back to the settings activity, paired with the
        // request that started it.
        shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK, shadowOf(zones).resultIntent)
        StartApp.settle()
        // The stored timezone string follows the pick, and the rebuilt screen shows the zone name.
        assertEquals("101,Europe/London,Europe/London,+00:00", StandInServer.store().find("cameras", "C101").path("timezone").asText())
        assertTrue(StartApp.texts(open().window.decorView).contains("[Europe/London]"))
    }

    @Test
    fun inJapanTheMicrophoneAndItsVolumeAreKept() {
        // The country is set to JP before opening, so the microphone rows are present.
        com.milevo.toastcamcore.config.UserConfig.setCountry(RuntimeEnvironment.getApplication(), "JP")
        val activity = open()
        // Breadth-first search for the first SeekBar that is shown, or null when none is.
        fun seek() = generateSequence(listOf<View>(activity.window.decorView)) { it.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }.flatten().firstOrNull { it is android.widget.SeekBar && it.isShown } as android.widget.SeekBar?
        seek()!!.onKeyDown(android.view.KeyEvent.KEYCODE_DPAD_RIGHT, android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_RIGHT))
        StartApp.settle()
        val volume = seek()!!.progress.toString()
        assertEquals(volume, StandInServer.store().find("cameras", "C101").path("micVolume").asText())
        // The stored volume equals the shown progress, and the value must differ from 5.
        assertTrue(volume != "5")
        press(activity, "Microphone")
        assertEquals("off", StandInServer.store().find("cameras", "C101").path("mic").asText())
        // Turning the microphone off stores "off" and hides the volume SeekBar, so seek() finds
        // none.
        assertNull(seek())
    }
}
