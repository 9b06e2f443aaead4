/*
 * Models the request body for creating a live broadcast, with nested types mirroring the snippet,
 * status and content-details objects. The companion's create fills in the given title, the current
 * time as the scheduled start, "unlisted" privacy and "low" latency.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

import java.text.SimpleDateFormat

/**
 * 라이브 방송을 새로 생성하는 데 필요한 payload [RequestBody].
 */
@Keep
data class YouTubeLiveBroadcastRequestBody(
    val snippet: Snippet?,
    val status: Status?,
    val contentDetails: ContentDetails?
) {

    @Keep
    data class Snippet(
        val title: String?,
        val scheduledStartTime: String?
    )

    @Keep
    data class Status(
        val privacyStatus: String?
    )

    @Keep
    data class ContentDetails(
        val latencyPreference: String?
    )

    companion object {

        /**
         * Formats with the device's default locale and time zone, giving milliseconds and a
         * numeric offset such as +0900.
         */
        val DATEFORMAT =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")

        fun create(title: String?): YouTubeLiveBroadcastRequestBody {
            return YouTubeLiveBroadcastRequestBody(
                Snippet(title, DATEFORMAT.format(System.currentTimeMillis())),
                Status("unlisted"),
                ContentDetails("low")
            )
        }
    }
}
