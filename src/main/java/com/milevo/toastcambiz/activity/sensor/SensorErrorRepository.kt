/*
 * Starts asynchronous sensor requests through API.sensorService and sends each Retrofit reply to
 * caller-supplied success and failure lambdas through the matching callback class. Both methods
 * return silently when shopId or sensorId is null, and in that case neither lambda is ever
 * invoked.
 */
package com.milevo.toastcambiz.activity.sensor

import androidx.annotation.Keep
import com.milevo.toastcambiz.api.sensorService
import com.milevo.toastcambiz.api.model.SensorInfo
import com.milevo.toastcambiz.api.model.SensorLastEvent
import com.milevo.toastcamcore.net.API

@Keep
object SensorErrorRepository {
    fun getSensorDetail(
        shopId: String?,
        sensorId: String?,
        onSuccess: (SensorInfo) -> Unit,
        onFailure: () -> Unit
    ) {
        shopId ?: return
        sensorId ?: return

        val service = API.sensorService
        service.getSensorInfo(shopId, sensorId)
            .enqueue(SensorInfoCallback(onSuccess, onFailure))
    }

    fun getSensorLastEvent(
        shopId: String?,
        sensorId: String?,
        onSuccess: (SensorLastEvent) -> Unit,
        onFailure: () -> Unit
    ) {
        shopId ?: return
        sensorId ?: return

        val service = API.sensorService
        // Only sensorId goes into this request; shopId is checked above but not sent.
        service.getLastEvent(sensorId)
            .enqueue(SensorLastEventCallback(onSuccess, onFailure))
    }
}
