/*
 * Carries a single zone index, which may be null.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class AIZoneId(
    val zoneIndex: String?
)
