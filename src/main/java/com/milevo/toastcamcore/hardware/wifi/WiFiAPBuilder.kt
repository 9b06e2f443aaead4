/*
 * Collects an access point's fields as string entries in an insertion-ordered map and builds a
 * WiFiAP from them. The type comes from an explicit code or from the capabilities text.
 */
package com.milevo.toastcamcore.hardware.wifi

import android.net.wifi.WifiManager

class WiFiAPBuilder : LinkedHashMap<String, String>() {

    private fun resolveType(): WiFiAP.Type {
        return when {
            // An explicit type code under "T" takes priority over parsing capabilities.
            this.containsKey("T") -> WiFiAP.Type.Lookup.fromValue(this["T"]!!)
            this.containsKey("capabilities") -> {
                val capabilities = this["capabilities"]!!
                when {
                    // WPA2 is tested before WPA because "WPA2" contains "WPA". For example,
                    // "[WPA2-PSK-CCMP][ESS]" gives WPA2. Matching is case-sensitive.
                    capabilities.contains(other = "WPA2", ignoreCase = false) -> WiFiAP.Type.WPA2
                    capabilities.contains(other = "WPA", ignoreCase = false) -> WiFiAP.Type.WPA
                    capabilities.contains(other = "WEP", ignoreCase = false) -> WiFiAP.Type.WEP
                    capabilities.contains(other = "EAP", ignoreCase = false) -> WiFiAP.Type.EAP
                    capabilities.contains(other = "IEEE8021X", ignoreCase = false) -> WiFiAP.Type.UNKNOWN
                    else -> WiFiAP.Type.OPEN
                }
            }
            else -> WiFiAP.Type.UNKNOWN
        }
    }

    fun buildWiFiAP(): WiFiAP {
        val name = this["ID"]!!
        val type = this@WiFiAPBuilder.resolveType()
        // "ID" and "S" must be present and "S" must parse as an integer, or this throws. The raw
        // level is scaled into 0 to 100.
        val signal = WifiManager.calculateSignalLevel(this["S"]!!.toInt(), 101)
        return WiFiAP(name, type, signal)
    }
}
