/*
 * Drives the face person detail screen under Robolectric against the records in StandInServer's
 * store, reaching it as a user does. lee() builds the face manage activity, taps Lee's row and
 * builds the detail activity from the intent that tap started for a result. Each test then works
 * the detail's pager fragments by view position, and checks both the screen and the store records
 * that the taps changed. start() must log in and set the ids before any screen is built, and
 * stop() shuts the server down after each test. StartApp.settle() follows each tap so that the
 * server's answers reach the views before the next lookup.
 */
package com.milevo.toastcambiz.activity.ai.face

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerActivity
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageActivity
import com.milevo.toastcambiz.activity.ai.face.person.detail.AiFacePersonDetailActivity
import com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventFragment
import com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailEventListFragment
import com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonDetailFaceFragment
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
import org.robolectric.shadows.ShadowDialog
import start.StartApp
import stubs.server.StandInServer
import java.util.Calendar

/** Face recognition: a person's faces (master face set, faces deleted) and their events of a day, which open the player. */
@RunWith(RobolectricTestRunner::class)
class AiFacePersonDetailTest {
    @Before
    fun start() {
        AccountTest.login() // the seed: Lee (FP1) with faces F11 (the master) and F12, seen by Counter at FE1
        AppStateManager.getInstance().noticeId = "1"
        UserConfig.setUserId(app(), "owner@example.com")
        UserConfig.setLoginId(app(), "own***@example.com")
    }

    @After
    fun stop() = StandInServer.stop()

    private fun app() = RuntimeEnvironment.getApplication()

    /**
     * Returns only the children the RecyclerView has laid out, not every adapter item, so a list
     * taller than the screen yields fewer rows than it holds.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Walks depth first with the root before its children, so the result holds the root itself and
     * every nested view; this finds lists inside pagers by type rather than by id.
     */
    private fun views(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Lee's detail, opened from the people of the face manage screen. */
    private fun lee(): AiFacePersonDetailActivity {
        // setup() runs the lifecycle up to resumed, and settle lets the people load before their
        // rows are read.
        val manage = Robolectric.buildActivity(AiFaceManageActivity::class.java, AiFaceManageActivity.createIntent(app())).setup().get().also { StartApp.settle() }
        // The ViewPager keeps neighbouring pages attached, so several RecyclerViews can exist;
        // single() takes the one that is both shown and has a visible rect, and throws if none or
        // several qualify.
        val people = views(manage.findViewById<ViewPager>(R.id.viewPager)).filterIsInstance<RecyclerView>().single { it.isShown && it.getGlobalVisibleRect(Rect()) }
        // A row's trimmed text must equal the bracketed name exactly; first() throws if no row
        // matches.
        rows(people).first { StartApp.texts(it).trim() == "[Lee]" }.performClick()
        StartApp.settle()
        // The detail is built from the intent the click really started, so its extras are whatever
        // the manage screen put there.
        return Robolectric.buildActivity(AiFacePersonDetailActivity::class.java, shadowOf(manage).nextStartedActivityForResult.intent).setup().get().also { StartApp.settle() }
    }

    /**
     * Takes the latest dialog shown anywhere in the test; the cast throws if that dialog is not an
     * appcompat AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog

    @Test
    fun facesMasterSetThenAFaceDeleted() {
        val detail = lee()
        // Index 1 of the ViewPager2 is the face page; false skips the scroll animation so the page
        // is current at once.
        detail.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false) // the faces
        StartApp.settle()
        // The fragment is found by type among all of the activity's fragments, so the lookup does
        // not depend on the tag ViewPager2 gives it.
        val faces = detail.supportFragmentManager.fragments.first { it is AiFacePersonDetailFaceFragment }.requireView() as ViewGroup
        // A local function, so each call reads the rows anew after a settle instead of holding
        // views the adapter may have rebound.
        fun tiles() = rows(faces.getChildAt(0) as RecyclerView)
        assertEquals(2, tiles().size)
        repeat(2) { tiles()[1].performClick(); StartApp.settle() } // a second tap makes F12 the master
        // Later assertions read this same node after the delete, which relies on the server
        // updating its records in place.
        val lee = StandInServer.store().find("persons", "FP1")
        assertEquals("F12", lee.path("masterFaceId").asText())
        // The result code is already RESULT_OK after the master change, before any delete happens.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        tiles()[0].performLongClick() // select mode
        StartApp.settle()
        tiles()[0].performClick()
        StartApp.settle()
        // Child 3 of the fragment's root is taken by position, so reordering that layout breaks
        // this lookup.
        faces.getChildAt(3).performClick() // delete
        // The delete reaches the store only after this confirm.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartApp.settle()
        // Tile 0, F11, was selected and deleted, so only F12 remains in the record's faces array.
        assertEquals("[F12]", lee.withArray("faces").map { it.path("id").asText() }.toString())
        assertEquals(1, tiles().size)
    }

    @Test
    fun facesRecreatedDoNotAskToDeleteAgain() {
        val detail = lee()
        detail.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(1, false)
        StartApp.settle()
        val fragment = detail.supportFragmentManager.fragments.first { it is AiFacePersonDetailFaceFragment }
        val faces = fragment.requireView() as ViewGroup
        fun tiles() = rows(faces.getChildAt(0) as RecyclerView)
        tiles()[1].performLongClick() // select mode, F12 marked
        StartApp.settle()
        tiles()[1].performClick()
        StartApp.settle()
        faces.getChildAt(3).performClick() // delete, then cancel
        val asked = dialog().apply { getButton(DialogInterface.BUTTON_NEGATIVE).performClick() }
        // detach destroys the fragment's view but keeps the fragment; commitNow applies it at
        // once, so the attach below rebuilds the view right away.
        detail.supportFragmentManager.beginTransaction().detach(fragment).commitNow() // the view is made anew
        detail.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        StartApp.settle()
        // The check is identity, not equality: any dialog shown by the rebuilt view would become
        // the latest one and fail it.
        assertTrue(ShadowDialog.getLatestDialog() === asked)
    }

    @Test
    fun eventsOfADayOpenThePlayer() {
        // deepCopy leaves FE1 itself untouched while the copy is moved to camera C102.
        val before = StandInServer.store().find("faceEvents", "FE1").deepCopy().put("cameraId", "C102")
        // Subtracting 86,400,000 ms, one day, from FE1's detectDate; the copy also gets its own
        // id, FE9.
        StandInServer.store().add("faceEvents", before.put("id", "FE9").put("detectDate", before.path("detectDate").asLong() - 86_400_000L)) // Lee at Entrance the day before
        StandInServer.store().find("cameras", "C101").put("timezone", "Asia/Seoul") // as the server names its zone
        val detail = lee()
        val events = detail.supportFragmentManager.fragments.first { it is AiFacePersonDetailEventFragment }.requireView() as ViewGroup
        // Child 0 of the event fragment's root is tapped and is expected to show a
        // DatePickerDialog.
        events.getChildAt(0).performClick() // the calendar
        // Only the year, month and day of this fixed instant in the default zone reach the picker.
        val day = Calendar.getInstance().apply { timeInMillis = 1796000000000L }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        StartApp.settle()
        // Lee's event of the day (Counter); not Kim's (Entrance, the same day) nor Lee's of the day before (Entrance).
        val list = detail.supportFragmentManager.fragments.filterIsInstance<AiFacePersonDetailEventListFragment>().mapNotNull { it.view as? RecyclerView }.single { it.isShown }
        // The list's text is the failure message, so a failed match shows what was on screen.
        assertTrue(StartApp.texts(list), rows(list).size == 1 && StartApp.texts(list).contains("Counter") && !StartApp.texts(list).contains("Entrance"))
        rows(list).single().performClick()
        // nextStartedActivity removes the intent it returns, so the event tap must have started
        // exactly this one.
        val started = shadowOf(detail).nextStartedActivity
        assertEquals(AiFaceEventPlayerActivity::class.java.name, started.component!!.className)
        assertEquals("FE1", started.getStringExtra("eventId"))
        // The player is built from the very intent the detail started, with its eventId extra.
        val player = Robolectric.buildActivity(AiFaceEventPlayerActivity::class.java, started).setup().get().also { StartApp.settle() }
        val clips = player.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(StartApp.texts(clips), StartApp.texts(clips).contains("Counter") && clips.childCount == 2) // FE1, then Lee's of the day before
    }
}
