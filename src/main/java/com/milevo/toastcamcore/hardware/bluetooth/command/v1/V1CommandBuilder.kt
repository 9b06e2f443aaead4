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
     * The fixed commands are single shared objects returned on every call. Changing their params
     * changes them for every later caller.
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
                                mac: String,
                                userId: String,
                                security: String,
                                encryption: String,
                                password: String,
                                channel: Int?,
                                ip: String?,
                                gateway: String?): BluetoothCommand {
        // WiFiSetCommand takes ip and gateway before channel, so the arguments are reordered here.
        // The mac is sent as its deviceId.
        return WiFiSetCommand(function, wifiAp, mac, userId, security, encryption, password, ip, gateway, channel)
    }

    override fun buildWiFiApCommand(wifiAp: WiFiAP,
                                    mac: String,
                                    userId: String,
                                    security: String,
                                    encryption: String,
                                    password: String?,
                                    channel: Int?,
                                    ip: String?,
                                    gateway: String?): BluetoothCommand {
        return buildSetCommand("RII", wifiAp, mac, userId, security, encryption, password.orEmpty(), channel, ip, gateway)
    }

    override fun buildEmptyCommand(): BluetoothCommand {
        return conStatusQuery
    }

    override fun buildSetupCommand(carrier: String,
                                   mdn: String,
                                   dns: String,
                                   accessNode: String,
                                   id: String?,
                                   password: String?,
                                   security: String?,
                                   tftpPath: String?,
                                   port: Int?,
                                   protocol: Int?): BluetoothCommand {
        return LteSetCommand(carrier, mdn, dns, accessNode, password, id, security, tftpPath, port, protocol)
    }

    override fun buildLoginCommand(carrier: String,
                                   mdn: String,
                                   dns: String,
                                   dns1: String,
                                   ip: String?,
                                   netmask: String?,
                                   gateway: String?): BluetoothCommand {
        return IpSetCommand(carrier, mdn, dns, dns1, ip, netmask, gateway)
    }

    override fun buildStatusCommand(): BluetoothCommand {
        return wifiList
    }

    override fun buildWiFiApCommandAlt(wifiAp: WiFiAP,
                                       mac: String,
                                       userId: String,
                                       security: String,
                                       encryption: String,
                                       password: String?,
                                       channel: Int?,
                                       ip: String?,
                                       gateway: String?): BluetoothCommand {
        // Differs from buildWiFiApCommand only in the function code, "II" instead of "RII". The
        // payload fields are the same.
        return buildSetCommand("II", wifiAp, mac, userId, security, encryption, password.orEmpty(), channel, ip, gateway)
    }

    override fun buildResetCommand(): BluetoothCommand {
        return soundStart
    }

    /**
     * Returns conStatus, a separate object from the one buildEmptyCommand hands out, though both
     * send CON_STATUS.
     */
    fun getConStatusQuery() = conStatus
    private class LteSetCommand : BluetoothCommand {
        constructor(name: String,
                    type: String,
                    mode: String,
                    ipv4: String,
                    id: String?,
                    password: String?,
                    security: String?,
                    tftpPath: String?,
                    port: Int?,
                    protocol: Int?) : super(null) {
            params["cat"] = "SET"
            params["f"] = "II"
            params["v"] = "1"
            // x is 3 here, 1 in IpSetCommand and 2 in WiFiSetCommand. Everything else in this
            // header is shared.
            params["x"] = "3"
            params["argument"] = "::" +
                    ":${name.escapeColon()}" +
                    ":${type.uppercase()}" +
                    ":${mode.uppercase()}" +
                    ":${ipv4.escapeColon()}"
            // Without an id no lte field is sent. With one, each missing value becomes an empty
            // field, so there are always six fields. For example, password "pw" and id "me" with
            // the rest null give "pw:me::::".
            if (!id.isNullOrBlank()) {
                params["lte"] = "${password?.escapeColon() ?: ""}" +
                        ":$id" +
                        ":${security?.escapeColon() ?: ""}" +
                        ":${tftpPath?.escapeColon() ?: ""}" +
                        ":${port ?: ""}" +
                        ":${protocol ?: ""}"
            }
        }
    }

    private class IpSetCommand : BluetoothCommand {
        constructor(name: String,
                    type: String,
                    mode: String,
                    dns1: String,
                    ip: String?,
                    netmask: String?,
                    gateway: String?) : super(null) {
            params["cat"] = "SET"
            params["f"] = "II"
            params["v"] = "1"
            params["x"] = "1"
            params["argument"] = "::" +
                    ":${name.escapeColon()}" +
                    ":${type.uppercase()}" +
                    ":${mode.uppercase()}" +
                    ":${dns1.escapeColon()}"

            // The ip field goes out only when all three values are present, so partial settings
            // are dropped. The values are joined without escaping.
            if (!ip.isNullOrBlank() && !netmask.isNullOrBlank() && !gateway.isNullOrBlank()) {
                params["ip"] = "$ip:$netmask:$gateway"
            }
        }
    }

    private class WiFiSetCommand : BluetoothCommand {
        constructor(function: String,
                    wifiAp: WiFiAP,
                    deviceId: String,
                    userId: String,
                    security: String,
                    encryption: String,
                    password: String,
                    ip: String?,
                    gateway: String?,
                    channel: Int?) : super(null) {
            params["cat"] = "SET"
            params["f"] = function
            params["v"] = "1"
            params["x"] = "2"

            // There are seven fields joined by ':'. The password is not trimmed, so its leading
            // and trailing spaces are kept. Security is trimmed before it is uppercased, but
            // encryption is only uppercased.
            params["argument"] = "${wifiAp.name.trim().urlEncode()}:" +
                    "${wifiAp.type.value}:" +
                    deviceId.trim().urlEncode() + ":" +
                    userId.trim().escapeColon() + ":" +
                    "${security.trim().uppercase()}:" +
                    "${encryption.uppercase()}:" +
                    password.escapeColon()

            // Extra network settings are sent only when both addresses are given
            if (!ip.isNullOrBlank() && !gateway.isNullOrBlank()) {
                // Layout is two leading zeros, then the channel, ip and gateway, then two trailing
                // empty fields.
                val connection = "0:0:${channel ?: ""}" +
                        ":${ip.trim().urlEncode()}" +
                        ":${gateway.trim().urlEncode()}" +
                        "::"
                params["e"] = connection
            }
        }
    }
}
