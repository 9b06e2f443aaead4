package com.milevo.toastcamcore.access

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.milevo.toastcamcore.access.model.BeaconItem
import com.milevo.toastcamcore.access.service.ReportingService
import com.milevo.toastcamcore.access.service.insertAccessLog
import com.milevo.toastcamcore.access.store.AccessLog
import com.milevo.toastcamcore.net.AccessType
import com.milevo.toastcamcore.net.model.AccessPoint
import com.milevo.toastcamcore.net.model.CompareIp
import com.milevo.toastcamcore.net.model.StaffAccess
import com.milevo.toastcamcore.store.LocalDB
import java.util.Collections
import kotlin.concurrent.thread
import okhttp3.Request
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessReportingTest {
    private class Answer<T>(private val body: T) : Call<T> {
        override fun execute(): Response<T> = Response.success(body)
        override fun enqueue(callback: Callback<T>) = callback.onResponse(this, execute())
        override fun isExecuted() = false
        override fun cancel() = Unit
        override fun isCanceled() = false
        override fun clone(): Call<T> = this
        override fun request() = Request.Builder().url("http://127.0.0.1/").build()
        override fun timeout() = Timeout.NONE
    }

    private val tried = Collections.synchronizedList(mutableListOf<AccessLog>())
    private val reported = Collections.synchronizedList(mutableListOf<AccessLog>())

    private fun waitUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun logsCollapsePerShopAndAreDeletedOnceSent() {
        val app = RuntimeEnvironment.getApplication()
        registAccessAPI(object : AccessApi {
            override fun requestStaffAccess(log: AccessLog) = Answer(StaffAccess(if (log.shopId == "A") "ok" else "nok", null, null, null, null)).also { tried.add(log) }
            override fun requestCompareIp(item: BeaconItem) = Answer(CompareIp("ok"))
            override fun requestAccessPoints(onSuccess: (AccessPoint?) -> Unit, onFailure: (Throwable) -> Unit) = onSuccess(null)
        }) { reported.add(it) }
        val dao = LocalDB.getInstance(app).getAccessLogDAO()
        fun rows(): List<AccessLog> { var all = listOf<AccessLog>(); thread { all = dao.getAll() }.join(); return all }

        app.insertAccessLog("A", "b1:1:2", 1000, true, AccessType.BLE)
        app.insertAccessLog("A", "b1:1:2", 2000, true, AccessType.BLE)
        app.insertAccessLog("A", "b1:1:2", 3000, false, AccessType.GEOFENCE)
        app.insertAccessLog("B", "b2:1:2", 4000, true, AccessType.BLE)
        waitUntil { rows().size == 4 }

        val service = Robolectric.buildService(ReportingService::class.java).create().get()
        ReportingService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }.invoke(service, Intent())
        waitUntil { tried.size == 3 && reported.size == 2 && rows().size == 1 }

        // shop A: the first entry and the first exit after it; the second entry is dropped
        assertEquals(listOf(1000L, 3000L), reported.map { it.time }.sorted())
        assertEquals(listOf("A", "A", "B"), tried.map { it.shopId!! }.sorted())
        // shop B was refused: its log stays for the next pass
        assertEquals(4000L, rows().single().time)
    }
}
