/*
 * Lists the two BLE protocol variants, each pairing a service UUID with its characteristic UUID
 * and the commands sent first. findByService searches the entries by exact, case-sensitive string
 * match and returns null when no service equals the given UUID.
 */
package com.milevo.toastcamcore.hardware.bluetooth.device

import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand
import com.milevo.toastcamcore.hardware.bluetooth.command.v1.V1CommandBuilder
import com.milevo.toastcamcore.hardware.bluetooth.command.v2.BluetoothCommandsV2

enum class CameraBleSpac(
    val service: String,
    val characteristic: String,
    val initCommand: List<BluetoothCommand>
) {
    BLE_V1(
        "0000fe00-0000-1000-8000-00805f9b34fb",
        "0000ff00-0000-1000-8000-00805f9b34fb",
        listOf(V1CommandBuilder.getConStatusQuery())
    ),
    BLE_V2(
        "0000fc00-0000-1000-8000-00805f9b34fb",
        "0000fd00-0000-1000-8000-00805f9b34fb",
        listOf(BluetoothCommandsV2.getInitCommand())
    );

    companion object Lookup {
        fun findByService(serviceUuid: String): CameraBleSpac? {
            return values().find { it.service == serviceUuid }
        }
    }
}
