/*
 * Models a live stream as an id plus nested CDN ingestion details, the stream name and ingestion
 * address; every field and nesting level may be null.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

@Keep
data class YouTubeLiveStream(
    val id: String?,
    val cdn: CDN?,
) {
    @Keep
    data class CDN(
        val ingestionInfo: IngestionInfo?,
    ) {
        @Keep
        data class IngestionInfo(
            val streamName: String?,
            val ingestionAddress: String?,
        )
    }
}
