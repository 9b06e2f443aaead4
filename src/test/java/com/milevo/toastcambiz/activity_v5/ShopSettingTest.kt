package com.milevo.toastcambiz.activity_v5

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.MainActivity
import com.milevo.toastcambiz.activity_v2.AccountTest
import com.milevo.toastcambiz.activity_v2.SettingShopActivity
import com.milevo.toastcambiz.activity_v2.ShopShareSettingActivity
import com.milevo.toastcambiz.common.AppStateManager
import com.milevo.toastcambiz.databinding.ActivityMainBinding
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import start.StartApp
import stubs.server.StandInServer

/** A shop's settings screen, opened from the main screen: details, cameras, delete and the dashboard shortcut. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ShopSettingTest {
    @Before
    fun start() {
        // This runs before every test, so each one starts logged in with the default account; the
        // notice id goes on the shared AppStateManager instance before any activity is built.
        AccountTest.login()
        AppStateManager.getInstance().noticeId = "1"
    }

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    fun stop() = StandInServer.stop()

    /** Riverside Cafe's settings, from the settings button of its page on the main screen. */
    private fun settings() = Robolectric.buildActivity(ShopSetting5Activity::class.java, settingsIntent()).setup().get().also { StartApp.settle() }

    /**
     * The main screen has to be really set up and swiped to page 1, because the intent comes from
     * its own settings button. The tests expect that page to be Riverside Cafe, which the store
     * knows as S100.
     */
    private fun settingsIntent(): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        StartApp.settle()
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        StartApp.settle()
        // This empties the queue of activities the main screen has started so far.
        // nextStartedActivity returns null once the queue is empty, and that ends the sequence.
        generateSequence { shadowOf(main).nextStartedActivity }.toList()
        // The button is reached through the data binding of the content view's first child; the !!
        // fails if that layout has no binding.
        DataBindingUtil.getBinding<ActivityMainBinding>(main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.btnSetting.performClick()
        StartApp.settle()
        // The caller decides what to build from this intent: settings() builds
        // ShopSetting5Activity, and the shared-shop test first checks that the intent targets
        // ShopShareSettingActivity.
        return shadowOf(main).nextStartedActivityForResult.intent
    }

    /**
     * This matches on the exact camera label and returns that row's item_view, which is what takes
     * the tap; single() throws if no row or more than one row has the label.
     */
    private fun cameraRow(page: Activity, label: String): View {
        val rows = page.findViewById<LinearLayout>(R.id.view_addview)
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_cam_name).text.toString() == label }.findViewById(R.id.item_view)
    }

    /**
     * This is a depth-first search that returns the first TextView whose whole text equals the
     * given text, or null if none does.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * The menu button opens a dialog whose matching text may not be clickable itself, so the
     * search climbs through parent views until it finds one with a click listener. If the text is
     * missing, row!! throws.
     */
    private fun menuItem(page: ShopSetting5Activity, text: Int) {
        page.findViewById<ViewGroup>(R.id.view_menu_area).getChildAt(0).findViewById<View>(R.id.bt_view).performClick()
        StartApp.settle()
        var row: View? = find(ShadowDialog.getLatestDialog().window!!.decorView, page.getString(text))
        while (!row!!.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        StartApp.settle()
    }

    @Test
    fun detailsAndCamerasAreKept() {
        val page = settings()
        // the account's cameras, each with the thumbnail the stand-in serves
        val rows = page.findViewById<LinearLayout>(R.id.view_addview)
        // Three camera rows must show a loaded bitmap thumbnail, not a placeholder drawable.
        assertEquals(3, (0 until rows.childCount).count { rows.getChildAt(it).findViewById<ImageView>(R.id.niv_thumb).drawable is BitmapDrawable })
        val name = page.findViewById<EditText>(R.id.edit_input_shop_name)
        assertEquals("Riverside Cafe", name.text.toString())
        // An empty name makes the save tap show only the name alert; the page stays open and the
        // test goes on editing.
        name.setText("")
        page.findViewById<View>(R.id.button_complete2).performClick()
        assertEquals(page.getString(R.string.msg_shop_name_alert), ShadowToast.getTextOfLatestToast())
        name.setText("Riverside Coffee")
        page.findViewById<View>(R.id.bt_find_address).performClick()
        val find = shadowOf(page).nextStartedActivityForResult
        assertEquals(FindAddressActivity::class.java.name, find.intent.component!!.className)
        // This hands the address search's result straight to the page, as though
        // FindAddressActivity had returned these three extras.
        shadowOf(page).receiveResult(find.intent, Activity.RESULT_OK, Intent()
            .putExtra("zipcode", "06237").putExtra("address1", "14 River Road").putExtra("address2", "14 River Road, 2F"))
        // The bakery's oven joins after the question; the entrance camera leaves.
        cameraRow(page, "Oven (Hilltop Bakery)").performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The main looper is drained so that the confirmed dialog's effect on the rows is in place
        // before the next row is tapped.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        cameraRow(page, "Entrance (Riverside Cafe)").performClick()
        page.findViewById<View>(R.id.button_complete2).performClick()
        StartApp.settle()
        assertTrue(page.isFinishing)
        val shop = StandInServer.store().find("shops", "S100")
        // Name and first address line are joined so one assertion checks both saved fields.
        assertEquals("Riverside Coffee / 14 River Road", shop.path("shopName").asText() + " / " + shop.path("address1").asText())
        // After the save, S100 holds C101 and the oven's camera C201, and the entrance camera is
        // gone from the list.
        assertEquals(listOf("C101", "C201"), StandInServer.store().where("cameras", "shopId", "S100").map { it.path("id").asText() })
    }

    @Test
    fun menuPinsTheDashboardAndDeletesTheShop() {
        val page = settings()
        menuItem(page, R.string.tcui_add_shortcut)
        // The menu item must leave exactly one pinned shortcut; single() fails on none or several.
        val pinned = page.getSystemService(ShortcutManager::class.java).pinnedShortcuts.single()
        // The shortcut's data URI ends with the shop id, so it opens this shop's dashboard.
        assertEquals("toastcambiz://shortcuts/dashboard/S100", pinned.intent!!.dataString)
        assertFalse(page.isFinishing)
        menuItem(page, R.string.setting_shop_delete)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        assertTrue(page.isFinishing)
        // The shop record is gone once the delete has been confirmed.
        assertNull(StandInServer.store().find("shops", "S100"))
    }

    @Test
    fun theShopIsSharedWithAKnownAccountOnly() {
        val page = settings()
        page.findViewById<View>(R.id.view_tab_list).performClick()
        // The unknown account is tried first, so the toast read after the loop comes from Mina's
        // successful add.
        for ((account, name) in listOf("nobody@example.com" to "Ghost", "mina@example.com" to "Mina")) {
            page.findViewById<View>(R.id.Button_Share).performClick()
            val add = shadowOf(page).nextStartedActivityForResult
            // AddUserActivity is built by hand from the captured intent. Its first button checks
            // the account, and the second adds the nickname.
            val screen = Robolectric.buildActivity(AddUserActivity::class.java, add.intent).setup().get()
            screen.findViewById<EditText>(R.id.edit_user_input).setText(account)
            screen.findViewById<View>(R.id.bt_input_comp).performClick()
            screen.findViewById<EditText>(R.id.edit_user_nick).setText(name)
            screen.findViewById<View>(R.id.bt_add_comp).performClick()
            StartApp.settle()
            assertTrue(screen.isFinishing)
            // For the unknown account, the add screen still finishes and shows a toast naming the
            // account.
            if (name == "Ghost") assertEquals("No account nobody@example.com", ShadowToast.getTextOfLatestToast())
            // The add screen's result code and intent are forwarded as they are, so the page gets
            // both the failed add and the successful one.
            shadowOf(page).receiveResult(add.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            StartApp.settle()
        }
        assertEquals(page.getString(R.string.share_dialog_add_ok), ShadowToast.getTextOfLatestToast())
        val rows = StartApp.texts(page.findViewById(R.id.linear_addview_area))
        // The visible row texts are also the failure message; Mina shows as "[Mina]", and "Ghost"
        // must not appear anywhere.
        assertTrue(rows, rows.contains("[Mina]") && !rows.contains("Ghost"))
        val share = StandInServer.store().where("shopShares", "shopId", "S100").single()
        assertEquals("mina@example.com", share.path("receiverAccount").asText())
        // Mina's first permission is flipped in the share dialog, then she is removed.
        val granted = share.path("shareOptions").path(1).asInt()
        // The share row at index 0 is Mina's, because she is the only share the shop has.
        page.findViewById<ViewGroup>(R.id.linear_addview_area).getChildAt(0).findViewById<View>(R.id.imageview_modify).performClick()
        val modify = shadowOf(page).nextStartedActivityForResult
        val dialog = Robolectric.buildActivity(com.milevo.toastcambiz.activity_v3.MessageDialog::class.java, modify.intent).setup().get()
        dialog.findViewById<View>(R.id.checkview1).performClick()
        dialog.findViewById<View>(R.id.bt_ok).performClick()
        shadowOf(page).receiveResult(modify.intent, shadowOf(dialog).resultCode, shadowOf(dialog).resultIntent)
        StartApp.settle()
        assertEquals(1 - granted, StandInServer.store().find("shopShares", share.path("id").asText()).path("shareOptions").path(1).asInt())
        page.findViewById<ViewGroup>(R.id.linear_addview_area).getChildAt(0).findViewById<View>(R.id.imageview_delete).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        // Confirming the delete removes the share record and Mina's row from the page.
        assertTrue(StandInServer.store().list("shopShares").isEmpty)
        assertEquals(0, page.findViewById<ViewGroup>(R.id.linear_addview_area).childCount)
    }

    @Test
    fun aSharedShopShowsAsSharedToItsMemberWhoMayLeaveIt() {
        // The test logs in as the member who receives the share, not as the owner.
        AccountTest.login("mina@example.com", "mina1234")
        // The share record is placed straight in the store, with isRejected "no", before the main
        // screen loads.
        val share = StandInServer.store().add("shopShares", ObjectMapper().readTree("""{"shopId":"S100","receiverAccount":"mina@example.com","receiverName":"Mina",
            "regDate":1790000000000,"lastViewDate":0,"isRejected":"no","shareStatus":true,"shareOptions":[1,1,0,1,1]}""") as ObjectNode)
        val intent = settingsIntent()
        assertEquals(ShopShareSettingActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(ShopShareSettingActivity::class.java, intent).setup().get()
        StartApp.settle()
        // The member sees the shop name and the owner's account with part of it masked.
        assertEquals("Riverside Cafe / Owner: ow***@example.com", page.findViewById<TextView>(R.id.textview_camera_name2).text.toString()
            + " / " + page.findViewById<TextView>(R.id.textview_shared_master2).text)
        page.findViewById<View>(R.id.Button_Share2).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // This reads the node that add returned, so the check sees the rejection only if the store
        // updates that same node.
        assertEquals("yes", share.path("isRejected").asText())
    }

    @Test
    fun aNewShopWithoutANameIsRefused() {
        // A new-shop screen is opened with the "add_shop" type and no shop of its own.
        val page = Robolectric.buildActivity(SettingShopActivity::class.java, Intent().putExtra("type", "add_shop")).setup().get()
        ((page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(2)).performClick()
        StartApp.settle()
        assertEquals(page.getString(R.string.msg_shop_name_alert), ShadowToast.getTextOfLatestToast())
        // No shop was created: the store still holds its two shops.
        assertEquals(2, StandInServer.store().list("shops").size())
    }

    @Test
    fun thePosNotificationChoiceIsKept() {
        val page = settings()
        page.findViewById<View>(R.id.view_tab_alarm).performClick()
        StartApp.settle()
        page.findViewById<View>(R.id.view_notiset_pos).performClick()
        val open = shadowOf(page).nextStartedActivityForResult
        // The POS row starts the shared notifications screen with view_type 22.
        assertEquals(22, open.intent.getIntExtra("view_type", 0))
        val notis = Robolectric.buildActivity(ShopSettingNotis5Activity::class.java, open.intent).setup().get()
        StartApp.settle()
        // The first POS option is selected when the screen opens, before the test changes it.
        assertTrue(notis.findViewById<RadioButton>(R.id.radio_pos_1).isChecked)
        notis.findViewById<View>(R.id.radio_pos_2).performClick()
        notis.findViewById<View>(R.id.view_content_area).performClick() // the switch goes off
        notis.findViewById<View>(R.id.bt_save).performClick()
        StartApp.settle()
        assertTrue(notis.isFinishing)
        val shop = StandInServer.store().find("shops", "S100")
        // The second option is stored as "alert", and the switch is stored as "off".
        assertEquals("off alert", shop.path("posNotifyOn").asText() + " " + shop.path("posNotifyType").asText())
    }

    /** A notification list of the alarm tab (view 11, 33 or 55), closed after use; its rows tapped by name. */
    private fun notis(page: ShopSetting5Activity, row: Int, use: (ShopSettingNotis5Activity, ListView) -> Unit) {
        page.findViewById<View>(row).performClick()
        val screen = Robolectric.buildActivity(ShopSettingNotis5Activity::class.java, shadowOf(page).nextStartedActivityForResult.intent).setup()
        StartApp.settle()
        val list = screen.get().findViewById<ListView>(if (row == R.id.view_notiset_air) R.id.list_air_sensors else R.id.list_secu_sensors)
        use(screen.get(), list)
        screen.get().findViewById<View>(R.id.bt_save).performClick()
        StartApp.settle()
        assertTrue(screen.get().isFinishing)
        screen.pause().stop().destroy()
    }

    /**
     * Each row view is inflated fresh from the adapter so its label can be read. A name matches by
     * prefix, and exactly one label may begin with it.
     */
    private fun tap(list: ListView, name: String) = list.performItemClick(null,
        (0 until list.adapter.count).single { list.adapter.getView(it, null, list).findViewById<TextView>(R.id.tv_name).text.startsWith(name) }, 0)

    @Test
    fun theAlarmScheduleIsKept() {
        val page = settings()
        page.findViewById<View>(R.id.view_tab_alarm).performClick()
        StartApp.settle()
        // Before any change, the schedule shows a start time of 09:00.
        assertEquals("09:00", page.findViewById<TextView>(R.id.TextView_Top).text.toString())
        // Alerts by schedule: Sunday joins the weekdays, they start at 08:30; the in/out notification goes off.
        page.findViewById<View>(R.id.view_noti_auto).performClick()
        page.findViewById<View>(R.id.view_week_sun).performClick()
        page.findViewById<View>(R.id.LinearLayout_Top).performClick()
        (ShadowDialog.getLatestDialog() as android.app.TimePickerDialog).apply { updateTime(8, 30) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        page.findViewById<View>(R.id.view_notiset_inout).performClick()
        page.findViewById<View>(R.id.bt_noti_save).performClick()
        StartApp.settle()
        assertTrue(page.isFinishing)
        val shop = StandInServer.store().find("shops", "S100")
        // The start is stored in milliseconds: 8 h × 3,600,000 + 30 × 60,000 = 30,600,000. The
        // stop, 79,200,000, is 22 h. Sunday is appended as 1 after the weekdays 2 to 6, with a
        // trailing comma.
        assertEquals("on 2,3,4,5,6,1, 30600000 79200000 off on", listOf("notifyAutoOn", "repeatOn", "startAt", "stopAt", "inoutNotifyOn", "secNotifyOn").joinToString(" ") { shop.path(it).asText() })
    }

    @Test
    fun securityAirAndPlugNotificationsAreKept() {
        // Only C101 has cloud recording paid for, which is why its notification can be switched
        // while the entrance camera's cannot.
        StandInServer.setPaid("cloudRecording:C101", true)
        val page = settings()
        page.findViewById<View>(R.id.view_tab_alarm).performClick()
        StartApp.settle()
        // Security: the back door and the recording counter camera go off; the live-only entrance camera cannot be changed.
        notis(page, R.id.view_notiset_secu) { _, list -> for (name in listOf("Back door", "Counter", "Entrance")) tap(list, name) }
        val store = StandInServer.store()
        // asText("on") counts a record with no notifyOn field as on. The untouched DL101 and the
        // tapped but locked C102 both stay on.
        assertEquals(listOf("off", "off", "on", "on"), listOf(store.find("sensors", "SN101"), store.find("cameras", "C101"), store.find("cameras", "C102"), store.find("sensors", "DL101")).map { it.path("notifyOn").asText("on") })
        // Plug: the shop's own switch goes off.
        notis(page, R.id.view_notiset_plug) { screen, _ -> screen.findViewById<View>(R.id.view_content_area).performClick() }
        assertEquals("off", store.find("shops", "S100").path("plugNotifyOn").asText())
        // Air: the fridge's row opens its alarm; own limits need every field.
        notis(page, R.id.view_notiset_air) { screen, list ->
            tap(list, "Fridge")
            // The fridge's row starts its alarm screen with a plain start rather than one for a
            // result.
            val air = Robolectric.buildActivity(ShopSettingNotisAir5Activity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
            StartApp.settle()
            // The third temperature option is chosen, the one that asks for own limits; it is
            // saved as alarmConfig 3.
            air.findViewById<View>(R.id.radio_temp_3).performClick()
            val fields = listOf(R.id.edit_1, R.id.edit_2, R.id.edit_3, R.id.edit_5).map { air.findViewById<EditText>(it) }
            // Leaving the last humidity field empty blocks the save with the humidity message.
            fields[3].setText("")
            air.findViewById<View>(R.id.bt_save).performClick()
            assertEquals(air.getString(R.string.msg_shop_noti_sensor_set_humi), ShadowToast.getTextOfLatestToast())
            listOf("2", "8.5", "30", "70").zip(fields).forEach { (v, f) -> f.setText(v) }
            air.findViewById<View>(R.id.bt_save).performClick()
            StartApp.settle()
            assertTrue(air.isFinishing)
        }
        // The lower temperature limit comes back as 2.0 although "2" was typed, while the humidity
        // limits stay 30 and 70.
        assertEquals("on 3 2.0 8.5 30 70", listOf("notifyOn", "alarmConfig", "minTemp", "maxTemp", "minHumid", "maxHumid").joinToString(" ") { store.find("sensors", "SN102").path(it).asText() })
        assertEquals("on", store.find("shops", "S100").path("airNotifyOn").asText())
    }
}
