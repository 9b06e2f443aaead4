/*
 * Receives a broadcast carrying beacon fields and hands the rebuilt BeaconItem to
 * onBeaconReceived.
 */
package com.milevo.toastcamcore.access.recever

import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.Keep
import com.milevo.toastcamcore.access.trigger.onBeaconReceived

@Keep
class BeaconReceiver : BroadcastReceiver() {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onReceive(context: Context?, intent: Intent?) {
        if(context == null || intent == null) {
            return
        }
        // Drops the broadcast unless all five beacon extras are present.
        val beaconItem = BeaconIntents.getBeaconItem(intent)?: return
        onBeaconReceived(context, beaconItem)
    }
}
