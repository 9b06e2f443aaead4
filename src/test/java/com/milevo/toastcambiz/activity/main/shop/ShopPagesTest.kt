/*
 * Robolectric tests for the main screen's shop pages, run against StandInServer data. Each test
 * signs in through AccountTest.login in start() and shuts the server down in stop(). main() builds
 * MainActivity and waits for its loading to finish. The first test removes every seeded shop, adds
 * one through the add-shop form, and checks that the new shop reaches both the server and the
 * screen. The second test sorts and searches in the shop picker, then resets the sort order it
 * saved.
 */
package com.milevo.toastcambiz.activity.main.shop

import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.milevo.toastcambiz.activity_v5.MainShopSelectActivity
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

/** The shop pages of the main screen: the add-shop page when there is none; the shop picker's sort and search. */
@RunWith(RobolectricTestRunner::class)
class ShopPagesTest {
    @Before
    fun start() {
        // login starts StandInServer from the seed file and signs in, so each test begins with the
        // seeded shops and a session cookie.
        AccountTest.login()
        // Presets AppStateManager's noticeId before MainActivity is built, the same value
        // SensorEventPlayerTest sets before it opens the main screen.
        AppStateManager.getInstance().noticeId = "1"
    }

    @After
    fun stop() = StandInServer.stop()

    /**
     * setup() runs the activity through create, start and resume. StartApp.settle() then lets the
     * queued work finish, so the views hold server data.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        .setup().get().also { StartApp.settle() }

    @Test
    fun withoutShopsTheAddShopPageCreatesOneAndShowsIt() {
        // Removing both S100 and S200 leaves the account with no shop, which is the case where the
        // icon leads to the add-shop page.
        StandInServer.store().remove("shops", "S100")
        StandInServer.store().remove("shops", "S200")
        val main = main()
        // Drains every activity started at launch, until nextStartedActivity returns null, so the
        // next read sees only what the icon click starts.
        generateSequence { shadowOf(main).nextStartedActivity }.toList()
        main.findViewById<View>(R.id.iv_icon).performClick()
        StartApp.settle()
        // The add-shop page is started for a result. Its intent is used both to build the page and
        // to hand the page's result back to main.
        val add = shadowOf(main).nextStartedActivityForResult
        assertEquals("add_shop", add.intent.getStringExtra("type"))
        val page = Robolectric.buildActivity(SettingShopActivity::class.java, add.intent).setup().get()
        // The form's children are used by position: 0 is the name field, 1 opens the address
        // finder, and 2 submits.
        val form = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (form.getChildAt(0) as EditText).setText("Harbor Deli")
        form.getChildAt(1).performClick()
        val find = shadowOf(page).nextStartedActivityForResult
        // Hands the page the address finder's result directly, as a picked address with a zipcode
        // and two address lines.
        shadowOf(page).receiveResult(find.intent, android.app.Activity.RESULT_OK, Intent()
            .putExtra("zipcode", "48058").putExtra("address1", "7 Harbor Road").putExtra("address2", "7 Harbor Road, 1F"))
        form.getChildAt(2).performClick()
        // The submit goes to the server, so the page only finishes after settle().
        StartApp.settle()
        assertTrue(page.isFinishing)
        // Passes the finished page's result code and intent to main, which is what the framework
        // does when the page closes.
        shadowOf(main).receiveResult(add.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        StartApp.settle()
        // texts() wraps each view's text in brackets. The same string is the failure message, so a
        // failed check prints everything on screen.
        assertTrue(StartApp.texts(main.window.decorView), StartApp.texts(main.window.decorView).contains("[Harbor Deli]"))
        // single() also checks that the server holds exactly one shop, the one just added.
        assertEquals("7 Harbor Road", StandInServer.store().list("shops").single().path("address1").asText())
    }

    @Test
    fun shopPickerSortsAndSearches() {
        val main = main()
        // Of all the views showing this title, takes the first one that is on screen.
        val title = ArrayList<View>().also { main.window.decorView.findViewsWithText(it, "Hilltop Bakery", View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }
        // Clicks the title if it has a listener, otherwise its parent.
        if (title.hasOnClickListeners()) title.performClick() else (title.parent as View).performClick()
        StartApp.settle()
        val select = Robolectric.buildActivity(MainShopSelectActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
        StartApp.settle()
        // Re-reads the rows currently laid out on each call, so each check sees the list after the
        // latest action.
        fun shops() = select.findViewById<RecyclerView>(R.id.recyclerView).let { list -> (0 until list.childCount).map { StartApp.texts(list.getChildAt(it)) } }
        assertTrue(shops().toString(), shops()[0].contains("[Hilltop Bakery]") && shops()[1].contains("[Riverside Cafe]")) // newest first
        val menus = select.findViewById<ViewGroup>(R.id.view_menu_area)
        menus.getChildAt(0).findViewById<View>(R.id.bt_view).performClick()
        // Follows the chain of first children from the popup's content down to the first ListView,
        // which holds the sort choices.
        val sort = (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup).let { generateSequence(it as View) { v -> (v as? ViewGroup)?.getChildAt(0) }.first { v -> v is ListView } } as ListView
        sort.performItemClick(null, 3, 0) // name, Z to A
        StartApp.settle()
        assertTrue(shops().toString(), shops()[0].contains("[Riverside Cafe]") && shops()[1].contains("[Hilltop Bakery]"))
        // The choice is stored by its position, so loading it back gives 3.
        assertEquals(3, AppStateManager.getInstance().loadSortOrder(select))
        // The second menu button opens the search field.
        menus.getChildAt(1).findViewById<View>(R.id.bt_view).performClick()
        select.findViewById<EditText>(R.id.edit_actionbar_search).setText("Hill")
        StartApp.settle()
        // "Hill" matches only Hilltop Bakery, so Riverside Cafe drops out.
        assertTrue(shops().toString(), shops().size == 1 && shops()[0].contains("Hilltop Bakery"))
        select.findViewById<EditText>(R.id.edit_actionbar_search).setText("Hilltop") // the row stays, its highlight follows the text
        StartApp.settle()
        val name = select.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<TextView>(R.id.tv_shop_sel_name).text as? Spanned
        // Joins the text under each ForegroundColorSpan. Exactly one span covering "Hilltop" is
        // expected. If the name is not Spanned, the result is null and the check fails.
        assertEquals("Hilltop", name?.getSpans(0, name.length, ForegroundColorSpan::class.java)?.joinToString { name.substring(name.getSpanStart(it), name.getSpanEnd(it)) })
        select.findViewById<EditText>(R.id.edit_actionbar_search).setText("Harbor")
        StartApp.settle()
        // A query with no match empties the list and shows tv_no_search.
        assertTrue(shops().isEmpty() && select.findViewById<View>(R.id.tv_no_search).isShown)
        // Sets the stored sort order back to 0 after this test saved 3.
        AppStateManager.getInstance().saveSortOrder(select, 0)
    }
}
