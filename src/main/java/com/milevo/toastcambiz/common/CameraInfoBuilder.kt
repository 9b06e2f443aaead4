package com.milevo.toastcambiz.common

import com.milevo.toastcambiz.activity.main.shop.ShopCameraMapper
import com.milevo.toastcamcore.net.model.Shop
import com.milevo.toastcamui.player.model.CameraInfo

/**
 * Shop.Camera -> CameraInfo 변환 유틸.
 */
object CameraInfoBuilder {

    /**
     * Shop.Camera -> CameraInfo.
     *
     * @param camera Shop.Camera 응답 내 카메라 정보
     * @param selectedCameraId 선택된 카메라 ID
     * @param timestamp 재생 시작 시각
     * @return 변환된 CameraInfo
     */
    @JvmStatic
    fun buildCameraInfo(
        camera: Shop.Camera,
        selectedCameraId: String?,
        timestamp: Long?
    ): CameraInfo {
        // The same timestamp is applied to each camera in a shop. The result depends only on
        // camera and timestamp.
        val cameraInfo = ShopCameraMapper.toCameraInfo(camera, timestamp)
        // 비교 결과는 사용되지 않는다.
        selectedCameraId == camera.id
        return cameraInfo
    }
}
