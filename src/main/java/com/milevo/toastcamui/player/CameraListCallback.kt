/*
 * Turns a camera list response into CameraInfo entries for the player, with the selected camera
 * first, followed by the others that pass the optional id filter. A failed call, an empty body, or
 * a selected id not found in the body all report null to onResult.
 */
package com.milevo.toastcamui.player

import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.player.model.CameraInfo
import com.milevo.toastcamui.player.model.toCameraInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CameraListCallback(
        private val onResult: (List<CameraInfo>?) -> Unit,
        private val selectedId: String?,
        private val cameraIds: ArrayList<String>?,
        private val sharedFromCamera: Boolean,
        private val isDemoMode: Boolean,
        private val timestamp: Long?
) : Callback<List<Camera>> {

    override fun onFailure(call: Call<List<Camera>>, t: Throwable) {
        onResult(null)
    }

    override fun onResponse(call: Call<List<Camera>>, response: Response<List<Camera>>) {
        val cameras = response.body()
        if (cameras.isNullOrEmpty()) {
            onResult(null)
            return
        }

        val currentCamera = cameras.find { it.id == selectedId }
        if (currentCamera == null) {
            onResult(null)
            return
        }

        // Writes shared and isDemo onto each response Camera before conversion, and gives the
        // timestamp only to the selected entry.
        val convert = { c: Camera ->
            sharedFromCamera?.let { c.shared = it }
            isDemoMode?.let { c.isDemo = it }
            val info = CameraInfo(c.toCameraInfo(), (c.id == selectedId), (if (c.id == selectedId) timestamp else null))
            info.thumbnail = c.thumbnailPath
            info
        }

        // Example: body ids [a,b,c], selectedId b and cameraIds [c] give [b,c], while a null or
        // empty cameraIds keeps every camera and gives [b,a,c].
        val otherCameras = cameras.filter { it.id != selectedId && (cameraIds.isNullOrEmpty() || cameraIds.contains(it.id)) }
        val cameraList = arrayListOf(currentCamera)
        cameraList.addAll(otherCameras)

        onResult(cameraList.map(convert))
    }

}
