/*
 * A response tagged 0x23 whose only action is producing the next command.
 */
package com.milevo.toastcamcore.hardware.bluetooth.model.v2

import androidx.annotation.Keep

import com.milevo.toastcamcore.hardware.bluetooth.BleProtocol
import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand
import com.milevo.toastcamcore.hardware.bluetooth.command.v2.PacketEncoder

@CommandCode(0x23.toByte())
@Keep
class AuthResponseAck(errorCode: Byte) : ErrorCodeResponse(errorCode) {

    /**
     * Builds a V2 command from a frame with code 0x05 and no payload, without checking errorCode
     * first.
     */
    fun getNextStpe(): BluetoothCommand {
        return PacketEncoder.encodeFrame(0x05).let {
            BluetoothCommand(it, BleProtocol.V2, true)
        }
    }
}
