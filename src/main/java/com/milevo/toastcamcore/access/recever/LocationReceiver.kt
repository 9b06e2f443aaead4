/*
 * Takes a delivered location fix and stops the updates. It then fetches the current access points
 * and checks every trigger against that one fix through TriggerLocationHandler. Failures are only
 * logged.
 */
package com.milevo.toastcamcore.access.recever

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.annotation.Keep
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.milevo.toastcamcore.access.FirestoreLog
import com.milevo.toastcamcore.access.accessApi
import com.milevo.toastcamcore.access.log
import com.milevo.toastcamcore.access.trigger.getLocationPendingIntent

@Keep
class LocationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent:Intent) {
        val locationResult = LocationResult.extractResult(intent) ?: return
        val recentLocation: Location = locationResult.lastLocation ?: return

        // Updates tied to getLocationPendingIntent are removed before the lookup, so each trigger
        // is judged on this fix alone.
        LocationServices.getFusedLocationProviderClient(context)
            .removeLocationUpdates(getLocationPendingIntent(context))

        // A null config or a null trigger list in the success callback is logged with the same
        // onFailure marker as the error callback.
        accessApi.requestAccessPoints({ config ->
            val triggers = config?.triggers
            if (triggers != null) {
                for (trigger in triggers) {
                    TriggerLocationHandler.handle(context, recentLocation, trigger)
                }
            } else {
                context.log(FirestoreLog(LocationReceiver::class.java.simpleName, location = "onFailure")
                )
            }
        }, { _ ->
            context.log(FirestoreLog(LocationReceiver::class.java.simpleName, location = "onFailure")
            )
        })
    }
}
