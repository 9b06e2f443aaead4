/*
 * Loads a shop's cameras for reordering and sends a new order, each through an asynchronous
 * shopService call that reports back by callback. A failed load is reported as an empty list, so
 * callers cannot tell a failure apart from a shop with no cameras. A save reports only success or
 * failure.
 */
package com.milevo.toastcambiz.activity.main.shop.camera.order

import com.milevo.toastcambiz.activity.main.shop.camera.order.model.CameraOrderItem
import com.milevo.toastcambiz.api.shopService
import com.milevo.toastcambiz.api.model.CameraList
import com.milevo.toastcamcore.net.API
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CameraOrderRepository {
    fun loadItems(shopId: String, onLoaded: (list: List<CameraOrderItem>) -> Unit) {
        val shopService = API.shopService
        val shopCameraListCall = shopService.getShopCameraList(shopId)
        shopCameraListCall.enqueue(object : Callback<CameraList> {
            override fun onFailure(call: Call<CameraList>, t: Throwable) {
                onLoaded(emptyList())
            }

            override fun onResponse(call: Call<CameraList>, response: Response<CameraList>) {
                // A response without a body, such as an error response, yields an empty list. Each
                // camera is wrapped in a CameraOrderItem, and a missing camera entry throws.
                onLoaded(response.body()?.cameras?.map { CameraOrderItem(it.camera!!) } ?: emptyList())
            }
        })
    }

    fun saveOrder(shopId: String, items: List<CameraOrderItem>, onSaved: (Boolean) -> Unit) {
        // An empty list (no cameras, or the load failed) has no order to save, so nothing is sent.
        if (items.isEmpty()) return onSaved(true)
        val shopService = API.shopService
        // Joins camera ids in list order, e.g. a, b, c gives "a,b,c".
        val newOrder = items.map { it.data.id!! }.joinToString(",")
        val shopCameraOrderCall = shopService.updateShopOrder(shopId, newOrder)
        shopCameraOrderCall.enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                onSaved(false)
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                // Any non-2xx response counts as a failed save.
                onSaved(response.isSuccessful)
            }
        })
    }
}
