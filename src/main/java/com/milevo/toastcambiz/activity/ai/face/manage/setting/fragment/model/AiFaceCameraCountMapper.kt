package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model

import com.milevo.toastcambiz.api.model.AIFaceSetting

/**
 * count is taken from facedetect alone, not summed.
 */
object AiFaceCameraCountMapper {
    @JvmStatic
    fun toCameraCountItem(cameraCount: AIFaceSetting.CameraCount) = AiFaceCameraCountItem(
        count = cameraCount.facedetect
    )
}
