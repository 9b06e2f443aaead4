/*
 * Base for a BLE peer: subclasses supply identity and the service and characteristic rules. This
 * class holds at most one BluetoothClient and forwards connect, disconnect and command calls to
 * it. connect must come before sendCommend, which does nothing while no client exists.
 */
package com.milevo.toastcamcore.hardware.bluetooth.device

import android.content.Context

import androidx.annotation.Keep

import com.milevo.toastcamcore.hardware.bluetooth.BleProtocol
import com.milevo.toastcamcore.hardware.bluetooth.BluetoothClient
import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand

@Keep
abstract class BluetoothDevice() {

    abstract val name: String
    abstract val connectType: ConnectType
    abstract val macAddress: String
    abstract fun supportServiceUuid(value: String): Boolean
    abstract fun isMajorServiceUuid(value: String): Boolean
    abstract fun isCharacteristicNotification(serviceUuid: String): Boolean
    abstract fun supportCaracteristic(serviceUuid: String): String?
    abstract fun getInitCommand(serviceUuid: String): List<BluetoothCommand>?

    var bleProtocol: BleProtocol = BleProtocol.V1
        /**
         * Starts as V1, and only code in the same module can change it.
         */
        internal set

    private var blueClient: BluetoothClient? = null

    fun connect(
        context: Context,
        onConnectionState: (BluetoothClient.ConnectionState) -> Unit,
        onDataReceive: CommandParser
    ) {
        // The earlier client is disconnected and released before a new one replaces it.
        disconnect()

        blueClient = BluetoothClient()
        blueClient?.connect(context, this, onConnectionState, onDataReceive)
    }

    fun disconnect() {
        blueClient?.also {
            it.disconnect()
            blueClient = null
        }
    }

    fun sendCommend(commend: BluetoothCommand) {
        blueClient?.sendCommand(commend)
    }

    override fun toString(): String {
        return "BluetoothDevice(name='$name', macAddress='$macAddress', connectType=$connectType, " +
                "bleProtocol=$bleProtocol)"
    }


}
