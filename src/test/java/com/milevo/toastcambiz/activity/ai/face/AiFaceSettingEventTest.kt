/*
 * Covers the shop's face events and the face settings under Robolectric, against StandInServer's
 * store. One test walks from the main screen's shop dashboard through the event list, its camera
 * filter, the date picker and the player. Others check three things: that the event list keeps its
 * day across recreation, that select-all in the camera filter copes with cameras arriving after
 * the tap, and that the settings screen reads the plan again on return and shares the account.
 * Screens are chained by popping each activity's started intents from its shadow, building the
 * next activity from them and handing results back with receiveResult.
 */
package com.milevo.toastcambiz.activity.ai.face

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.event.filter.AiFaceEvenFilterActivity
import com.milevo.toastcambiz.activity.ai.face.event.list.AiFaceEventListActivity
import com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerActivity
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageActivity
import com.milevo.toastcambiz.activity.ai.face.manage.setting.AiFaceSettingActivity
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.AiFaceSettingShareFragment
import com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditActivity
import com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneType
import com.milevo.toastcambiz.activity_v5.AddUserActivity
import android.widget.EditText
import com.milevo.toastcambiz.activity.main.MainActivity
import com.milevo.toastcambiz.activity.main.shop.ShopDetailFragment
import com.milevo.toastcambiz.activity.main.shop.model.ShopAIFaceEvents
import com.milevo.toastcamui.adapter.DataBindingAdapter
import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopAIFaceEventsMoreItemViewHolder
import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopAIFaceEventsViewHolder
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
import org.robolectric.shadows.ShadowDialog
import start.StartApp
import stubs.server.StandInServer
import java.util.Calendar

/** Face recognition: the shop's face events (list by hour, camera filter, player) and the face settings (plan, share). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // the whole dashboard on the screen
class AiFaceSettingEventTest {
    @Before
    fun start() {
        AccountTest.login() // the seed: face events FE1 (Lee, Counter), FE2 (Kim, Entrance), FE3 (Ahn, Counter) at Riverside Cafe
        AppStateManager.getInstance().noticeId = "1"
        UserConfig.setUserId(app(), "owner@example.com")
        UserConfig.setLoginId(app(), "own***@example.com")
    }

    @After
    fun stop() = StandInServer.stop()

    private fun app() = RuntimeEnvironment.getApplication()

    /**
     * The first child of android.R.id.content is the activity's own layout root, whose children
     * are tapped by position.
     */
    private fun content(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup

    /**
     * Returns only the laid-out children, not every adapter item.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * lastOrNull picks the last laid-out row that matches. When none does, the error lists the
     * list's texts, each row's view holder class and the adapter's item count.
     */
    private fun row(list: RecyclerView, match: (View) -> Boolean) = rows(list).lastOrNull(match)
        ?: throw AssertionError(StartApp.texts(list) + rows(list).map { list.getChildViewHolder(it).javaClass.simpleName } + list.adapter?.itemCount)

    /**
     * Depth first, root included, so lists nested in pagers and rows are found by type.
     */
    private fun views(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * True only when every name occurs in shown and their first positions never decrease; for
     * example, positions 3, 10, 20 pass while 10, 3, 20 fail, and a missing name gives -1, which
     * fails.
     */
    private fun inOrder(shown: String, vararg names: String) = names.map { shown.indexOf(it) }.let { at -> at.all { it >= 0 } && at == at.sorted() }

    @Test
    fun faceEventsFromTheDashboardByHourAndCameraPlayWithTheirNeighbours() {
        // The face plan is marked paid for this test.
        StandInServer.store().setPaid("aiFaceDetect", true)
        StandInServer.store().find("cameras", "C101").put("aiType", 2) // Counter recognises faces
        // Both cameras get the zone string used for event times.
        for (id in listOf("C101", "C102")) StandInServer.store().find("cameras", id).put("timezone", "Asia/Seoul") // as the server names its zone
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app(), MainActivity::class.java)).setup().get()
        StartApp.settle()
        // Switches the main pager to page 1, where the resumed ShopDetailFragment is looked for
        // below.
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        StartApp.settle()
        // Drains the intents main started while loading, so the later last() sees only the one
        // that the more tap starts.
        generateSequence { shadowOf(main).nextStartedActivity }.toList()
        // Shop pages are child fragments of main's fragments; single() takes the resumed one.
        val page = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ShopDetailFragment>().single { it.isResumed }
        // The dashboard's face rows: the newest events, then "more", which opens the list.
        val outer = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolls to the first ShopAIFaceEvents item of the adapter's list so that its row is laid
        // out before it is searched.
        outer.scrollToPosition((outer.adapter as DataBindingAdapter).currentList.indexOfFirst { it is ShopAIFaceEvents })
        StartApp.settle()
        val recent = row(outer) { outer.getChildViewHolder(it) is ShopAIFaceEventsViewHolder }.findViewById<RecyclerView>(R.id.recyclerView)
        // Ahn, Kim and Lee must appear in that order.
        assertTrue(StartApp.texts(recent), inOrder(StartApp.texts(recent), "Ahn", "Kim", "Lee"))
        (row(recent) { recent.getChildViewHolder(it) is ShopAIFaceEventsMoreItemViewHolder } as ViewGroup).getChildAt(0).performClick()
        StartApp.settle()
        // last() takes the newest intent main started, the one from the more tap.
        val list = Robolectric.buildActivity(AiFaceEventListActivity::class.java, generateSequence { shadowOf(main).nextStartedActivity }.last()).setup().get().also { StartApp.settle() }
        // The camera filter: Counter only.
        content(list).getChildAt(2).performClick()
        StartApp.settle()
        // The request is kept so the filter's result can be delivered to the list.
        val filterRequest = shadowOf(list).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(AiFaceEvenFilterActivity::class.java, filterRequest.intent).setup().get().also { StartApp.settle() }
        val cameras = filter.findViewById<RecyclerView>(R.id.recyclerView)
        // Tapping the Counter row chooses that camera.
        row(cameras) { StartApp.texts(it).contains("Counter") }.performClick()
        StartApp.settle()
        // Child 3 of the filter root confirms the choice and must finish the filter.
        content(filter).getChildAt(3).performClick()
        assertTrue(filter.isFinishing)
        // The result is delivered with null data, so the list must apply the filter without any
        // data intent.
        shadowOf(list).receiveResult(filterRequest.intent, shadowOf(filter).resultCode, null)
        StartApp.settle()
        // The day of the events, picked from the date.
        content(list).getChildAt(4).performClick()
        // Only the year, month and day of this fixed instant in the default zone reach the picker.
        val day = Calendar.getInstance().apply { timeInMillis = 1796004000000L }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        StartApp.settle()
        // Two hours (Kim was seen by Entrance): the latest open with Ahn, then Lee's, closed until tapped.
        val events = views(list.window.decorView).filterIsInstance<RecyclerView>().single()
        var shown = StartApp.texts(events)
        // At first only the latest hour is open, so Lee's earlier hour is hidden and Kim's camera
        // is filtered out.
        assertTrue(shown, shown.contains("Ahn") && !shown.contains("Lee") && !shown.contains("Kim"))
        // The last row is the closed hour, and tapping it opens Lee's events.
        rows(events).last().performClick()
        StartApp.settle()
        shown = StartApp.texts(events)
        assertTrue(shown, inOrder(shown, "Ahn", "Lee") && !shown.contains("Kim"))
        // Ahn's row starts the player with a type extra, which the lookup below relies on.
        row(events) { StartApp.texts(it).contains("Ahn") }.performClick()
        StartApp.settle()
        // The player: the clip, with the shop's events around it by pivot, the newest first.
        val player = Robolectric.buildActivity(AiFaceEventPlayerActivity::class.java, generateSequence { shadowOf(list).nextStartedActivity }.toList()
            .let { started -> started.lastOrNull { it.hasExtra("type") } ?: throw AssertionError("$started ${StartApp.texts(events)}") }).setup().get().also { StartApp.settle() }
        val clips = player.findViewById<RecyclerView>(R.id.recyclerView)
        // The player lists the shop's clips newest first, Ahn, Kim, Lee, not only the filtered
        // camera's.
        assertTrue(StartApp.texts(clips), inOrder(StartApp.texts(clips), "Ahn", "Kim", "Lee"))
        // Choosing Kim's clip switches the player to Entrance, so the live button below must carry
        // C102.
        row(clips) { StartApp.texts(it).contains("Kim") }.performClick()
        StartApp.settle()
        content(player).getChildAt(8).performClick() // full screen
        // Full screen asks for sensor landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.requestedOrientation)
        content(player).getChildAt(3).performClick() // the camera's live player
        StartApp.settle()
        // last() takes the newest intent the player started.
        val live = generateSequence { shadowOf(player).nextStartedActivity }.last()
        assertEquals("C102", live.getStringExtra("cameraId"))
    }

    @Test
    fun eventListTurnedKeepsTheDayPickedAndOpensNothing() {
        // Built directly from createIntent for shop S100, without passing through the dashboard.
        val screen = Robolectric.buildActivity(AiFaceEventListActivity::class.java, AiFaceEventListActivity.createIntent(app(), "S100", "Riverside Cafe", false)).setup()
        StartApp.settle()
        content(screen.get()).getChildAt(2).performClick() // the camera filter, left with back
        content(screen.get()).getChildAt(3).performClick() // the day before
        StartApp.settle()
        // Child 4 shows the day after the day-before tap, and its text is kept to compare after
        // recreate.
        val day = (content(screen.get()).getChildAt(4) as android.widget.TextView).text.toString()
        // Drains the intents started so far, the filter's included, so the check after recreate
        // sees only new ones.
        generateSequence { shadowOf(screen.get()).nextStartedActivity }.toList()
        // recreate builds a new activity instance, as a rotation does.
        screen.recreate() // the device turned
        StartApp.settle()
        assertEquals(day, (content(screen.get()).getChildAt(4) as android.widget.TextView).text.toString())
        // The recreated list must start no screen, for instance no reopened filter.
        assertEquals(null, shadowOf(screen.get()).nextStartedActivity)
    }

    @Test
    fun cameraFilterSelectsAllBeforeItsCamerasArrive() {
        StandInServer.store().find("cameras", "C101").put("aiType", 2) // Counter recognises faces
        // The activity is built and select all tapped while this thread holds the store's monitor;
        // settle runs after the block releases it.
        val filter = synchronized(StandInServer.store()) { // the stand-in answers the cameras only after the tap
            Robolectric.buildActivity(AiFaceEvenFilterActivity::class.java, AiFaceEvenFilterActivity.createIntent(app(), "S100")).setup().get()
                .also { content(it).getChildAt(1).performClick() } // select all
        }
        StartApp.settle()
        // Only checks that Counter is shown once the late cameras arrive.
        assertTrue(StartApp.texts(filter.window.decorView), StartApp.texts(filter.window.decorView).contains("Counter"))
    }

    /** The list on the shown page of the screen's pager. */
    private fun page(activity: Activity) = views(activity.findViewById(R.id.viewPager)).filterIsInstance<RecyclerView>()
        .single { shown(it) }

    /**
     * isShown requires the view and its ancestors to be visible and attached, and the visible rect
     * leaves out pages off screen.
     */
    private fun shown(view: View) = view.isShown && view.getGlobalVisibleRect(android.graphics.Rect())

    @Test
    fun faceSettingsShowThePlanAndDetectAreasAndShareTheAccount() {
        StandInServer.store().find("cameras", "C101").put("aiType", 2) // Counter recognises faces
        // Making Counter a face camera gives the settings a detect area to list.
        val manage = Robolectric.buildActivity(AiFaceManageActivity::class.java, AiFaceManageActivity.createIntent(app())).setup().get().also { StartApp.settle() }
        content(manage).getChildAt(5).performClick() // settings
        StartApp.settle()
        // Settings is built from the intent that the tap on child 5 started.
        val setting = Robolectric.buildActivity(AiFaceSettingActivity::class.java, shadowOf(manage).nextStartedActivity).setup().get().also { StartApp.settle() }
        // Unpaid: the plan's warning is shown; one camera recognises faces, its area opens the zone editor in face mode.
        assertTrue(content(setting).getChildAt(1).isShown)
        val info = page(setting)
        assertTrue(StartApp.texts(info), StartApp.texts(info).contains("[Counter]"))
        // Tapping Counter's row starts the zone editor for a result.
        row(info) { StartApp.texts(it).contains("[Counter]") }.performClick()
        val zone = shadowOf(setting).nextStartedActivityForResult
        assertEquals(AIZoneEditActivity::class.java.name, zone.intent.component!!.className)
        // The type extra must ask the editor for face zones.
        assertEquals(AIZoneType.FACE, zone.intent.getSerializableExtra("type"))
        // Paid meanwhile: the plan read again on return shows its expiry and no warning.
        StandInServer.store().setPaid("aiFaceDetect", true)
        // Returning RESULT_OK from the editor makes the settings read the plan again.
        shadowOf(setting).receiveResult(zone.intent, Activity.RESULT_OK, null)
        StartApp.settle()
        assertTrue(!content(setting).getChildAt(1).isShown)
        // Expects an expiry 30 × 86,400,000 ms, thirty days, from now, in the default date format.
        assertTrue(StartApp.texts(page(setting)), StartApp.texts(page(setting)).contains(java.text.DateFormat.getDateInstance().format(java.util.Date(System.currentTimeMillis() + 30L * 86_400_000))))
        // Share: an unknown account is refused, Mina is added, then removed with a long press.
        setting.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(1, false)
        // Page 1 of the settings pager is the share page.
        StartApp.settle()
        // The account that does not exist keeps its screen open with a toast, and only Mina's
        // result is handed back.
        for ((account, name) in listOf("nobody@example.com" to "Ghost", "mina@example.com" to "Mina")) {
            // The share fragment must have exactly one clickable TextView, the add control.
            views(setting.supportFragmentManager.fragments.filterIsInstance<AiFaceSettingShareFragment>().single().requireView())
                .single { it is android.widget.TextView && it.hasOnClickListeners() }.performClick() // add
            val add = shadowOf(setting).nextStartedActivityForResult
            // AddUserActivity is built from the intent the share page started for a result.
            val screen = Robolectric.buildActivity(AddUserActivity::class.java, add.intent).setup().get()
            screen.findViewById<EditText>(R.id.edit_user_input).setText(account)
            // The account is entered and submitted before the nickname is filled in.
            screen.findViewById<View>(R.id.bt_input_comp).performClick()
            screen.findViewById<EditText>(R.id.edit_user_nick).setText(name)
            screen.findViewById<View>(R.id.bt_add_comp).performClick()
            StartApp.settle()
            if (name == "Ghost") assertTrue(!screen.isFinishing && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "No account nobody@example.com")
            else shadowOf(setting).receiveResult(add.intent, shadowOf(screen).resultCode, null)
            // Settles after each account so the list shows the share before the next pass.
            StartApp.settle()
        }
        val share = page(setting)
        // Mina is listed in brackets, and no Ghost row exists.
        assertTrue(StartApp.texts(share), StartApp.texts(share).contains("[Mina]") && !StartApp.texts(share).contains("Ghost"))
        // Exactly one share record exists for the owner, pointing at Mina's account.
        assertEquals("mina@example.com", StandInServer.store().where("faceShares", "ownerId", "owner@example.com").single().path("userId").asText())
        // A long press on Mina's row asks for confirmation.
        row(share) { StartApp.texts(it).contains("[Mina]") }.performLongClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The confirm sends the removal, and settle lets the page reload.
        StartApp.settle()
        // size() counts the JSON array: no share record is left, and Mina is gone from the page.
        assertTrue(StandInServer.store().list("faceShares").size() == 0 && !StartApp.texts(page(setting)).contains("[Mina]"))
    }
}
