/*
 * Geofence for a camera, where position splits on commas so that lat takes the first part and lng
 * the second, or null when there is no second part.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

@Keep
data class CameraGeofence(
    val cameraId: String?,
    val distance: String?,
    val regDate: Long?,
    private val position: String?
) {

    val hasPosition = !position.isNullOrBlank()

    val lat = position?.split(",")?.get(0)

    val lng = position?.split(",")?.getOrNull(1)
}
