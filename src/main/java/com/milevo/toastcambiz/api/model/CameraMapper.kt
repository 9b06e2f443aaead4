package com.milevo.toastcambiz.api.model

import com.milevo.toastcambiz.data.ContentData
import com.milevo.toastcamui.player.model.CameraInfo
import java.util.Date

/**
 * Camera 응답 모델 -> UI Info / ContentData 변환.
 * 단순 매핑만 수행하는 정적 유틸.
 *
 * ## sourceType 결정
 *
 * - `1`: 자기계정 소유 카메라.
 * - `3`: 공유된 카메라.
 *
 * [Group.Camera.isShared] 플래그를 기준으로 분류한다.
 */
object CameraMapper {

    /**
     * [Group.Camera] -> 플레이어용 [CameraInfo].
     */
    fun toCameraInfo(camera: Group.Camera): CameraInfo {
        // id, labelName and isShared must be non-null or this throws. Arguments are positional, so
        // their order must match CameraInfo.Info's constructor.
        val info = CameraInfo.Info(
            camera.id!!,
            camera.labelName!!,
            null,
            camera.thumbnailPath ?: "",
            camera.cameraError,
            camera.isCloudAvailable,
            0L,
            null,
            null,
            false,
            camera.isShared!!,
            false,
            camera.isDvr,
        )
        return CameraInfo(info, false)
    }

    /**
     * [Group.Camera] -> ContentData 로 직접 변환.
     */
    fun toContentData(camera: Group.Camera): ContentData {
        // isShared must be non-null. Shared cameras get sourceType 3 and no auto record. A null
        // regDate becomes Date(0), the epoch, and a null saveEndDate becomes 0.
        return ContentData(
            camera.id,
            camera.labelName,
            camera.thumbnailPath ?: "",
            camera.streamStatus.value,
            camera.controlStatus.value,
            camera.streamStatusConfig.value,
            false,
            if (camera.isShared!!) 3 else 1,
            !camera.isShared,
            camera.serviceType,
            camera.saveEndDate ?: 0L,
            Date(camera.regDate ?: 0L),
        )
    }
}
