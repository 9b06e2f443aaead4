package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model

import com.milevo.toastcambiz.api.model.AIFaceSetting

/**
 * This renames API fields: label becomes name, thumbnailPath the thumbnail URL, and shopName the
 * store name.
 */
object AiFaceCameraDetectAreaMapper {
    @JvmStatic
    fun toCameraDetectAreaItem(param: AIFaceSetting.CameraDetectArea) = AiFaceCameraDetectAreaItem(
        id = param.id,
        label = param.label,
        thumbnail = param.thumbnailPath,
        shopName = param.shopName,
        count = param.detectAreaCount
    )
}
