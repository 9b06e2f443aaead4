/*
 * Decodes a connection-status reply from two payload bytes into a network type and a status,
 * alongside the error code.
 */
package com.milevo.toastcamcore.hardware.bluetooth.model.v2

import androidx.annotation.Keep

@CommandCode(0x06.toByte())
@Keep
class ConStatusResponse(
    val type: NetworkType,
    val status: Status,
    errorCode: Byte = 0,
) : ErrorCodeResponse(errorCode) {
    /**
     * Reads byte 0 as the type and byte 1 as the status; a payload shorter than two bytes throws.
     */
    constructor(byteArray: ByteArray, errorCode: Byte) : this(
        NetworkType.fromCode(byteArray[0]),
        Status.fromCode(byteArray[1]),
        errorCode,
    )

    override fun toString() =
        "ConStatusResponse(type=$type, status=$status, errorCode=$errorCode, result=$result)"

    @Keep
    enum class NetworkType(val code: Byte) {
        NONE(0x0),
        LAN(0x1),
        WiFi(0x2),
        LTE(0x4),
        ;

        companion object {
            private val map = values().associateBy(NetworkType::code)
            /**
             * Unknown codes fall back to NONE, e.g. 0x3 has no entry.
             */
            fun fromCode(value: Byte) = map[value] ?: NONE
        }
    }

    @Keep
    enum class Status(val code: Byte) {
        CON_IDLE(0x00),
        REG_ING(0x10),
        REG_ERROR(0x11),
        REG_COMPLETE(0x12),
        CON_ING(0x20),
        CON_ERROR(0x21),
        CON_OK(0x22),
        ;

        companion object {
            private val map = values().associateBy(Status::code)
            /**
             * Unknown codes fall back to CON_IDLE, so an unlisted status reads the same as idle.
             */
            fun fromCode(value: Byte) = map[value] ?: CON_IDLE
        }
    }
}
