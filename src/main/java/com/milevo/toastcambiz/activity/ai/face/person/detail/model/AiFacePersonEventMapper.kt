/*
 * Converts an API face event into a display item. A missing shop id, shop name or device name
 * becomes an empty string, and the time text is chosen by how old the event is.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.model

import com.milevo.toastcambiz.api.model.AIFaceEvents

import java.text.SimpleDateFormat
import java.util.Date

object AiFacePersonEventMapper {
    private val timeFormat: SimpleDateFormat =
        SimpleDateFormat("HH:mm")

    fun toEventItem(event: AIFaceEvents.Event): AiFacePersonEventItem {
        val eventId: String = event.eventId
        val shopId: String = event.shopId ?: ""
        val shopName: String = event.shopName ?: ""
        val deviceName: String = event.deviceName ?: ""
        val detectTimeText: String =
            if (System.currentTimeMillis() - 120 * 60 * 1000L < event.detectDate) {
                event.detectTimeText
            } else {
                timeFormat.format(Date(event.detectDate))
            } //두 시간(120분) 이내면 api에서 받아온 detectTimeText를, 아니면 detectDate를 HH:mm 형식으로 포맷한 값을 사용한다.

        return AiFacePersonEventItem(
            id = eventId,
            shopId = shopId,
            shopName = shopName,
            cameraName = deviceName,
            time = detectTimeText
        )
    }
}
