/*
 * Keeps a doorlock's linked cameras in sync with the server and loads the cameras that can be
 * picked for it. saveList works out which ids were removed and which were added, sends the removal
 * request before the addition, and reports one success flag. loadCameras first fetches the
 * doorlock's linked ids, then the shop's cameras, and flags each camera that is already linked. If
 * either fetch fails, the callback gets a null pair.
 */
package com.milevo.toastcambiz.activity.ai.camera.select

import com.milevo.toastcambiz.api.aiFaceService
import com.milevo.toastcamcore.net.API
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Loads and saves the cameras linked to a doorlock.
 * Network calls run on the IO dispatcher; callbacks are delivered on the main thread.
 */
class AiCameraSelectRepositoryForDoorlock(
    private val groupId: String,
    private val doorlockId: String
) : AiCameraSelectRepository {

    override fun saveList(orgIds: List<String>, currentIds: List<String>, callback: (Boolean) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            var result = false

            // List minus drops every match, so orgIds [a, b] and currentIds [b, c] give deleteList
            // [a], and addList below gives [c].
            var deleteList = orgIds - currentIds

            try {
                if (deleteList.isNotEmpty()) {
                    // A null body leaves result false, even if the server applied the removal.
                    API.aiFaceService.removeDoorlockCameras(doorlockId, deleteList).execute().body()?.let {
                        result = it.isSuccessful
                    }
                }

                val addList = currentIds - orgIds

                if (addList.isNotEmpty()) {
                    API.aiFaceService.setDoorlockCameras(doorlockId, addList).execute().body()?.let {
                        // The result is true only if every request sent succeeds. If both lists
                        // are empty, no request is sent and the callback gets false.
                        result = it.isSuccessful && (deleteList.isEmpty() || result)
                    }
                }
            } catch (e: IOException) {
                // A network failure on the addition also reports false, even if the removal
                // already went through.
                result = false
            }

            withContext(Dispatchers.Main) {
                callback(result)
            }
        }
    }

    override fun loadCameras(callback: (List<AiCameraSelectItem>?, List<String>?) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {

            val deferredSelectedIds = async(Dispatchers.IO) {
                try {
                    val info = API.aiFaceService.getDoorlockInfo(doorlockId).execute().body()
                    info?.config?.cameraIds?.filterNotNull() ?: emptyList()
                } catch (e: IOException) {
                    null
                }
            }

            // Awaited before the camera request starts, because each camera's selected flag
            // depends on these ids; null here means the info request threw.
            val selectedCameraIds = deferredSelectedIds.await()
                ?: run { callback(null, null); return@launch }

            val deferredCameras = async(Dispatchers.IO) {
                try {
                    API.aiFaceService.getShopCameras(groupId)
                        .execute()
                        .body()
                        ?.cameras
                        ?.filter { cameraInfo ->
                            // only cameras of AI type 2 can be linked to a doorlock
                            cameraInfo.aiType == 2
                        }?.map { cameraInfo ->
                            cameraInfo.toSelectItemWithFlag(selectedCameraIds.contains(cameraInfo.id))
                        } ?: emptyList()
                } catch (e: IOException) {
                    null
                }
            }

            val cameraItems = deferredCameras.await()
                ?: run { callback(null, null); return@launch }

            // Runs on the main thread, because the coroutine was launched on Dispatchers.Main.
            callback(cameraItems, selectedCameraIds)
        }
    }
}
