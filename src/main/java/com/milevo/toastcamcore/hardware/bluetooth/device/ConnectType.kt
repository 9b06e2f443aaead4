/*
 * Maps each connection kind to an int code; fromValue uses a prebuilt map and returns UNKNOWN for
 * any unlisted code, such as 4.
 */
package com.milevo.toastcamcore.hardware.bluetooth.device

enum class ConnectType(val value: Int) {
    WIFI(0x1),
    BLUETOOTH(0x2),
    INSTALLED(0x3),
    BLUETOOTH_INSTALLED(0x5),
    UNKNOWN(Int.MIN_VALUE);

    companion object Lookup {
        private val valueMap: Map<Int, ConnectType> =
            values().associateBy(ConnectType::value)

        fun fromValue(value: Int) = valueMap[value] ?: UNKNOWN
    }
}
