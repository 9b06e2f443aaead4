/*
 * Holds the shared AccessApi and report listener, and starts access monitoring. init logs itself,
 * cancels the Bluetooth and AltBeacon scan schedules, enqueues reporting and schedules access
 * work. It then fetches access points and installs geofencing triggers from them, and a location
 * receiver fetches them again once GPS turns on.
 */
package com.milevo.toastcamcore.access

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import com.milevo.toastcamcore.access.model.BeaconItem
import com.milevo.toastcamcore.access.scheduler.AccessScheduler
import com.milevo.toastcamcore.access.scheduler.BluetoothScheduler
import com.milevo.toastcamcore.access.service.enqueueReporting
import com.milevo.toastcamcore.access.store.AccessLog
import com.milevo.toastcamcore.access.trigger.addGeofencingTrigger
import com.milevo.toastcamcore.net.model.AccessPoint
import com.milevo.toastcamcore.net.model.CompareIp
import com.milevo.toastcamcore.net.model.StaffAccess
import org.altbeacon.beacon.service.ScanJobScheduler
import retrofit2.Call

/**
 * Until registAccessAPI replaces it, every call throws NotImplementedError, so calling init before
 * registration throws when it requests access points.
 */
var accessApi: AccessApi = object : AccessApi {
    override fun requestAccessPoints(onSuccess: (AccessPoint?) -> Unit, onFailure: (Throwable) -> Unit) {
        TODO("need to AccessManager.registAccessAPI()")
    }

    override fun requestStaffAccess(log: AccessLog): Call<StaffAccess> {
        TODO("need to AccessManager.registAccessAPI()")
    }

    override fun requestCompareIp(item: BeaconItem): Call<CompareIp> {
        TODO("need to AccessManager.registAccessAPI()")
    }
}
    private set

var onAccessReportListener: (AccessLog) -> Unit = {}
    private set

/**
 * Sets the API the access logs go through and the listener told of each log reported; call before init.
 */
fun registAccessAPI(api: AccessApi, listener: (AccessLog) -> Unit = {}) {
    accessApi = api
    onAccessReportListener = listener
}

fun Context.init() {
    log(FirestoreLog(action = "AccessManager", event = "init"))
    // Clears any pending Bluetooth schedule before reporting and access scheduling are set up
    // again.
    BluetoothScheduler.cancelSchedule(this)
    enqueueReporting()
    AccessScheduler.addSchedule(this)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        ScanJobScheduler.getInstance().cancelSchedule(this)
    }

    // Unregistering first keeps repeated init calls from stacking registrations, and the catch
    // swallows the exception thrown when the receiver is not registered yet.
    try {
        applicationContext.unregisterReceiver(locationReceiver)
    } catch (ex: Exception) {
    }
    // Listens for location provider changes so that access points are fetched again.
    applicationContext.registerReceiver(locationReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))

    _start()
}

fun Context.refreshAccessPoints() {
    _start()
}

/**
 * A null point or null triggers adds nothing, and a failure is only logged with its message.
 */
private fun Context._start() {
    accessApi.requestAccessPoints({ point ->
        point?.triggers?.let { addGeofencingTrigger(this, it) }
    }, { e ->
        log(FirestoreLog(action = "AccessManager", event = "onFailure", custom = "${e.localizedMessage}"))
    })
}

private val locationReceiver = object : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        context?.let { ctx ->
            val locationManager = ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (enabled) {
                // The receiver removes itself before refreshing, so it refreshes once until init
                // registers it again.
                ctx.applicationContext.unregisterReceiver(this)
                ctx.refreshAccessPoints()
            }
        }
    }
}
