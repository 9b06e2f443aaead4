package com.milevo.toastcambiz.activity.camera.list

import com.milevo.toastcambiz.activity.camera.list.model.CameraListItem
import com.milevo.toastcambiz.api.etcService
import com.milevo.toastcambiz.api.shopService
import com.milevo.toastcamcore.net.API

object CameraListRepository {

    /**
     * f is called once per fetch, with an empty list on failure.
     */
    fun fetch(shopId: String?, f: (List<CameraListItem>) -> Unit) {
        // Without a shop id the list is not filtered by shop
        (if (shopId == null) {
            API.etcService.getCameras()
        } else {
            API.shopService.getShopCameraList(shopId)
        }).enqueue(CameraListCallback(f))
    }
}
