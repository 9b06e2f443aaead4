/*
 * Builds version 1 Bluetooth commands for a CommandFactory. The fixed queries (connection status,
 * sound start and Wi-Fi list) are single shared instances, handed out again on every call. The
 * setting commands are new objects on each call. Each setting command fills BluetoothCommand's
 * params map with cat "SET", a function code in f, v "1" and a mode in x (2 for Wi-Fi, 3 for LTE,
 * 1 for LAN). It also adds a colon-joined argument and, when enough values are given, one extra
 * field (e, lte or ip).
 */
package com.milevo.toastcamcore.hardware.bluetooth.command.v1

import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand
import com.milevo.toastcamcore.hardware.bluetooth.command.Utf8Charset
import com.milevo.toastcamcore.hardware.bluetooth.command.CommandFactory
import com.milevo.toastcamcore.hardware.bluetooth.command.escapeColon
import com.milevo.toastcamcore.hardware.bluetooth.command.urlEncode
import com.milevo.toastcamcore.hardware.wifi.WiFiAP

object V1CommandBuilder : CommandFactory {
    private val conStatus = BluetoothCommand("CON_STATUS".toByteArray(Utf8Charset))
    private val soundStart = BluetoothCommand("f", "SOUNDSTART")
    private val conStatusQuery = BluetoothCommand("CON_STATUS".toByteArray(Utf8Charset))
    private val conInfoQuery = BluetoothCommand("CON_INFO".toByteArray(Utf8Charset))
    /**
     * An anonymous subclass is used so that its init block can fill params after the null payload
     * is passed to the constructor; the command asks with cat GET and f WL.
     */
    private val wifiList = object : BluetoothCommand(null) {
        init {
            params["cat"] = "GET"
            params["f"] = "WL"
        }
    }
    private val wifiRestore = BluetoothCommand("WIFI_RESTORE".toByteArray(Utf8Charset))

    private fun buildSetCommand(function: String,
                                wifiAp: WiFiAP,
                                password: String,
                                serialNo: String,
                                countryCode: String,
                                language: String,
                                installKey: String,
                                eapCertification: Int?,
                                eapId: String?,
                                eapPassword: String?): BluetoothCommand {
        // WiFiSetCommand takes eapId and eapPassword before eapCertification, so the arguments are
        // reordered here.
        return WiFiSetCommand(function, wifiAp, password, serialNo, countryCode, language, installKey, eapId, eapPassword, eapCertification)
    }

    /**
     * Sends Wi-Fi settings with function "RII". A null installKey becomes an empty string, so the
     * last field of the argument is then empty.
     */
    override fun buildWiFiApCommand(wifiAp: WiFiAP,
                                    password: String,
                                    serialNo: String,
                                    countryCode: String,
                                    language: String,
                                    installKey: String?,
                                    eapCertification: Int?,
                                    eapId: String?,
                                    eapPassword: String?): BluetoothCommand {
        return buildSetCommand("RII", wifiAp, password, serialNo, countryCode, language, installKey.orEmpty(), eapCertification, eapId, eapPassword)
    }

    /**
     * Returns the same shared instance each time, so any change a caller makes to it is seen by
     * later callers.
     */
    override fun buildConStatusCommand(): BluetoothCommand {
        return conStatusQuery
    }

    override fun buildLteCommand(serialNo: String,
                                   countryCode: String,
                                   language: String,
                                   installKey: String,
                                   provider: String?,
                                   apn: String?,
                                   name: String?,
                                   password: String?,
                                   auth: Int?,
                                   ipType: Int?): BluetoothCommand {
        // The interface takes provider before apn, but LteSetCommand takes apn first; the
        // arguments are passed in the constructor's order.
        return LteSetCommand(serialNo, countryCode, language, installKey, apn, provider, name, password, auth, ipType)
    }

    override fun buildLanCommand(serialNo: String,
                                   countryCode: String,
                                   language: String,
                                   installKey: String,
                                   staticIP: String?,
                                   subNetMask: String?,
                                   gateway: String?): BluetoothCommand {
        // staticIP, subNetMask and gateway become the constructor's ip, netmask and gateway, in
        // that order.
        return IpSetCommand(serialNo, countryCode, language, installKey, staticIP, subNetMask, gateway)
    }

    override fun buildWiFiListCommand(): BluetoothCommand {
        return wifiList
    }

    /**
     * Same as buildWiFiApCommand except that the function code is "II" instead of "RII".
     */
    override fun buildWiFiApCommandAlt(wifiAp: WiFiAP,
                                       password: String,
                                       serialNo: String,
                                       countryCode: String,
                                       language: String,
                                       installKey: String?,
                                       eapCertification: Int?,
                                       eapId: String?,
                                       eapPassword: String?): BluetoothCommand {
        return buildSetCommand("II", wifiAp, password, serialNo, countryCode, language, installKey.orEmpty(), eapCertification, eapId, eapPassword)
    }

    override fun buildSoundCommand(): BluetoothCommand {
        return soundStart
    }

    /**
     * Returns conStatus, a separate object from the one buildConStatusCommand hands out, though both
     * send CON_STATUS.
     */
    fun getConStatusQuery() = conStatus
    /**
     * An LTE setting command with f "II" and x "3". Its argument has the same layout as
     * IpSetCommand's, and it adds an optional lte field.
     */
    private class LteSetCommand : BluetoothCommand {
        constructor(serialNo: String,
                    countryCode: String,
                    language: String,
                    installKey: String,
                    apn: String?,
                    provider: String?,
                    name: String?,
                    password: String?,
                    auth: Int?,
                    ipType: Int?) : super(null) {
            params["cat"] = "SET"
            params["f"] = "II"
            params["v"] = "1"
            params["x"] = "3"
            // The argument opens with three empty fields before the serial number. For example,
            // serial "A1", country "us", language "en" and key "k" give ":::A1:US:EN:k". Only the
            // serial number and the install key pass through escapeColon.
            params["argument"] = "::" +
                    ":${serialNo.escapeColon()}" +
                    ":${countryCode.uppercase()}" +
                    ":${language.uppercase()}" +
                    ":${installKey.escapeColon()}"
            // Without an APN no lte field is sent. With one, each missing value becomes an empty
            // field, so there are always six fields. For example, provider "pw" and APN "me" with
            // the rest null give "pw:me::::".
            if (!apn.isNullOrBlank()) {
                // The APN goes in as given, while the provider, name and password pass through
                // escapeColon, and the numbers are written in decimal.
                params["lte"] = "${provider?.escapeColon() ?: ""}" +
                        ":$apn" +
                        ":${name?.escapeColon() ?: ""}" +
                        ":${password?.escapeColon() ?: ""}" +
                        ":${auth ?: ""}" +
                        ":${ipType ?: ""}"
            }
        }
    }

    /**
     * A LAN setting command with f "II" and x "1". The argument has the same layout as in
     * LteSetCommand.
     */
    private class IpSetCommand : BluetoothCommand {
        constructor(serialNo: String,
                    countryCode: String,
                    language: String,
                    installKey: String,
                    ip: String?,
                    netmask: String?,
                    gateway: String?) : super(null) {
            params["cat"] = "SET"
            params["f"] = "II"
            params["v"] = "1"
            params["x"] = "1"
            params["argument"] = "::" +
                    ":${serialNo.escapeColon()}" +
                    ":${countryCode.uppercase()}" +
                    ":${language.uppercase()}" +
                    ":${installKey.escapeColon()}"

            // The ip field holds "ip:netmask:gateway" only when all three are non-blank. If any
            // one of them is missing or blank, the field is left out completely, so no partial
            // address is sent.
            if (!ip.isNullOrBlank() && !netmask.isNullOrBlank() && !gateway.isNullOrBlank()) {
                params["ip"] = "$ip:$netmask:$gateway"
            }
        }
    }

    /**
     * A Wi-Fi setting command with x "2", whose function code comes from the caller ("RII" or "II"
     * in this builder). The SSID, password and EAP values are URL-encoded rather than
     * colon-escaped.
     */
    private class WiFiSetCommand : BluetoothCommand {
        constructor(function: String,
                    wifiAp: WiFiAP,
                    password: String,
                    serialNo: String,
                    countryCode: String,
                    language: String,
                    installKey: String,
                    eapId: String?,
                    eapPassword: String?,
                    eapCertification: Int?) : super(null) {
            params["cat"] = "SET"
            params["f"] = function
            params["v"] = "1"
            params["x"] = "2"

            // There are seven fields joined by ':'. The country code is trimmed before it is
            // uppercased, but the language is only uppercased.
            params["argument"] = "${wifiAp.name.trim().urlEncode()}:" +
                    "${wifiAp.type.value}:" +
                    password.trim().urlEncode() + ":" +
                    serialNo.trim().escapeColon() + ":" +
                    "${countryCode.trim().uppercase()}:" +
                    "${language.uppercase()}:" +
                    installKey.escapeColon()

            // The EAP settings are sent only when both the EAP id and password are given
            if (!eapId.isNullOrBlank() && !eapPassword.isNullOrBlank()) {
                // Layout is two leading zeros, then the certification, id and password, then two
                // trailing empty fields.
                val eap = "0:0:${eapCertification ?: ""}" +
                        ":${eapId.trim().urlEncode()}" +
                        ":${eapPassword.trim().urlEncode()}" +
                        "::"
                // For example, a null certification with id "u" and password "p" gives
                // "0:0::u:p::".
                params["e"] = eap
            }
        }
    }
}
