/*
 * Holds lastRectStartTime and lastEventStartTime for a camera, and either can be null.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

@Keep
data class CameraLastActivity(
    val lastRectStartTime: Long?,
    val lastEventStartTime: Long?
)
