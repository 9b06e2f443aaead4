/*
 * Maps numeric APN IP type codes to enum constants; fromValue returns NONE for null or unmatched
 * codes, so 5 gives NONE.
 */
package com.milevo.toastcamui.install.fragment.model

import androidx.annotation.Keep

@Keep
enum class ApnIpType(val value: Int) {
    NONE(1),
    IPv4(2),
    IPV6(3),
    IPv4N6(4);

    companion object ApnIpTypeCompanion {
        private val map = ApnIpType.values().associateBy(ApnIpType::value)
        fun fromValue(value: Int?): ApnIpType = map[value] ?: NONE
    }
}
