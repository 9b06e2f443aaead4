/*
 * Wraps a nullable list of live streams in one object.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

@Keep
data class YouTubeLiveStreams(
    val items: List<YouTubeLiveStream>?
)
