/*
 * Holds a shop detail response that Jackson builds from JSON, with the JSON keys "staff" and
 * "shopEventByDevices" bound to enter and sensors. Nested types hold shop info, connected
 * controllers, DID devices and entry/exit records. Lazy properties compute camera lists,
 * permission flags and display strings once, on first read. DID, DID.Item and Enter are bound to
 * shop view holders through DataBindingItemModel so they can appear as list rows.
 */
package com.milevo.toastcambiz.api.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopDidHeaderViewHolder
import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopDidItemViewHolder
import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopEnterViewHolder
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.Sensor
import com.milevo.toastcamcore.net.model.Shop.Camera
import com.milevo.toastcamui.adapter.DataBindingItemModel

@Keep
data class MainShopDetail(
        private val code: String?,
        val errorCode: String?,
        val type: String?,
        val msg: String?,
        val shop: Shop?,
        val ai: AIDashboard?,
        val did: DID?,
        @param:JsonProperty("staff")
        val enter: Enter?,
        @param:JsonProperty("shopEventByDevices")
        val sensors: List<Sensor>?
) {
    @Keep
    data class Shop(
            val shopId: String?,
            val shopName: String?,
            val zipCode: String?,
            val address1: String?,
            val address2: String?,
            val open24Hours: Boolean?,
            val workTime: Long?,
            val regDate: Long?,
            val shareCount: Int?,
            val sharedDate: Long?,
            val posCnt: Int?,
            val didCnt: Int?,
            val staffCnt: Int?,
            val controllerList: List<ShopInfoControllers>?,
            val shareOption: List<String>?,
            val posId: String?,
            val posName: String?,
            val posCameraId: String?,
            val hasConfigPermission: Boolean? = true
    ) {

        /**
         * Keeps only controllers whose deviceType equals DeviceType.CAMERA.value and takes their
         * cameraInfo; a null controllerList gives an empty list.
         */
        val cameraList: List<Camera> by lazy {
            controllerList?.filter { it.deviceType == DeviceType.CAMERA.value }?.map { it.cameraInfo!! } ?: emptyList()
        }

        /**
         * Follows cameraList order, so index i of cameraIds matches index i of cameraList.
         */
        val cameraIds: List<String> by lazy {
            cameraList.map { it.id!! }
        }

        /**
         * Reads shareOption by position, where index 2 holding "1" grants access. A null
         * shareOption yields false because null == "1" is false.
         */
        val hasAccessAuth by lazy {
            shareOption?.get(2) == "1"
        }

        /**
         * Same positional rule as hasAccessAuth, using index 3 for POS permission.
         */
        val hasPosAuth by lazy {
            shareOption?.get(3) == "1"
        }
    }

    @Keep
    data class ShopInfoControllers(
            val deviceType: String?,
            val deviceId: String?,
            val isBeacon: Boolean?,
            val cameraInfo: Camera?,
            val iotHubInfo: IotHubInfo?
    )

    @Keep
    data class IotHubInfo(
            val id: String?,
            val labelName: String?,
            val modelName: String?,
            val serialNo: String?,
            val controlStatus: String?,
            val isBleSupport: Boolean?,
            val isShared: Boolean?,
            val regDate: Long?
    )

    @DataBindingItemModel(ShopDidHeaderViewHolder::class)
    @Keep
    data class DID(
            val title: String?,
            val dids: List<Item>?
    ) {
        @Keep
        @DataBindingItemModel(ShopDidItemViewHolder::class)
        data class Item(
                val id: String?,
                val didId: String?,
                val serialNo: String?,
                val regDate: Long?,
                val ownerId: String?,
                val shopId: String?,
                val labelName: String?,
                val connectStatus: String?,
                val connected: Boolean?
        )
    }

    @DataBindingItemModel(ShopEnterViewHolder::class)
    @Keep
    data class Enter(
            val title: String?,
            val status: Item?
    ) {
        /**
         * Null lists count as size 0, so ER = null and ET = ["a"] gives 0 + 1, which is not empty.
         */
        val isEmpty by lazy {
            (status?.ER?.size ?: 0) + (status?.ET?.size ?: 0) == 0
        }

        val enterInfo by lazy {
            // List.toString gives "[a, b]", which removeBrackets turns into "a, b"; a null status
            // or ER gives "".
            status?.ER?.toString()?.removeBrackets() ?: ""
        }

        val exitInfo by lazy {
            status?.ET?.toString()?.removeBrackets() ?: ""
        }

        @Keep
        data class Item(
                val ER: List<String>?,
                val ET: List<String>?
        )

        /**
         * Strips every bracket character, including any inside the element values.
         */
        private fun String.removeBrackets() = this.replace("[", "").replace("]", "")
    }
}
