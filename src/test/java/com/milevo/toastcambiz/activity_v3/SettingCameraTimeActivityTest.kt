package com.milevo.toastcambiz.activity_v3

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.MainActivity
import com.milevo.toastcambiz.activity_v2.AccountTest
import com.milevo.toastcambiz.common.AppStateManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import start.StartApp
import stubs.server.StandInServer

/** The shop's schedules on SettingCameraTimeActivity (view types 3, 4 and 5), kept on the stand-in and shown on reopening. */
@RunWith(RobolectricTestRunner::class)
class SettingCameraTimeActivityTest {
    @Before
    fun start() {
        AccountTest.login()
        AppStateManager.getInstance()
        Robolectric.buildActivity(MainActivity::class.java).setup() // the dashboard sets the current shop
        StartApp.settle()
    }

    /**
     * A getter, so the shop id is read at each use, after the dashboard has set the current shop.
     */
    private val shop get() = AppStateManager.getInstance().currentShop.shopId

    @After
    fun stop() = StandInServer.stop()

    /**
     * Each call builds a new screen for the given view_type and settles, so its loads land before
     * any view is read.
     */
    private fun open(type: Int) = Robolectric.buildActivity(SettingCameraTimeActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SettingCameraTimeActivity::class.java).putExtra("view_type", type)).setup().get().also { StartApp.settle() }

    private fun SettingCameraTimeActivity.tap(id: Int) { findViewById<View>(id).performClick(); StartApp.settle() }

    /**
     * Tapping the row opens the TimePickerDialog; the time is set on it and then OK is pressed.
     */
    private fun SettingCameraTimeActivity.pick(id: Int, hour: Int, minute: Int) {
        tap(id)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(hour, minute) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
    }

    private fun SettingCameraTimeActivity.checked(id: Int) = findViewById<android.widget.CompoundButton>(id).isChecked

    @Test
    fun theShopNotifyScheduleIsKept() {
        var time = open(3)
        time.tap(R.id.LinearLayout_Auto_Off1)
        time.tap(R.id.radio_2)
        time.pick(R.id.LinearLayout_Top, 9, 0)
        time.pick(R.id.LinearLayout_Bottom, 18, 0)
        for (day in listOf(R.id.check_box_1, R.id.check_box_2)) time.findViewById<CheckBox>(day).isChecked = true
        time.tap(R.id.bt_setting)
        assertTrue(time.isFinishing)
        val kept = StandInServer.store().doc("json/biz/shop/$shop/notifyConfig")
        // The Top pick, 09:00, is stored as stopAt, and the Bottom pick, 18:00, as startAt.
        assertEquals("on off 18:00 09:00", listOf("alarmOn", "alarmAlways", "startAt", "stopAt").joinToString(" ") { kept.path(it).asText() })
        assertEquals("SUN,WED,THU,FRI,SAT", kept.path("repeatOn").asText())
        // Reopening reads the stored config back into the screen.
        time = open(3)
        assertEquals("09:00 18:00", time.findViewById<TextView>(R.id.TextView_Top).text.toString() + " " + time.findViewById<TextView>(R.id.TextView_Bottom).text)
        assertTrue(time.checked(R.id.radio_2) && time.checked(R.id.check_box_1) && !time.checked(R.id.check_box_0))
        assertEquals(View.VISIBLE, time.findViewById<View>(R.id.LinearLayout_Below).visibility)
    }

    @Test
    fun thePosNotifyIsSwitchedOnForAllSales() {
        var time = open(4)
        val area = time.findViewById<View>(R.id.view_pos_alarm)
        // The POS alarm area stays hidden until the switch is turned on.
        assertEquals(View.GONE, area.visibility)
        time.tap(R.id.LinearLayout_Auto_Off1)
        assertEquals(View.VISIBLE, area.visibility)
        time.tap(R.id.radio_21)
        time.tap(R.id.bt_setting)
        assertEquals("Settings saved.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The initializer still reads the class property, since a Kotlin local is not in scope in
        // its own initializer.
        val shop = StandInServer.store().find("shops", shop)
        assertEquals("on all", shop.path("posNotifyOn").asText() + " " + shop.path("posNotifyType").asText())
        time = open(4)
        assertTrue(time.findViewById<View>(R.id.view_pos_alarm).visibility == View.VISIBLE && time.checked(R.id.radio_21))
    }

    @Test
    fun theShopCloseTimeIsKept() {
        val time = open(5)
        assertEquals(View.GONE, time.findViewById<View>(R.id.view_enter_end).visibility) // the shop is open all day
        time.tap(R.id.LinearLayout_Auto_Off1)
        time.pick(R.id.LinearLayout_Top3, 21, 30)
        time.tap(R.id.bt_setting)
        val shop = StandInServer.store().find("shops", shop)
        // 21:30 is stored as minutes since midnight: 21 × 60 + 30 = 1290.
        assertEquals("1290 false", shop.path("workTime").asText() + " " + shop.path("open24Hours").asText())
        // The current shop's close-time text updates as well.
        assertEquals("21:30", AppStateManager.getInstance().currentShop.shopCloseTimeText)
    }
}
