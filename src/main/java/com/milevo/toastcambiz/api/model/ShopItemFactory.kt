/*
 * Turns a MainShopDetail and a set of display flags into the flat, ordered row list for a shop
 * dashboard. getShopItems joins the sections in a fixed order: white padding, AI, cameras,
 * sensors, enter, DID, POS, empty-state guides, then the banner. Each private builder returns its
 * own list, which may be empty, and most sections begin with their own ShopDivider. Rows are typed
 * as Any so that unrelated model classes can share one list. The camera, sensor, banner and
 * face-AI paths dereference shopDetail.shop with !!, so a null shop throws.
 */
package com.milevo.toastcambiz.api.model

import android.graphics.Color
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.shop.model.ShopAddCamera
import com.milevo.toastcambiz.activity.main.shop.model.ShopAddCameraAndIotHub
import com.milevo.toastcambiz.activity.main.shop.model.ShopAddDevice
import com.milevo.toastcambiz.activity.main.shop.model.ShopAiCameraSetting
import com.milevo.toastcambiz.activity.main.shop.model.ShopBannerCamera
import com.milevo.toastcambiz.activity.main.shop.model.ShopBlank
import com.milevo.toastcambiz.activity.main.shop.model.ShopCamera
import com.milevo.toastcambiz.activity.main.shop.model.ShopCameraAndIotHubHeader
import com.milevo.toastcambiz.activity.main.shop.model.ShopCameraHeader
import com.milevo.toastcambiz.activity.main.shop.model.ShopDivider
import com.milevo.toastcambiz.activity.main.shop.model.ShopEmptySensor
import com.milevo.toastcambiz.activity.main.shop.model.ShopEmptySensorHeader
import com.milevo.toastcambiz.activity.main.shop.model.ShopPadding
import com.milevo.toastcambiz.activity.main.shop.model.ShopPos
import com.milevo.toastcambiz.activity.main.shop.model.ShopSensor
import com.milevo.toastcambiz.activity.main.shop.model.ShopSensorHeader

object ShopItemFactory {
    /**
     * Yields the single camera banner only when the shop has controllers but an empty camera list;
     * any other shop gets no banner.
     */
    private fun getBannerItems(shopDetail: MainShopDetail): List<Any> {
        if (!shopDetail.shop!!.controllerList.isNullOrEmpty() && shopDetail.shop!!.cameraList.isEmpty()) {
            return listOf(ShopBannerCamera())
        }

        return emptyList()
    }

    /**
     * Admins get only one divider. Everyone else gets a guide block for each feature that is not
     * set up yet, then a closing add-device block.
     */
    private fun getEmptyGuideItems(shopDetail: MainShopDetail, isAdmin: Boolean, isPosTypeNull: Boolean, isDoorlockSupport: Boolean, isShowWork: Boolean, isShowPos: Boolean, isShowDid: Boolean): List<Any> {
        if (isAdmin) {
            return arrayListOf(ShopDivider())
        }

        val emptyLists = ArrayList<Any>()

        // A peopleCount display mode of 0 gives the intro card and 2 gives a camera-mode prompt.
        // Any other mode falls back to the isSetted check. If ai or displayMode is null, none of
        // the three branches match.
        if (shopDetail.ai?.displayMode?.peopleCount == 0) {
            val model = ShopEmptySensor(7, R.string.msg_board_ai_info, R.string.msg_board_ai_info1, R.drawable.img_info_ai_service)
            emptyLists.add(ShopDivider())

            val header = ShopEmptySensorHeader(R.string.act_guide_ai_title)
            // Each guide is added as divider, header and card, and the header keeps a reference to
            // the card that follows it.
            header.child = model
            emptyLists.add(header)
            emptyLists.add(model)
        } else if (shopDetail.ai?.displayMode?.peopleCount == 2) {
            emptyLists.add(ShopDivider())
            emptyLists.add(ShopAiCameraSetting(R.string.act_guide_ai_title, R.string.ai_people_dashboard_camera, R.string.ai_face_camera_mode_title))
        } else if (shopDetail.ai?.peopleCount?.isSetted == false) {
            emptyLists.add(ShopDivider())
            emptyLists.add(ShopAiCameraSetting(R.string.act_guide_ai_title, R.string.ai_people_dashboard_no_setting, R.string.ai_dashboard_edit))
        }

        // Uses the same 0/2 split as the people-count guide. Any other value, including null, adds
        // nothing.
        when(shopDetail.ai?.displayMode?.faceDetect) {
            0 -> {
                val model = ShopEmptySensor(8, R.string.ai_face_dashboard_banner_title, R.string.ai_face_dashboard_banner_message, R.drawable.img_info_ai_facerecognition)
                emptyLists.add(ShopDivider())

                val header = ShopEmptySensorHeader(R.string.draw_menus5_array_18)
                header.child = model
                emptyLists.add(header)
                emptyLists.add(model)
            }
            2 -> {
                emptyLists.add(ShopDivider())
                emptyLists.add(ShopAiCameraSetting(R.string.draw_menus5_array_18, R.string.ai_face_dashboard_camera, R.string.ai_face_camera_mode_title))
            }
        }

        // The guide appears when no entry has deviceType "SENSOR", so a list that holds only
        // doorlocks still shows it.
        if (shopDetail.sensors.isNullOrEmpty() || shopDetail.sensors.none { it.deviceType == "SENSOR" }) {
            val model = ShopEmptySensor(2, R.string.msg_board_sensor_info, R.string.msg_board_sensor_info1, R.drawable.img_info_sensor)

            emptyLists.add(ShopDivider())

            val header = ShopEmptySensorHeader(R.string.msg_board_sensor_name)
            header.child = model

            emptyLists.add(header)
            emptyLists.add(model)
        }

        if (isDoorlockSupport) {
            // An entry whose sensorInfo is null never counts as a doorlock.
            if (shopDetail.sensors.isNullOrEmpty() || shopDetail.sensors.count { it.sensorInfo?.sensorType == "DOORLOCK"} == 0) {
                val model =
                        ShopEmptySensor(4, R.string.msg_board_doorlock_info, R.string.msg_board_doorlock_info1, R.drawable.img_info_doorlock)

                emptyLists.add(ShopDivider())

                val header = ShopEmptySensorHeader(R.string.msg_doorlock)
                header.child = model

                emptyLists.add(header)
                emptyLists.add(model)
            }
        }

        if (isShowWork && shopDetail.enter == null) {
            val model = ShopEmptySensor(1, R.string.msg_guide_enter_title, R.string.msg_board_enter_info1, R.drawable.img_info_work)
            emptyLists.add(ShopDivider())

            val header = ShopEmptySensorHeader(R.string.msg_board_enter_name)
            header.child = model

            emptyLists.add(header)
            emptyLists.add(model)
        }

        if (isShowPos && !isPosTypeNull) {
            val model = ShopEmptySensor(3, R.string.msg_board_pos_info, R.string.msg_board_pos_info1, R.drawable.img_info_pos)

            emptyLists.add(ShopDivider())
            val header = ShopEmptySensorHeader(R.string.msg_board_pos_name)
            header.child = model

            emptyLists.add(header)
            emptyLists.add(model)
        }

        // The guide appears when did is null, when dids is null, or when dids is empty.
        if (isShowDid && shopDetail.did?.dids.isNullOrEmpty()) {
            val model =
                    ShopEmptySensor(5, R.string.msg_guide_did_title, R.string.msg_board_did_info1, R.drawable.img_info_did)

            emptyLists.add(ShopDivider())
            val header = ShopEmptySensorHeader(R.string.msg_mdid)
            header.child = model

            emptyLists.add(header)
            emptyLists.add(model)
        }

        // This trailer is appended for every non-admin, so the smallest result is divider,
        // add-device, divider.
        emptyLists.add(ShopDivider())
        emptyLists.add(ShopAddDevice())
        emptyLists.add(ShopDivider())
        return emptyLists
    }

    /**
     * Produces a divider followed by the enter object itself as a row.
     */
    private fun getEnterItems(shopDetail: MainShopDetail): List<Any> {
        if (shopDetail.enter == null) {
            return emptyList()
        }
        return arrayListOf(ShopDivider(), shopDetail.enter!!)
    }

    /**
     * The people-count and face sections are each added only when their flag is true and the
     * mapper returns a list. The divider is appended to that list after the mapper's own rows.
     */
    private fun getAiItems(shopDetail: MainShopDetail, isAdmin: Boolean): List<Any> {
        val aiItems = ArrayList<Any>()
        if (shopDetail.ai?.isPeopleCountAi == true) {
            val collection: List<Any> = shopDetail.ai?.peopleCount?.let {
                // return@let null makes the elvis operator fall through to emptyList when the
                // mapper returns null.
                val peopleCountItems = ShopDashboardMapper.buildPeopleCountItems(it, isAdmin)
                        ?: return@let null

                peopleCountItems.add(ShopDivider())
                peopleCountItems
            } ?: emptyList()

            aiItems.addAll(collection)
        }

        if (shopDetail.ai?.isFaceAi == true) {
            val collection: List<Any> = shopDetail.ai?.faceDetect?.let {
                // Requires both shop and shopId to be non-null. The divider is added to the
                // mapper's list in place.
                ShopDashboardMapper.buildFaceDetectItems(it, shopDetail.shop!!.shopId!!, isAdmin)?.also { items ->
                    items.add(ShopDivider())
                }
            } ?: emptyList()

            aiItems.addAll(collection)
        }
        return aiItems
    }

    /**
     * The section opens with gray padding when the shop has controllers but no cameras, which is
     * the banner's condition, and with a divider otherwise. The header is followed by the sensor
     * rows and a trailing ShopBlank.
     */
    private fun getSensorItems(shopDetail: MainShopDetail, sensorTime: Long, isAdmin: Boolean): List<Any> {
        if (shopDetail.sensors.isNullOrEmpty()) {
            return emptyList()
        }

        val result = arrayListOf<Any>(
                if (!shopDetail.shop!!.controllerList.isNullOrEmpty() && shopDetail.shop!!.cameraList.isNullOrEmpty()) ShopPadding(Color.parseColor("#e1e1e1"), 6f) else ShopDivider(),
                ShopSensorHeader(isAdmin, -1))

        // One ShopSensor per entry in list order, each given the same sensorTime, the time its
        // event badge is compared against.
        result.addAll(shopDetail.sensors.map { ShopSensor(it, sensorTime) })

        result.add(ShopBlank())
        return result
    }

    private fun getCameraItems(shopDetail: MainShopDetail, isAdmin: Boolean): List<Any> {
        // An admin with no cameras gets no section. Without controllers, the combined header and
        // add prompt appear whatever the camera count. With controllers and an empty camera list,
        // the section is empty and the banner stands in for it.
        val totalCameraSize = shopDetail.shop!!.cameraList.size
        if (totalCameraSize == 0 && isAdmin) {
            return emptyList()
        }

        val cameraItems = ArrayList<Any>()
        if (shopDetail.shop!!.controllerList.isNullOrEmpty()) {
            cameraItems.add(ShopCameraAndIotHubHeader())
            cameraItems.add(ShopAddCameraAndIotHub())
        } else if (shopDetail.shop!!.cameraList.isNotEmpty()) {
            // The header shows the full count even though only part of the list is shown, e.g. 6
            // cameras give a header with 6 and four rows.
            cameraItems.add(ShopCameraHeader(totalCameraSize))

            val collection: List<Any> = if (totalCameraSize == 0) {
                listOf(ShopAddCamera())
            } else {
                val shopCameras = shopDetail.shop!!.cameraList.map { ShopCamera(it) }

                // at most four cameras are shown on the dashboard
                shopCameras.take(4)
            }

            cameraItems.addAll(collection)
        }
        return cameraItems
    }

    /**
     * Produces a divider, the DID container, one row per entry in dids, then a blank.
     */
    private fun getDidItems(shopDetail: MainShopDetail): List<Any> {
        if (shopDetail.did?.dids.isNullOrEmpty()) {
            return emptyList()
        }

        val result = arrayListOf<Any>(ShopDivider(), shopDetail.did!!)
        result.addAll(shopDetail.did.dids)
        result.add(ShopBlank())
        return result
    }

    private fun getPosItems(shopDetail: MainShopDetail, isShowPos: Boolean): List<Any> {
        if (!isShowPos) {
            return emptyList()
        }
        return arrayListOf(ShopDivider(), ShopPos())
    }

    /**
     * plus returns a new list at each step, so the sections never share or change each other's
     * lists. The order of these calls is the order of the rows on screen.
     */
    fun getShopItems(shopDetail: MainShopDetail, sensorTime: Long, isAdmin: Boolean, isPosTypeNull: Boolean, isDoorlockSupport: Boolean, isShowWork: Boolean, isShowPos: Boolean, isShowDid: Boolean): List<Any> {
        return arrayListOf<Any>(ShopPadding(Color.parseColor("#ffffff"), 6f)).plus(getAiItems(shopDetail, isAdmin))
                .plus(getCameraItems(shopDetail, isAdmin))
                .plus(getSensorItems(shopDetail, sensorTime, isAdmin))
                .plus(getEnterItems(shopDetail))
                .plus(getDidItems(shopDetail))
                .plus(getPosItems(shopDetail, isPosTypeNull))
                .plus(getEmptyGuideItems(shopDetail, isAdmin, isPosTypeNull, isDoorlockSupport, isShowWork, isShowPos, isShowDid))
                .plus(getBannerItems(shopDetail))
    }
}
