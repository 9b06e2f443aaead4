/*
 * Holds one sensor event with every field nullable, and works out two controller flags once, when
 * the object is built.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep

@Keep
data class SensorLastEvent(
        private val code: String?,
        val errorCode: String?,
        val type: String?,
        val msg: String?,
        val temp: Double?,
        val eventRegDate: Long?,
        val controllerType: String?,
        val controllerStatus: String?,
        val humid: Double?,
        val sensorId: String?,
        val sensorType: String?,
        val detectTime: String?,
        val eventStatus: String?,
        val power: String?,
        val sensorCameraId: String?,
        val statusMessage: String?,
        val status: String?) {
    /**
     * True only when the status is "off" in any case, such as "OFF"; a null status gives false.
     */
    val isControllerOff: Boolean = "off".equals(controllerStatus, ignoreCase = true)

    /**
     * Uses the same case-insensitive test against "camera"; a null type gives false.
     */
    val isConnectedCamera: Boolean = "camera".equals(controllerType, ignoreCase = true)
}
