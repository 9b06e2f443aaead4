/*
 * Models a timeline of recording spans and events read from JSON. Both item types pass their
 * string timestamps through the shared Item base, which parses them to Long once and can later
 * clip or widen them in place.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import kotlin.math.max
import kotlin.math.min

@Keep
data class Timeline(
        val recTimes: List<RecTime>,
        val events: List<Event>
) {
    @Keep
    open class Item(
            val id: String,
            private var _startTime: Long,
            private var _endTime: Long
    ) {
        val endTime: Long get() = _endTime
        val startTime: Long get() = _startTime

        /**
         * Moves only the start to lastAgingDate, with no comparison against the current start; the
         * end stays as it was.
         */
        fun limit(lastAgingDate: Long) {
            _startTime = lastAgingDate
        }

        /**
         * Widens this item to cover both spans, so 10–20 merged with 15–30 becomes 10–30; the
         * argument is left unchanged.
         */
        fun merge(item: Item) {
            _startTime = min(_startTime, item._startTime)
            _endTime = max(_endTime, item._endTime)
        }
    }

    /**
     * Timestamps are parsed with toLong at construction, so a non-numeric value throws during
     * deserialization.
     */
    @Keep
    data class RecTime(
            @JsonProperty("id") private val _id: String,
            @JsonProperty("startTime") private val _startTime: String,
            @JsonProperty("endTime") private val _endTime: String
    ) : Item(_id, _startTime.toLong(), _endTime.toLong())

    @Keep
    data class Event(
            @JsonProperty("id") private val _id: String,
            @JsonProperty("startTime") private val _startTime: String,
            @JsonProperty("endTime") private val _endTime: String,
            @JsonProperty("playStartTime") private val _playStartTime: String,
            @JsonProperty("playEndTime") private val _playEndTime: String,
            val zoneIdxs: String,
            val sgid: String
    ) : Item(_id, _startTime.toLong(), _endTime.toLong()) {
        /**
         * Play times are parsed lazily on first access, so bad strings fail only then; duration
         * for 100–160 is 60.
         */
        val playStartTime: Long by lazy { _playStartTime.toLong() }
        val playEndTime: Long by lazy { _playEndTime.toLong() }
        val duration: Long by lazy { playEndTime - playStartTime }
    }
}
