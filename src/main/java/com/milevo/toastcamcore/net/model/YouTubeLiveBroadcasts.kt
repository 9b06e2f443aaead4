/*
 * Models a page of the live broadcast list response: a page token, paging info and items, each
 * with a lifecycle status. On construction, aliveItems keeps only items whose status is live or
 * "ready", and hasHistory reports whether any remain. Items compare and hash by id alone, so
 * collections treat them as one broadcast per id.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

/**
 * 라이브 방송 목록(livebroadcasts) 요청 응답에 대응되는 모델.
 */
@Keep
data class YouTubeLiveBroadcasts(
    val nextPageToken: String?,
    val pageInfo: PageInfo?,
    val items: List<Item>?
) {

    /**
     * Computed once when the object is built; a null items list gives an empty list.
     */
    val aliveItems: List<Item> = items?.filter { it.status.isAlive } ?: emptyList()  // hidden check up status is not live, ready

    fun hasHistory(): Boolean {
        return !aliveItems.isNullOrEmpty()
    }

    @Keep
    data class PageInfo(
        val totalResults: Int,
        val resultsPerPage: Int
    )

    @Keep
    class Item(
        val id: String,
        val status: Status,
        val snippet: Snippet?,
        val contentDetails: ContentDetails?
    ) {

        /**
         * Only the id is compared, so two items with the same id but different status or snippet
         * are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Item
            return id == other.id
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }
    }

    @Keep
    data class Snippet(
        val title: String?,
        val publishedAt: String?,
        val thumbnails: Thumbnails?
    )

    @Keep
    data class ContentDetails(
        val boundStreamId: String?
    )

    @Keep
    data class Status(
        val lifeCycleStatus: String
    ) {
        /**
         * Uses contains, so any status with "live" inside it counts, not only the exact value
         * "live".
         */
        val isLive = lifeCycleStatus.contains("live")
        internal val isAlive = isLive || lifeCycleStatus == "ready"
        /**
         * Revoked broadcasts count as complete alongside finished ones.
         */
        val isComplete = lifeCycleStatus == "complete" || lifeCycleStatus == "revoked"
    }

    @Keep
    data class Thumbnails(
        val medium: Info?
    ) {

        @Keep
        data class Info(
            val url: String?,
            val width: Int,
            val height: Int
        )
    }
}
