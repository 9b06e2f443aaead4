/*
 * Wraps a Boolean whose string form is "true" or "false"; the private constructor means fromValue
 * hands out one of only two shared instances.
 */
package com.milevo.toastcambiz.api

import androidx.annotation.Keep

import kotlin.jvm.JvmStatic

/**
 * Boolean 값을 "true" / "false" 문자열로 표현한다.
 */
@Keep
class TrueFalse private constructor(val value: Boolean) {
    override fun toString() = (if (value) "true" else "false")

    companion object {
        private val TRUE = TrueFalse(true)

        private val FALSE = TrueFalse(false)

        @JvmStatic
        fun fromValue(value: Boolean): TrueFalse = if (value) TRUE else FALSE
    }
}
