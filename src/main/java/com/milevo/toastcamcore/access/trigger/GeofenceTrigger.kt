/*
 * Registers Play Services geofences for access-point triggers plus their sub-triggers, with
 * transitions delivered to GeofenceReceiver through a broadcast PendingIntent that carries the
 * triggers as extras. addGeofencingTrigger expands the list, removes geofences registered under
 * that PendingIntent, and only after the removal completes adds the new request. Success and
 * failure are both written through context.log. If adding fails, fused location updates are
 * started instead.
 */
package com.milevo.toastcamcore.access.trigger

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.milevo.toastcamcore.access.FirestoreLog
import com.milevo.toastcamcore.access.log
import com.milevo.toastcamcore.access.recever.BeaconIntents
import com.milevo.toastcamcore.access.recever.GeofenceReceiver
import com.milevo.toastcamcore.net.model.AccessPoint
import com.milevo.toastcamcore.net.model.buildGeofencingRequest
import com.milevo.toastcamcore.util.Logger

/**
 * The location-permission check is suppressed here, so callers are expected to hold that
 * permission already.
 */
@SuppressLint("MissingPermission")
private fun requestGeofences(
    context: Context,
    geofencingClient: GeofencingClient,
    triggers: List<AccessPoint.Trigger?>
) {
    // Null sub-triggers are dropped for the request; the PendingIntent builder filters them again
    // on its own.
    val geofencingRequest = buildGeofencingRequest(triggers.filterNotNull())
    val pendingIntent =
        createGeofencePendingIntent(
            context,
            triggers
        )

    Logger.debug(geofencingRequest.geofences)

    // If addGeofences gave a null task, no listener would be attached and neither logging nor the
    // fallback would run.
    geofencingClient
        .addGeofences(geofencingRequest, pendingIntent)?.apply {
            addOnSuccessListener(object : OnSuccessListener<Void> {
                override fun onSuccess(result: Void?) {
                    context.log(FirestoreLog("GeofanceTrigger", "addOnSuccessListener", message = triggers.toString()))
                }
            })

            addOnFailureListener(object : OnFailureListener {
                override fun onFailure(exception: Exception) {
                    context.log(
                        FirestoreLog("GeofanceTrigger", "addOnFailureListener",
                        message = "${triggers} -> ${exception.message} /  ${exception.localizedMessage}"))

                    // Fall back to location updates when geofences cannot be registered
                    startLocationUpdates(context)
                }
            })
        }
}

/**
 * An empty list returns early and leaves any previously registered geofences in place.
 */
internal fun addGeofencingTrigger(context: Context, triggers: List<AccessPoint.Trigger>) {
    if (triggers.isEmpty()) {
        return
    }

    val geofencingClient = LocationServices.getGeofencingClient(context)

    // Each trigger is followed by its subTrigger(), which may be null; for example [A, B] becomes
    // [A, A.sub, B, B.sub], and nulls are filtered later.
    val triggerWithSubTrigger = mutableListOf<AccessPoint.Trigger?>().apply {
        triggers.forEach {
            add(it)
            add(it.subTrigger())
        }
    }

    // Remove the previously registered geofences first, then register the new ones
    addGeofencesWithCallback(context, geofencingClient, triggerWithSubTrigger) {
        requestGeofences(
            context,
            geofencingClient,
            triggerWithSubTrigger
        )
    }
}

/**
 * Removal is matched by PendingIntent, so the trigger list only affects extras, not which
 * registration is removed.
 */
private fun addGeofencesWithCallback(
    context: Context,
    geofencingClient: GeofencingClient,
    triggers: List<AccessPoint.Trigger?>,
    callback: (() -> Unit)?
) {
    geofencingClient.removeGeofences(
        createGeofencePendingIntent(
            context,
            triggers
        )
    )
        .addOnCompleteListener(object : OnCompleteListener<Void> {
            // Runs whether removal succeeded or failed, so a failed removal still proceeds to
            // registration.
            override fun onComplete(task: Task<Void>) {

                callback?.invoke()
            }
        })
}

/**
 * Android ignores extras when matching PendingIntents, so the fixed receiver class and request
 * code always resolve to one PendingIntent. FLAG_UPDATE_CURRENT then replaces its trigger extras
 * with this list.
 */
private fun createGeofencePendingIntent(context: Context, triggers: List<AccessPoint.Trigger?>): PendingIntent {
    val intent = Intent(context, GeofenceReceiver::class.java).apply {
        BeaconIntents.putTriggers(this, triggers.filterNotNull())
    }
    return PendingIntent.getBroadcast(context, GeofenceReceiver::class.java.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
}
