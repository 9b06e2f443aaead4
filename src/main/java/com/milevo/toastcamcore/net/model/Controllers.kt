/*
 * Models a controller list response, with the thumbnail field mapped from JSON by Jackson's
 * @JsonProperty, and computes derived values lazily on first access. These are a success flag, the
 * items split into camera and IoT hub lists by their type string, and each item's device type and
 * full thumbnail URL.
 */
package com.milevo.toastcamcore.net.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.milevo.toastcamcore.net.DeviceType

@Keep
data class Controllers(
    val code: String?,
    val type: String?,
    val list: List<Item>?,
) {
    /**
     * A null code counts as failure, and "ok" in any letter case counts as success.
     */
    val isSuccessful: Boolean by lazy { code?.equals("ok", ignoreCase = true) ?: false }

    val cameraList: List<Item> by lazy {
        // A null list gives an empty list, and items whose type matches neither value, including a
        // null type, land in neither list.
        list?.filter { it.controllerType == DeviceType.CAMERA.value } ?: listOf()
    }

    val iotHubList: List<Item> by lazy {
        list?.filter { it.controllerType == DeviceType.IOT_HUB.value } ?: listOf()
    }

    /**
     * - regDate           단말 등록일
     * - installDate       단말 설치일
     */
    @Keep
    data class Item(
        val regDate: Long?,
        val installDate: Long?,
        val controlStatus: String?,
        val controllerType: String?,
        val controllerId: String?,
        val labelName: String?,
        val modelName: String?,
        val serialNo: String?,
        val shopId: String?,
        val shopName: String?,
        @JsonProperty("thumbnailPath") private val _thumbnailPath: String?,
    ) {
        /** shop id 를 가지고 있는 경우 */
        val hasShop: Boolean by lazy { shopId.isNullOrBlank().not() }

        /**
         * A null controllerType is looked up as the camera value.
         */
        val type: DeviceType by lazy { DeviceType.from(controllerType ?: DeviceType.CAMERA.value) }

        val thumbnailPath: String? by lazy {
            _thumbnailPath?.run {
                if (contains("http")) this else "https://$this"
            }
        }
    }
}
