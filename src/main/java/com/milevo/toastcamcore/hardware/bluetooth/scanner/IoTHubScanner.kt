/*
 * Applies the same acceptance rule as the camera scanner, but for IoTHub devices. A name of at
 * least 15 characters that starts, ignoring case, with one of two hub prefixes becomes an IoTHub
 * with the matching connect type. Any other name, or a constructor failure, yields null.
 */
package com.milevo.toastcamcore.hardware.bluetooth.scanner

import com.milevo.toastcamcore.hardware.bluetooth.device.ConnectType
import com.milevo.toastcamcore.hardware.bluetooth.device.IoTHub

class IoTHubScanner : BluetoothScanner<IoTHub>() {

    override fun createDevice(device: android.bluetooth.BluetoothDevice): IoTHub? {
        val name: String? = device.name
        if (name == null || name.length < 15) return null

        val connectType: ConnectType = when {
            name.startsWith("Toasthub_", true) -> ConnectType.BLUETOOTH
            name.startsWith("Toasthubi_", true) -> ConnectType.BLUETOOTH_INSTALLED
            else -> return null
        }

        return try {
            IoTHub(device, connectType)
        } catch (e: Exception) {
            null
        }
    }

}
