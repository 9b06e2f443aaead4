/*
 * Models a body for creating a live stream: a snippet carrying a title, plus CDN frame rate,
 * ingestion type and resolution.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

@Keep
data class YouTubeLiveStreamRequestBody(
    val snippet: Snippet?,
    val cdn: CDN?,
) {
    @Keep
    data class Snippet(
        val title: String?
    )

    @Keep
    data class CDN(
        val frameRate: String?,
        val ingestionType: String?,
        val resolution: String?,
    )

    companion object {
        /**
         * Titles the sample with the current epoch milliseconds and fixes the CDN settings to
         * 30fps, rtmp and 720p.
         */
        fun createSample(): YouTubeLiveStreamRequestBody =
            YouTubeLiveStreamRequestBody(
                snippet = Snippet("${System.currentTimeMillis()}"),
                cdn = CDN("30fps", "rtmp", "720p")
            )
    }
}
