package com.milevo.toastcamui.install

import com.milevo.toastcamcore.hardware.bluetooth.BleProtocol
import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand
import com.milevo.toastcamcore.hardware.bluetooth.model.BluetoothResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ChangelResultModel
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.InstallResultModel
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.WiFiModel

object BluetoothEventListenerFactory {
    fun createEventListener(protocol: BleProtocol): BluetoothEventRegistry = when (protocol) {
        BleProtocol.V2 -> BleV2EventListener()
        BleProtocol.V1 -> BleV1EventListener()
    }
}

/** V1 results are the JSON models the read-polled replies parse to ("RII", "II", "WL"). */
class BleV1EventListener : BluetoothBaseEventListener() {
    override fun registerChangelResult(function: ((BluetoothResponse) -> BluetoothCommand?)?) {
        handlers[ChangelResultModel::class.java] = function
    }

    override fun registerInstallResult(function: ((BluetoothResponse) -> BluetoothCommand?)?) {
        handlers[InstallResultModel::class.java] = function
    }

    override fun registerWifiResult(function: ((BluetoothResponse) -> BluetoothCommand?)?) {
        handlers[WiFiModel::class.java] = function
    }
}
