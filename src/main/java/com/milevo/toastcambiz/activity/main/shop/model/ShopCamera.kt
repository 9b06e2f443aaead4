/*
 * Wraps one Shop.Camera for a list row bound by ShopCameraViewHolder, copying its id and recorder
 * type and deriving display values from it. The error state is built from the camera's status
 * fields on first read and then cached; errorMessage reads it, so asking for the message also
 * builds cameraError. The thumbnail path is completed with an https scheme when needed. Only state
 * is meant to change after construction.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopCameraViewHolder
import com.milevo.toastcamcore.net.model.CameraError
import com.milevo.toastcamcore.net.model.Shop
import com.milevo.toastcamui.adapter.DataBindingItemModel

@Keep
@DataBindingItemModel(ShopCameraViewHolder::class)
class ShopCamera(val camera: Shop.Camera) {

    enum class State { IDEL, URL_LOADING, PLAYING }

    val id = camera.id
    val recorderType: String? = camera.recorderType
    /**
     * Both checks must pass: isAiSupport 1 with aiType 0 gives false, as does isAiSupport 0 with
     * any aiType.
     */
    val isAI = (camera.isAiSupport == 1 && camera.aiType != 0)

    val cameraError: CameraError by lazy {
        CameraError(
                controlStatus = camera.controlStatus,
                recordType = camera.recordType,
                recorderType = camera.recorderType,
                streamStatus = camera.streamStatus,
                streamStatusConfig = camera.streamStatusConfig,
                saveEndDate = camera.saveEndDate
        )
    }

    val errorMessage: Int? by lazy {
        // Every Type value has a branch, and NONE gives null, meaning there is no message to show.
        when (cameraError.type) {
            CameraError.Type.DVR_DISCONNECTED -> R.string.msg_ipcam_off5
            CameraError.Type.DVR_CAMERA_DISCONNECTED -> R.string.msg_ipcam_off6
            CameraError.Type.CAMERA_OFF -> R.string.msg_ipcam_off1
            CameraError.Type.RECORDING_DELAYED -> R.string.msg_ipcam_off2
            CameraError.Type.DISCONNECTED -> R.string.msg_ipcam_off3
            CameraError.Type.OVERDUE -> R.string.tcui_msg_ipcam_off6
            CameraError.Type.NONE -> null
        }
    }

    val thumbnailPath by lazy {
        if (camera.thumbnailPath == null) camera.thumbnailPath
        else {
            if (camera.thumbnailPath!!.contains("http")) {
                camera.thumbnailPath
            } else {
                "https://${camera.thumbnailPath}"
            }
        }

    }

    /**
     * Playback starts in IDEL and is the one value callers update while the row is live.
     */
    var state = State.IDEL
}
