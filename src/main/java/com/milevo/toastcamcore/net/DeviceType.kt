/*
 * Pairs CAMERA and IOT_HUB with their string values, where the hub's value has no underscore.
 */
package com.milevo.toastcamcore.net

import androidx.annotation.Keep

@Keep
enum class DeviceType(val value: String) {
    CAMERA("CAMERA"), IOT_HUB("IOTHUB");

    override fun toString(): String {
        return value
    }

    companion object {
        @JvmStatic
        fun from(value: String): DeviceType {
            // An unknown or differently cased string throws NoSuchElementException.
            return values().first { it.value == value }
        }
    }
}
