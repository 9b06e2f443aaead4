/*
 * Models a device entry read by Jackson, holding optional camera and IoT hub details. It derives a
 * display name and a BLE support flag from whichever detail is present, and normalizes the camera
 * thumbnail into a URL, each computed lazily on first access.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Controller(
    val deviceId: String?,
    val deviceType: String?,
    val isBeacon: Boolean?,
    val cameraInfo: CameraInfo?,
    val iotHubInfo: IotHubInfo?
) {

    /**
     * The hub label wins over the camera label, and "-" is used when both are null.
     */
    val deviceName by lazy {
        iotHubInfo?.labelName ?: cameraInfo?.labelName ?: "-"
    }

    /**
     * True if either detail reports 1; null or 0 counts as unsupported.
     */
    val isBleSupport by lazy {
        (iotHubInfo?.isBleSupport == 1) ||
        (cameraInfo?.isBleSupport == 1)
    }

    @Keep
    data class CameraInfo(
        val isBleSupport: Int?,
        val isPromotion: Int?,
        val isShared: Boolean?,
        val cloud: Boolean?,
        val id: String?,
        val labelName: String?,
        val serialNo: String?,

        @JsonProperty("thumbnailPath")
        private val _thumbnailPath: String?,

        val controlStatus: String?,
        val recorderType: String?,
        val recordType: String?,
        val serviceType: String?,
        val streamStatus: String?,
        val streamStatusConfig: String?,
        val serviceEndDate: Long?,
        val saveEndDate: Long?,
        val regDate: Long?
    ) {
        val thumbnailPath by lazy {
            if (_thumbnailPath == null) null
            else if (_thumbnailPath.contains("http")) _thumbnailPath
            else "https://$_thumbnailPath"
        }
    }

    @Keep
    data class IotHubInfo(
        val id: String?,
        val isBleSupport: Int?,
        val isShared: Boolean?,
        val labelName: String?,
        val modelName: String?,
        val serialNo: String?,
        val controlStatus: String?,
        val regDate: Long?
    )
}
