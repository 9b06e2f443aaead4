package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model

import com.milevo.toastcambiz.api.model.AIFaceSetting

/**
 * This renames API fields: thumbnailPath becomes thumbnail and detectAreaCount becomes count.
 */
object AiFaceCameraDetectAreaMapper {
    @JvmStatic
    fun toCameraDetectAreaItem(area: AIFaceSetting.CameraDetectArea) = AiFaceCameraDetectAreaItem(
        id = area.id,
        label = area.label,
        thumbnail = area.thumbnailPath,
        shopName = area.shopName,
        count = area.detectAreaCount
    )
}
