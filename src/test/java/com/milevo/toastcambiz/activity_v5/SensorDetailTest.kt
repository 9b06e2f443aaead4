/*
 * Robolectric tests for the all-sensors, all-door-locks and all-DID lists, the detail and settings
 * screens they open, and the sensor, door lock and DID install flows. start logs in through
 * AccountTest and loads the shop list through MainDataLoader. Each test then reads or changes rows
 * of StandInServer's store to check what every screen saves, and stop shuts the server down after
 * each test. The helpers find views by text and climb to the nearest clickable or containing
 * ancestor, press the latest dialog's buttons, and lay lists out by hand so their rows exist
 * before they are tapped. The face unlock tests share doorLockFaceSetting, faceRows and
 * personsWithLeePicked to reach the person choice.
 */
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

    /**
     * Depth-first search in child order for a TextView whose whole text equals text. It returns
     * the first match or null, and firstNotNullOfOrNull stops at the first hit.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun <T : Activity> open(list: Class<T>, name: String): SensorDetail5Activity {
        val all = Robolectric.buildActivity(list).setup().get()
        StartApp.settle()
        var view: View? = find(all.window.decorView, name)
        // Climbs from the text view to the nearest ancestor with a click listener, which is the
        // row the list reacts to. A missing text fails on !!, and climbing past the decor view
        // fails the View cast, because the decor view's parent is not a View.
        while (!view!!.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        StartApp.settle()
        // The detail is built from the intent the tap queued. Every caller of open expects
        // SensorDetail5Activity, whichever list it starts from.
        val detail = shadowOf(all).nextStartedActivity
        return Robolectric.buildActivity(SensorDetail5Activity::class.java, detail).setup().get().also { StartApp.settle() }
    }

    /**
     * Every click made through this helper is settled before anything is read.
     */
    private fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        StartApp.settle()
    }

    /**
     * Presses the positive button of the latest android.app.AlertDialog. Dialogs built as androidx
     * AlertDialogs would fail this cast, so the tests press those inline.
     */
    private fun dialogOk() {
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
    }

    @Test
    fun aSensorIsRenamedAndItsNotificationSwitchedOff() {
        val detail = open(AllListSensorActivity::class.java, "Back door")
        // The detail must show the sensor's hub as a whole bracketed text.
        assertTrue(StartApp.texts(detail.window.decorView).contains("[Cafe hub]"))
        click(detail, R.id.view_rename_area)
        // dialogEdit returns the rename dialog's first EditText. After dialogOk, both the store
        // row and the title must hold the new name.
        dialogEdit().setText("Rear door")
        dialogOk()
        assertEquals("Rear door", StandInServer.store().find("sensors", "SN101").path("deviceName").asText())
        assertEquals("Rear door", detail.findViewById<TextView>(R.id.tv_sensor_name).text.toString())
        // One tap on the notification row must leave notifyOn at off in the store.
        click(detail, R.id.view_check_noti_area)
        assertEquals("off", StandInServer.store().find("sensors", "SN101").path("notifyOn").asText())
        // the camera that records its events, picked from the shop's cameras
        click(detail, R.id.view_change_video_area)
        // CameraSelect5Dialog is started with a plain start, so it is built from the plain started
        // queue.
        val select = Robolectric.buildActivity(CameraSelect5Dialog::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        StartApp.settle()
        // A width of exactly 720 px and a height spec of 0, which is MeasureSpec.UNSPECIFIED, let
        // the list measure all its rows. Laying out to that measured height then creates them.
        select.findViewById<View>(R.id.view_list).run { measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), 0); layout(0, 0, 720, measuredHeight) }
        var row: View? = find(select.window.decorView, "Entrance")
        // findViewById also checks the view itself, so the climb stops at the first ancestor that
        // is or holds a radiobutton: the row of the camera named in the text.
        while (row!!.findViewById<View>(R.id.radiobutton) == null) row = row.parent as View
        row.findViewById<View>(R.id.radiobutton).performClick()
        click(select, R.id.bt_ok2)
        assertEquals("C102", StandInServer.store().find("sensors", "SN101").path("connectedCameraId").asText())
        // The choice must already be in the store, and the result intent must carry the same id as
        // sel_id.
        assertEquals("C102", shadowOf(select).resultIntent.getStringExtra("sel_id"))
    }

    @Test
    fun aTemperatureSensorsAlarmModeAndOwnThresholdsAreKept() {
        val detail = open(AllListSensorActivity::class.java, "Fridge")
        // radio_temp_2 saves alarmConfig at once, before the screen is left.
        click(detail, R.id.radio_temp_2)
        val fridge = StandInServer.store().find("sensors", "SN102")
        assertEquals("2", fridge.path("alarmConfig").asText())
        click(detail, R.id.radio_temp_3) // its own thresholds, kept as the user leaves the screen
        detail.findViewById<EditText>(R.id.edit_1).setText("1.5")
        // finish() is what saves the typed threshold. edit_1 holds 1.5, and maxTemp, which is not
        // typed here, must read 8.0, giving "3 1.5 8.0".
        detail.finish()
        StartApp.settle()
        assertEquals("3 1.5 8.0", "${fridge.path("alarmConfig").asText()} ${fridge.path("minTemp").asText()} ${fridge.path("maxTemp").asText()}")
    }

    @Test
    fun aDecimalHumidityOfItsOwnThresholdsIsRefusedAsTheUserLeaves() {
        val detail = open(AllListSensorActivity::class.java, "Fridge")
        click(detail, R.id.radio_temp_3)
        // edit_5 gets a decimal humidity. Finishing with it shows the msg_enter_time_mod_error
        // toast, and the screen still ends up finishing, as both assertions require.
        detail.findViewById<EditText>(R.id.edit_5).setText("55.5")
        detail.finish()
        StartApp.settle()
        assertTrue(detail.isFinishing)
        assertEquals(detail.getString(R.string.msg_enter_time_mod_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPlugShowsItsTitleSerialAndPower() {
        val detail = open(AllListSensorActivity::class.java, "Coffee machine")
        // The plug type and manager strings must appear joined in one text, while the serial and
        // power fields are read by id.
        assertTrue(StartApp.texts(detail.window.decorView).contains(detail.getString(R.string.msg_setting_sensor_type_plug) + detail.getString(R.string.msg_sensor_manager)))
        assertEquals("PL0000000101", detail.findViewById<TextView>(R.id.tv_sensor_serial).text.toString())
        assertEquals(detail.getString(R.string.msg_sensor_info6_on), detail.findViewById<TextView>(R.id.tv_sensor_power).text.toString())
    }

    @Test
    fun aDoorLockIsRemoved() {
        val detail = open(AllListDoorlockActivity::class.java, "Front door lock")
        // tv_unregister opens an androidx AlertDialog, so dialogOk's cast cannot be used. Its
        // positive button removes DL101 from the store and closes the detail.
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
        // iv_main_onoff opens a dialog whose edit_input_pos_name4 field takes the password.
        // dialogOk confirms it, and one more settle follows.
        click(pass, R.id.iv_main_onoff)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edit_input_pos_name4).setText("4321")
        dialogOk()
        StartApp.settle()
        val lock = StandInServer.store().find("sensors", "DL101")
        // isPasswordOn is printed with JsonNode.toString rather than asText, so it must be a JSON
        // boolean: a text node would print with quotes and fail.
        assertEquals("true 4321", "${lock.path("isPasswordOn")} ${lock.path("password").asText()}")
        assertEquals(pass.getString(R.string.msg_enter_time_mod_comp), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDoorLockValidTimeIsPickedStartBeforeEndAndPolledUntilTheLockHasIt() {
        val detail = open(AllListDoorlockActivity::class.java, "Front door lock")
        click(detail, R.id.view_doorlock_pass_2)
        val pass = Robolectric.buildActivity(DoorlockPasswordActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        StartApp.settle()
        // ivLimitOnoff is reached through the data binding on the content root's first child. Its
        // tap must show exactly one DoorLockPickerDialog fragment.
        androidx.databinding.DataBindingUtil.getBinding<com.milevo.toastcambiz.databinding.ActivityDoorlockPasswordBinding>(
            pass.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.ivLimitOnoff.performClick()
        StartApp.settle()
        val sheet = pass.supportFragmentManager.fragments.filterIsInstance<com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorLockPickerDialog>().single().requireView()
        val list = sheet.findViewById<ViewGroup>(R.id.recyclerView)
        fun pick(at: Long) {
            // Walks the sheet's list level by level, because generateSequence yields each level
            // until one comes back empty. It needs exactly one SingleDateAndTimePicker among all
            // levels and sets that picker to the given time.
            generateSequence(listOf<View>(list)) { l -> l.flatMap { if (it is ViewGroup) (0 until it.childCount).map(it::getChildAt) else emptyList() }.ifEmpty { null } }.flatten()
                .filterIsInstance<com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker>().single().selectDate(java.util.Date(at))
            StartApp.settle()
        }
        val confirm = androidx.databinding.DataBindingUtil.getBinding<com.milevo.toastcambiz.databinding.MenuDoorlockPassBottomBinding>(sheet)!!.tvConf
        val hour = 3_600_000L
        // Rounds now down to a whole minute so picked and stored times compare exactly. For
        // example, 1,000,059,999 ms becomes 1,000,020,000 ms.
        val now = System.currentTimeMillis() / 60_000 * 60_000
        pick(now + 2 * hour) // the start
        list.getChildAt(2).performClick() // the end's row: the picker moves under it
        StartApp.settle()
        pick(now + hour) // an end before the start cannot be confirmed
        // With the start two hours after now and the end one hour after, the end comes first and
        // tvConf is disabled. Moving the end to three hours enables it.
        assertTrue(!confirm.isEnabled)
        pick(now + 3 * hour)
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        StartApp.settle()
        val lock = StandInServer.store().find("sensors", "DL101")
        // startValidTime and endValidTime print through toString, so they must be stored as
        // numbers equal to the picked millis, and isValidTimeOn must be a boolean.
        assertEquals("true ${now + 2 * hour} ${now + 3 * hour}", "${lock.path("isValidTimeOn")} ${lock.path("startValidTime")} ${lock.path("endValidTime")}")
        assertEquals(pass.getString(R.string.msg_enter_time_mod_comp), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDoorLockValidTimePickerOpenWhenTheScreenTurnsIsShownOnceMore() {
        val detail = open(AllListDoorlockActivity::class.java, "Front door lock")
        click(detail, R.id.view_doorlock_pass_2)
        val pass = Robolectric.buildActivity(DoorlockPasswordActivity::class.java, shadowOf(detail).nextStartedActivity).setup()
        StartApp.settle()
        androidx.databinding.DataBindingUtil.getBinding<com.milevo.toastcambiz.databinding.ActivityDoorlockPasswordBinding>(
            pass.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.ivLimitOnoff.performClick()
        StartApp.settle()
        pass.recreate() // the screen turns with the picker open
        StartApp.settle()
        // single() throws if the picker fragment is missing or doubled after recreate, and
        // requireView() throws if it has no view, so this line is the assertion.
        pass.get().supportFragmentManager.fragments.filterIsInstance<com.milevo.toastcambiz.activity.sensor.doorlock.password.DoorLockPickerDialog>().single().requireView()
    }

    @Test
    fun aDidShowsItsContentsIsRenamedAndRemoved() {
        val all = Robolectric.buildActivity(AllDIDActivity::class.java).setup().get()
        StartApp.settle()
        // The DID row is found by its label and climbed to its clickable ancestor, as open() does,
        // but the detail built here is DIDDetailActivity.
        var row: View? = find(all.window.decorView, "Menu board")
        while (!row!!.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        StartApp.settle()
        val detail = Robolectric.buildActivity(DIDDetailActivity::class.java, shadowOf(all).nextStartedActivity).setup().get()
        StartApp.settle()
        // The schedule's time range, duration and content name must appear as consecutive
        // bracketed texts.
        assertTrue(StartApp.texts(detail.window.decorView), StartApp.texts(detail.window.decorView).contains("[11:00~14:00] [00:10] [Lunch menu]"))
        click(detail, R.id.view_rename_area)
        dialogEdit().setText("Menu wall")
        dialogOk()
        assertEquals("Menu wall", StandInServer.store().find("dids", "D100").path("labelName").asText())
        // bt_delete asks through an android.app.AlertDialog, so dialogOk applies. Afterwards the
        // DID row must be gone and the screen finishing.
        click(detail, R.id.bt_delete)
        dialogOk()
        assertNull(StandInServer.store().find("dids", "D100"))
        assertTrue(detail.isFinishing)
    }

    @Test
    fun theInstallWizardsAddTheSensorAndTheDoorLockTheShopsHubFinds() {
        val all = Robolectric.buildActivity(AllListSensorActivity::class.java).setup().get()
        StartApp.settle()
        // The shop's add link is the view tagged with its shop id, S100.
        all.window.decorView.findViewWithTag<View>("S100").performClick() // Riverside Cafe's add text
        StartApp.settle()
        val add = Robolectric.buildActivity(AddSensor5Activity::class.java, shadowOf(all).nextStartedActivity).setup().get()
        StartApp.settle()
        // The steps run in order: bt_next0, the motion type, bt_next1, then the hub list. The name
        // field then holds a default, which the test checks before replacing it.
        click(add, R.id.bt_next0)
        click(add, R.id.view_type_move)
        click(add, R.id.bt_next1)
        pickHub(add) // the hub, told to wait, finds the motion sensor near it
        add.findViewById<EditText>(R.id.edit_sensor_name).apply { assertEquals("Motion sensor", text.toString()) }.setText("Kitchen motion")
        click(add, R.id.bt_next6)
        assertTrue(add.isFinishing)
        // The new sensor is stored as SN103, with the shop id of the tapped shop and the hub id of
        // the picked hub.
        val sensor = StandInServer.store().find("sensors", "SN103")
        assertEquals("S100 H100 Kitchen motion", "${sensor.path("shopId").asText()} ${sensor.path("iotHubId").asText()} ${sensor.path("deviceName").asText()}")
        // A new list screen is built, so the listing shows the sensor as loaded afresh.
        val list = Robolectric.buildActivity(AllListSensorActivity::class.java).setup().get()
        StartApp.settle()
        assertTrue(StartApp.texts(list.window.decorView).contains("[Kitchen motion]"))
        // a door lock, from the shop's add-device choice
        val lock = Robolectric.buildActivity(DoorlockAdd5Activity::class.java, com.milevo.toastcambiz.common.BaseActivity.createDoorlockAddIntent(add)).setup().get()
        StartApp.settle()
        click(lock, R.id.bt_next0_d)
        pickHub(lock)
        assertEquals("Door lock", lock.findViewById<EditText>(R.id.edit_sensor_name_d).text.toString())
        click(lock, R.id.bt_next6_d)
        // The door lock is stored as DL102 under S100, with the default name kept.
        assertEquals("S100 Door lock", StandInServer.store().find("sensors", "DL102").let { "${it.path("shopId").asText()} ${it.path("deviceName").asText()}" })
        assertTrue(lock.isFinishing)
    }

    @Test
    fun aDoorLockOpensByFaceForTheCamerasAndPersonsPicked() {
        StandInServer.store().find("cameras", "C102").put("aiType", 2) // the entrance camera recognises faces
        val face = doorLockFaceSetting()
        // rows is a lambda, so each use reads the RecyclerView's current children. The tests use
        // row 0 as the switch, row 3 as the camera choice and row 5 as the person choice.
        val rows = { faceRows(face) }
        rows()[0].performClick() // face unlock on
        StartApp.settle()
        val lock = StandInServer.store().find("sensors", "DL101")
        assertTrue(lock.path("aiFaceUse").asBoolean())
        // the cameras, picked on the AI camera choice
        rows()[3].performClick()
        val camerasStart = shadowOf(face).nextStartedActivityForResult
        // AiCameraSelectActivity is started for a result, and its intent is kept so the result can
        // be handed back to the face setting.
        val cameras = Robolectric.buildActivity(com.milevo.toastcambiz.activity.ai.camera.select.AiCameraSelectActivity::class.java, camerasStart.intent).setup().get()
        StartApp.settle()
        val camerasRoot = cameras.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        var row: View? = find(camerasRoot, "Entrance")
        while (!row!!.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        // Tapping the camera's row opens an android.app.AlertDialog, confirmed with dialogOk.
        // Child 3 of the content root is then clicked to finish the choice.
        dialogOk()
        camerasRoot.getChildAt(3).performClick() // done
        StartApp.settle()
        // The camera ids must already be saved before the selection screen's result reaches the
        // face setting.
        assertEquals("C102", lock.path("aiFaceCameraIds").asText())
        shadowOf(face).receiveResult(camerasStart.intent, shadowOf(cameras).resultCode, shadowOf(cameras).resultIntent)
        StartApp.settle()
        // Once the result is delivered, the camera row must name the picked camera.
        assertTrue(StartApp.texts(rows()[3]), StartApp.texts(rows()[3]).contains("Entrance"))
        // the persons, picked on the face person choice of the user's own face account
        val persons = personsWithLeePicked(face)
        val personsRoot = persons.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        personsRoot.getChildAt(9).performClick() // save
        StartApp.settle()
        // The person choice saves the picked person's id, FP1, and then finishes.
        assertEquals("FP1", lock.path("aiFacePersonIds").asText())
        assertTrue(persons.isFinishing)
    }

    @Test
    fun aDoorLocksFacePersonsSavedWithoutTheNetworkAskToRetry() {
        val face = doorLockFaceSetting()
        val rows = { faceRows(face) }
        rows()[0].performClick() // face unlock on
        StartApp.settle()
        val persons = personsWithLeePicked(face)
        val personsRoot = persons.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // the network drops: the server no longer answers at its address
        val server = System.getProperty("app.server")
        StandInServer.stop()
        System.setProperty("app.server", server)
        personsRoot.getChildAt(9).performClick() // save
        StartApp.settle()
        // A failed save shows the tcui_msg_loading_wait_retry toast and keeps the person choice
        // open.
        assertEquals(persons.getString(R.string.tcui_msg_loading_wait_retry), ShadowToast.getTextOfLatestToast())
        assertTrue(!persons.isFinishing)
    }

    @Test
    fun faceUnlockSwitchedOnAndOffAgainShowsOffOnTheDoorLock() {
        val detail = open(AllListDoorlockActivity::class.java, "Front door lock")
        click(detail, R.id.view_ai_face)
        val start = shadowOf(detail).nextStartedActivityForResult
        val face = Robolectric.buildActivity(com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingActivity::class.java, start.intent).setup().get()
        StartApp.settle()
        // switch reads the first row on each call, so each tap hits the row as currently bound.
        val switch = { face.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).getChildAt(0) }
        switch().performClick() // on
        StartApp.settle()
        switch().performClick() // and off again
        StartApp.settle()
        // After two taps aiFaceUse must be false. asBoolean would also give false for a missing
        // field.
        assertEquals(false, StandInServer.store().find("sensors", "DL101").path("aiFaceUse").asBoolean())
        face.finish()
        // face is finished before its result code and data are handed back, and the detail's
        // tv_ai_face must then be empty.
        shadowOf(detail).receiveResult(start.intent, shadowOf(face).resultCode, shadowOf(face).resultIntent)
        assertEquals("", detail.findViewById<TextView>(R.id.tv_ai_face).text.toString())
    }

    @Test
    fun aDidInNoShopYetIsPickedFromTheListAndNamedIntoTheShop() {
        // The intent names shop S100, its name and the "list" mode, which opens AddDIDActivity on
        // its list of DIDs.
        val intent = com.milevo.toastcambiz.common.BaseActivity.createAddDidIntent(RuntimeEnvironment.getApplication(), "S100", "Riverside Cafe", "list")
        val add = Robolectric.buildActivity(AddDIDActivity::class.java, intent).setup().get()
        StartApp.settle()
        val list = laidOut(add.findViewById<android.widget.ListView>(R.id.view_list))
        val row = list.getChildAt(0)
        // The list must have exactly one row, showing one DID serial, and the row's texts are
        // trimmed before comparison.
        assertEquals("1 [DID000000900]", "${list.adapter.count} ${StartApp.texts(row).trim()}") // the pool's DID, not the shop's own
        list.performItemClick(row, 0, 0)
        click(add, R.id.bt_next11)
        add.findViewById<EditText>(R.id.edit_sensor_name).setText("Window board")
        // After bt_next2, view_area3 must be shown and D900 must hold the shop id and the typed
        // label.
        click(add, R.id.bt_next2)
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.view_area3).visibility)
        val did = StandInServer.store().find("dids", "D900")
        assertEquals("S100 Window board", "${did.path("shopId").asText()} ${did.path("labelName").asText()}")
    }

    /** The front door lock's face unlock setting, opened from its detail. */
    private fun doorLockFaceSetting(): Activity {
        // Builds DoorlockAiFaceSettingActivity from the for-result intent that the detail's
        // view_ai_face row started.
        val detail = open(AllListDoorlockActivity::class.java, "Front door lock")
        click(detail, R.id.view_ai_face)
        val face = Robolectric.buildActivity(com.milevo.toastcambiz.activity.sensor.doorlock.aiface.DoorlockAiFaceSettingActivity::class.java, shadowOf(detail).nextStartedActivityForResult.intent).setup().get()
        StartApp.settle()
        return face
    }

    /**
     * Returns only the rows the RecyclerView currently holds as children, so indices count
     * laid-out rows.
     */
    private fun faceRows(face: Activity) = face.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).let { l -> (0 until l.childCount).map(l::getChildAt) }

    /** The face setting's person choice (its sixth row), with Lee picked. */
    private fun personsWithLeePicked(face: Activity): Activity {
        // Row 5 starts AiFacePersonSelectActivity for a result. Child 6 of its content root is
        // laid out by hand, and its first row whose texts contain the name is tapped.
        faceRows(face)[5].performClick()
        StartApp.settle()
        val persons = Robolectric.buildActivity(com.milevo.toastcambiz.activity.ai.face.person.select.AiFacePersonSelectActivity::class.java, shadowOf(face).nextStartedActivityForResult.intent).setup().get()
        StartApp.settle()
        val root = persons.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        laidOut(root.getChildAt(6) as ViewGroup).let { l -> (0 until l.childCount).map(l::getChildAt) }.first { StartApp.texts(it).contains("Lee") }.performClick()
        StartApp.settle()
        return persons
    }

    /**
     * Measures and lays the view out at exactly 720 by 2000 px so an adapter view creates its
     * rows, and returns the same view for chaining.
     */
    private fun <T : View> laidOut(list: T): T = list.apply { measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)); layout(0, 0, 720, 2000) }

    /**
     * The first row of the hub list must show the hub. performItemClick calls the list's item
     * listener with position 0 and id 0, and two settles follow before the caller reads the next
     * step.
     */
    private fun pickHub(wizard: Activity) {
        val hubs = laidOut(wizard.findViewById<android.widget.ListView>(R.id.view_list))
        val row = hubs.getChildAt(0)
        assertTrue(StartApp.texts(row), StartApp.texts(row).contains("[Cafe hub]"))
        hubs.performItemClick(row, 0, 0)
        StartApp.settle()
        StartApp.settle()
    }

    /**
     * Level-order search of the latest dialog's decor view. first takes the EditText nearest the
     * root and throws if the dialog has none.
     */
    private fun dialogEdit() = (ShadowDialog.getLatestDialog().window!!.decorView as ViewGroup).let { root ->
        generateSequence(listOf<View>(root)) { l -> l.flatMap { if (it is ViewGroup) (0 until it.childCount).map(it::getChildAt) else emptyList() }.ifEmpty { null } }.flatten().first { it is EditText } as EditText
    }
}
