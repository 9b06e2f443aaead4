/*
 * Wraps Retrofit calls for the AI camera screen: each public fetch or update enqueues a request
 * and adapts the response into a plain Kotlin callback through one of the nested Callback classes.
 * Failures become null for the flag and list fetches and false for the type update. Camera lists
 * are sorted by shop id, then label, before delivery. The all-cameras request uses the comparator
 * that tolerates null shop ids, while the per-shop request uses the stricter one.
 */
package com.milevo.toastcambiz.activity.ai.camera.mode

import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.cameraConfigService
import com.milevo.toastcamcore.net.userService
import com.milevo.toastcamcore.net.model.Empty
import com.milevo.toastcamcore.net.model.User
import com.milevo.toastcambiz.api.aiFaceService
import com.milevo.toastcambiz.api.model.AIFaceCameras
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AiCameraRepository {

    class ShopLabelComparator : Comparator<AIFaceCameras.Camera> {
        override fun compare(o1: AIFaceCameras.Camera, o2: AIFaceCameras.Camera): Int {
            // Orders by shop id, then by label within a shop, with a null label treated as empty;
            // e.g. (s1,"b") precedes (s2,"a"), and (s1,"") precedes (s1,"a"). When shop ids
            // differ, both must be non-null.
            return if (o1.shopId == o2.shopId) {
                o1.label.orEmpty().compareTo(o2.label.orEmpty())
            } else {
                o1.shopId!!.compareTo(o2.shopId!!)
            }
        }
    }

    class SafeShopLabelComparator : Comparator<AIFaceCameras.Camera> {
        override fun compare(o1: AIFaceCameras.Camera, o2: AIFaceCameras.Camera): Int {
            val shopIdA = o1.shopId
            val shopIdB = o2.shopId

            // Equal shop ids, including both null, fall back to label; if only one is null the
            // pair is ordered by label alone, e.g. (null,"a") before (s1,"b").
            return if (o1.shopId == o2.shopId) {
                o1.label.orEmpty().compareTo(o2.label.orEmpty())
            } else if (shopIdA != null && shopIdB != null) {
                shopIdA.compareTo(shopIdB)
            } else {
                o1.label.orEmpty().compareTo(o2.label.orEmpty())
            }
        }
    }

    class UserFlagsCallback(
        private val callback: (Pair<Boolean, Boolean>?) -> Unit
    ) : Callback<User> {
        override fun onResponse(call: Call<User>, response: Response<User>) {
            // body() is null for a non-2xx response, which yields (false, false) rather than null;
            // only onFailure reports null.
            val user = response.body()
            val peopleCount = user?.useAiPeopleCount ?: false
            val faceDetect = user?.useAiFaceDetect ?: false
            callback(peopleCount to faceDetect)
        }

        override fun onFailure(call: Call<User>, t: Throwable) {
            callback(null)
        }
    }

    class CameraListCallback(
        private val callback: (List<AIFaceCameras.Camera>?) -> Unit
    ) : Callback<AIFaceCameras> {
        override fun onResponse(call: Call<AIFaceCameras>, response: Response<AIFaceCameras>) {
            val data = response.body()
            // A missing body or camera list passes null on to the caller.
            val cameras = data?.cameras?.sortedWith(ShopLabelComparator())
            callback(cameras)
        }

        override fun onFailure(call: Call<AIFaceCameras>, t: Throwable) {
            callback(null)
        }
    }

    class SafeCameraListCallback(
        private val callback: (List<AIFaceCameras.Camera>?) -> Unit
    ) : Callback<AIFaceCameras> {
        override fun onResponse(call: Call<AIFaceCameras>, response: Response<AIFaceCameras>) {
            val data = response.body()
            val cameras = data?.cameras?.sortedWith(SafeShopLabelComparator())
            callback(cameras)
        }

        override fun onFailure(call: Call<AIFaceCameras>, t: Throwable) {
            callback(null)
        }
    }

    class AiTypeUpdateCallback(
        private val callback: (Boolean) -> Unit
    ) : Callback<Empty> {
        override fun onResponse(call: Call<Empty>, response: Response<Empty>) {
            // Success requires the body's own isSuccessful flag to be true; a null body counts as
            // failure.
            callback(response.body()?.isSuccessful == true)
        }

        override fun onFailure(call: Call<Empty>, t: Throwable) {
            callback(false)
        }
    }

    fun fetchUserFlags(callback: (Pair<Boolean, Boolean>?) -> Unit) {
        API.userService
            .getCurrentUser()
            .enqueue(UserFlagsCallback(callback))
    }

    fun fetchCameras(callback: (List<AIFaceCameras.Camera>?) -> Unit) {
        API.aiFaceService
            .getCameras()
            .enqueue(SafeCameraListCallback(callback))
    }

    fun fetchCamerasByShop(shopId: String, callback: (List<AIFaceCameras.Camera>?) -> Unit) {
        API.aiFaceService
            .getShopCameras(shopId)
            .enqueue(CameraListCallback(callback))
    }

    fun updateAiType(id: String, type: Int, callback: (Boolean) -> Unit) {
        API.cameraConfigService
            .setAiType(id, type)
            .enqueue(AiTypeUpdateCallback(callback))
    }
}
