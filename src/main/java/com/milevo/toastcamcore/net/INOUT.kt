/*
 * Turns a boolean flag into one of two cached instances whose toString gives the matching word.
 */
package com.milevo.toastcamcore.net

import androidx.annotation.Keep

// "In" or "Out"
@Keep
class INOUT private constructor(val value: Boolean) {
    companion object {
        private val TRUE = INOUT(true)
        private val FALSE = INOUT(false)

        /**
         * This never allocates: true maps to TRUE and false maps to FALSE.
         */
        @JvmStatic
        fun fromValue(value: Boolean): INOUT = if (value) TRUE else FALSE
    }

    override fun toString(): String {
        return if (value) "In" else "Out"
    }
}
