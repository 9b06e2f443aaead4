/*
 * Base for V2 responses: result is true exactly when errorCode is nonzero, and resultLazy defaults
 * to empty.
 */
package com.milevo.toastcamcore.hardware.bluetooth.model.v2

import com.milevo.toastcamcore.hardware.bluetooth.model.BluetoothResponse

abstract class ErrorCodeResponse(
    val errorCode: Byte,
) : BluetoothResponse() {
    final override val result = errorCode != 0.toByte()
    override val resultLazy: String = ""
}
