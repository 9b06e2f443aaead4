/*
 * Stand-in for Play services' GeofencingEvent (com.google.android.gms:play-services-location), whose
 * events the Play services app delivers, absent here: the event is the transition and the location
 * filled into the app's geofence PendingIntent by deliver(). The rest of the location library is the real one.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

public class GeofencingEvent {
    private final Intent intent;

    private GeofencingEvent(Intent intent) {
        this.intent = intent;
    }

    /** The device's side: sends a transition (Geofence.GEOFENCE_TRANSITION_*) at a location through a geofence PendingIntent. */
    public static void deliver(Context context, PendingIntent geofences, int transition, Location location) throws PendingIntent.CanceledException {
        geofences.send(context, 0, new Intent().putExtra("gms.transition", transition).putExtra("gms.location", location));
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        return intent.hasExtra("gms.transition") ? new GeofencingEvent(intent) : null;
    }

    public boolean hasError() {
        return false;
    }

    public int getGeofenceTransition() {
        return intent.getIntExtra("gms.transition", -1);
    }

    public Location getTriggeringLocation() {
        return intent.getParcelableExtra("gms.location");
    }
}
