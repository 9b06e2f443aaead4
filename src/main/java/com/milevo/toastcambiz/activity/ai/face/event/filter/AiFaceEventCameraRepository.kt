/*
 * Fetches a shop's cameras over the network and keeps the ids last confirmed as selected in the
 * companion, so one list is shared by every screen and lives for the process. fetchCameras runs an
 * asynchronous call whose callback builds rows that are marked selected when their id is in that
 * list, or passes null on failure. setSelectedIds replaces the list, so the next fetch shows the
 * last confirmation.
 */
package com.milevo.toastcambiz.activity.ai.face.event.filter

import com.milevo.toastcambiz.api.aiFaceService
import com.milevo.toastcambiz.api.model.AIFaceCameras
import com.milevo.toastcamcore.net.API
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AiFaceEventCameraRepository private constructor() {

    // Rebuilds each camera with the shop id and marks the ones whose id was selected before.
    private class CameraListCallback(val shopId: String?, val callback: (List<AiFaceEventCameraItem>?) -> Unit) :
        Callback<AIFaceCameras> {
        override fun onFailure(call: Call<AIFaceCameras>, t: Throwable) {
            callback(null)
        }

        override fun onResponse(call: Call<AIFaceCameras>, response: Response<AIFaceCameras>) {
            // The body is null on an unsuccessful HTTP response, so the callback then receives
            // null just as it does on a network failure.
            val body = response.body()
            val list = body?.cameras?.map { camera ->
                AIFaceCameras.Camera(
                    camera.id, camera.label, "", shopId, camera.aiType,
                    camera.thumbnailPath!!
                )
            }?.map { camera ->
                AiFaceEventCameraItemMapper.toItem(
                    camera,
                    selectedIds.contains(camera.id)
                )
            }
            callback(list)
        }
    }

    companion object {
        val instance = AiFaceEventCameraRepository()
        /**
         * Private companion members are visible to the nested callback, which reads this list
         * while mapping rows.
         */
        private val selectedIds: MutableList<String?> = ArrayList()
    }

    fun fetchCameras(shopId: String?, callback: (List<AiFaceEventCameraItem>?) -> Unit) {
        // A null shop id is sent as an empty string.
        API.aiFaceService.getShopCameras(shopId.orEmpty()).enqueue(CameraListCallback(shopId, callback))
    }

    fun getSelectedIds(callback: (List<String?>) -> Unit) {
        // The callback gets the shared list itself, so a later setSelectedIds or clearSelectedIds
        // changes what it holds.
        callback(selectedIds)
    }

    fun setSelectedIds(ids: List<String?>) {
        selectedIds.clear()
        selectedIds.addAll(ids)
    }

    fun clearSelectedIds() {
        selectedIds.clear()
    }
}
