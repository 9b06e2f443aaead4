/*
 * Keeps the last transition per target in a private preferences file and decides whether a new
 * enter or exit is reported. A transition equal to the saved one is skipped. An enter goes through
 * verifyBeaconIp: its first callback logs a BLE access, and its second schedules Bluetooth and
 * starts beacon monitoring. An exit is logged directly as a geofence access.
 */
package com.milevo.toastcamcore.access.recever

import android.content.Context
import com.google.android.gms.location.Geofence
import com.milevo.toastcamcore.access.FirestoreLog
import com.milevo.toastcamcore.access.log
import com.milevo.toastcamcore.access.model.BeaconItem
import com.milevo.toastcamcore.access.scheduler.BluetoothScheduler
import com.milevo.toastcamcore.access.service.insertAccessLog
import com.milevo.toastcamcore.access.trigger.verifyBeaconIp
import com.milevo.toastcamcore.access.trigger.startBeaconMonitoring
import com.milevo.toastcamcore.net.AccessType

fun getSavedTransition(context:Context, targetId: String?): Int {
    // 4 is returned when no transition has been saved
    return context.getSharedPreferences(GeofenceReceiver::class.simpleName, Context.MODE_PRIVATE)
        .getInt(targetId, 4)
}

/**
 * Uses GeofenceReceiver's simple name as the preferences file and targetId as the key; apply
 * writes in the background.
 */
fun saveTransition(context: Context, targetId: String?, value: Int) {
    val prefEditor = context.getSharedPreferences(GeofenceReceiver::class.simpleName, Context.MODE_PRIVATE)
        .edit()
    prefEditor.putInt(targetId, value)
    prefEditor.apply()
}

fun compareAndReport(context: Context, item: BeaconItem, transitTime: Long, transition: Int) {
    val isEnter = transition == Geofence.GEOFENCE_TRANSITION_ENTER
    context.log(FirestoreLog("CompareRecentGeofenceEvent", "${if(isEnter){"ENTER"} else {"EXIT"}} / saved : ${getSavedTransition(context, item.targetId)}", location = item.toString(), time = transitTime)
    )

    // With nothing saved, the default 4 differs from enter (1) and exit (2), so the comparison
    // lets the report proceed. Saved 1 with a new 1 stops here.
    if (getSavedTransition(context, item.targetId) == transition) return

    if (isEnter) {
        verifyBeaconIp(item,
            {
                context.log(FirestoreLog("CompareWiFiAp", location = item.toString(), time = transitTime)
                )
                context.insertAccessLog(item.targetId, item.uuid, transitTime, true, AccessType.BLE)
            },
            {
                BluetoothScheduler.addSchedule(context)
                startBeaconMonitoring(context, item)
            }
        )
    } else {
        context.insertAccessLog(item.targetId, item.uuid, transitTime, false, AccessType.GEOFENCE)
    }

}
