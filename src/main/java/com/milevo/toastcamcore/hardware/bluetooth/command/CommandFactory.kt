package com.milevo.toastcamcore.hardware.bluetooth.command

import com.milevo.toastcamcore.hardware.wifi.WiFiAP

/**
 * One implementation per BleProtocol, chosen by CommandFactoryProvider; every builder returns a
 * command ready to send. Country and language go as given (callers upper-case them); the install
 * key is left out when null.
 */
interface CommandFactory {

    fun buildConStatusCommand(): BluetoothCommand

    fun buildWiFiApCommand(
        wifiAp: WiFiAP,
        password: String,
        serialNo: String,
        countryCode: String,
        language: String,
        installKey: String?,
        eapCertification: Int?,
        eapId: String?,
        eapPassword: String?
    ) : BluetoothCommand

    /**
     * Takes the same parameters as buildWiFiApCommand and builds a separate command from them.
     */
    fun buildWiFiApCommandAlt(
        wifiAp: WiFiAP,
        password: String,
        serialNo: String,
        countryCode: String,
        language: String,
        installKey: String?,
        eapCertification: Int?,
        eapId: String?,
        eapPassword: String?
    ): BluetoothCommand

    fun buildLanCommand(
        serialNo: String,
        countryCode: String,
        language: String,
        installKey: String,
        staticIP: String?,
        subNetMask: String?,
        gateway: String?
    ) : BluetoothCommand

    fun buildLteCommand(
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
    ) : BluetoothCommand

    fun buildWiFiListCommand(): BluetoothCommand

    fun buildSoundCommand(): BluetoothCommand
}
