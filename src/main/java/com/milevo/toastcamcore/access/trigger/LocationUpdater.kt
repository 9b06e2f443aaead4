/*
 * Starts fused-location updates at balanced power accuracy, delivered as broadcasts to
 * LocationReceiver; the geofence code calls this when geofence registration fails.
 */
package com.milevo.toastcamcore.access.trigger

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.milevo.toastcamcore.access.recever.LocationReceiver

fun startLocationUpdates(context: Context) {
    val locationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
    }
    val pendingIntent = getLocationPendingIntent(context)
    LocationServices.getFusedLocationProviderClient(context).also {
        // Removing first with the same PendingIntent means repeated calls leave a single
        // registration rather than stacking requests.
        it.removeLocationUpdates(pendingIntent)
        it.requestLocationUpdates(locationRequest, pendingIntent)
    }
}

/**
 * A request code taken from the receiver class's hash and a bare intent give one stable
 * PendingIntent, so start and remove calls target the same registration.
 */
internal fun getLocationPendingIntent(context: Context) =
    PendingIntent.getBroadcast(context, LocationReceiver::class.java.hashCode(), Intent(context, LocationReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT)
