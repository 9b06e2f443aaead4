package com.milevo.toastcamcore.access.trigger

import android.content.Context
import android.content.Intent
import com.milevo.toastcamcore.access.model.BeaconItem
import com.milevo.toastcamcore.access.recever.BeaconIntents
import com.milevo.toastcamcore.access.recever.BeaconReceiver
import com.milevo.toastcamcore.access.scheduler.BluetoothScheduler
import com.milevo.toastcamcore.access.service.insertAccessLog
import com.milevo.toastcamcore.net.AccessType
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region

/**
 * Ranges the shop's beacon; the first time it is seen, ranging stops and BeaconReceiver gets the item.
 */
fun startBeaconMonitoring(context: Context, item: BeaconItem) {
    val beaconManager = BeaconManager.getInstanceForApplication(context)
    val region = Region(item.targetId, Identifier.parse(item.beaconId), Identifier.parse(item.major), Identifier.parse(item.minor))
    val notifier = RangeNotifier { beacons, seen ->
        if (beacons.isNotEmpty()) {
            beaconManager.stopRangingBeaconsInRegion(seen)
            context.sendBroadcast(BeaconIntents.putBeaconItem(Intent(context, BeaconReceiver::class.java), item))
        }
    }
    beaconManager.bind(BeaconRangingConsumer(context, beaconManager, notifier, region))
}

/**
 * The shop's beacon was seen: an entry by Bluetooth, and the Bluetooth retry job is no longer needed.
 */
fun onBeaconReceived(context: Context, item: BeaconItem) {
    BluetoothScheduler.cancelSchedule(context)
    context.insertAccessLog(item.targetId, item.uuid, System.currentTimeMillis(), true, AccessType.BLE)
}
