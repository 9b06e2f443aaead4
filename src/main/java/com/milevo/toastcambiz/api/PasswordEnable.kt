/*
 * Maps a boolean to one of two cached instances whose string form is "password_enable" or
 * "password_disable".
 */
package com.milevo.toastcambiz.api

import androidx.annotation.Keep
import kotlin.jvm.JvmStatic

@Keep
class PasswordEnable private constructor(
    val value: Boolean
) {
    override fun toString(): String = if (value) {
        "password_enable"
    } else {
        "password_disable"
    }

    companion object {
        /** Password enabled. */
        private val TRUE = PasswordEnable(true)
        /** Password disabled. */
        private val FALSE = PasswordEnable(false)

        /**
         * This is the only way to get an instance, since the constructor is private, and two calls
         * with the same input return the identical object.
         */
        @JvmStatic
        fun fromValue(input: Boolean): PasswordEnable = if (input) TRUE else FALSE
    }

}
