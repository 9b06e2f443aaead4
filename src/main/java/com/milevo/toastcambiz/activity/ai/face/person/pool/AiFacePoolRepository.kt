/*
 * Keeps the current face selection shared across the pool screen and starts asynchronous requests
 * for a user's cameras and pool images. Each result goes to the caller's lambda through a Retrofit
 * callback, and the lambda receives null when the request fails.
 */
package com.milevo.toastcambiz.activity.ai.face.person.pool

import com.milevo.toastcambiz.api.aiFaceService
import com.milevo.toastcambiz.api.model.AIFaceCameras
import com.milevo.toastcambiz.api.model.AIFacePoolImages
import com.milevo.toastcamcore.net.API

object AiFacePoolRepository {

    var selectedItems: List<AiFaceSelectedItem> = emptyList()

    fun fetchCameras(
        userId: String,
        result: (List<AIFaceCameras.Camera>?) -> Unit
    ) {
        val call = API.aiFaceService.getUserCameras(userId)
        call.enqueue(CamerasCallback(result))
    }

    fun fetchPoolImages(
        userId: String,
        timestamp: Long,
        cameraId: String?,
        modelId: String?,
        result: (AIFacePoolImages?) -> Unit
    ) {
        // A null or blank camera id sends no camera filter at all, instead of a one-element list.
        val cameraIds = if (cameraId == null || cameraId.isBlank()) {
            null
        } else {
            listOf(cameraId)
        }

        val call = API.aiFaceService.getPoolImages(userId, timestamp, cameraIds, modelId)
        call.enqueue(ImagesCallback(result))
    }

}
