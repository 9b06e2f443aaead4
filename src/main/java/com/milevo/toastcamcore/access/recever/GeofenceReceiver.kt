/*
 * Handles geofence transitions from Play services. The trigger list comes from the same intent
 * through BeaconIntents.getTriggers, and each trigger the transition applies to goes to
 * hitTrigger. Sub-triggers are only written to the local access log as geofence records. Other
 * triggers pass to compareAndReport, which weighs the transition against the saved one.
 */
package com.milevo.toastcamcore.access.recever

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.annotation.Keep
import com.google.android.gms.location.GeofencingEvent
import com.milevo.toastcamcore.access.FirestoreLog
import com.milevo.toastcamcore.access.log
import com.milevo.toastcamcore.access.model.TriggerMapper
import com.milevo.toastcamcore.access.store.AccessLog
import com.milevo.toastcamcore.access.store.AccessLogStore
import com.milevo.toastcamcore.net.AccessType
import com.milevo.toastcamcore.net.model.AccessPoint
import com.milevo.toastcamcore.net.model.distanceToTrigger
import com.milevo.toastcamcore.net.model.isSubTrigger

@Keep
class GeofenceReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Geofencing Event 처리하기
        val event = GeofencingEvent.fromIntent(intent) ?: return
        // -1 means the intent is not a transition alert, so it is logged and ignored.
        if(event.geofenceTransition == -1) {
            context.log(FirestoreLog("GeofenceReceiver", "event.geofenceTransition is -1")
            )
            return
        }

        val location = event.triggeringLocation?: return
        // 1 is Geofence.GEOFENCE_TRANSITION_ENTER; any other transition is treated as leaving.
        val isEnter = event.geofenceTransition == 1
        for (trigger in BeaconIntents.getTriggers(intent) ?: return) {
            //Enter 일경우 자신이 설치한 포인트 범위내인지 체크
            //Exit 일경우 자신이 설치한 포인트 범위이상인지 체크
            if ((isEnter &&
                !trigger.isSubTrigger &&
                distanceToTrigger(trigger, location) <= trigger.distance) ||
                (!isEnter &&
                distanceToTrigger(trigger, location) > trigger.distance)
            ) {
                // Enter counts only for non-sub triggers within trigger.distance of the fix, and
                // exit counts for any trigger beyond it. For example, with distance 50, a fix 30
                // away hits on enter but not on exit.
                hitTrigger(context, event.geofenceTransition, trigger, location)
            }
        }
    }

    private fun hitTrigger(context: Context, transition: Int, trigger: AccessPoint.Trigger, location: Location) {
        context.log(FirestoreLog("GeofenceReceiver", if (1 == transition) {"ENTER"} else {"EXIT"}, location = trigger.toString(), time = location.time)
        )
        val beaconItem = TriggerMapper.toBeaconItem(trigger)
        // Reached only on exit, because enter skips sub-triggers above. The record uses the fix
        // time and bypasses the saved-transition check, and the empty lambda ignores completion.
        if (trigger.isSubTrigger) {
            AccessLogStore.insert(
                context, arrayOf(
                    AccessLog(
                        false, location.time,
                        beaconItem.targetId, AccessType.GEOFENCE.value, beaconItem.uuid, true
                    )
                )
            ) {}
            return
        }

        compareAndReport(context, beaconItem, location.time, transition)
    }

}
