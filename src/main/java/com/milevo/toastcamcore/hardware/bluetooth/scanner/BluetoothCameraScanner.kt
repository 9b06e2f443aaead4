/*
 * Turns a discovered Bluetooth device into a BluetoothCamera when its name matches one of two
 * prefixes. It returns null otherwise, so the shared scanner skips the device.
 */
package com.milevo.toastcamcore.hardware.bluetooth.scanner

import com.milevo.toastcamcore.hardware.bluetooth.device.BluetoothCamera
import com.milevo.toastcamcore.hardware.bluetooth.device.ConnectType

class BluetoothCameraScanner : BluetoothScanner<BluetoothCamera>() {
    override fun createDevice(device: android.bluetooth.BluetoothDevice): BluetoothCamera? {
        val name: String? = device.name
        // Devices with no name, or with a name shorter than 15 characters, are rejected before any
        // prefix test.
        if (name == null || name.length < 15) return null

        val connectType: ConnectType = when {
            name.startsWith("Toastcam_", true) -> ConnectType.BLUETOOTH
            name.startsWith("Toastcami_", true) -> ConnectType.BLUETOOTH_INSTALLED
            else -> return null
        }

        // A constructor failure is treated like a non-matching name: the device is dropped instead
        // of being reported.
        return try {
            BluetoothCamera(device, connectType)
        } catch (e: Exception) {
            null
        }
    }

}
