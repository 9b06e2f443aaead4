/*
 * Wraps a payload for BLE sending: either raw bytes given directly, or a string map serialized to
 * UTF-8 JSON, tagged with a protocol version and an encrypted flag.
 */
package com.milevo.toastcamcore.hardware.bluetooth.command

import com.milevo.toastcamcore.hardware.bluetooth.BleProtocol
import com.milevo.toastcamcore.util.JacksonHelper
import com.milevo.toastcamcore.util.Logger

open class BluetoothCommand(
    private val rawData: ByteArray?,
    val protocol : BleProtocol = BleProtocol.V1,
    val encrypted : Boolean = false
) {

    constructor (key: String, value: String) : this(null) {
        params[key] = value
    }

    protected val params = mutableMapOf<String, String>()

    /**
     * Computed once on first read, so params added after that are not sent; raw bytes take
     * precedence over params.
     */
    val data : ByteArray by lazy {
        rawData ?: JacksonHelper.ObjectMapper.writeValueAsString(params).toByteArray(Utf8Charset)
    }

    fun log() {
        if (rawData != null) {
            Logger.debug("${rawData.toHexString()} :: ${String(rawData)}")
        } else {
            for (key in params.keys) {
                Logger.debug("$key : ${params[key]}")
            }
        }
    }
}
