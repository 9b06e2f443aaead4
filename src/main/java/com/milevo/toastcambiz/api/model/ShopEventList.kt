/*
 * Holds a parsed shop event response: a status code plus a list of event items, with two lazily
 * computed flags that tell whether the call succeeded and whether there is anything to show.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class ShopEventList(
        val code: String?,
        val errorCode: String?,
        val type: String?,
        val shopEvents: List<Item>?
) {
    /**
     * Compares ignoring case, so "OK" or "ok" both count; a null code yields false.
     */
    val isSuccessful: Boolean by lazy { code?.equals("ok", true) ?: false }
    /**
     * True on failure even when items came back, and also when the list is null or empty.
     */
    val isEmpty: Boolean by lazy { !isSuccessful || shopEvents.isNullOrEmpty() }

    @Keep
    data class Item(
            val eventId: String?,
            val groupId: String?,
            val controllerType: String?,
            val controllerId: String?,
            val sourceType: String?,
            val sourceId: String?,
            val monitoringCameraId: String?,
            val cameraId: String?,
            val regDate: Long,
            val playStartTime: Long,
            val playEndTime: Long,
            val end: Long,
            val index: Int,
            val hour: Int,
            val detectTime: String?,
            val detectTimeText: String?,
            val aosMessage: String?,
            val widgetMessage: String?,
            val eventType: String?,
            val zoneId: String?,
            val landingPage: String?
    )
}
