/*
 * Converts one YouTube live broadcast API item into an ExtraStreamItem. A missing title or
 * thumbnail becomes empty text, and a missing publish time becomes 0. Publish times are parsed as
 * UTC timestamps, with or without milliseconds.
 */
package com.milevo.toastcamui.player.extrastream.model

import com.milevo.toastcamcore.net.model.YouTubeLiveBroadcasts
import java.text.SimpleDateFormat
import java.util.TimeZone

object ExtraStreamItemMapper {
    /**
     * Both formats pin UTC because the trailing Z is a quoted literal, not a parsed zone. Both
     * instances are shared by every call.
     */
    private val dateFormatWithMillis = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val dateFormatWithoutMillis = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }

    fun toExtraStreamItem(item: YouTubeLiveBroadcasts.Item): ExtraStreamItem {
        return ExtraStreamItem(
            item.id,
            item.contentDetails?.boundStreamId,
            item.snippet?.title ?: "",
            item.snippet?.publishedAt?.let { parseDateMillis(it) } ?: 0L,
            item.snippet?.thumbnails?.medium?.url ?: "",
            item.status.isLive
        )
    }

    private fun parseDateMillis(date: String): Long {
        // A dot only appears before the fraction, so a value ending in .123Z takes the millisecond
        // pattern and one ending in :00Z does not.
        val sdf = if (date.contains('.')) {
            dateFormatWithMillis
        } else {
            dateFormatWithoutMillis
        }
        // Input that matches neither pattern makes parse throw ParseException out of
        // toExtraStreamItem.
        return sdf.parse(date).time
    }
}
