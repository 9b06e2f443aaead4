/*
 * Drives the face pool flow from the main screen's drawer through the pool, its camera filter and
 * the register screen, against StandInServer's store. manage() opens the face manage screen as a
 * user would. registerTwoFaces() seeds three pool faces dated now, filters to one camera, selects
 * two and picks an entry of the bottom sheet, returning the pool, the register intent and the
 * register activity. Each test then finishes the register screen and checks the persons and
 * facePool records. Screens are chained by taking each started intent from the previous activity's
 * shadow and building the next activity from it, with results handed back through receiveResult.
 */
package com.milevo.toastcambiz.activity.ai.face

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageActivity
import com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolActivity
import com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraActivity
import com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import start.StartApp
import stubs.server.StandInServer

/** The face pool: today's faces, a camera filter, two faces picked and registered as a new person. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // room for the day page under the selected faces
class AiFacePoolTest {
    @Before
    fun start() {
        AccountTest.login()
        AppStateManager.getInstance().noticeId = "1"
        UserConfig.setUserId(RuntimeEnvironment.getApplication(), "owner@example.com")
        UserConfig.setLoginId(RuntimeEnvironment.getApplication(), "own***@example.com")
    }

    @After
    fun stop() = StandInServer.stop()

    private fun manage(): AiFaceManageActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { StartApp.settle() }
        // The drawer is opened without animation so that its menu views are shown when
        // findViewsWithText searches them.
        main.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START, false)
        val found = ArrayList<View>()
        // findViewsWithText matches on the menu's text from resources, not on a view id.
        main.findViewById<View>(R.id.fragment_navigation).findViewsWithText(found, main.getString(R.string.draw_menus5_array_18), View.FIND_VIEWS_WITH_TEXT)
        // The matched view may be a label with no listener, in which case its parent row is
        // clicked instead.
        found.first { it.isShown }.let { if (it.hasOnClickListeners()) it.performClick() else (it.parent as View).performClick() }
        StartApp.settle()
        // Drains every intent main started and keeps the one for the manage screen; the sequence
        // ends at the first null, and single() throws if none or two match.
        val intent = generateSequence { shadowOf(main).nextStartedActivity }.single { it.component?.className == AiFaceManageActivity::class.java.name }
        return Robolectric.buildActivity(AiFaceManageActivity::class.java, intent).setup().get().also { StartApp.settle() }
    }

    /** The rows of the list the view pager shows. */
    private fun rows(activity: Activity): List<View> {
        // A shown RecyclerView is added and not searched further; a hidden one is still searched,
        // since it is also a ViewGroup.
        val lists = ArrayList<RecyclerView>()
        fun find(v: View) { if (v is RecyclerView && v.isShown) lists.add(v) else if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i)) }
        find(activity.findViewById<ViewPager>(R.id.viewPager))
        // Of the shown lists, exactly one must have a visible rect on screen, or single() throws.
        val list = lists.single { it.getGlobalVisibleRect(android.graphics.Rect()) }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Returns the first RecyclerView found depth first. A branch without one throws, either in
     * firstNotNullOf or on the cast, and runCatching turns that into null so the search moves on;
     * only a failure at the root escapes.
     */
    private fun list(root: View): RecyclerView = if (root is RecyclerView) root else (0 until (root as ViewGroup).childCount)
        .firstNotNullOf { (root.getChildAt(it) as? ViewGroup)?.let { child -> runCatching { list(child) }.getOrNull() } }

    private fun <T : Activity> open(from: Activity, type: Class<T>): Pair<android.content.Intent, T> {
        // Pops started-for-result entries until one targets the wanted class, discarding entries
        // for other screens; the sequence stops at null, so first() throws if none match.
        val started = generateSequence { shadowOf(from).nextStartedActivityForResult }.first { it.intent.component?.className == type.name }
        return started.intent to Robolectric.buildActivity(type, started.intent).setup().get().also { StartApp.settle() }
    }

    /**
     * The first child of android.R.id.content is the root of the activity's own layout, whose
     * children the tests index by position.
     */
    private fun content(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup

    /** Today's pool, filtered to the Entrance camera, with two of its faces selected and the next button tapped: the sheet's entry [entry] opens the register screen. */
    private fun registerTwoFaces(entry: Int): Triple<AiFacePoolActivity, android.content.Intent, AiFacePersonRegisterActivity> {
        val store = StandInServer.store()
        // Giving C102 aiType 2 lets it appear as a face camera.
        store.find("cameras", "C102").put("aiType", 2) // a face camera
        // Adds three unregistered faces dated now, two on C102 and one on C101, so the pool below
        // shows three and the Entrance filter two.
        for ((id, camera) in listOf("PF3" to "C102", "PF4" to "C102", "PF5" to "C101")) store.add("facePool", JsonNodeFactory.instance.objectNode()
            .put("id", id).put("userId", "owner@example.com").put("cameraId", camera).put("date", System.currentTimeMillis()).put("registed", false))
        val manage = manage()
        rows(manage)[1].performClick() // the pool, under its header
        StartApp.settle()
        val (_, pool) = open(manage, AiFacePoolActivity::class.java)
        // Exactly three faces are expected for today, the ones just added.
        assertEquals(3, rows(pool).size) // today's faces
        // Child 1 of the pool's root opens the camera filter for a result.
        content(pool).getChildAt(1).performClick() // the camera filter
        val (cameraIntent, cameras) = open(pool, AiFacePoolCameraActivity::class.java)
        // Tapping the Entrance row is expected to finish the filter, as the next line asserts.
        list(content(cameras)).let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.first { StartApp.texts(it).contains("Entrance") }.performClick()
        assertTrue(cameras.isFinishing)
        // Robolectric does not deliver results by itself, so the filter's code and data are passed
        // to the pool by hand.
        shadowOf(pool).receiveResult(cameraIntent, shadowOf(cameras).resultCode, shadowOf(cameras).resultIntent)
        StartApp.settle()
        assertEquals(2, rows(pool).size)
        rows(pool)[0].performLongClick() // selection starts
        StartApp.settle()
        // The rows are looked up again after each settle, since selection may rebind them.
        rows(pool)[0].performClick()
        StartApp.settle()
        rows(pool)[1].performClick()
        StartApp.settle()
        pool.findViewById<View>(R.id.ly_enter).performClick() // next
        StartApp.settle()
        val sheet = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(com.milevo.toastcamui.R.id.recycler_view) // laid out as on a screen
        // Measuring and laying out the sheet's list by hand, at exactly 1000 by 4000 pixels, gives
        // it a child for each entry that fits before the labels are searched.
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        sheet.layout(0, 0, 1000, 4000)
        (0 until sheet.childCount).map { sheet.getChildAt(it) }.first { it.findViewById<android.widget.TextView>(com.milevo.toastcamui.R.id.label).text == pool.getString(entry) }.performClick()
        StartApp.settle()
        // The register intent is returned as well, so that a test can deliver the register result
        // back to the pool.
        return open(pool, AiFacePersonRegisterActivity::class.java).let { Triple(pool, it.first, it.second) }
    }

    /**
     * The current page is the first child of view_content_area, and the tests index that page's
     * children by position.
     */
    private fun page(register: Activity) = content(register).findViewById<ViewGroup>(R.id.view_content_area).getChildAt(0) as ViewGroup

    @Test
    fun twoPoolFacesOfACameraRegisteredAsANewPerson() {
        // The new-person entry of the sheet leads to a name field and an add control.
        val (pool, registerIntent, register) = registerTwoFaces(R.string.ai_face_person_create_new)
        val store = StandInServer.store()
        val add = page(register)
        (add.getChildAt(0) as android.widget.EditText).setText("Park")
        add.getChildAt(3).performClick() // add
        StartApp.settle()
        // where by name, then single(): exactly one person named Park must exist.
        val park = store.where("persons", "name", "Park").single()
        // The ids are sorted, so the order the server stores faces in does not matter.
        assertEquals(listOf("PF3", "PF4"), park.withArray("faces").map { it.path("id").asText() }.sorted())
        // PF3 and PF4 leave the pool; the other records keep their order, with PF5 after PF1 and
        // PF2.
        assertEquals(listOf("PF1", "PF2", "PF5"), store.list("facePool").map { it.path("id").asText() }) // the two left the pool
        // The page is looked up again after the add, and its child 4 is tapped as done.
        page(register).getChildAt(4).performClick() // done
        StartApp.settle()
        assertTrue(register.isFinishing)
        // The result carries the new person's id under EXTRA_PEOPLE_ID.
        assertEquals(park.path("id").asText(), shadowOf(register).resultIntent.getStringExtra(AiFacePersonRegisterActivity.EXTRA_PEOPLE_ID))
        // Delivering the register result to the pool must finish the pool as well.
        shadowOf(pool).receiveResult(registerIntent, shadowOf(register).resultCode, shadowOf(register).resultIntent)
        assertTrue(pool.isFinishing)
    }

    @Test
    fun aNewPersonIsRegisteredOnceWhenTheScreenTurnsWhileItLoads() {
        // Only the intent is kept; a second register activity is built from it so its controller
        // can recreate it.
        val (_, registerIntent, _) = registerTwoFaces(R.string.ai_face_person_create_new)
        val register = Robolectric.buildActivity(AiFacePersonRegisterActivity::class.java, registerIntent).setup()
        StartApp.settle()
        (page(register.get()).getChildAt(0) as android.widget.EditText).setText("Park")
        page(register.get()).getChildAt(3).performClick() // add
        // Running the main looper once, instead of settling, lets the recreate below come while
        // the request is still loading.
        shadowOf(android.os.Looper.getMainLooper()).idle() // the loading page sends the person
        // recreate destroys the activity and builds a new instance, as a rotation does.
        register.recreate() // turned while it loads
        StartApp.settle()
        // Exactly one Park: the rebuilt screen must not send the person a second time.
        assertEquals(1, StandInServer.store().where("persons", "name", "Park").size)
    }

    @Test
    fun theNewPersonEntryOpensItsPageUnderItsTitle() {
        val (_, _, register) = registerTwoFaces(R.string.ai_face_person_create_new)
        // Child 1 of the register root is a title that must read the chosen entry's label.
        assertEquals(register.getString(R.string.ai_face_person_create_new), (content(register).getChildAt(1) as android.widget.TextView).text.toString())
        assertTrue(page(register).getChildAt(0) is android.widget.EditText) // the new person's name
    }

    @Test
    fun twoPoolFacesAddedToAnExistingPerson() {
        // The existing-person entry leads to a page with a list of persons.
        val (_, _, register) = registerTwoFaces(R.string.ai_face_person_create_old)
        // The persons list is found depth first inside child 3 of the page.
        val persons = list(page(register).getChildAt(3))
        (0 until persons.childCount).map { persons.getChildAt(it) }.first { StartApp.texts(it).contains("Kim") }.performClick()
        page(register).getChildAt(4).performClick() // add to Kim
        StartApp.settle()
        val store = StandInServer.store()
        // Kim keeps face F21 and gains PF3 and PF4; the ids are sorted before comparing.
        assertEquals(listOf("F21", "PF3", "PF4"), store.find("persons", "FP2").withArray("faces").map { it.path("id").asText() }.sorted())
        assertEquals(listOf("PF1", "PF2", "PF5"), store.list("facePool").map { it.path("id").asText() })
        // On this page, done is child 2 rather than the child 4 used after a new person.
        page(register).getChildAt(2).performClick() // done
        StartApp.settle()
        assertTrue(register.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(register).resultCode)
    }
}
