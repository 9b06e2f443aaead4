package com.milevo.toastcamcore.hardware.bluetooth.model.v2

import androidx.annotation.Keep

@Keep
data class Aps(
    val wl: List<Item>?,
) {
    @Keep
    data class Item(
        val id: String,     // 와이파이 ssid
        val s: Int,         // ap 신호의 레벨
        val t: Int,         // 와이파이 타입
    )
}
