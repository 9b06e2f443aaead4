/*
 * Starts an asynchronous request for a shop's AI cameras and passes the result to the given
 * lambda.
 */
package com.milevo.toastcambiz.activity.ai.camera.list

import com.milevo.toastcambiz.api.model.AICameraList
import com.milevo.toastcambiz.api.shopService
import com.milevo.toastcamcore.net.API

object CameraListRepository {
    fun fetchCameras(
        shopId: String,
        callback: (List<AICameraList.Item>?) -> Unit
    ) {
        // enqueue returns at once; the lambda runs later with the list or null.
        API.shopService.getAiCameras(shopId)
            .enqueue(CameraListCallback(callback))
    }
}
