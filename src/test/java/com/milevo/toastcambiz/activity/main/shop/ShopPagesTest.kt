package com.milevo.toastcambiz.activity.main.shop

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.MainActivity
import com.milevo.toastcambiz.activity_v2.AccountTest
import com.milevo.toastcambiz.activity_v2.SettingShopActivity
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
import org.robolectric.Shadows.shadowOf
import start.StartApp
import stubs.server.StandInServer

/** The shop pages of the main screen: the add-shop page when there is none. */
@RunWith(RobolectricTestRunner::class)
class ShopPagesTest {
    @Before
    fun start() {
        AccountTest.login()
        AppStateManager.getInstance().noticeId = "1"
    }

    @After
    fun stop() = StandInServer.stop()

    private fun main() = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        .setup().get().also { StartApp.settle() }

    @Test
    fun withoutShopsTheAddShopPageCreatesOneAndShowsIt() {
        StandInServer.store().remove("shops", "S100")
        StandInServer.store().remove("shops", "S200")
        val main = main()
        generateSequence { shadowOf(main).nextStartedActivity }.toList()
        main.findViewById<View>(R.id.iv_icon).performClick()
        StartApp.settle()
        val add = shadowOf(main).nextStartedActivityForResult
        assertEquals("add_shop", add.intent.getStringExtra("type"))
        val page = Robolectric.buildActivity(SettingShopActivity::class.java, add.intent).setup().get()
        val form = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (form.getChildAt(0) as EditText).setText("Harbor Deli")
        form.getChildAt(1).performClick()
        val find = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(find.intent, android.app.Activity.RESULT_OK, Intent()
            .putExtra("zipcode", "48058").putExtra("address1", "7 Harbor Road").putExtra("address2", "7 Harbor Road, 1F"))
        form.getChildAt(2).performClick()
        StartApp.settle()
        assertTrue(page.isFinishing)
        shadowOf(main).receiveResult(add.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        StartApp.settle()
        assertTrue(StartApp.texts(main.window.decorView), StartApp.texts(main.window.decorView).contains("[Harbor Deli]"))
        assertEquals("7 Harbor Road", StandInServer.store().list("shops").single().path("address1").asText())
    }
}
