/*
 * A response under code 0x0a carrying only the error code byte.
 */
package com.milevo.toastcamcore.hardware.bluetooth.model.v2

import androidx.annotation.Keep

@CommandCode(0x0a.toByte())
@Keep
class InstallResponse(
    errorCode: Byte,
) : ErrorCodeResponse(errorCode)
