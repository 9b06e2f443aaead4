/*
 * A BluetoothCamera subtype with no added behaviour, built from its fields or from a platform
 * device's name and address.
 */
package com.milevo.toastcamcore.hardware.bluetooth.device

import androidx.annotation.Keep

@Keep
class IoTHub(name: String, macAddress: String, connectType: ConnectType) : BluetoothCamera(name, macAddress, connectType) {

    constructor(device: android.bluetooth.BluetoothDevice, connectType: ConnectType) :
            this(device.name, device.address, connectType)
}
