/*
 * Wraps a boolean as one of two shared instances whose toString gives the text "open" or "close".
 */
package com.milevo.toastcambiz.api

import androidx.annotation.Keep
import kotlin.jvm.JvmStatic

@Keep
class OpenClose private constructor(
    val value: Boolean
) {
    override fun toString(): String = if (value) {
        "open"
    } else {
        "close"
    }

    companion object {
        /** Open. */
        private val TRUE = OpenClose(true)
        /** Close. */
        private val FALSE = OpenClose(false)

        /**
         * The constructor is private, so this is the only source of instances, and equal inputs
         * yield the same object.
         */
        @JvmStatic
        fun fromValue(input: Boolean): OpenClose = if (input) TRUE else FALSE
    }
}
