/*
 * A response under code 0x02 carrying only the error code byte.
 */
package com.milevo.toastcamcore.hardware.bluetooth.model.v2

import androidx.annotation.Keep

@CommandCode(0x02.toByte())
@Keep
class WelcomResponse(
    errorCode: Byte,
) : ErrorCodeResponse(errorCode)
