package com.milevo.toastcambiz.activity_v5

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ShortcutManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.MainActivity
import com.milevo.toastcambiz.activity_v2.AccountTest
import com.milevo.toastcambiz.activity_v2.SettingShopActivity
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
        val base = AccountTest.login()
        for (camera in StandInServer.store().list("cameras")) (camera as ObjectNode).put("thumbnailPath", "$base/thumbs/${camera.path("id").asText()}.jpg")
        AppStateManager.getInstance().noticeId = "1"
    }

    @After
    fun stop() = StandInServer.stop()

    /** Riverside Cafe's settings, from the settings button of its page on the main screen. */
    private fun settings(): ShopSetting5Activity {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        StartApp.settle()
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        StartApp.settle()
        generateSequence { shadowOf(main).nextStartedActivity }.toList()
        DataBindingUtil.getBinding<ActivityMainBinding>(main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.btnSetting.performClick()
        StartApp.settle()
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(ShopSetting5Activity::class.java, intent).setup().get().also { StartApp.settle() }
    }

    private fun cameraRow(page: Activity, label: String): View {
        val rows = page.findViewById<LinearLayout>(R.id.view_addview)
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_cam_name).text.toString() == label }.findViewById(R.id.item_view)
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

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
        val name = page.findViewById<EditText>(R.id.edit_input_shop_name)
        assertEquals("Riverside Cafe", name.text.toString())
        name.setText("")
        page.findViewById<View>(R.id.button_complete2).performClick()
        assertEquals(page.getString(R.string.msg_shop_name_alert), ShadowToast.getTextOfLatestToast())
        name.setText("Riverside Coffee")
        page.findViewById<View>(R.id.bt_find_address).performClick()
        val find = shadowOf(page).nextStartedActivityForResult
        assertEquals(FindAddressActivity::class.java.name, find.intent.component!!.className)
        shadowOf(page).receiveResult(find.intent, Activity.RESULT_OK, Intent()
            .putExtra("zipcode", "06237").putExtra("address1", "14 River Road").putExtra("address2", "14 River Road, 2F"))
        // The bakery's oven joins after the question; the entrance camera leaves.
        cameraRow(page, "Oven (Hilltop Bakery)").performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        cameraRow(page, "Entrance (Riverside Cafe)").performClick()
        page.findViewById<View>(R.id.button_complete2).performClick()
        StartApp.settle()
        assertTrue(page.isFinishing)
        val shop = StandInServer.store().find("shops", "S100")
        assertEquals("Riverside Coffee / 14 River Road", shop.path("shopName").asText() + " / " + shop.path("address1").asText())
        assertEquals(listOf("C101", "C201"), StandInServer.store().where("cameras", "shopId", "S100").map { it.path("id").asText() })
    }

    @Test
    fun menuPinsTheDashboardAndDeletesTheShop() {
        val page = settings()
        menuItem(page, R.string.tcui_add_shortcut)
        val pinned = page.getSystemService(ShortcutManager::class.java).pinnedShortcuts.single()
        assertEquals("toastcambiz://shortcuts/dashboard/S100", pinned.intent!!.dataString)
        assertFalse(page.isFinishing)
        menuItem(page, R.string.setting_shop_delete)
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        assertTrue(page.isFinishing)
        assertNull(StandInServer.store().find("shops", "S100"))
    }

    @Test
    fun theShopIsSharedWithAKnownAccountOnly() {
        StandInServer.store().add("users", ObjectMapper().readTree("""{"id":"mina@example.com","userId":"mina@example.com","uid":"1001"}""") as ObjectNode)
        val page = settings()
        page.findViewById<View>(R.id.view_tab_list).performClick()
        for ((account, name) in listOf("nobody@example.com" to "Ghost", "mina@example.com" to "Mina")) {
            page.findViewById<View>(R.id.Button_Share).performClick()
            val add = shadowOf(page).nextStartedActivityForResult
            val screen = Robolectric.buildActivity(AddUserActivity::class.java, add.intent).setup().get()
            screen.findViewById<EditText>(R.id.edit_user_input).setText(account)
            screen.findViewById<View>(R.id.bt_input_comp).performClick()
            screen.findViewById<EditText>(R.id.edit_user_nick).setText(name)
            screen.findViewById<View>(R.id.bt_add_comp).performClick()
            StartApp.settle()
            assertTrue(screen.isFinishing)
            if (name == "Ghost") assertEquals("No account nobody@example.com", ShadowToast.getTextOfLatestToast())
            shadowOf(page).receiveResult(add.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
            StartApp.settle()
        }
        assertEquals(page.getString(R.string.share_dialog_add_ok), ShadowToast.getTextOfLatestToast())
        val rows = StartApp.texts(page.findViewById(R.id.linear_addview_area))
        assertTrue(rows, rows.contains("[Mina]") && !rows.contains("Ghost"))
        val share = StandInServer.store().where("shopShares", "shopId", "S100").single()
        assertEquals("mina@example.com", share.path("receiverAccount").asText())
        // Mina's first permission is flipped in the share dialog, then she is removed.
        val granted = share.path("shareOptions").path(1).asInt()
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
        assertTrue(StandInServer.store().list("shopShares").isEmpty)
        assertEquals(0, page.findViewById<ViewGroup>(R.id.linear_addview_area).childCount)
    }

    @Test
    fun aNewShopWithoutANameIsRefused() {
        val page = Robolectric.buildActivity(SettingShopActivity::class.java, Intent().putExtra("type", "add_shop")).setup().get()
        ((page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(2)).performClick()
        StartApp.settle()
        assertEquals(page.getString(R.string.msg_shop_name_alert), ShadowToast.getTextOfLatestToast())
        assertEquals(2, StandInServer.store().list("shops").size())
    }

    @Test
    fun thePosNotificationChoiceIsKept() {
        val page = settings()
        page.findViewById<View>(R.id.view_tab_alarm).performClick()
        StartApp.settle()
        page.findViewById<View>(R.id.view_notiset_pos).performClick()
        val open = shadowOf(page).nextStartedActivityForResult
        assertEquals(22, open.intent.getIntExtra("view_type", 0))
        val notis = Robolectric.buildActivity(ShopSettingNotis5Activity::class.java, open.intent).setup().get()
        StartApp.settle()
        assertTrue(notis.findViewById<RadioButton>(R.id.radio_pos_1).isChecked)
        notis.findViewById<View>(R.id.radio_pos_2).performClick()
        notis.findViewById<View>(R.id.view_content_area).performClick() // the switch goes off
        notis.findViewById<View>(R.id.bt_save).performClick()
        StartApp.settle()
        assertTrue(notis.isFinishing)
        val shop = StandInServer.store().find("shops", "S100")
        assertEquals("off alert", shop.path("posNotifyOn").asText() + " " + shop.path("posNotifyType").asText())
    }
}
