package com.milevo.toastcamcore.hardware.bluetooth.command

import com.milevo.toastcamcore.hardware.wifi.WiFiAP

/**
 * One implementation per BleProtocol, chosen by CommandFactoryProvider; every builder returns a
 * command ready to send.
 */
interface CommandFactory {

    fun buildEmptyCommand(): BluetoothCommand

    fun buildWiFiApCommand(
        wifiAp: WiFiAP,
        clientId: String,
        deviceId: String,
        appVersion: String,
        languageCode: String,
        encKey: String,
        power: Int?,
        channel: String,
        countryCode: String
    ) : BluetoothCommand

    /**
     * Takes the same parameters as buildWiFiApCommand and builds a separate command from them.
     */
    fun buildWiFiApCommandAlt(
        wifiAp: WiFiAP,
        clientId: String,
        deviceId: String,
        appVersion: String,
        languageCode: String,
        encKey: String,
        power: Int?,
        channel: String,
        countryCode: String
    ): BluetoothCommand

    fun buildLoginCommand(
        clientId: String,
        password: String,
        toastAuth: String,
        appVersion: String,
        encKey: String,
        languageCode: String,
        deviceId: String
    ) : BluetoothCommand

    fun buildSetupCommand(
        clientId: String,
        appVersion: String,
        languageCode: String,
        deviceId: String,
        alias: String,
        timeZone: String,
        localeCode: String,
        serial: String,
        streamBitRate: Int?,
        logLevel: Int?
    ) : BluetoothCommand

    fun buildStatusCommand(): BluetoothCommand

    fun buildResetCommand(): BluetoothCommand
}
