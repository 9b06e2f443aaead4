/*
 * Robolectric tests that reach SettingCloudActivity the way a user does: account settings, then
 * the cloud products list, then one camera's row. openCloud() marks camera C101 as a cloud
 * recorder before the main data is loaded, so the loaded cameras carry that type. Each test shapes
 * the server first, with StandInServer.setPaid for a plan and UserConfig.setCountry for Japan. It
 * then reads texts from the screen and state from the server. The screen configuration is 360dp
 * wide and 2000dp tall.
 */
package com.milevo.toastcambiz.activity.setting.cloud

import android.content.DialogInterface
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.MainDataLoader
import com.milevo.toastcambiz.activity_v2.AccountTest
import com.milevo.toastcambiz.activity_v2.CamProductActivity
import com.milevo.toastcambiz.activity_v2.SettingAccountActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import start.StartApp
import stubs.server.StandInServer

/** Account settings -> the cloud products (the account's cameras) -> one camera's cloud plan, from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class CloudSettingTest {
    @Before
    fun start() { AccountTest.login() }

    @After
    fun stop() = StandInServer.stop()

    private fun openCloud(camera: String): SettingCloudActivity {
        // This must come before loadContentData, so the cameras the app loads already carry the
        // recorder type.
        StandInServer.store().find("cameras", "C101").put("recorderType", "cvr") // a cloud recorder camera
        MainDataLoader.loadContentData(RuntimeEnvironment.getApplication()) // the main screen's cameras, as the user comes from there
        StartApp.settle()
        val account = Robolectric.buildActivity(SettingAccountActivity::class.java).setup().get()
        StartApp.settle()
        account.findViewById<View>(R.id.LinearLayout_Camera_Product_Info1).performClick()
        // The product list is the activity the account screen starts when its camera product row
        // is clicked.
        val products = Robolectric.buildActivity(CamProductActivity::class.java, shadowOf(account).nextStartedActivity).setup().get()
        StartApp.settle()
        // Walks the view tree one level at a time from the decor view. ifEmpty { null } ends the
        // walk when a level has no children. The first ListView found is the product list.
        val list = generateSequence(listOf<View>(products.window.decorView)) { it.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }.ifEmpty { null } }.flatten().first { it is ListView } as ListView
        // Builds each row's view from the adapter to compare its text, so rows that are not laid
        // out are found too. If no row matches, first() throws.
        val row = (0 until list.count).first { list.adapter.getView(it, null, list).let { v -> (v as TextView).text.toString() == camera } }
        // Clicks the matched position with a freshly built row view, which fires the list's item
        // listener.
        list.performItemClick(list.adapter.getView(row, null, list), row, row.toLong())
        return Robolectric.buildActivity(SettingCloudActivity::class.java, shadowOf(products).nextStartedActivity).setup().get().also { StartApp.settle() }
    }

    @Test
    fun aCameraWithoutAPlanSaysSo() {
        // The Counter row is camera C101, the camera the other tests make paid.
        val cloud = openCloud("Counter")
        val texts = StartApp.texts(cloud.window.decorView)
        assertTrue(texts, texts.contains("[" + cloud.getString(R.string.msg_cloud_v3_notuse_title) + "]"))
        // Without a plan, the page shows the not-in-use title and no "more" text.
        assertFalse(texts, texts.contains("more"))
    }

    @Test
    fun aCameraWithAPlanShowsItsPlanAndTheDaysLeft() {
        // Paid state is keyed by feature and camera id, here cloud recording on C101.
        StandInServer.setPaid("cloudRecording:C101", true)
        val cloud = openCloud("Counter")
        val texts = StartApp.texts(cloud.window.decorView)
        // The plan title is formatted with "30". The retention line must read exactly 29 days 23
        // hours.
        assertTrue(texts, texts.contains("[" + cloud.getString(R.string.msg_cloud_v3_use_title, "30") + "]"))
        assertTrue(texts, texts.contains("Recordings are kept for 29 days 23 hours"))
    }

    @Test
    fun inJapanTheRecordingsAreRemovedAfterTheWarning() {
        StandInServer.setPaid("cloudRecording:C101", true)
        // The country is set before the page is opened, since the page is built from it, and a
        // Japanese account shows the recording reset row.
        com.milevo.toastcamcore.config.UserConfig.setCountry(RuntimeEnvironment.getApplication(), "JP")
        val cloud = openCloud("Counter")
        var row: View? = find(cloud.window.decorView, cloud.getString(R.string.setting_cloud_recoding_reset))
        // Climbs from the matching TextView to the nearest ancestor with a click listener, which
        // is the row that opens the removal page.
        while (!row!!.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        StartApp.settle()
        find(cloud.window.decorView, cloud.getString(R.string.tcui_msg_button_remove))!!.performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        // The server records the removal as a positive lastAgingDate.
        assertTrue(StandInServer.store().find("cameras", "C101").path("lastAgingDate").asLong() > 0)
        assertTrue(StartApp.texts(cloud.window.decorView).contains("Last removed on"))
        // After the removal, the remove button is either gone from the tree or hidden.
        assertEquals(null, find(cloud.window.decorView, cloud.getString(R.string.tcui_msg_button_remove))?.takeIf { it.isShown })
    }

    @Test
    fun theRemovalPageLeftStaysClosedWhenTheScreenTurns() {
        StandInServer.setPaid("cloudRecording:C101", true)
        com.milevo.toastcamcore.config.UserConfig.setCountry(RuntimeEnvironment.getApplication(), "JP")
        // A second controller is built from the same intent, because recreate() needs the
        // controller and openCloud() returns only the activity.
        val cloud = Robolectric.buildActivity(SettingCloudActivity::class.java, openCloud("Counter").intent).setup().also { StartApp.settle() }
        var row: View? = find(cloud.get().window.decorView, cloud.get().getString(R.string.setting_cloud_recoding_reset))
        while (!row!!.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        StartApp.settle()
        cloud.get().onBackPressedDispatcher.onBackPressed() // the removal page left
        StartApp.settle()
        // After recreation the back stack must be empty, so the removal page that was left is not
        // brought back.
        cloud.recreate() // turned
        StartApp.settle()
        assertEquals(0, cloud.get().supportFragmentManager.backStackEntryCount)
    }

    /**
     * Depth-first search in child order for the first TextView whose text equals the given text
     * exactly. Returns null when none matches.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
