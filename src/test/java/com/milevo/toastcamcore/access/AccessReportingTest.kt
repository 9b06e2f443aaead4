/*
 * Exercises entry logging and its upload. Geofence events and beacon sightings become AccessLog
 * rows in the phone's local database, and ReportingService sends them to the server and deletes
 * what the server accepted. The first test reaches that state through the UI: it opens a staff
 * member's entry settings from the main screen and sets the shop's place, so geofences are
 * registered. The second test inserts rows directly. Each test starts signed in with an empty log
 * table, and waitUntil with rows polls the database while the main looper runs, because logging
 * and reporting finish asynchronously.
 */
package com.milevo.toastcamcore.access

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.MainActivity
import com.milevo.toastcambiz.activity_v2.AccountTest
import com.milevo.toastcambiz.activity_v5.EnterSetting5Activity
import com.milevo.toastcambiz.api.shop.ShopAccessApi
import com.milevo.toastcambiz.common.AppStateManager
import com.milevo.toastcamcore.access.recever.GeofenceReceiver
import com.milevo.toastcamcore.access.service.ReportingService
import com.milevo.toastcamcore.access.service.insertAccessLog
import com.milevo.toastcamcore.access.store.AccessLog
import com.milevo.toastcamcore.net.AccessType
import com.milevo.toastcamcore.store.LocalDB
import java.time.Duration
import java.util.Collections
import kotlin.concurrent.thread
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartApp
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // the whole dashboard on the screen
class AccessReportingTest {
    /**
     * Synchronized so the reporting callback can add from another thread while the test reads the
     * list.
     */
    private val reported = Collections.synchronizedList(mutableListOf<AccessLog>())
    private val app = RuntimeEnvironment.getApplication()
    private val dao by lazy { LocalDB.getInstance(app).getAccessLogDAO() }

    @After
    fun stop() = StandInServer.stop()

    private fun waitUntil(done: () -> Boolean) {
        // Up to 100 rounds, each advancing the main looper by one second. On timeout it returns
        // silently, leaving the following assertions to fail.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            if (done()) return
            Thread.sleep(50)
        }
    }

    /**
     * The query runs on a separate thread that is joined, so it happens off the main thread and
     * its result is visible once join returns.
     */
    private fun rows(): List<AccessLog> { var all = listOf<AccessLog>(); thread { all = dao.getAll() }.join(); return all }

    @Before
    fun start() {
        AccountTest.login()
        // The delete uses the same pattern, emptying the table before each test.
        thread { dao.delete(*dao.getAll().toTypedArray()) }.join() // the phone's log starts empty
    }

    /** The system runs the reporting job the logs enqueued. */
    private fun runReporting() {
        val service = Robolectric.buildService(ReportingService::class.java).create().get()
        // onHandleWork is called by reflection on the created service with an empty intent. This
        // runs one reporting pass synchronously on the test thread.
        ReportingService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, Intent())
    }

    /**
     * Each report is flattened to "shopId isEnter type time" so whole sets can be compared as
     * strings.
     */
    private fun reports() = StandInServer.store().list("accessReports").map { "${it["shopId"].asText()} ${it["isEnter"]} ${it["type"].asText()} ${it["time"]}" }

    /** The owner sets Riverside Cafe's place in its entry settings: the phone then logs entering (its beacon seen) and leaving, and reports both. */
    @Test
    fun entrySettingsStartLoggingThatIsReported() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        AppStateManager.getInstance().setNoticeId("1")
        val store = StandInServer.store()
        // The shop gets a beacon camera, a position and a distance. That camera gets a beacon id
        // in three colon-separated parts, which the sighting below repeats as its three ids.
        store.find("shops", "S100").put("beaconCameraId", "C102").put("position", "37.5,127.0").put("distance", "300")
        store.find("cameras", "C102").put("beaconId", "2f234454-cf6d-4a0f-adf2-f4911ba9ffa6:1:2")
        // enterDate is the later of one hour ago and local midnight, so the visit is both recent
        // and today. At 00:30, for example, it is midnight, not 23:30 of the day before.
        store.add("staffVisits", com.fasterxml.jackson.databind.ObjectMapper().createObjectNode().put("staffId", "ST1").put("enterDate", maxOf(System.currentTimeMillis() - 3600_000L, java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli())))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartApp.settle()
        // Moves the main pager to its second page before that page is searched for the staff name.
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        StartApp.settle()
        // Drains the activities started so far, so the next one read is the one the click
        // produces.
        while (shadowOf(main).nextStartedActivity != null) { }
        val found = ArrayList<View>()
        main.window.decorView.findViewsWithText(found, "Kim", View.FIND_VIEWS_WITH_TEXT)
        (found.first { it.isShown }.parent as View).performClick()
        StartApp.settle()
        val enter = Robolectric.buildActivity(EnterSetting5Activity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        StartApp.settle()

        // the settings tab's place: the map returns it set
        enter.findViewById<View>(R.id.view_tab_add).performClick()
        // Both location providers are enabled before the address picker is opened.
        shadowOf(app.getSystemService(LocationManager::class.java)).apply { setProviderEnabled(LocationManager.GPS_PROVIDER, true); setProviderEnabled(LocationManager.NETWORK_PROVIDER, true) }
        enter.findViewById<View>(R.id.ly_address).performClick()
        // Feeding the picker's own intent back with RESULT_OK is what the screen takes as the
        // place being set.
        shadowOf(enter).receiveResult(shadowOf(enter).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        StartApp.settle()
        // FLAG_NO_CREATE returns null unless a matching broadcast PendingIntent already exists. A
        // non-null result therefore proves the screen registered geofences with this request code
        // and receiver.
        val geofences = PendingIntent.getBroadcast(app, GeofenceReceiver::class.java.hashCode(), Intent(app, GeofenceReceiver::class.java), PendingIntent.FLAG_NO_CREATE)
        assertNotNull(geofences)

        // in the shop, on another network: the shop's beacon is ranged and seen
        GeofencingEvent.deliver(app, geofences, Geofence.GEOFENCE_TRANSITION_ENTER, Location("fused").apply { latitude = 37.5; longitude = 127.0; time = 1000 })
        val beacons = BeaconManager.getInstanceForApplication(app)
        // Ranging starts asynchronously after the enter event, so the sighting is delivered only
        // once a region is being ranged.
        waitUntil { beacons.rangedRegions.isNotEmpty() }
        val seen = Beacon.Builder().setId1("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6").setId2("1").setId3("2").build()
        // Every ranging notifier gets the sighting matching the camera's beacon id, which yields
        // the single BLE entry row awaited next.
        beacons.rangingNotifiers.forEach { it.didRangeBeaconsInRegion(listOf(seen), beacons.rangedRegions.single()) }
        waitUntil { rows().size == 1 }
        // 2 km away: left
        GeofencingEvent.deliver(app, geofences, Geofence.GEOFENCE_TRANSITION_EXIT, Location("fused").apply { latitude = 37.518; longitude = 127.0; time = 5000 })
        // After the exit the table holds three rows: the BLE entry and two geofence exits, as the
        // sorted list below shows.
        waitUntil { rows().size == 3 }
        val entered = rows().first { it.isEnter }.time
        assertEquals(listOf("false geofence", "false geofence", "true ble"), rows().map { "${it.isEnter} ${it.type}" }.sorted())

        runReporting()
        // The pass is done once the table is empty and the server holds exactly two reports.
        waitUntil { rows().isEmpty() && reports().size == 2 }
        // Only the BLE entry and one exit are reported. The entry carries the time its row got,
        // and the exit carries the exit location's time, 5000.
        assertEquals(setOf("S100 true ble $entered", "S100 false geofence 5000"), reports().toSet())
        assertEquals(0, rows().size)
    }

    /** Per shop only the first entry and the first exit after it are reported; a log the server refuses stays for the next pass. */
    @Test
    fun logsCollapsePerShopAndAreDeletedOnceSent() {
        // Routes access reports through ShopAccessApi and records each log the callback receives.
        registAccessAPI(ShopAccessApi) { reported.add(it) }

        // Four rows: two S100 entries, one S100 exit after them, and an entry for a shop id the
        // server does not know.
        app.insertAccessLog("S100", "b1:1:2", 1000, true, AccessType.BLE)
        app.insertAccessLog("S100", "b1:1:2", 2000, true, AccessType.BLE)
        app.insertAccessLog("S100", "b1:1:2", 3000, false, AccessType.GEOFENCE)
        app.insertAccessLog("S999", "b2:1:2", 4000, true, AccessType.BLE)
        waitUntil { rows().size == 4 }

        runReporting()
        // The pass is done at two accepted logs and one remaining row. The second S100 entry's row
        // is removed as well, since only one row stays.
        waitUntil { reported.size == 2 && rows().size == 1 }

        // shop S100: the first entry and the first exit after it; the second entry is dropped
        assertEquals(listOf("S100 true ble 1000", "S100 false geofence 3000"), reports().sorted().reversed())
        assertEquals(listOf(1000L, 3000L), reported.map { it.time }.sorted())
        // S999 is no shop: refused, its log stays for the next pass
        assertEquals(4000L, rows().single().time)
    }
}
