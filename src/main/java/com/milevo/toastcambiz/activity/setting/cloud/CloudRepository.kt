/*
 * Wraps the camera service requests that the cloud settings screen needs. Each method builds the
 * request for one camera id and enqueues it with the matching callback adapter. It returns right
 * away, and results arrive only through onSuccess or onError.
 */
package com.milevo.toastcambiz.activity.setting.cloud

import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.cameraService
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraAging
import com.milevo.toastcamcore.net.model.CameraSaveEndDateInfo

object CloudRepository {

    fun fetchCamera(cameraId: String, onSuccess: (Camera) -> Unit, onError: () -> Unit) {
        // enqueue makes the request asynchronous, so nothing is returned here. The caller's
        // lambdas run later, once the call completes.
        API.run {
            cameraService.getCamera(cameraId)
                    .enqueue(CameraCallback(onSuccess, onError))
        }
    }

    fun fetchCloudInfo(cameraId: String, onSuccess: (CameraSaveEndDateInfo) -> Unit, onError: () -> Unit) {
        API.run {
            cameraService.getSaveEndDateInfoDetail(cameraId)
                    .enqueue(CloudInfoCallback(onSuccess, onError))
        }
    }

    fun fetchAging(cameraId: String, onSuccess: (CameraAging) -> Unit, onError: () -> Unit) {
        API.run {
            // The result of the service's updateAging call is delivered through AgingCallback as a
            // CameraAging.
            cameraService.updateAging(cameraId)
                    .enqueue(AgingCallback(onSuccess, onError))
        }
    }

}
