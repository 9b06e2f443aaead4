/*
 * Starts sensor-event and camera lookups without blocking. Each method enqueues a request and
 * returns at once, then passes the result or null to the caller's lambda later. Event requests go
 * through API.sensorService with the wrapper callbacks, and the camera lookup goes through
 * getCameraInfoWithConfig.
 */
package com.milevo.toastcambiz.activity.sensor.player

import com.milevo.toastcambiz.api.sensorService
import com.milevo.toastcambiz.api.model.EventDetail
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.prefixCameraService
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.service.getCameraInfoWithConfig

object SensorEventPlayerRepository {
    fun getEventDetail(
        accesstoken: String,
        camId: String,
        eventId: String?,
        callback: (EventDetail?) -> Unit) {
        API.sensorService
            .getEventDetailByType(accesstoken, camId, eventId)
            .enqueue(EventDetailCallback(callback))
    }

    fun getAdjacentEvent(
        accesstoken: String,
        camId: String,
        eventTime: Long,
        includeEventTime: Boolean,
        eventType: String?,
        callback: (EventDetail?) -> Unit) {
        // If includeEventTime is true, this asks for the "next" event; if false, it asks for
        // "previous". The direction is relative to eventTime, which is sent as a decimal string.
        API.sensorService.getEventDetail(
            accesstoken,
            camId,
            eventTime.toString(),
            if (includeEventTime) "next" else "previous",
            eventType
        ).enqueue(AdjacentEventCallback(callback))
    }

    /**
     * 카메라의 uri를 조회한다.
     *
     * @param camId 카메라 ID
     * @param callback 결과 콜백
     */
    fun getToastCamUri(
        camId: String,
        needConfig: Boolean,
        callback: (Camera?) -> Unit
    ) {
        // The second lambda argument is ignored, and both a null camera and a found one are passed
        // on unchanged.
        getCameraInfoWithConfig(API.prefixCameraService, camId, needConfig, false) { cam, _ ->
            if(cam == null) {
                callback(null)
            } else {
                callback(cam)
            }
        }
    }
}
