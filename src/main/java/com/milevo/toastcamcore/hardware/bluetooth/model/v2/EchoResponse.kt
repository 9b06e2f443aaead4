/*
 * A response under code -0x0f whose resultLazy holds the string passed to the constructor,
 * replacing the base class's empty default.
 */
package com.milevo.toastcamcore.hardware.bluetooth.model.v2

import androidx.annotation.Keep

@CommandCode((-0x0f).toByte())
@Keep
class EchoResponse(
    override val resultLazy: String,
    errorCode: Byte,
) : ErrorCodeResponse(errorCode) {
    override fun toString(): String {
        return "EchoResponse(resultLazy='$resultLazy', errorCode=$errorCode, result=$result)"
    }
}
