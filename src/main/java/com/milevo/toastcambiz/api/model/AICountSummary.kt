/*
 * Holds an AI count snapshot read from JSON and turns its nullable raw counts into display
 * strings, using "-" wherever the relevant total is missing or not positive.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class AICountSummary(
    val updateDate: Long,
    @JsonProperty("allPeopleZoneCount") private val _allPeopleZoneCount: Int?,
    @JsonProperty("totalInPeopleZone") private val _totalInPeopleZone: Int?,
    @JsonProperty("useTableCount") private val _useTableCount: Int?,
    @JsonProperty("allTableCount") private val _allTableCount: Int?
) {
    /**
     * Gated by the zone count rather than the people total, so zones 0 or null give "-", while
     * zones 3 with 12 people inside gives "12".
     */
    val peopleTotal: String = if (_allPeopleZoneCount == null || _allPeopleZoneCount == 0) "-" else _totalInPeopleZone.toString()
    /**
     * Even with a positive table total, a null used count still yields "-".
     */
    val tableCurrent: String = if (_allTableCount == null || _allTableCount <= 0) "-" else _useTableCount?.toString() ?: "-"
    val tableTotal: String = if (_allTableCount == null || _allTableCount <= 0) "-" else _allTableCount.toString()
    // Used/total tables as a percentage, truncated to one decimal place
    val tablePercent: String = if (_allTableCount == null || _useTableCount == null || _allTableCount <= 0) "-" else ((_useTableCount / _allTableCount.toFloat() * 1000).toInt() / 10f).toString()
}
