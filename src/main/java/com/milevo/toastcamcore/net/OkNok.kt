/*
 * Represents a boolean result as one of two reused instances, so fromValue never allocates.
 */
package com.milevo.toastcamcore.net

import androidx.annotation.Keep

// "ok" or "nok"
@Keep
class OkNok private constructor(val value: Boolean) {
    companion object {
        /**
         * These are created once with the companion, and the private constructor allows no others.
         */
        private val TRUE = OkNok(true)
        private val FALSE = OkNok(false)

        @JvmStatic
        fun fromValue(value: Boolean): OkNok = if (value) TRUE else FALSE
    }

    override fun toString(): String {
        return if (value) "ok" else "nok"
    }
}
