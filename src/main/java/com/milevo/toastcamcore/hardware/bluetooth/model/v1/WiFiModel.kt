/*
 * Holds a response tagged WL in which Jackson fills the result, a timestamp string and a list of
 * WiFiAPBuilder entries from the keys e, t and WL. The public timestamp and aps values are
 * converted on first read.
 */
package com.milevo.toastcamcore.hardware.bluetooth.model.v1

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.milevo.toastcamcore.hardware.bluetooth.model.BluetoothResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.TagAnnotation
import com.milevo.toastcamcore.hardware.wifi.WiFiAPBuilder

@TagAnnotation("WL")
@Keep
data class WiFiModel(
    @JsonProperty("e") override val resultLazy: String?,
    @JsonProperty("t") private val _timestamp: String?,
    @JsonProperty("WL") private val _aps: List<WiFiAPBuilder>?
) : BluetoothResponse() {

    /**
     * Long.parseLong throws NumberFormatException on first access if t is null or is not a decimal
     * number.
     */
    val timestamp by lazy { java.lang.Long.parseLong(_timestamp) }
    /**
     * A null list stays null; otherwise each builder's buildWiFiAP result is kept in the original
     * order.
     */
    val aps by lazy { _aps?.map { it.buildWiFiAP() } }
}
