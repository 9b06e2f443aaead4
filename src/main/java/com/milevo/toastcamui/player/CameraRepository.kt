/*
 * Loads the player's camera list, either from entries the caller already holds or from the server,
 * and wraps the notify and stream config requests. Network methods enqueue Retrofit calls and
 * report through onResult via the callback classes. The selected camera is placed first in either
 * list.
 */
package com.milevo.toastcamui.player

import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.OnOff
import com.milevo.toastcamcore.net.cameraConfigService
import com.milevo.toastcamcore.net.cameraNotifyService
import com.milevo.toastcamcore.net.cameraService
import com.milevo.toastcamcore.net.demoCameraService
import com.milevo.toastcamcore.net.sharedCameraService
import com.milevo.toastcamui.player.model.CameraInfo

object CameraRepository {

    /**
     * Any non-empty cameras takes the local path, which ignores cameraIds and both flags and calls
     * onResult before returning; otherwise the result arrives later from the network.
     */
    fun loadCameraList(
        selectedId: String?,
        cameraIds: ArrayList<String>?,
        cameras: ArrayList<CameraInfo>?,
        isSharedFromCamera: Boolean,
        isDemoMode: Boolean,
        timestamp: Long?,
        onResult: (List<CameraInfo>?) -> Unit
    ) {
        if (cameras.isNullOrEmpty()) {
            fetchRemoteList(selectedId, cameraIds, isSharedFromCamera, isDemoMode, timestamp, onResult)
            return
        }
        buildLocalList(selectedId, cameras, timestamp, onResult)
    }

    private fun buildLocalList(
        selectedId: String?,
        cameras: ArrayList<CameraInfo>,
        timestamp: Long?,
        onResult: (List<CameraInfo>?) -> Unit
    ) {
        val cameraList = ArrayList<CameraInfo>()
        for (ci in cameras) {
            // Rebuilds each entry so that selection and timestamp follow the current selectedId
            // rather than what the given entries carry.
            val cameraInfo = CameraInfo(ci.info, (selectedId == ci.info.id), if (selectedId == ci.info.id) timestamp else null)
            cameraInfo.thumbnail = ci.info.thumbnailPath

            // Example: [a,b,c] with c selected gives [c,a,b]; if no id matches, the order is kept
            // and nothing is marked selected.
            if (cameraInfo.selected) {
                cameraList.add(0, cameraInfo)
            } else {
                cameraList.add(cameraInfo)
            }
        }
        onResult(cameraList)
    }

    private fun fetchRemoteList(
        selectedId: String?,
        cameraIds: ArrayList<String>?,
        sharedFromCamera: Boolean,
        demoMode: Boolean,
        timestamp: Long?,
        onResult: (List<CameraInfo>?) -> Unit
    ) {
        // The shared flag wins over demo mode, so when both are true the shared service is
        // queried.
        val call = if (sharedFromCamera) {
            API.instance.sharedCameraService.getAll()
        } else if (demoMode) {
            API.instance.demoCameraService.getAll()
        } else {
            API.instance.cameraService.getAll()
        }

        call.enqueue(CameraListCallback(onResult, selectedId, cameraIds, sharedFromCamera, demoMode, timestamp))
    }

    /**
     * Reports true only when the notify config says the prime schedule alarm is off; a failure
     * reports false.
     */
    fun checkNotifyOff(info: CameraInfo.Info, onResult: (Boolean) -> Unit) {
        val service = API.instance.cameraNotifyService
        service.getNotifyConfig(info.id).enqueue(NotifyOffCallback(onResult))
    }

    /**
     * Reports true only when the camera config's stream status is on.
     */
    fun checkStreamOn(info: CameraInfo.Info, onResult: (Boolean) -> Unit) {
        val service = API.instance.cameraConfigService
        service.getCameraConfig(info.id).enqueue(StreamOnCallback(onResult))
    }

    /**
     * The result comes from the success flag in the response body, not from the HTTP status.
     */
    fun setStreamOnOff(info: CameraInfo.Info, streamStatus: OnOff, onResult: (Boolean) -> Unit) {
        val service = API.instance.cameraConfigService
        service.setStreamStatusAck(info.id, streamStatus).enqueue(SuccessCallback(onResult))
    }

    /**
     * The result is never reported, so a failed enable goes unnoticed. Both go through the notify
     * service.
     */
    fun enableNotify(info: CameraInfo.Info) {
        val service = API.instance.cameraNotifyService
        service.setPrimeScheduleOn(info.id, OnOff.fromValue(true)).enqueue(NoOpCallback())
    }

    fun disableNotify(info: CameraInfo.Info, onResult: (Boolean) -> Unit) {
        val service = API.instance.cameraNotifyService
        // Unlike enableNotify, reports whether the server returned a 2xx status, without reading
        // the body.
        service.setPrimeScheduleOn(info.id, OnOff.fromValue(false)).enqueue(StringResponseCallback(onResult))
    }

}
