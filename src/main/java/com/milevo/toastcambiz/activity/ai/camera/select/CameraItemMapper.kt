/*
 * Converts API camera records into selection items. One version marks a camera selected when it
 * belongs to the given shop; the other takes the selected flag as given and drops the shop name.
 */
package com.milevo.toastcambiz.activity.ai.camera.select

import com.milevo.toastcambiz.api.model.AIFaceCameras

fun AIFaceCameras.Camera.toSelectItem(shopId: String?): AiCameraSelectItem {
    return AiCameraSelectItem(
        id = id,
        label = label,
        thumbnail = thumbnailPath,
        shopName = shopName,
        selected = this.shopId == shopId)
}

fun AIFaceCameras.Camera.toSelectItemWithFlag(isAdded: Boolean): AiCameraSelectItem {
    return AiCameraSelectItem(
        id = id,
        label = label,
        thumbnail = thumbnailPath,
        shopName = null,
        selected = isAdded)
}
