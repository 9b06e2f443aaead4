/*
 * Pairs each access type with its lowercase string value, and toString and from convert between
 * the two.
 */
package com.milevo.toastcamcore.net

import androidx.annotation.Keep

@Keep
enum class AccessType(val value: String) {
    BLE("ble"), GEOFENCE("geofence"), DIRECTLY("directly");

    override fun toString(): String {
        return value
    }

    companion object {
        @JvmStatic
        fun from(value: String): AccessType {
            // Matching is exact and case-sensitive, and an unknown string throws
            // NoSuchElementException.
            return values().first { it.value == value }
        }
    }
}
