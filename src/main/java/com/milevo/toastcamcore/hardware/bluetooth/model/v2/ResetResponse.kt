/*
 * A response under code -0x66 carrying only the error code byte.
 */
package com.milevo.toastcamcore.hardware.bluetooth.model.v2

import androidx.annotation.Keep

@CommandCode((-0x66).toByte())
@Keep
class ResetResponse(
    errorCode: Byte,
) : ErrorCodeResponse(errorCode)
