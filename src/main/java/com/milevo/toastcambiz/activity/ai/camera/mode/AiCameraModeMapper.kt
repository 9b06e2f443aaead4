/*
 * Copies an API camera record field for field into the item type the AI camera mode list displays,
 * renaming thumbnailPath to thumbnail.
 */
package com.milevo.toastcambiz.activity.ai.camera.mode

import com.milevo.toastcambiz.api.model.AIFaceCameras

object AiCameraModeMapper {

    fun toItem(camera: AIFaceCameras.Camera): AiCameraModeItem {
        return AiCameraModeItem(
            id = camera.id,
            label = camera.label,
            thumbnail = camera.thumbnailPath,
            shopName = camera.shopName,
            aiType = camera.aiType
        )
    }
}
