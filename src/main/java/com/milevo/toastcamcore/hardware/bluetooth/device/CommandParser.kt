package com.milevo.toastcamcore.hardware.bluetooth.device

import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand

/** Turns data received from the device into a command. */
interface CommandParser {
    /**
     * A null result means the data produced no command.
     */
    fun parse(data: Any): BluetoothCommand?
}
