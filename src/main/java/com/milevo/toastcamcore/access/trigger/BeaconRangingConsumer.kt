/*
 * Adapts AltBeacon's BeaconConsumer so that ranging for one fixed region starts as soon as the
 * beacon service connects. Binding and unbinding that service both go through the application
 * context, so the same context serves both calls.
 */
package com.milevo.toastcamcore.access.trigger

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection

import org.altbeacon.beacon.BeaconConsumer
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region

internal class BeaconRangingConsumer(
    private val context: Context,
    private val beaconManager: BeaconManager,
    private val rangeNotifier: RangeNotifier,
    private val region: Region
) : BeaconConsumer {

    /**
     * Binding through the application context keeps the service binding independent of whatever
     * shorter-lived context was passed in.
     */
    override fun bindService(intent: Intent, connection: ServiceConnection, flags: Int): Boolean {
        return applicationContext.bindService(intent, connection, flags)
    }

    override fun getApplicationContext(): Context = context.applicationContext

    /**
     * Called once the beacon service is bound; the notifier is registered before ranging starts so
     * it is in place for the first range results.
     */
    override fun onBeaconServiceConnect() {
        beaconManager.addRangeNotifier(rangeNotifier)
        beaconManager.startRangingBeaconsInRegion(region)
    }

    override fun unbindService(connection: ServiceConnection) {
        applicationContext.unbindService(connection)
    }
}
