/*
 * Converts an API camera into a list row, copying id and label and taking the selected flag from
 * the caller.
 */
package com.milevo.toastcambiz.activity.ai.face.event.filter

import com.milevo.toastcambiz.api.model.AIFaceCameras

object AiFaceEventCameraItemMapper {
    @JvmStatic
    fun toItem(camera: AIFaceCameras.Camera, selected: Boolean): AiFaceEventCameraItem {
        return AiFaceEventCameraItem(camera.id, camera.label, selected)
    }
}
