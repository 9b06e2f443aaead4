/*
 * Turns a boolean into one of two shared instances whose toString gives "validtime_enable" or
 * "validtime_disable".
 */
package com.milevo.toastcambiz.api

import androidx.annotation.Keep
import kotlin.jvm.JvmStatic

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
class PasswordLimitEnable private constructor(
    val value: Boolean
) {
    override fun toString(): String = if (value) {
        "validtime_enable"
    } else {
        "validtime_disable"
    }

    companion object {
        /** Valid time limit enabled. */
        private val TRUE = PasswordLimitEnable(true)
        /** Valid time limit disabled. */
        private val FALSE = PasswordLimitEnable(false)

        /**
         * Returns TRUE or FALSE and never a new object, so value reads back the input.
         */
        @JvmStatic
        fun fromValue(input: Boolean): PasswordLimitEnable = if (input) TRUE else FALSE
    }

}
