/*
 * Shop repository that fetches AI face cameras, sorts them by shop and label, and splits them into
 * cameras outside this shop and the ids of cameras already in it. Saving runs on the IO
 * dispatcher. It merges the old, current and server-side camera ids into one comma-separated
 * order, sends that order for the shop, and delivers the result on the main thread. Network
 * failures surface as null lists when loading and as false when saving.
 */
package com.milevo.toastcambiz.activity.ai.camera.select

import com.milevo.toastcambiz.api.aiFaceService
import com.milevo.toastcambiz.api.shopService
import com.milevo.toastcambiz.api.model.AIFaceCameras
import com.milevo.toastcamcore.net.API
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AiCameraSelectRepositoryForShop(private val shopId: String) : AiCameraSelectRepository {

    override fun loadCameras(callback: (List<AiCameraSelectItem>?, List<String>?) -> Unit) {
        API.aiFaceService.getCameras().enqueue(object : Callback<AIFaceCameras> {
            override fun onFailure(call: Call<AIFaceCameras>, t: Throwable) {
                callback(null, null)
            }

            override fun onResponse(call: Call<AIFaceCameras>, response: Response<AIFaceCameras>) {
                // A missing body yields empty lists rather than nulls, so the caller gets null
                // only through onFailure.
                val original = response.body()?.cameras
                        ?.sortedWith(ShopCameraComparator())
                        ?.map { it.toSelectItem(shopId) }
                        ?: emptyList()
                // The first argument lists cameras not in this shop; the second lists ids of
                // cameras already in it, skipping any camera without an id.
                callback(original.filter { !it.selected }, original.filter { it.selected }.mapNotNull { it.id })
            }
        })
    }

    // Same shop: by label; different shops: by shop id when both are known, else by label.
    private class ShopCameraComparator : Comparator<AIFaceCameras.Camera> {
        override fun compare(o1: AIFaceCameras.Camera, o2: AIFaceCameras.Camera): Int {
            // Two null shop ids count as equal here, so cameras with no shop sort among themselves
            // by label.
            if (o1.shopId == o2.shopId) {
                return o1.label.orEmpty().compareTo(o2.label.orEmpty())
            } else if (o1.shopId != null && o2.shopId != null) {
                return o1.shopId.compareTo(o2.shopId)
            }
            return o1.label.orEmpty().compareTo(o2.label.orEmpty())
        }
    }

    override fun saveList(orgIds: List<String>, currentIds: List<String>, callback: (Boolean) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val changedIds = orgIds + currentIds
            val originIds = changedIds.toMutableList()
            val originIdFromServer = try {
                API.shopService.getShopCameraList(shopId).execute().body()?.cameras?.mapNotNull { it.camera?.id }?: emptyList()
            } catch (e: IOException) {
                emptyList<String>()
            }
            originIds.addAll(originIdFromServer)
            // toSet keeps first-seen order and drops repeats: orgIds [a,b], currentIds [b,c] and
            // server [a,d] give "a,b,c,d".
            val idSet = originIds.toSet()
            // reduce throws on an empty collection, so the empty set is handled as its own branch.
            val ids = if (idSet.isEmpty()) "" else idSet.reduce { acc, id -> "$acc,$id" }
            val result = try {
                API.shopService.updateShopOrder(shopId, cameraIds = ids).execute().isSuccessful
            } catch (e: IOException) {
                false
            }
            withContext(Dispatchers.Main) {
                callback(result)
            }
        }
    }
}
