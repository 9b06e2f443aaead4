package com.milevo.toastcambiz.activity.ai.face

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageActivity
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
import start.StartApp
import stubs.server.StandInServer

/** Face recognition: a group's members edited through the person choice. */
@RunWith(RobolectricTestRunner::class)
class AiFaceGroupMembersTest {
    @Before
    fun start() {
        AccountTest.login()
        AppStateManager.getInstance().noticeId = "1"
        UserConfig.setUserId(RuntimeEnvironment.getApplication(), "owner@example.com")
        UserConfig.setLoginId(RuntimeEnvironment.getApplication(), "own***@example.com")
    }

    @After
    fun stop() = StandInServer.stop()

    private fun manage() = AiFaceTest.manage()

    private fun list(activity: Activity) = AiFaceTest.list(activity)

    private fun <T : View> find(root: View, type: Class<T>): T? = if (type.isInstance(root)) type.cast(root)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    private fun content(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup

    private fun rowsOf(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun <T : Activity> open(from: Activity, type: Class<T>): Pair<android.content.Intent, T> {
        val start = generateSequence { shadowOf(from).nextStartedActivityForResult }.first { it.intent.component?.className == type.name }
        return start.intent to Robolectric.buildActivity(type, start.intent).setup().get().also { StartApp.settle() }
    }

    @Test
    fun aGroupsMembersEdited() {
        val manage = manage()
        manage.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(1, false) // the groups
        StartApp.settle()
        rowsOf(list(manage)).first { StartApp.texts(it).contains("Bakers") }.performClick()
        StartApp.settle()
        val (_, group) = open(manage, com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupActivity::class.java)
        content(group).getChildAt(5).performClick() // edit the members
        val (selectStart, select) = open(group, com.milevo.toastcambiz.activity.ai.face.person.select.AiFacePersonSelectActivity::class.java)
        rowsOf(select.findViewById(R.id.list_persons)).filter { StartApp.texts(it).contains("Ahn") || StartApp.texts(it).contains("Lee") }
            .also { assertEquals(2, it.size) }.forEach { it.performClick(); StartApp.settle() }
        select.findViewById<View>(R.id.view_save).performClick()
        StartApp.settle()
        assertTrue(select.isFinishing)
        assertEquals(listOf("FP1", "FP3"), StandInServer.store().list("persons").filter { it.path("groupIds").any { g -> g.asText() == "FG3" } }.map { it.path("id").asText() })
        shadowOf(group).receiveResult(selectStart, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        StartApp.settle()
        val members = rowsOf(find(group.window.decorView, RecyclerView::class.java)!!).map { StartApp.texts(it) }
        assertTrue(members.toString(), members.any { it.contains("Ahn") } && members.any { it.contains("Lee") })
    }
}
