/*
 * Builds the V2 Bluetooth command frames that CommandFactory asks for. Commands without a body are
 * framed once, when the object is first used, and every call returns the same BluetoothCommand.
 * Setup commands build a nested map of short keys, with private helpers supplying the credential,
 * Wi-Fi, EAP and addressing parts. PacketEncoder.encodeJsonFrame then serializes that map to JSON
 * and wraps it in a frame with the given command byte.
 */
package com.milevo.toastcamcore.hardware.bluetooth.command.v2

import com.milevo.toastcamcore.hardware.bluetooth.BleProtocol
import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand
import com.milevo.toastcamcore.hardware.bluetooth.command.CommandFactory
import com.milevo.toastcamcore.hardware.bluetooth.command.escapeColon
import com.milevo.toastcamcore.hardware.bluetooth.command.urlEncode
import com.milevo.toastcamcore.hardware.wifi.WiFiAP

object BluetoothCommandsV2 : CommandFactory {

    /**
     * Each of these frames is built once and shared by all callers. 0x99 below needs toByte()
     * because it lies above the signed Byte range.
     */
    private val initCommand = PacketEncoder.encodeFrame(0x01).let { BluetoothCommand(it, BleProtocol.V2) }
    private val soundCommand = PacketEncoder.encodeFrame(0x03).let { BluetoothCommand(it, BleProtocol.V2) }
    private val conStatusCommand = PacketEncoder.encodeFrame(0x05).let { BluetoothCommand(it, BleProtocol.V2) }
    private val wifiListCommand = PacketEncoder.encodeFrame(0x07).let { BluetoothCommand(it, BleProtocol.V2) }
    private val resetCommand = PacketEncoder.encodeFrame(0x0D).let { BluetoothCommand(it, BleProtocol.V2) }
    private val factoryResetCommand = PacketEncoder.encodeFrame(0x99.toByte()).let { BluetoothCommand(it, BleProtocol.V2) }

    fun getInitCommand(): BluetoothCommand = initCommand

    private fun buildCredentialMap(
        countryCode: String,
        language: String,
        installKey: String?
    ): Map<String, String?> {
        // When installKey is null, "k" is left out rather than written as null.
        return mutableMapOf<String, String?>().apply {
            put("c", countryCode)
            put("l", language)
            installKey?.let { put("k", it) }
        }
    }

    private fun buildWifiMap(
        ap: WiFiAP,
        password: String,
        eapCertification: Int?,
        eapId: String?,
        eapPassword: String?
    ): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            // The SSID and password are trimmed before URL-encoding, so leading or trailing spaces
            // in either are never sent.
            put("s", ap.name.trim().urlEncode())
            put("a", ap.type.value)
            put("p", password.trim().urlEncode())
            // EAP overrides the AP's own type only when all three EAP fields are present.
            if (eapCertification != null && eapId != null && eapPassword != null) {
                put("a", WiFiAP.Type.EAP.value)
                put("eap", buildUserMap(eapCertification, eapId, eapPassword))
            }
            // buildNetworkMap gets three nulls here, so Wi-Fi setup always sends "adt" as {"t":
            // 1}, with no address fields.
            put("adt", buildNetworkMap(null, null, null))
        }
    }

    private fun buildNetworkMap(
        ip: String?, subnet: String?, gateway: String?
    ): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            // Static addressing ("t" 2) is used only when all three values are given. If any one
            // is null, for example ip and subnet set but gateway null, the map is just {"t": 1}
            // and the given values are dropped.
            if (ip == null || subnet == null || gateway == null) {
                put("t", 1)
            } else {
                put("t", 2)
                put("ip", ip)
                put("sn", subnet)
                put("gw", gateway)
            }
        }
    }

    private fun buildUserMap(
        eapCertification: Int,
        eapId: String,
        eapPassword: String
    ): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            // pt, p1, sc and cc are fixed values. Only p2, the user id and the password come from
            // the caller, and the last two are trimmed and URL-encoded like the Wi-Fi fields.
            put("pt", 0)
            put("p1", 0)
            put("p2", eapCertification)
            put("ui", eapId.trim().urlEncode())
            put("up", eapPassword.trim().urlEncode())
            put("sc", "")
            put("cc", "")
        }
    }

    /**
     * These return shared body-less frames: 0x05 here, 0x07 for the Wi-Fi list and 0x03 for the sound.
     */
    override fun buildConStatusCommand(): BluetoothCommand {
        return conStatusCommand
    }

    override fun buildWiFiListCommand(): BluetoothCommand {
        return wifiListCommand
    }

    override fun buildSoundCommand(): BluetoothCommand {
        return soundCommand
    }

    /**
     * LAN setup is sent as command 0x09, with an "e" section that holds only the addressing map.
     */
    override fun buildLanCommand(
        serialNo: String,
        countryCode: String,
        language: String,
        installKey: String,
        staticIP: String?,
        subNetMask: String?,
        gateway: String?
    ): BluetoothCommand {
        return mutableMapOf<String, Any>().apply {
            put("u", buildCredentialMap(countryCode, language, installKey))
            // The value of "n" differs by setup type in this object: 0x01 for LAN, 0x04 for LTE
            // and 0x02 for both Wi-Fi commands.
            put("n", 0x01)
            put("e", mutableMapOf<String, Any>().apply {
                put("adt", buildNetworkMap(staticIP, subNetMask, gateway))
            })
        }.let { PacketEncoder.encodeJsonFrame(0x09, it) }.let { BluetoothCommand(it, BleProtocol.V2) }
    }

    override fun buildLteCommand(
        serialNo: String,
        countryCode: String,
        language: String,
        installKey: String,
        provider: String?,
        apn: String?,
        name: String?,
        password: String?,
        auth: Int?,
        ipType: Int?
    ): BluetoothCommand {
        return mutableMapOf<String, Any>().apply {
            put("u", buildCredentialMap(countryCode, language, installKey))
            put("n", 0x04)
            // "l" is sent only when apn is given. Its strings are colon-escaped, not
            // URL-encoded. Nulls become empty strings, so every key is always present.
            if (apn != null) {
                put("l", mutableMapOf<String, Any>().apply {
                    put("c", provider?.escapeColon() ?: "")
                    put("a", apn)
                    put("u", name?.escapeColon() ?: "")
                    put("p", password?.escapeColon() ?: "")
                    // auth and ipType are numbers when given but fall back to an empty string. The
                    // JSON type of "pt" and "t" therefore depends on whether they are null.
                    put("pt", auth ?: "")
                    put("t", ipType ?: "")
                })
            }
        }.let { PacketEncoder.encodeJsonFrame(0x09, it) }.let { BluetoothCommand(it, BleProtocol.V2) }
    }

    override fun buildWiFiApCommand(
        wifiAp: WiFiAP,
        password: String,
        serialNo: String,
        countryCode: String,
        language: String,
        installKey: String?,
        eapCertification: Int?,
        eapId: String?,
        eapPassword: String?
    ): BluetoothCommand {
        // The EAP section appears only when eapCertification, eapId and eapPassword are all
        // non-null.
        return mutableMapOf<String, Any>().apply {
            // Passing null here means "k" never appears in this 0x0B frame, whatever installKey
            // the caller gives.
            put("u", buildCredentialMap(countryCode, language, null))
            put("n", 0x02)
            put("w", buildWifiMap(wifiAp, password, eapCertification, eapId, eapPassword))
        }.let { PacketEncoder.encodeJsonFrame(0x0B, it) }.let { BluetoothCommand(it, BleProtocol.V2) }
    }

    override fun buildWiFiApCommandAlt(
        wifiAp: WiFiAP, password: String, serialNo: String, countryCode: String, language: String, installKey: String?, eapCertification: Int?, eapId: String?, eapPassword: String?
    ): BluetoothCommand {
        // The body matches buildWiFiApCommand, except that installKey fills "k" and the frame
        // is sent as command 0x09 instead of 0x0B.
        return mutableMapOf<String, Any>().apply {
            put("u", buildCredentialMap(countryCode, language, installKey))
            put("n", 0x02)
            put("w", buildWifiMap(wifiAp, password, eapCertification, eapId, eapPassword))
        }.let { PacketEncoder.encodeJsonFrame(0x09, it) }.let { BluetoothCommand(it, BleProtocol.V2) }
    }
}
