/*
 * Models one event response: status fields plus one nullable event item whose play times give a
 * derived duration.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

/**
 * Keep stops minification from removing or renaming these classes and members.
 */
@Keep
data class EventDetail(
    val code: String?,
    val errorCode: String?,
    val type: String?,
    val controllerType: String?,
    val controllerName: String?,
    val cameraName: String?,
    val shopName: String?,
    val event: Item?
) {
    /**
     * Every field but the numeric ones is nullable.
     */
    @Keep
    data class Item(
        val eventId: String?,               // 이벤트 ID
        val groupId: String?,               // 그룹 ID
        val controllerType: String?,
        val controllerId: String?,
        val sourceType: String?,
        val sourceId: String?,
        val monitoringCameraId: String?,
        val cameraId: String?,
        val hour: Int,
        val detectTime: String?,
        val detectTimeText: String?,
        val regDate: Long,
        val end: Long,
        val playStartTime: Long,            // 재생 시작 시간
        val playEndTime: Long,              // 재생 종료 시간
        val aosMessage: String?,
        val widgetMessage: String?,
        val eventType: String?,
        val index: Int,
        val zoneId: String?,
        val status: String?,
        val recorderType: String?
    ) {
        /**
         * Computed once at construction, so a copy recomputes it from its own times; for example
         * start 1000 and end 4000 give 3000. Being a body property, it is left out of equals,
         * hashCode and toString.
         */
        val duration = playEndTime - playStartTime
    }
}
