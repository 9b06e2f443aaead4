/*
 * Converts an API camera into a list row: thumbnailPath becomes thumbnailUrl, and selected starts
 * false.
 */
package com.milevo.toastcambiz.activity.ai.face.person.pool.camera

import com.milevo.toastcambiz.api.model.AIFaceCameras

fun AIFaceCameras.Camera.toItem(): AiFacePoolCameraItem = AiFacePoolCameraItem(
    id = id,
    label = label,
    shopName = shopName,
    thumbnailUrl = thumbnailPath,
    selected = false
)
