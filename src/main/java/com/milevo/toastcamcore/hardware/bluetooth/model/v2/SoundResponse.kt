/*
 * A response under code 0x04 carrying only the error code byte.
 */
package com.milevo.toastcamcore.hardware.bluetooth.model.v2

import androidx.annotation.Keep

@CommandCode(0x04.toByte())
@Keep
class SoundResponse(
    errorCode: Byte,
) : ErrorCodeResponse(errorCode)
