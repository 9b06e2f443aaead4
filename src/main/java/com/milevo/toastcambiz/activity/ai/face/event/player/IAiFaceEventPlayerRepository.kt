/*
 * Declares data access for the face event player. Default methods fetch one event and one camera
 * asynchronously and report through callbacks, with null standing for any failure; implementers
 * must supply fetchEventsByPivot.
 */
package com.milevo.toastcambiz.activity.ai.face.event.player

import com.milevo.toastcambiz.api.model.AIFaceEvent
import com.milevo.toastcambiz.api.model.AIFaceEvents
import com.milevo.toastcambiz.api.model.AIFaceEventsByPivot
import com.milevo.toastcambiz.api.aiFaceService
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.prefixCameraService
import com.milevo.toastcamcore.net.service.getCameraInfoWithConfig
import java.net.URLEncoder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

interface IAiFaceEventPlayerRepository {
    fun fetchEvent(clientId: String, eventId: String, callback: (AIFaceEvents.Event?) -> Unit) {
        // URLEncoder leaves dots as they are, so they are escaped by hand
        API.aiFaceService.getEvent(clientId, URLEncoder.encode(eventId, "UTF-8").replace(".", "%2e")).enqueue(object : Callback<AIFaceEvent> {
            // The Throwable is ignored; network errors and non-network failures alike reach the
            // caller only as null.
            override fun onFailure(call: Call<AIFaceEvent>, t: Throwable?) {
                callback(null)
            }

            override fun onResponse(call: Call<AIFaceEvent>, response: Response<AIFaceEvent>) {
                // Retrofit gives a null body for non-2xx responses, so HTTP errors, a missing body
                // and a body without an event all reach the callback as null.
                val body = response.body()
                callback(body?.event)
            }
        })
    }

    /**
     * Abstract: its callback takes a non-null result, so each implementer decides how failures are
     * reported.
     */
    fun fetchEventsByPivot(clientId: String, direction: String, pivot: String, callback: (AIFaceEventsByPivot) -> Unit)
    /**
     * The callback gets null when no camera info comes back. The camera config is dropped.
     */
    fun loadCamera(deviceId: String, isShared: Boolean, callback: (Camera?) -> Unit) {
        // The config argument of the lambda goes unused here.
        getCameraInfoWithConfig(API.prefixCameraService, deviceId, isShared, false) { camera, config ->
            if (camera == null) {
                callback(null)
            } else {
                callback(camera)
            }
        }
    }
}
