/*
 * Holds a JSON access-point list and, on first access, parses it into WiFiAP entries through Aps
 * and ApItemMapper.
 */
package com.milevo.toastcamcore.hardware.bluetooth.model.v2

import androidx.annotation.Keep

import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamcore.util.JacksonHelper

@CommandCode(0x08)
@Keep
class SSIDListResponse(
    override val resultLazy: String,
    errorCode: Byte,
) : ErrorCodeResponse(errorCode) {
    /**
     * A missing wl field yields an empty list; malformed JSON throws on the first read of aps,
     * including from toString.
     */
    val aps: List<WiFiAP> by lazy {
        resultLazy
            .let { JacksonHelper.ObjectMapper.readValue(it, Aps::class.java).wl }
            ?.map { ApItemMapper.convert(it) }
            .orEmpty()
    }

    override fun toString(): String {
        return "SSIDListResponse(aps='$aps', resultLazy='$resultLazy', errorCode=$errorCode, result=$result)"
    }
}
