/*
 * Drives the face recognition screens under Robolectric against StandInServer. Before each test it
 * signs in and stores a notice id and the user ids; after each test it stops the server. Screens
 * opened by a tap are built from the intents their shadows recorded. Results are passed back with
 * receiveResult, and the tests then check both what is shown and what the server's store holds.
 * The tall screen from the class config keeps every list row laid out, so the tests can reach rows
 * as the RecyclerView's children.
 */
package com.milevo.toastcambiz.activity.ai.face

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageActivity
import com.milevo.toastcambiz.activity.ai.face.manage.setting.AiFaceSettingActivity
import com.milevo.toastcambiz.activity.ai.face.person.list.AiFacePersonStaticListActivity
import com.milevo.toastcambiz.activity.ai.camera.mode.AiCameraModeActivity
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
import org.robolectric.annotation.Config
import start.StartApp
import stubs.server.StandInServer

/** Face recognition: the groups tab, the ungrouped persons, a group's members edited through the person choice; the settings' camera modes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // the whole lists and the mode sheet on the screen
class AiFaceGroupsTest {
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

    /**
     * Searches depth-first and returns the first view of the type, the root itself included, or
     * null if there is none.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? = if (type.isInstance(root)) type.cast(root)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    private fun content(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup

    /**
     * Only the rows attached to the list are returned, which means every row here because of the
     * tall screen.
     */
    private fun rowsOf(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun <T : Activity> open(from: Activity, type: Class<T>): Pair<android.content.Intent, T> {
        // Takes started intents off the queue until one targets the type, discarding the others.
        // first throws if none matches.
        val start = generateSequence { shadowOf(from).nextStartedActivityForResult }.first { it.intent.component?.className == type.name }
        // Returns the starting intent as well as the screen, because receiveResult needs that
        // intent later.
        return start.intent to Robolectric.buildActivity(type, start.intent).setup().get().also { StartApp.settle() }
    }

    @Test
    fun groupsListedTheUngroupedShownAndAGroupsMembersEdited() {
        val manage = manage()
        manage.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(1, false) // the groups
        StartApp.settle()
        // The custom groups by name, then the system groups with "no group" (Ahn) counted among them.
        val noGroup = manage.getString(R.string.ai_face_manage_no_group)
        val shown = StartApp.texts(list(manage))
        val at = listOf(manage.getString(R.string.ai_face_mansge_group_custom) + " 2", "Bakers", "Regulars",
            manage.getString(R.string.ai_face_mansge_group_system) + " 2", "Staff", noGroup).map { shown.indexOf(it) }
        assertTrue(shown, at.all { it >= 0 } && at == at.sorted())
        rowsOf(list(manage)).first { StartApp.texts(it).contains(noGroup) }.performClick()
        StartApp.settle()
        val ungrouped = Robolectric.buildActivity(AiFacePersonStaticListActivity::class.java, generateSequence { shadowOf(manage).nextStartedActivity }
            .first { it.component?.className == AiFacePersonStaticListActivity::class.java.name }).setup().get().also { StartApp.settle() }
        val persons = rowsOf(find(ungrouped.window.decorView, RecyclerView::class.java)!!)
        // Exactly one person has no group.
        assertEquals(listOf(true), persons.map { StartApp.texts(it).contains("Ahn") })
        persons[0].performClick()
        // Tapping the person starts a screen for a result, with FP3 in the extraMode extra.
        assertEquals("FP3", shadowOf(ungrouped).nextStartedActivityForResult.intent.getStringExtra("extraMode"))
        rowsOf(list(manage)).first { StartApp.texts(it).contains("Bakers") }.performClick()
        StartApp.settle()
        val (groupStart, group) = open(manage, com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupActivity::class.java)
        // Child 5 of the group screen opens the person choice.
        content(group).getChildAt(5).performClick() // edit the members
        val (selectStart, select) = open(group, com.milevo.toastcambiz.activity.ai.face.person.select.AiFacePersonSelectActivity::class.java)
        rowsOf(select.findViewById(R.id.list_persons)).filter { StartApp.texts(it).contains("Ahn") || StartApp.texts(it).contains("Lee") }
            .also { assertEquals(2, it.size) }.forEach { it.performClick(); StartApp.settle() }
        select.findViewById<View>(R.id.view_save).performClick()
        StartApp.settle()
        assertTrue(select.isFinishing)
        // The store then lists FP1 and FP3, in store order, as the members of FG3.
        assertEquals(listOf("FP1", "FP3"), StandInServer.store().list("persons").filter { it.path("groupIds").any { g -> g.asText() == "FG3" } }.map { it.path("id").asText() })
        // The choice's result is handed to the group screen, which must then list both chosen
        // persons.
        shadowOf(group).receiveResult(selectStart, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        StartApp.settle()
        val members = rowsOf(find(group.window.decorView, RecyclerView::class.java)!!).map { StartApp.texts(it) }
        assertTrue(members.toString(), members.any { it.contains("Ahn") } && members.any { it.contains("Lee") })
        // Back on the groups tab: Bakers counts its two, and "no group" is gone with Ahn grouped.
        group.finish()
        shadowOf(manage).receiveResult(groupStart, shadowOf(group).resultCode, shadowOf(group).resultIntent)
        StartApp.settle()
        val groups = rowsOf(list(manage)).map { StartApp.texts(it) }
        // With every person now in a group, the "no group" row is gone.
        assertTrue(groups.toString(), groups.any { it.trim() == "[Bakers] [(2)]" } && groups.none { it.contains(noGroup) })
    }

    @Test
    fun anUngroupedPersonOpensOnceThoughTheScreenTurns() {
        val manage = manage()
        manage.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(1, false) // the groups
        StartApp.settle()
        rowsOf(list(manage)).first { StartApp.texts(it).contains(manage.getString(R.string.ai_face_manage_no_group)) }.performClick()
        StartApp.settle()
        val ungrouped = Robolectric.buildActivity(AiFacePersonStaticListActivity::class.java, generateSequence { shadowOf(manage).nextStartedActivity }
            .first { it.component?.className == AiFacePersonStaticListActivity::class.java.name }).setup().also { StartApp.settle() }
        // The first tap starts the person screen once, as the assertion after it shows.
        rowsOf(find(ungrouped.get().window.decorView, RecyclerView::class.java)!!)[0].performClick()
        assertEquals("FP3", shadowOf(ungrouped.get()).nextStartedActivityForResult.intent.getStringExtra("extraMode"))
        // recreate replaces the activity with a new instance, as when the screen turns.
        ungrouped.recreate() // turned
        StartApp.settle()
        // The new instance's queue is drained, and none of its starts may carry FP3 again.
        assertTrue(generateSequence { shadowOf(ungrouped.get()).nextStartedActivityForResult }.none { it.intent.getStringExtra("extraMode") == "FP3" })
    }

    /**
     * Lists the view and all its descendants, each parent before its children.
     */
    private fun views(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun tap(root: View, text: String) {
        // When no shown text matches, first throws, which fails the test.
        var v = views(root).first { it is android.widget.TextView && it.text.toString() == text && it.isShown }
        // Climbs until a view has a click listener, stopping at a RecyclerView's direct child.
        while (!v.hasOnClickListeners() && v.parent !is RecyclerView && v.parent is View) v = v.parent as View
        // If no view on the way up listens for clicks, the first descendant that does gets the
        // tap.
        if (!v.hasOnClickListeners()) v = views(v).first { it.hasOnClickListeners() }
        v.performClick()
        StartApp.settle()
    }

    @Test
    fun cameraModesRowSetsAFaceCameraAndTheInfoFollows() {
        // Only face detection is marked as paid, so choosing face recognition is allowed.
        StandInServer.store().setPaid("aiFaceDetect", true)
        val manage = Robolectric.buildActivity(AiFaceManageActivity::class.java, AiFaceManageActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get().also { StartApp.settle() }
        // Child 5 of the manage screen opens its settings.
        content(manage).getChildAt(5).performClick() // settings
        StartApp.settle()
        val setting = Robolectric.buildActivity(AiFaceSettingActivity::class.java, shadowOf(manage).nextStartedActivity).setup().get().also { StartApp.settle() }
        // The camera count row: no camera recognises faces yet; a tap opens the camera modes.
        val count = rowsOf(list(setting))[1] as ViewGroup
        // Row 1 of the settings is the camera count, and it starts at 0.
        assertEquals("[0]", StartApp.texts(count).trim())
        count.getChildAt(0).performClick()
        val (modeIntent, mode) = open(setting, AiCameraModeActivity::class.java)
        tap(content(mode), "Counter")
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, mode.getString(R.string.ai_face_camera_mode_1)) // face recognition
        // Choosing face recognition stores aiType 2 for the Counter camera.
        assertEquals(2, StandInServer.store().find("cameras", "C101").path("aiType").asInt())
        // Only the result code is passed back. The settings still show the new count and the
        // Counter camera, so they do not take them from the result's data.
        shadowOf(setting).receiveResult(modeIntent, shadowOf(mode).resultCode, null)
        StartApp.settle()
        val info = StartApp.texts(list(setting))
        assertTrue(info, StartApp.texts(rowsOf(list(setting))[1]).trim() == "[1]" && info.contains("[Counter]"))
    }
}
