/*
 * Converts a boolean into one of two singleton instances whose string form is lowercase.
 */
package com.milevo.toastcamcore.net

import androidx.annotation.Keep

// "on" or "off"
@Keep
class OnOff private constructor(val value: Boolean) {
    companion object {
        private val TRUE = OnOff(true)
        private val FALSE = OnOff(false)

        @JvmStatic
        fun fromValue(value: Boolean): OnOff = if (value) TRUE else FALSE
    }

    /**
     * Only the text form changes here; value still holds the original boolean for reading back.
     */
    override fun toString(): String {
        return if (value) "on" else "off"
    }
}
