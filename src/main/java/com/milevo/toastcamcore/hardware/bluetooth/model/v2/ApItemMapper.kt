package com.milevo.toastcamcore.hardware.bluetooth.model.v2

import android.net.wifi.WifiManager

import com.milevo.toastcamcore.hardware.wifi.WiFiAP

object ApItemMapper {
    fun convert(item: Aps.Item): WiFiAP {
        return createWiFiAP(item)
    }

    private fun createWiFiAP(item: Aps.Item): WiFiAP {
        return WiFiAP(
            name = item.id,
            WiFiAP.Type.fromValue(item.t.toString()),
            // rssi(Received Signal Strength Indication): 전송된 신호의 품질을 나타내는 신호 라벨(Signal Label)에 추가되는 항목
            signal = WifiManager.calculateSignalLevel(item.s, 101)
        )
    }
}
