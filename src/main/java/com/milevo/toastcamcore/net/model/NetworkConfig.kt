/*
 * Models the network settings reply: a result code plus one Item whose getters turn raw strings,
 * ints and bit fields into flags. Active links and available links are each one Int, tested
 * against a Network value through isOn. Support flags count only when they equal 1. Item travels
 * in a Parcel as one JSON string, which CREATOR reads back.
 */
package com.milevo.toastcamcore.net.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnore
import com.milevo.toastcamcore.util.JacksonHelper

/** A device's network settings (`devices/{type}/{id}/networkConfig`). */
@Keep
data class NetworkConfig(
    private val code: String?,
    val networkConfig: Item?
) {
    /**
     * Only "ok" in any letter case succeeds. Unlike Camera.isSuccessful, a null code counts as
     * failure here.
     */
    val isSuccessful: Boolean get() = code.equals("ok", true)

    /** `networkActive` and `networkAvailable` hold [Network] bits. Parcelled as its own JSON. */
    @Keep
    data class Item(
        val localIp: String? = null,
        val subnetmask: String? = null,
        val gateway: String? = null,
        val ipType: String? = null,
        val ssid: String? = null,
        val wifiAuthMethod: String? = null,
        val networkActive: Int? = null,
        val networkAvailable: Int? = null,
        val poeSupport: Int? = null,
        val controlStatus: String? = null,
        val staticIpEditable: Boolean? = null,
        val networkActiveEditable: Boolean? = null,
        val networkSignalStrength: Float? = null,
        val networkVendor: String? = null,
        val lteSupport: Int? = null,
        val wireSupport: Int? = null
    ) : Parcelable {
        // Anything other than "static", null included, counts as DHCP.
        @get:JsonIgnore val isDHCP: Boolean get() = !ipType.equals("static", true)
        // Active bits and available bits come from separate fields, so a link can be available
        // without being active.
        @get:JsonIgnore val isWireActive: Boolean get() = isOn(networkActive, Network.WIRE)
        @get:JsonIgnore val isWiFiActive: Boolean get() = isOn(networkActive, Network.WIFI)
        @get:JsonIgnore val isLTEActive: Boolean get() = isOn(networkActive, Network.LTE)
        @get:JsonIgnore val isWireAvailable: Boolean get() = isOn(networkAvailable, Network.WIRE)
        @get:JsonIgnore val isWiFiAvailable: Boolean get() = isOn(networkAvailable, Network.WIFI)
        @get:JsonIgnore val isLTEAvailable: Boolean get() = isOn(networkAvailable, Network.LTE)
        // Only exactly 1 counts; null or any other number gives false.
        @get:JsonIgnore val isPoESupport: Boolean get() = poeSupport == 1
        @get:JsonIgnore val isLTESupport: Boolean get() = lteSupport == 1
        @get:JsonIgnore val isWireSupport: Boolean get() = wireSupport == 1
        // True when neither LTE support nor wire support is reported as 1, so an Item with both
        // fields null counts as Wi-Fi only.
        @get:JsonIgnore val onlyWifi: Boolean get() = !isLTESupport && !isWireSupport
        // A null controlStatus gives false.
        @get:JsonIgnore val controlStatusOn: Boolean get() = controlStatus.equals("on", true)
        // Null counts as not editable, the same as false.
        @get:JsonIgnore val isStaticIpEditable: Boolean get() = staticIpEditable == true
        @get:JsonIgnore val isNetworkActiveEditable: Boolean get() = networkActiveEditable == true

        // Null or zero flags give false without calling matchesFlags; otherwise matchesFlags
        // decides.
        private fun isOn(flags: Int?, network: Network) = flags != null && flags != 0 && matchesFlags(flags, network)

        override fun describeContents() = 0

        // The Item is written as one JSON string, which CREATOR reads back.
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(JacksonHelper.ObjectMapper.writeValueAsString(this))

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Item> {
                // Expects the single JSON string that writeToParcel wrote.
                override fun createFromParcel(source: Parcel): Item = JacksonHelper.ObjectMapper.readValue(source.readString(), Item::class.java)
                override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
            }
        }
    }
}
