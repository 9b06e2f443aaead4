/*
 * Holds a shop record read from JSON, with nested beacon-camera, camera and AI-info records, and
 * every field nullable. Values derived from the constructor fields are computed lazily and cached
 * on first access. @Keep stops code shrinking from removing or renaming these classes, which the
 * JSON mapping needs.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Shop(
    val type: String?,
    val shopId: String?,
    val shopName: String?,
    val cameraIds: List<String>?,
    val beaconCameraList: List<BeaconCamera>?,
    val regDate: Long?,
    val shareCount: Int?,
    val cameras: List<Camera>?,
    val timezone: String?,
    val language: String?,
    val access: String?,
    val posIdList: List<Any>?,
    val posId: String?,
    val posName: String?,
    val posCameraId: String?,
    val gatewayIdList: List<Any>?,
    val workTime: Int?,
    val open24Hours: Boolean?,
    val workTimeBuffer: Int?,
    val zipCode: String?,
    val address1: String?,
    val address2: String?,
    val didIdList: List<Any>?,
    val shareOption: List<String>?,
    val aiShopInfo: AI?
){
    @Keep
    data class BeaconCamera(
        val shopId: String?,
        val cameraId: String?,
        val beaconId: String?,
        val type: String?
    )

    /**
     * The JSON key "thumbnailPath" fills the private _thumbnailPath, so the public thumbnailPath
     * below can expose a normalized URL under the same name.
     */
    @Keep
    data class Camera(
        val serviceType: String?,
        val controlStatus: String?,
        val isPromotion: Int?,
        val isAiSupport: Int?,
        val aiType: Int?,
        val recordType: String?,
        val regDate: Long?,
        val serialNo: String?,
        val streamStatusConfig: String?,
        val cloud: Boolean?,
        val isBleSupport: Int?,
        @JsonProperty("thumbnailPath") private val _thumbnailPath: String?,
        val saveEndDate: Long?,
        val id: String?,
        val labelName: String?,
        val streamStatus: String?,
        val isShared: Boolean?,
        val serviceEndDate: Long?,
        val recorderType: String?
    ){
        /**
         * Built once, on first access, from the six status fields of this camera.
         */
        val cameraError: CameraError by lazy {
            CameraError(
                controlStatus = controlStatus,
                recordType = recordType,
                recorderType = recorderType,
                streamStatus = streamStatus,
                streamStatusConfig = streamStatusConfig,
                saveEndDate = saveEndDate
            )
        }

        val thumbnailPath: String? by lazy {
            _thumbnailPath?.let {
                if (it.contains("http"))
                    it
                else
                    "https://$it"
            }
        }

        /**
         * A null recorderType yields false.
         */
        val isDvr: Boolean by lazy {
            recorderType?.equals("recorder", ignoreCase = true) ?: false
        }

        /**
         * A null saveEndDate is treated as never expiring by using Long.MAX_VALUE. The "na" check
         * is case-sensitive.
         */
        fun isCloudAvailable(): Boolean {
            return cloud == true &&
                    (saveEndDate ?: Long.MAX_VALUE) > System.currentTimeMillis() &&
                    recordType != "na"
        }

    }

    @Keep
    data class AI(
        val is24Hours: Boolean?,
        val openTime: Int?,
        val closeTime: Int?,
        val shopSize: Int?,
        val employeeCount: Int?,
        val maxPeopleCount: Int?,
        val maxSeatCount: Int?,
        val workDay: List<Int>?
    )

    /**
     * Reads the third entry of shareOption. A null list gives false.
     */
    val hasAccessAuth: Boolean by lazy {
        shareOption?.get(2) == "1"
    }

    /**
     * Reads the fourth entry of shareOption and compares it with "1". A null list gives false.
     */
    val hasPosAuth: Boolean by lazy {
        shareOption?.get(3) == "1"
    }
}
