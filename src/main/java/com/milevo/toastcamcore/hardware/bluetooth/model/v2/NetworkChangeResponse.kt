/*
 * A response under code 0x0c carrying only the error code byte.
 */
package com.milevo.toastcamcore.hardware.bluetooth.model.v2

import androidx.annotation.Keep

@CommandCode(0x0c.toByte())
@Keep
class NetworkChangeResponse(
    errorCode: Byte,
) : ErrorCodeResponse(errorCode)
