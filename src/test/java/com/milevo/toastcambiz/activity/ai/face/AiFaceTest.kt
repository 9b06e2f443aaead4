package com.milevo.toastcambiz.activity.ai.face

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.betaservice.AiFaceBetaInfoActivity
import com.milevo.toastcambiz.activity.ai.face.betaservice.AiFaveBetaApplyActivity
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageActivity
import com.milevo.toastcambiz.activity.main.MainActivity
import com.milevo.toastcambiz.activity_v2.AccountTest
import com.milevo.toastcambiz.common.AppStateManager
import com.milevo.toastcamcore.config.UserConfig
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
import org.robolectric.shadows.ShadowPopupMenu
import start.StartApp
import stubs.server.StandInServer

/** Face recognition: the people of the face account, the beta apply, a group made, renamed and deleted, a person renamed and deleted, the search. */
@RunWith(RobolectricTestRunner::class)
class AiFaceTest {
    @Before
    fun start() {
        AccountTest.login() // the stand-in with the seed (persons Lee, Kim, Ahn; groups Regulars, Bakers, system Staff; 2 pool faces)
        AppStateManager.getInstance().noticeId = "1"
        // what the intro keeps of the signed-in user
        UserConfig.setUserId(RuntimeEnvironment.getApplication(), "owner@example.com")
        // The masked form is stored beside the full id; both are written before any activity is
        // built, so every screen built later in a test reads them.
        UserConfig.setLoginId(RuntimeEnvironment.getApplication(), "own***@example.com")
    }

    @After
    fun stop() = StandInServer.stop()

    /**
     * In the companion so that manage() and list() can be called without an instance of this test.
     */
    companion object {
        /** The side menu's face recognition entry, as the signed-in owner opens it. */
        fun manage(): AiFaceManageActivity {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { StartApp.settle() }
            // Opened without animation, so the menu's views are already shown when isShown is
            // checked two lines below.
            main.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START, false)
            val found = ArrayList<View>()
            // Text search can match more than one view, hidden ones among them, which is why only
            // a shown match is clicked next.
            main.findViewById<View>(R.id.fragment_navigation).findViewsWithText(found, main.getString(R.string.draw_menus5_array_18), View.FIND_VIEWS_WITH_TEXT)
            // When the label has no click listener of its own, it goes to the parent, the row that
            // holds the listener.
            found.first { it.isShown }.let { if (it.hasOnClickListeners()) it.performClick() else (it.parent as View).performClick() }
            StartApp.settle()
            // Takes every activity the main screen started until none is left and keeps only the
            // manage screen's intent; single() fails if it was started zero times or more than
            // once.
            val intent = generateSequence { shadowOf(main).nextStartedActivity }.single { it.component?.className == AiFaceManageActivity::class.java.name }
            // Built from that intent, so the manage screen gets the extras the menu put in it.
            return Robolectric.buildActivity(AiFaceManageActivity::class.java, intent).setup().get().also { StartApp.settle() }
        }

        // One trimmed text per attached child, so rows scrolled off screen are never included; a
        // name row reads like "[Lee]".
        private fun rows(activity: Activity) = list(activity).let { list -> (0 until list.childCount).map { StartApp.texts(list.getChildAt(it)).trim() } }

        /** The list shown on the current tab. */
        fun list(activity: Activity) = (activity.findViewById<ViewPager>(R.id.viewPager)).let { pager ->
            val lists = ArrayList<View>()
            // Collects every shown RecyclerView beneath the pager; any other ViewGroup, including
            // a hidden list, is searched into.
            fun find(v: View) { if (v is RecyclerView && v.isShown) lists.add(v) else if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i)) }
            find(pager)
            // A ViewPager keeps neighbouring pages laid out, so more than one list can be shown;
            // the one with a visible rect on screen is the current tab, and single() fails on none
            // or several.
            lists.single { it.getGlobalVisibleRect(android.graphics.Rect()) } as RecyclerView
        }
    }

    @Test
    fun peopleByNameOrDate() {
        val manage = manage()
        val people = rows(manage)
        // The filter drops header rows and keeps the order, so the names sort by name by default;
        // the message prints every row on failure.
        assertEquals(people.toString(), listOf("[Ahn]", "[Kim]", "[Lee]"), people.filter { it in listOf("[Ahn]", "[Kim]", "[Lee]") })
        assertTrue(people.toString(), people[0].endsWith(" 2]")) // the pool header: 2 faces
        // The sort header's menu: by date (its third entry), the oldest first.
        manage.findViewById<ViewPager>(R.id.viewPager).let { pager ->
            val header = ArrayList<View>()
            // Finds the sort header by its label, as the user sees it.
            pager.findViewsWithText(header, manage.getString(R.string.list_actionbar_sort_3), View.FIND_VIEWS_WITH_TEXT)
            header.first { it.isShown }.performClick()
        }
        StartApp.settle()
        // performIdentifierAction runs the menu's listener as a tap on the entry with id sort3
        // would.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.sort3, 0)
        StartApp.settle()
        // The same three names, now in a different order; only their relative order is checked.
        assertEquals(listOf("[Lee]", "[Ahn]", "[Kim]"), rows(manage).filter { it in listOf("[Ahn]", "[Kim]", "[Lee]") })
    }

    @Test
    fun withoutAccountTheBetaInfoLeadsToTheApply() {
        // With aiFace false on the owner's record, the manage screen starts the beta info screen
        // for a result instead of listing people.
        StandInServer.store().find("users", "owner@example.com").put("aiFace", false)
        val manage = manage()
        val info = shadowOf(manage).nextStartedActivityForResult
        assertEquals(AiFaceBetaInfoActivity::class.java.name, info.intent.component!!.className)
        val infoScreen = Robolectric.buildActivity(AiFaceBetaInfoActivity::class.java, info.intent).setup().get()
        // The info screen's content is a WebView, and its JavaScript interface is fetched by the
        // name the page calls.
        val bridge = shadowOf(infoScreen.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView)
            .getJavascriptInterface("TCB2BInterface")
        // Invoked by reflection as the page's script would call it; isAccessible lets the call
        // through when the method isn't public.
        bridge.javaClass.getMethod("functionAiFaceBetaRequest").apply { isAccessible = true }.invoke(bridge)
        StartApp.settle()
        val applyIntent = shadowOf(infoScreen).nextStartedActivity
        // FLAG_ACTIVITY_FORWARD_RESULT hands the info screen's pending result request on to the
        // apply screen, which is why the info screen can finish here.
        assertTrue(infoScreen.isFinishing && applyIntent.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0)
        val apply = Robolectric.buildActivity(AiFaveBetaApplyActivity::class.java, applyIntent).setup().get()
        // The fifth child of the apply screen's root is the single button that first applies and
        // then, pressed again, closes.
        val enter = (apply.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup).getChildAt(4)
        enter.performClick() // apply
        StartApp.settle()
        enter.performClick() // done
        assertTrue(apply.isFinishing)
        // The apply has written aiFace true to the owner's record.
        assertTrue(StandInServer.store().find("users", "owner@example.com").path("aiFace").asBoolean())
        // Because the request was forwarded, the apply screen's result answers the manage screen's
        // original request, so it is delivered under the info screen's intent.
        shadowOf(manage).receiveResult(info.intent, shadowOf(apply).resultCode, shadowOf(apply).resultIntent)
        StartApp.settle()
        assertTrue(rows(manage).toString(), rows(manage).contains("[Lee]"))
    }

    /**
     * The latest dialog shown, cast to the AppCompat type so its buttons can be fetched.
     */
    private fun dialog() = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog

    /**
     * Depth-first in child order, the root itself first; null when no view of the type is found.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? = if (type.isInstance(root)) type.cast(root)
        else (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /**
     * The first child of the content frame; tests tap its children by index.
     */
    private fun content(activity: Activity) = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup

    @Test
    fun groupCreatedRenamedAndDeleted() {
        val manage = manage()
        // The second tab, whose floating button creates a group.
        manage.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        StartApp.settle()
        find(manage.window.decorView, com.google.android.material.floatingactionbutton.FloatingActionButton::class.java)!!.performClick()
        val name = find(dialog().window!!.decorView, android.widget.EditText::class.java)!!
        name.setText("Weekend morning regulars") // at most 15 characters
        dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        // The 24-character name is cut to its first 15, so the store holds "Weekend morning".
        val created = StandInServer.store().where("faceGroups", "name", "Weekend morning").single()
        // After creating the group, the manage screen opens it for a result, carrying the new id
        // as extraGroupId.
        val groupIntent = shadowOf(manage).nextStartedActivityForResult.intent
        assertEquals(created.path("id").asText(), groupIntent.getStringExtra("extraGroupId"))
        val group = Robolectric.buildActivity(com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupActivity::class.java, groupIntent).setup().get()
        StartApp.settle()
        // Rename with the keyboard's done key.
        group.findViewById<android.widget.EditText>(R.id.et_name).apply { setText("Early birds"); onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE) }
        StartApp.settle()
        // `created` is the store's own node, so the rename shows in it without a new lookup.
        assertEquals("Early birds", created.path("name").asText())
        // The third child of the group screen's root deletes the group once the dialog is
        // confirmed.
        content(group).getChildAt(2).performClick() // delete
        dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        // The screen closes and the group's record is gone from the store.
        assertTrue(group.isFinishing && StandInServer.store().find("faceGroups", created.path("id").asText()) == null)
    }

    /** A group row without an id opens an empty group screen. */
    @Test
    fun aGroupWithoutAnIdOpens() {
        val account = com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem("owner@example.com", "owner@example.com", false)
        // A null group id is the case under test; the screen must neither finish nor show a name.
        val group = Robolectric.buildActivity(com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupActivity::class.java,
            com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupActivity.newIntent(RuntimeEnvironment.getApplication(), account, null)).setup().get()
        StartApp.settle()
        assertTrue(!group.isFinishing && group.findViewById<android.widget.EditText>(R.id.et_name).text.isEmpty())
    }

    /** Lee's person detail, opened from the face screen's people list. */
    private fun leeDetail(): Activity {
        val manage = manage()
        val list = list(manage)
        (0 until list.childCount).map { list.getChildAt(it) }.first { StartApp.texts(it).trim() == "[Lee]" }.performClick()
        StartApp.settle()
        val detail = Robolectric.buildActivity(com.milevo.toastcambiz.activity.ai.face.person.detail.AiFacePersonDetailActivity::class.java,
            shadowOf(manage).nextStartedActivityForResult.intent).setup().get()
        StartApp.settle()
        return detail
    }

    @Test
    fun personRenamedThenDeleted() {
        val detail = leeDetail()
        detail.findViewById<View>(R.id.tv_name).performClick()
        // Typed 26 characters; the dialog keeps the first 20.
        find(dialog().window!!.decorView, android.widget.EditText::class.java)!!.setText("Lee from the corner bakery") // at most 20
        dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        // The cut leaves "Lee from the corner " with its trailing space, and it is saved
        // untrimmed.
        assertEquals("Lee from the corner ", StandInServer.store().find("persons", "FP1").path("name").asText())
        assertEquals("Lee from the corner ", detail.findViewById<android.widget.TextView>(R.id.tv_name).text.toString())
        // The tenth child of the detail's root deletes the person once the dialog is confirmed.
        content(detail).getChildAt(9).performClick() // delete
        dialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        assertTrue(detail.isFinishing && StandInServer.store().find("persons", "FP1") == null)
        // The detail ends with RESULT_OK for the screen that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
    }

    /** A person whose master face is gone (deleted from its faces) still opens, without a thumbnail. */
    @Test
    fun aPersonWithoutItsMasterFaceOpens() {
        StandInServer.store().find("persons", "FP1").withArray("faces").remove(0) // F11, the master face
        val detail = leeDetail()
        // The name still loads from the person's record with the master face removed.
        assertEquals("Lee", detail.findViewById<android.widget.TextView>(R.id.tv_name).text.toString())
    }

    @Test
    fun searchFindsAPersonAndOpensIt() {
        val manage = manage()
        // The fifth child of the manage screen's root opens the search.
        content(manage).getChildAt(4).performClick() // search
        val searchIntent = shadowOf(manage).nextStartedActivityForResult.intent
        val search = Robolectric.buildActivity(com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchActivity::class.java, searchIntent).setup().get()
        // "ki" matches the person Kim and none of the group names, so every row is for Kim.
        find(search.window.decorView, android.widget.EditText::class.java)!!.setText("ki")
        StartApp.settle()
        val list = find(search.window.decorView, RecyclerView::class.java)!!
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // Kim, then Kim in Regulars and in Staff; no group is named so
        assertEquals(rows.map { StartApp.texts(it) }.toString(), 3, rows.size)
        // The first row, the person's own, closes the search with that person as its result.
        rows[0].performClick()
        assertTrue(search.isFinishing)
        shadowOf(manage).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        StartApp.settle()
        // Given that result, the manage screen opens the picked person's detail, whose id FP2 it
        // carries in extraMode.
        assertEquals("FP2", shadowOf(manage).nextStartedActivityForResult.intent.getStringExtra("extraMode"))
    }

    /**
     * Attached rows only, in display order.
     */
    private fun rowsOf(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Takes for-result starts from `from` until one is for `type`; first() throws if none is.
     */
    private fun <T : Activity> started(from: Activity, type: Class<T>) = generateSequence { shadowOf(from).nextStartedActivityForResult }
        .first { it.intent.component?.className == type.name }

    @Test
    fun anotherAccountPickedShowsItsPeople() {
        val store = StandInServer.store()
        // A share row that lets the owner see the other account's faces.
        store.add("faceShares", com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode().put("ownerId", "mina@example.com").put("userId", "owner@example.com"))
        // That account's only person, so its list can be told from the owner's.
        store.add("persons", com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode().put("userId", "mina@example.com").put("name", "Yoon").put("regDate", 1780000000000L))
        val manage = manage()
        // The title opens the account picker.
        manage.findViewById<View>(R.id.tvTitle).performClick()
        val pick = started(manage, com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceManageAccountsActivity::class.java)
        val accounts = Robolectric.buildActivity(com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceManageAccountsActivity::class.java, pick.intent).setup().get()
        StartApp.settle()
        // The other account's row is found by its masked id.
        rowsOf(find(accounts.window.decorView, RecyclerView::class.java)!!).first { StartApp.texts(it).contains("min***@example.com") }.performClick()
        assertTrue(accounts.isFinishing)
        // The picker's result switches the manage screen to the account it names.
        shadowOf(manage).receiveResult(pick.intent, shadowOf(accounts).resultCode, shadowOf(accounts).resultIntent)
        StartApp.settle()
        // Only the other account's person is listed; the owner's people are not.
        assertEquals(listOf("[Yoon]"), rows(manage).filter { it in listOf("[Yoon]", "[Lee]") })
    }
}
