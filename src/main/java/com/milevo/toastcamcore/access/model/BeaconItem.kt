/*
 * Holds one trigger's beacon identifiers as nullable strings.
 */
package com.milevo.toastcamcore.access.model

import androidx.annotation.Keep

@Keep
data class BeaconItem(
    val targetId: String?,
    val cameraId: String?,
    val beaconId: String?,
    val major: String?,
    val minor: String?
    ) {
    /**
     * Built on first use as beaconId:major:minor, e.g. b1:10:2; a null part prints as "null".
     */
    val uuid by lazy {
        "$beaconId:$major:$minor"
    }
}
