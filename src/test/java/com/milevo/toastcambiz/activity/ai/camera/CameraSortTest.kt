/*
 * Checks the order of camera lists against the seeded data plus two cameras added before each
 * test. The helper await turns a callback into a return value. It starts the load, then sleeps 50
 * ms and runs the main looper repeatedly until the callback fires, up to 200 times, which is about
 * ten seconds. modeList runs the AI camera mode view model and collects the item ids once loading
 * is false.
 */
package com.milevo.toastcambiz.activity.ai.camera

import android.os.Looper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.milevo.toastcambiz.activity.ai.camera.mode.AiCameraModeItem
import com.milevo.toastcambiz.activity.ai.camera.mode.AiCameraModeViewModel
import com.milevo.toastcambiz.activity.ai.camera.select.AiCameraSelectRepositoryForShop
import com.milevo.toastcambiz.activity.main.group.GroupSearchRepository
import com.milevo.toastcambiz.activity.main.group.model.SearchCamera
import com.milevo.toastcambiz.activity.main.group.model.SearchCameraDivider
import com.milevo.toastcambiz.activity.main.group.model.SearchGroup
import com.milevo.toastcambiz.api.model.Group
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.interceptor.CookieStore
import com.milevo.toastcamcore.util.JacksonHelper
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONObject
import com.milevo.toastcambiz.activity_v2.AccountTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** The camera orders: AI camera lists by shop id then label (a camera without a shop by label), the group search by name. */
@RunWith(RobolectricTestRunner::class)
class CameraSortTest {
    @Before
    fun start() {
        val base = AccountTest.login() // the stand-in with the seed, signed in as the seeded owner
        // Seed: S100 Counter (C101), Entrance (C102); S200 Oven (C201). Added: S200 Gate, and Fence in no shop.
        for (json in listOf("""{"id":"C202","shopId":"S200","labelName":"Gate"}""", """{"id":"C301","labelName":"Fence"}"""))
            // The added cameras are stored as JSON nodes, exactly as the server keeps its seeded
            // ones.
            StandInServer.store().add("cameras", JacksonHelper.ObjectMapper.readTree(json) as ObjectNode)
    }

    @After
    fun stop() = StandInServer.stop()

    private fun <T> await(load: ((T) -> Unit) -> Unit): T {
        // The result stays null until the callback sets it; a null result after the wait fails the
        // test at !!.
        var result: T? = null
        load { result = it }
        // The callbacks are delivered through the main looper, so each pass runs whatever has been
        // posted to it.
        for (i in 1..200) if (result == null) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
        return result!!
    }

    private fun modeList(shopId: String?) = await<List<String?>> { done ->
        val model = AiCameraModeViewModel(RuntimeEnvironment.getApplication())
        // Passing null as the shop loads every AI camera; a shop id loads only that shop's
        // cameras.
        model.load(null, shopId)
        // observeForever needs no lifecycle. Items are read the first time loading reports false.
        model.loading.observeForever { if (it == false) done(model.items.value!!.map { (it as AiCameraModeItem).id }) }
    }

    @Test
    fun aiCameraListsGoByShopThenLabel() {
        // Gate (C202) comes before Oven (C201) in S200 even though its id is higher, so the order
        // follows labels, not ids.
        assertEquals(listOf("C101", "C102", "C301", "C202", "C201"), modeList(null))
        assertEquals(listOf("C202", "C201"), modeList("S200"))
        // The shop's camera select: the other cameras to add, and this shop's ids, each in that order.
        val (others, own) = await<Pair<List<String?>, List<String>>> { done ->
            AiCameraSelectRepositoryForShop("S200").loadCameras { items, ids -> done(items!!.map { it.id } to ids!!) }
        }
        // Every camera not in S200, in the same order as the full list.
        assertEquals(listOf("C101", "C102", "C301"), others)
        assertEquals(listOf("C202", "C201"), own)
    }

    @Test
    fun groupSearchListsCamerasByNameWithOwnGroupsFirst() {
        // Annex has a shareId and Front has none. Back door (TC1) belongs to both groups.
        GroupSearchRepository.setGroupData(JacksonHelper.ObjectMapper.readValue("""[
            {"groupId":"g2","groupName":"Annex","shareId":"x","cameras":[{"serialNo":"TC1","labelName":"Back door"}]},
            {"groupId":"g1","groupName":"Front","cameras":[{"serialNo":"TC2","labelName":"Side door"},{"serialNo":"TC1","labelName":"Back door"}]}]""",
            Array<Group>::class.java).toList())
        val rows = GroupSearchRepository.filter("door").map {
            // Anything that is not a camera, group or divider is shown as "-".
            when (it) { is SearchCamera -> it.name; is SearchGroup -> it.name; is SearchCameraDivider -> "|"; else -> "-" }
        }
        // Back door comes before Side door, matching by name. Its groups list Front before Annex,
        // though Annex comes first both in the data and by name, since Front has no shareId.
        assertEquals(listOf("Back door", "-", "Front", "-", "Annex", "|", "Side door", "-", "Front"), rows)
    }
}
