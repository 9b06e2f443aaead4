/*
 * Robolectric tests of the main screen's group menu on a tall screen, h1600dp, so the whole drawer
 * is shown. They cover the search screen, the group settings screen, and how the sort and the
 * opened groups carry over to a later start of MainActivity. Each test signs in, turns the main
 * screen to the group menu through menu, and reads the group list through its data-binding objects
 * with groupRows and the helpers built on it. Tests that switch to the group menu end by turning
 * back to the dashboard, so that a later MainActivity does not start on the group menu. Changes to
 * the server's data are made in StandInServer's store before the screen loads them.
 */
package com.milevo.toastcambiz.activity.main.group

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.MainActivity
import com.milevo.toastcambiz.activity.main.group.model.SearchGroup
import com.milevo.toastcambiz.activity_v2.AccountTest
import com.milevo.toastcambiz.activity_v2.CameraGroupSettingActivity
import com.milevo.toastcambiz.common.AppStateManager
import com.milevo.toastcambiz.databinding.ActivityMainBinding
import com.milevo.toastcambiz.databinding.ActivityMainGroupSearchBinding
import com.milevo.toastcambiz.databinding.FragmentMainGroupBinding
import com.milevo.toastcambiz.databinding.ViewholderMainGroupCameraBinding
import com.milevo.toastcambiz.databinding.ViewholderMainGroupHeaderBinding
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import start.StartApp
import stubs.server.StandInServer

/** The group menu: the search of cameras and groups by name, the groups' settings, their sort and expansion kept. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class GroupsTest {
    @Before
    fun start() {
        AccountTest.login()
        AppStateManager.getInstance().noticeId = "1"
    }

    @After
    fun stop() = StandInServer.stop()

    /** The main screen turned to the group menu (or back to the dashboard, which the app keeps for its next start). */
    private fun menu(item: Int, main: MainActivity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get().also { StartApp.settle() }): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        main.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START, false)
        val found = ArrayList<View>()
        // The search is limited to fragment_navigation, so a group or shop name elsewhere on the
        // screen cannot match the menu label.
        main.findViewById<View>(R.id.fragment_navigation).findViewsWithText(found, app.getString(item), View.FIND_VIEWS_WITH_TEXT)
        found.first { it.isShown }.let { if (it.hasOnClickListeners()) it.performClick() else (it.parent as View).performClick() }
        StartApp.settle()
        // Draining the started intents here means a caller's next nextStartedActivity reads only
        // what its own actions started.
        generateSequence { shadowOf(main).nextStartedActivity }.toList()
        return main
    }

    @Test
    fun searchFindsCamerasAndGroupsByName() {
        val main = menu(R.string.draw_menus5_array_3)
        // The search button belongs to the activity's binding, found from its drawer layout root.
        DataBindingUtil.findBinding<ActivityMainBinding>(main.findViewById(R.id.drawer_layout))!!.btnSearch.performClick()
        StartApp.settle()
        val started = shadowOf(main).nextStartedActivityForResult
        val search = Robolectric.buildActivity(GroupSearchActivity::class.java, started.intent).setup().get()
        val query = DataBindingUtil.findBinding<ActivityMainGroupSearchBinding>(search.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!.etSearch
        // The rows shown for "oven" must include the Oven camera and the Partner doors group and
        // must not include Counter.
        query.setText("oven")
        StartApp.settle()
        fun rows() = search.findViewById<RecyclerView>(R.id.recyclerView).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        val shown = rows().joinToString { StartApp.texts(it) }
        assertTrue(shown, shown.contains("[Oven]") && shown.contains("[Partner doors]") && !shown.contains("Counter"))
        rows().first { StartApp.texts(it).contains("[Oven]") }.performClick()
        StartApp.settle()
        // Tapping a camera row starts a screen with that camera's id, C201.
        assertEquals("C201", shadowOf(search).nextStartedActivity.getStringExtra("cameraId"))
        // a group under a found camera goes back to the group list with the group
        query.setText("Counter")
        StartApp.settle()
        // With the query "Counter", tapping the Front rooms group row finishes the search with
        // RESULT_OK and a SearchGroup parcel whose id is G1.
        rows().first { StartApp.texts(it).contains("[Front rooms]") }.performClick()
        StartApp.settle()
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        assertEquals("G1", shadowOf(search).resultIntent.getParcelableExtra<SearchGroup>("group")!!.id)
        menu(R.string.draw_menus5_array_2, main)
    }

    /** The rows of the group list shown, and their texts. */
    private fun groupRows(main: MainActivity) = DataBindingUtil.getBinding<FragmentMainGroupBinding>(main.supportFragmentManager.fragments
        .single { it is GroupFragment }.requireView())!!.recyclerView.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /** The cameras of the opened groups (their cells show thumbnails). */
    private fun groupCameras(main: MainActivity) = groupRows(main).mapNotNull { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? ViewholderMainGroupCameraBinding)?.item?.name }

    /**
     * These are the header rows' titles, in their shown order.
     */
    private fun groupNames(main: MainActivity) = groupRows(main).mapNotNull { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? ViewholderMainGroupHeaderBinding)?.tvTitle?.text?.toString() }

    private fun tapGroup(main: MainActivity, name: String) {
        // Matching on the start of the row text picks the header whose first text is the name,
        // rather than a row that only mentions it further in.
        groupRows(main).first { StartApp.texts(it).startsWith(" [$name]") }.performClick()
        StartApp.settle()
    }

    @Test
    fun groupSettingsAddAndRemoveCameras() {
        // the cameras' thumbnails, as the server names them
        StandInServer.store().list("cameras").forEach { (it as ObjectNode).put("thumbnailPath", System.getProperty("app.server") + "/thumbs/" + it.path("id").asText()) }
        val main = menu(R.string.draw_menus5_array_3)
        tapGroup(main, "Front rooms") // opened, its edit button shows
        // The header's edit button starts the settings screen for results.
        DataBindingUtil.getBinding<ViewholderMainGroupHeaderBinding>(groupRows(main).first { StartApp.texts(it).startsWith(" [Front rooms]") })!!.tvEdit.performClick()
        StartApp.settle()
        val started = shadowOf(main).nextStartedActivityForResult
        val setting = Robolectric.buildActivity(CameraGroupSettingActivity::class.java, started.intent).setup().get()
        fun camera(name: String) = setting.findViewById<ViewGroup>(R.id.view_addview).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) }.first { StartApp.texts(it).contains("[$name]") } }
        // Counter starts out checked because it is in G1. The two clicks below uncheck Counter and
        // check Entrance, which leaves G1 holding only C102.
        assertTrue(camera("Counter").findViewById<CheckBox>(R.id.check_box).isChecked)
        camera("Counter").findViewById<View>(R.id.item_view).performClick()
        camera("Entrance").findViewById<View>(R.id.item_view).performClick()
        setting.findViewById<View>(R.id.button_complete2).performClick()
        StartApp.settle()
        assertTrue(setting.isFinishing)
        assertEquals("[\"C102\"]", StandInServer.store().list("groups").first { it.path("groupId").asText() == "G1" }.path("cameraIds").toString())
        // Handing the result back makes the list reload G1, which then shows only Entrance.
        shadowOf(main).receiveResult(started.intent, shadowOf(setting).resultCode, shadowOf(setting).resultIntent)
        StartApp.settle()
        assertEquals(listOf("Entrance"), groupCameras(main))
        menu(R.string.draw_menus5_array_2, main)
    }

    @Test
    fun sortAndOpenedGroupsAreKept() {
        // G3, Back yard, has no cameras. Its place between Front rooms and Partner doors in the
        // first order comes from its registration time.
        StandInServer.store().list("groups").add(ObjectMapper().readTree("""{"groupId": "G3", "groupName": "Back yard", "depth": 1, "groupPermission": true,
            "subgroupPermission": true, "shared": false, "regDate": 1790000000000, "cameraIds": [], "cameras": []}"""))
        val main = menu(R.string.draw_menus5_array_3)
        assertEquals(listOf("Front rooms", "Back yard", "Partner doors"), groupNames(main)) // oldest first
        DataBindingUtil.findBinding<ActivityMainBinding>(main.findViewById(R.id.drawer_layout))!!.btnSort.performClick()
        val sort = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is called directly with item sort3, with no tap on the popup
        // itself.
        shadowOf(sort).onMenuItemClickListener.onMenuItemClick(sort.menu.findItem(R.id.sort3)) // by name
        StartApp.settle()
        tapGroup(main, "Front rooms")
        // a new start of the main screen keeps both
        val again = menu(R.string.draw_menus5_array_3)
        // The new screen keeps the name order. It shows only Counter's cell because Front rooms,
        // and only Front rooms, was left open.
        assertEquals(listOf("Back yard", "Front rooms", "Partner doors"), groupNames(again))
        assertEquals(listOf("Counter"), groupCameras(again))
        menu(R.string.draw_menus5_array_2, again)
    }

    @Test
    fun openedGroupsAreKeptByWholeIds() {
        // G1's id begins G12's
        StandInServer.store().list("groups").add(ObjectMapper().readTree("""{"groupId": "G12", "groupName": "Back yard", "depth": 1, "groupPermission": true,
            "subgroupPermission": true, "shared": false, "regDate": 1790000000000, "cameraIds": ["C102"],
            "cameras": [{"id": "C102", "serialNo": "TC1000000102", "labelName": "Entrance", "isShared": false, "serviceType": "n/a", "controlStatus": "on", "streamStatus": "on", "streamStatusConfig": "on"}]}"""))
        // G12 holds C102, and G1's id is a prefix of G12's. Back yard (G12) is opened, while Front
        // rooms (G1) is opened and closed again.
        val main = menu(R.string.draw_menus5_array_3)
        tapGroup(main, "Back yard")
        tapGroup(main, "Front rooms") // opened and closed again
        tapGroup(main, "Front rooms")
        val again = menu(R.string.draw_menus5_array_3)
        // Only Entrance shows on the next start. If the opened ids were matched by prefix, G1
        // would count as open too, and Counter would show.
        assertEquals(listOf("Entrance"), groupCameras(again))
        menu(R.string.draw_menus5_array_2, again)
    }
}
