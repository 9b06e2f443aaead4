/*
 * Picks the CommandFactory for a BLE protocol version: V1CommandBuilder for V1 and
 * BluetoothCommandsV2 for V2.
 */
package com.milevo.toastcamcore.hardware.bluetooth.command

import com.milevo.toastcamcore.hardware.bluetooth.BleProtocol
import com.milevo.toastcamcore.hardware.bluetooth.command.v1.V1CommandBuilder
import com.milevo.toastcamcore.hardware.bluetooth.command.v2.BluetoothCommandsV2

class CommandFactoryProvider {

    companion object {
        fun forProtocol(protocol: BleProtocol): CommandFactory {
            // With no else branch, a new BleProtocol value stops this from compiling until a
            // branch is added.
            return when (protocol) {
                BleProtocol.V1 -> V1CommandBuilder
                BleProtocol.V2 -> BluetoothCommandsV2
            }
        }
    }
}
