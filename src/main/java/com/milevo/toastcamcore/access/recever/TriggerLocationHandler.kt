/*
 * Classifies one trigger as enter or exit from a single fix, logs the distance, and passes the
 * result to compareAndReport.
 */
package com.milevo.toastcamcore.access.recever

import android.content.Context
import android.location.Location
import com.milevo.toastcamcore.access.FirestoreLog
import com.milevo.toastcamcore.access.log
import com.milevo.toastcamcore.access.model.TriggerMapper
import com.milevo.toastcamcore.net.model.AccessPoint
import com.milevo.toastcamcore.net.model.distanceToTrigger
import com.milevo.toastcamcore.net.model.isSubTrigger

object TriggerLocationHandler {

    fun handle(context: Context, location: Location, trigger: AccessPoint.Trigger) {
        evaluateTrigger(context, location, trigger)
    }

    private fun evaluateTrigger(context: Context, location: Location, trigger: AccessPoint.Trigger) {
        val distance = distanceToTrigger(trigger, location)
        // Unlike the geofence path, sub-triggers are not filtered here, and a fix exactly at
        // trigger.distance counts as enter.
        val isEnter = distance <= trigger.distance

        val beaconItem = TriggerMapper.toBeaconItem(trigger)
        context.log(FirestoreLog(LocationReceiver::class.java.simpleName, if (isEnter) {"ENTER"} else {"EXIT"}, location = "${distance}m", time = location.time)
        )
        // 1 and 2 match the Geofence ENTER and EXIT values that compareAndReport compares against
        // the saved transition.
        compareAndReport(context, beaconItem, location.time, if (isEnter) { 1 } else { 2 })
    }
}
