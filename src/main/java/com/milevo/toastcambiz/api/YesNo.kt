/*
 * Wraps a Boolean whose string form is "yes" or "no"; fromValue reuses two cached instances,
 * though the public constructor still allows new ones.
 */
package com.milevo.toastcambiz.api

import androidx.annotation.Keep

import kotlin.jvm.JvmStatic

/**
 * Boolean 값을 "yes" / "no" 문자열로 표현한다.
 */
@Keep
class YesNo(val value: Boolean) {
    override fun toString() = (if (value) "yes" else "no")

    companion object {
        private val TRUE = YesNo(true)

        private val FALSE = YesNo(false)

        @JvmStatic
        fun fromValue(value: Boolean): YesNo = if (value) TRUE else FALSE
    }
}
