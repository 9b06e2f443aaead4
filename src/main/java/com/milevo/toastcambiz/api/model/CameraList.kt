/*
 * Describes a camera list response that Jackson deserializes, where each Item pairs a Camera with
 * its AICountSummary. Each Camera turns its raw status fields into a CameraError when it is built
 * and maps that error's type to a string resource for display. It also resolves its thumbnail path
 * lazily, on first read.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.milevo.toastcambiz.R
import com.milevo.toastcamcore.net.model.CameraError

/**
 * Keep stops shrinking from renaming or removing these classes, which Jackson finds by reflection.
 */
@Keep
data class CameraList(
    val code: String?,
    val type: String?,
    val cameras: List<Item>?,
) {
    @Keep
    data class Item(val camera: Camera?, val aiCountSummary: AICountSummary?)

    @Keep
    data class Camera(
        val isShared: Boolean,
        val cloud: Boolean,
        val isBleSupport: Int,
        val isAiSupport: Int,
        val isPromotion: Int,
        val regDate: Long,
        val saveEndDate: Long,
        val serviceEndDate: Long,
        val id: String?,
        val labelName: String?,
        val serialNo: String?,
        val recorderType: String?,
        val recordType: String?,
        val serviceType: String?,
        val controlStatus: String?,
        val streamStatus: String?,
        val streamStatusConfig: String?,
        @JsonProperty("thumbnailPath") private val _thumbnailPath: String?,
        val aiType: Int?
    ) {
        // Prepends "https://" when the path has no scheme.
        val thumbnailPath by lazy {
            // Any path containing "http" anywhere, not only as a prefix, is returned unchanged.
            when {
                _thumbnailPath == null -> null
                _thumbnailPath.contains("http") -> _thumbnailPath
                else -> "https://$_thumbnailPath"
            }
        }
        /**
         * Built once during construction, and left out of the data class equals because it is not
         * a constructor parameter.
         */
        val cameraError = CameraError(
            controlStatus,
            recordType,
            recorderType,
            streamStatus,
            streamStatusConfig,
            saveEndDate,
        )
        /**
         * The when has no else branch, so adding a CameraError.Type constant needs a new branch
         * here; NONE shares the camera-off message.
         */
        val cameraErrorMessage = when (cameraError.type) {
            CameraError.Type.NONE, CameraError.Type.CAMERA_OFF -> R.string.msg_ipcam_off1
            CameraError.Type.DISCONNECTED -> R.string.msg_ipcam_off3
            CameraError.Type.RECORDING_DELAYED -> R.string.msg_ipcam_off2
            CameraError.Type.DVR_DISCONNECTED -> R.string.msg_ipcam_off5
            CameraError.Type.DVR_CAMERA_DISCONNECTED -> R.string.msg_ipcam_off6
            CameraError.Type.OVERDUE -> R.string.tcui_msg_ipcam_off6
        }
    }
}
