/*
 * Converts a network Shop.Camera into the two view models this package needs: a CameraInfo and a
 * ContentData. Both functions are stateless, and each reads only the camera passed in.
 */
package com.milevo.toastcambiz.activity.main.shop

import com.milevo.toastcambiz.data.ContentData
import com.milevo.toastcamcore.net.model.Shop
import com.milevo.toastcamui.player.model.CameraInfo
import java.util.Date

object ShopCameraMapper {
    fun toCameraInfo(camera: Shop.Camera, currentTimeMill: Long?): CameraInfo {
        val info = CameraInfo.Info(
            camera.id!!,
            camera.labelName!!,
            null, camera.thumbnailPath ?: "", camera.cameraError,
            camera.isCloudAvailable(), 0L, null, null, false, camera.isShared!!, false, camera.isDvr, null,
            (camera.isAiSupport == 1 && camera.aiType == 1)
        )
        return CameraInfo(info, false, currentTimeMill)
    }

    fun toContentData(camera: Shop.Camera): ContentData {
        return ContentData(
            camera.id,
            camera.labelName,
            camera.thumbnailPath,
            (camera.streamStatus == "on" || camera.recordType == "event"),
            (camera.controlStatus == "on" || camera.controlStatus == "CS" || camera.controlStatus == "rds"),
            (camera.streamStatusConfig == "on"),
            (camera.controlStatus == "on" || camera.controlStatus == "CS" || camera.controlStatus == "rds"),
            (if (camera.isShared!!) 3 else 1),
            !camera.isShared!!,
            camera.serviceType,
            camera.saveEndDate ?: 0L,
            Date(0L)
        )
    }
}
