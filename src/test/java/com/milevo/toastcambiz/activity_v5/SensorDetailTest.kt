package com.milevo.toastcambiz.activity_v5

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.MainDataLoader
import com.milevo.toastcambiz.activity_v2.AccountTest
import org.junit.After
import org.junit.Assert.assertEquals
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
import com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorlockPasswordActivity
import start.StartApp
import stubs.server.StandInServer

/** All sensors and all door locks -> one sensor's details, each change kept on the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class SensorDetailTest {
    @Before
    fun start() {
        AccountTest.login()
        MainDataLoader.loadShopList(RuntimeEnvironment.getApplication()) // the main screen's shops, as the user comes from there
        StartApp.settle()
    }

    @After
    fun stop() = StandInServer.stop()

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun <T : Activity> open(list: Class<T>, name: String): SensorDetail5Activity {
        val all = Robolectric.buildActivity(list).setup().get()
        StartApp.settle()
        var view: View? = find(all.window.decorView, name)
        while (!view!!.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        StartApp.settle()
        val i = shadowOf(all).nextStartedActivity
        return Robolectric.buildActivity(SensorDetail5Activity::class.java, i).setup().get().also { StartApp.settle() }
    }

    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        StartApp.settle()
    }

    private fun dialogOk() {
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
    }

    @Test
    fun aSensorIsRenamedAndItsNotificationSwitchedOff() {
        val detail = open(AllListSensorActivity::class.java, "Back door")
        assertTrue(StartApp.texts(detail.window.decorView).contains("[Cafe hub]"))
        click(detail, R.id.view_rename_area)
        val edit = (ShadowDialog.getLatestDialog().window!!.decorView as ViewGroup).let { root ->
            generateSequence(listOf<View>(root)) { l -> l.flatMap { if (it is ViewGroup) (0 until it.childCount).map(it::getChildAt) else emptyList() }.ifEmpty { null } }.flatten().first { it is EditText } as EditText
        }
        edit.setText("Rear door")
        dialogOk()
        assertEquals("Rear door", StandInServer.store().find("sensors", "SN101").path("deviceName").asText())
        assertEquals("Rear door", detail.findViewById<TextView>(R.id.tv_sensor_name).text.toString())
        click(detail, R.id.view_check_noti_area)
        assertEquals("off", StandInServer.store().find("sensors", "SN101").path("notifyOn").asText())
    }

    @Test
    fun aDoorLockIsRemoved() {
        val detail = open(AllListDoorlockActivity::class.java, "Front door lock")
        click(detail, R.id.tv_unregister)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        assertNull(StandInServer.store().find("sensors", "DL101"))
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aDoorLockPasswordIsSetAndPolledUntilTheLockHasIt() {
        val detail = open(AllListDoorlockActivity::class.java, "Front door lock")
        click(detail, R.id.view_doorlock_pass_2)
        val pass = Robolectric.buildActivity(DoorlockPasswordActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        StartApp.settle()
        click(pass, R.id.iv_main_onoff)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edit_input_pos_name4).setText("4321")
        dialogOk()
        StartApp.settle()
        val lock = StandInServer.store().find("sensors", "DL101")
        assertEquals("true 4321", "${lock.path("isPasswordOn")} ${lock.path("password").asText()}")
        assertEquals(pass.getString(R.string.msg_enter_time_mod_comp), ShadowToast.getTextOfLatestToast())
    }
}
