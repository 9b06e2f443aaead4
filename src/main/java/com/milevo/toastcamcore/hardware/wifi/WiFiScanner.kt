/*
 * Keeps at most one scan-results receiver per Context. startScan replaces any receiver already
 * held for that context, registers a new ScanResultReceiver and triggers a scan. stopScan
 * unregisters the receiver and forgets it.
 */
package com.milevo.toastcamcore.hardware.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.wifi.WifiManager

internal object WiFiScanner {

    /**
     * Maps each registering context to its receiver so that stopScan can find the receiver to
     * unregister.
     */
    private val receivers: MutableMap<Context, BroadcastReceiver> = LinkedHashMap()

    /**
     * Factory for producing [BroadcastReceiver] instance
     */
    private fun createReceiver(
            wiFiManager: WifiManager,
            onAvailable: (WiFiAP) -> Unit,
            onEmpty: () -> Unit
    ): BroadcastReceiver {
        return ScanResultReceiver(wiFiManager, onEmpty, onAvailable)
    }

    /**
     *  start physical Wi-Fi scan.
     */
    fun startScan(context: Context, onAvailable: (WiFiAP) -> Unit, onEmpty: () -> Unit) {
        // Stopping first keeps a repeated start on the same context from leaving the earlier
        // receiver registered.
        this.stopScan(context)
        val applicationContext = context.applicationContext
        val wiFiManager =
                applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val scanResultReceiver: BroadcastReceiver =
                createReceiver(wiFiManager, onAvailable, onEmpty)
        // The receiver is registered on the given context, not the application context, so
        // stopScan must be called with that same context object.
        context.registerReceiver(
                scanResultReceiver,
                IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        )
        receivers[context] = scanResultReceiver
        wiFiManager.startScan()
    }

    /**
     * stop physical Wi-Fi scan.
     */
    fun stopScan(context: Context) {
        receivers.remove(context)
                ?.also { context.unregisterReceiver(it) }

    }
}
