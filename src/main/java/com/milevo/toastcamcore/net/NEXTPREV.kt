/*
 * Wraps a boolean as one of two shared instances; true prints "next" and false prints "prev".
 */
package com.milevo.toastcamcore.net

import androidx.annotation.Keep

// Used for NEXT/PREV
@Keep
class NEXTPREV private constructor(val value: Boolean) {
    companion object {
        /**
         * The private constructor makes these the sole instances, so === comparisons work.
         */
        private val TRUE = NEXTPREV(true)
        private val FALSE = NEXTPREV(false)

        @JvmStatic
        fun fromValue(value: Boolean): NEXTPREV = if (value) TRUE else FALSE
    }

    override fun toString(): String {
        return if (value) "next" else "prev"
    }
}
