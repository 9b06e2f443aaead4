/*
 * Holds a boolean as one of two shared instances that print as a two-letter token.
 */
package com.milevo.toastcamcore.net

import androidx.annotation.Keep

// "ER" or "ET"
@Keep
class ETER private constructor(val value: Boolean) {
    companion object {
        /**
         * Because the constructor is private, these are the only instances, so comparing by
         * identity matches comparing by value.
         */
        private val TRUE = ETER(true)
        private val FALSE = ETER(false)

        @JvmStatic
        fun fromValue(value: Boolean): ETER = if (value) TRUE else FALSE
    }

    override fun toString(): String {
        return if (value) "ER" else "ET"
    }
}
