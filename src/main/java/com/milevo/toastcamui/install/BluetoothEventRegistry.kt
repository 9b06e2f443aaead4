package com.milevo.toastcamui.install

import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand
import com.milevo.toastcamcore.hardware.bluetooth.model.BluetoothResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.ConStatusResponse

/**
 * The install screens' handlers for the device's replies, kept per protocol by
 * DeviceInstallManager: status replies are keyed by ConStatusResponse.Status, the others by their
 * response class. A handler returns the command to send back, or null; registering null clears it.
 */
interface BluetoothEventRegistry {
    fun registerDeviceInfo(function: ((BluetoothResponse) -> BluetoothCommand?)?)
    fun registerConnectResult(function: ((BluetoothResponse) -> BluetoothCommand?)?)
    fun registerDisconnectResult(function: ((BluetoothResponse) -> BluetoothCommand?)?)
    fun registerSetupResult(function: ((BluetoothResponse) -> BluetoothCommand?)?)
    fun registerScanResult(function: ((BluetoothResponse) -> BluetoothCommand?)?)
    fun registerNetworkResult(function: ((BluetoothResponse) -> BluetoothCommand?)?)
    fun registerFirmwareResult(function: ((BluetoothResponse) -> BluetoothCommand?)?)
    fun registerConStatus(function: ((ConStatusResponse) -> BluetoothCommand?)?)
    fun registerChangelResult(function: ((BluetoothResponse) -> BluetoothCommand?)?)
    fun registerInstallResult(function: ((BluetoothResponse) -> BluetoothCommand?)?)
    fun registerWifiResult(function: ((BluetoothResponse) -> BluetoothCommand?)?)

    fun getResponseHandler(key: Any): ((BluetoothResponse) -> BluetoothCommand?)?

    fun getStatusHandler(status: ConStatusResponse.Status) = getResponseHandler(status)
}
