package com.milevo.toastcambiz.activity.main.group

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.MainActivity
import com.milevo.toastcambiz.activity.main.group.model.SearchGroup
import com.milevo.toastcambiz.activity_v2.AccountTest
import com.milevo.toastcambiz.common.AppStateManager
import com.milevo.toastcambiz.databinding.ActivityMainBinding
import com.milevo.toastcambiz.databinding.ActivityMainGroupSearchBinding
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
import start.StartApp
import stubs.server.StandInServer

/** The group menu: the search of cameras and groups by name. */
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
        main.findViewById<View>(R.id.fragment_navigation).findViewsWithText(found, app.getString(item), View.FIND_VIEWS_WITH_TEXT)
        found.first { it.isShown }.let { if (it.hasOnClickListeners()) it.performClick() else (it.parent as View).performClick() }
        StartApp.settle()
        generateSequence { shadowOf(main).nextStartedActivity }.toList()
        return main
    }

    @Test
    fun searchFindsCamerasAndGroupsByName() {
        val main = menu(R.string.draw_menus5_array_3)
        DataBindingUtil.findBinding<ActivityMainBinding>(main.findViewById(R.id.drawer_layout))!!.btnSearch.performClick()
        StartApp.settle()
        val started = shadowOf(main).nextStartedActivityForResult
        val search = Robolectric.buildActivity(GroupSearchActivity::class.java, started.intent).setup().get()
        val query = DataBindingUtil.findBinding<ActivityMainGroupSearchBinding>(search.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!.etSearch
        query.setText("oven")
        StartApp.settle()
        fun rows() = search.findViewById<RecyclerView>(R.id.recyclerView).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
        val shown = rows().joinToString { StartApp.texts(it) }
        assertTrue(shown, shown.contains("[Oven]") && shown.contains("[Partner doors]") && !shown.contains("Counter"))
        rows().first { StartApp.texts(it).contains("[Oven]") }.performClick()
        StartApp.settle()
        assertEquals("C201", shadowOf(search).nextStartedActivity.getStringExtra("cameraId"))
        // a group under a found camera goes back to the group list with the group
        query.setText("Counter")
        StartApp.settle()
        rows().first { StartApp.texts(it).contains("[Front rooms]") }.performClick()
        StartApp.settle()
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        assertEquals("G1", shadowOf(search).resultIntent.getParcelableExtra<SearchGroup>("group")!!.id)
        menu(R.string.draw_menus5_array_2, main)
    }
}
