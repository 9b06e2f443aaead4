/*
 * Contract for loading selectable cameras and saving a chosen camera list, both reporting results
 * through callbacks.
 */
package com.milevo.toastcambiz.activity.ai.camera.select

interface AiCameraSelectRepository {
    fun loadCameras(callback: (List<AiCameraSelectItem>?, List<String>?) -> Unit)
    fun saveList(orgIds: List<String>, currentIds: List<String>, callback: (Boolean) -> Unit)
}
