/*
 * A response under code 0x0f that carries only the error code byte.
 */
package com.milevo.toastcamcore.hardware.bluetooth.model.v2

import androidx.annotation.Keep

@CommandCode(0x0f.toByte())
@Keep
class ConInfoResponse(
    errorCode: Byte,
) : ErrorCodeResponse(errorCode)
