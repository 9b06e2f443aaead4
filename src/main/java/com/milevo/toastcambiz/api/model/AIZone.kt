/*
 * Describes a camera's zones, each with an index, a color and integer coordinates parsed from
 * text.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class AIZone(
    val cameraId: String?,
    val zones: List<Item>?
) {
    @Keep
    data class Item(
        val zoneIndex: String?,
        val color: String?,

        @JsonProperty("coordinate") private val _coordinate: String
    ) {
        /**
         * Split on commas at construction, so "10,20" gives [10, 20].
         */
        val coordinate: List<Int> = _coordinate.split(",").map { it.toInt() }
    }
}
