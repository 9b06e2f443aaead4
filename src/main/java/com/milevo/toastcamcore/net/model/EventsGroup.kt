/*
 * Models a nullable list of event groups, each with an index, a start and end, per-type counts and
 * a zone count map.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep

@Keep
data class EventsGroup constructor(val eventsGroup: List<Item>?) {

    @Keep
    data class Item(
        val index: Int,
        val start: Long,
        val end: Long,
        val motionCount: Int,
        val audioCount: Int,
        val accessCount: Int,
        val sensorCount: Int,
        val zoneCount: Map<String, String>?
    )
}
