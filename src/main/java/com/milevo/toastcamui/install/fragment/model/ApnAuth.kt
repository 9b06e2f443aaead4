/*
 * Maps numeric APN authentication codes to enum constants; fromValue returns NONE for null or
 * unmatched codes.
 */
package com.milevo.toastcamui.install.fragment.model

import androidx.annotation.Keep

@Keep
enum class ApnAuth(val value: Int) {
    NONE(1),
    CHAP(2),
    PAP(3);

    companion object ApnAuthCompanion {
        private val map = ApnAuth.values().associateBy(ApnAuth::value)
        fun fromValue(value: Int?): ApnAuth = map[value] ?: NONE
    }
}
