/*
 * Handles each scan-results broadcast by reporting every usable access point through onResult, or
 * by calling onEmpty when the list is null or empty. It then requests another scan right away, so
 * results keep arriving until the receiver is unregistered.
 */
package com.milevo.toastcamcore.hardware.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager

internal class ScanResultReceiver(
		private val manager: WifiManager,
		private val onEmpty: () -> Unit,
		private val onResult: (WiFiAP) -> Unit
) : BroadcastReceiver() {
	override fun onReceive(context: Context?, intent: Intent?) {
		manager.scanResults
				?.run {
					if (this.isEmpty()) onEmpty()
					else {
						this
								.forEach {
									// Enterprise (EAP) networks and networks with a blank SSID are
									// skipped without being reported.
									when {
										it.capabilities.contains("EAP") -> return@forEach
										it.SSID.isBlank() -> return@forEach
										else -> {
											val factory = WiFiAPBuilder().apply {
												this["ID"] = it.SSID
												this["S"] = it.level.toString()
												this["capabilities"] = it.capabilities
											}
											onResult(factory.buildWiFiAP())
										}
									}
								}
					}
				}
				?: onEmpty()
		manager.startScan()
	}

}
