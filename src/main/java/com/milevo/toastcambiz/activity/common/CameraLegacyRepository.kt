package com.milevo.toastcambiz.activity.common

import com.milevo.toastcambiz.common.AppStateManager
import com.milevo.toastcambiz.data.ContentData
import com.milevo.toastcamcore.net.model.Camera

/**
 * The legacy ContentData of a camera, from the content list MainDataLoader keeps in AppStateManager.
 * The callback receives null when the camera is not in that list.
 */
object CameraLegacyRepository {
    fun getContentData(camera: Camera, callback: (ContentData?) -> Unit) {
        callback(camera.id?.let { AppStateManager.getInstance().findPendingContent(it) })
    }
}
