/*
 * Encodes a boolean as one of two shared instances; true prints "aPhone" and false prints "aPad".
 */
package com.milevo.toastcamcore.net

import androidx.annotation.Keep

// "aPhone" or "aPad".
@Keep
class PhoneTablet private constructor(val value: Boolean) {
    companion object {
        private val TRUE = PhoneTablet(true)
        private val FALSE = PhoneTablet(false)

        /**
         * Repeated calls with the same input return the same reference.
         */
        @JvmStatic
        fun fromValue(value: Boolean): PhoneTablet = if (value) TRUE else FALSE
    }

    override fun toString(): String {
        return if (value) "aPhone" else "aPad"
    }
}
