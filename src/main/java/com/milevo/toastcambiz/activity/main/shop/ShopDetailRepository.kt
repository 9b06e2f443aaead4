/*
 * Wraps the shop, POS and camera Retrofit services in callback-style functions, and keeps a
 * per-shop sensor timestamp in SharedPreferences. Each request is enqueued, and its result reaches
 * the caller later through onSuccess/onFailure or a nullable callback. The object is a singleton,
 * so its map of media stream URLs is shared by every caller. getCameraUrl runs in two passes
 * through that map. The first pass caches a camera's stream URL, and the second pass appends a
 * freshly fetched token and then drops the cache entry.
 */
package com.milevo.toastcambiz.activity.main.shop

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.Keep

import com.milevo.toastcambiz.api.YesNo
import com.milevo.toastcambiz.api.posService
import com.milevo.toastcambiz.api.shopService
import com.milevo.toastcambiz.api.model.AIDashboard
import com.milevo.toastcambiz.api.model.MainShopAIInfo
import com.milevo.toastcambiz.api.model.MainShopDetail
import com.milevo.toastcambiz.api.model.MainShopEvent
import com.milevo.toastcambiz.api.model.POSList
import com.milevo.toastcambiz.api.model.PosSummary
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.cameraService
import com.milevo.toastcamcore.net.sharedCameraService
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraToken

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Keep
object ShopDetailRepository {
    /**
     * Holds media stream URLs by camera ID, and only between the two passes of getCameraUrl. An
     * entry is added once camera info arrives and removed once a tokenized URL has been delivered.
     */
    private val mediaStreamUrlMap: MutableMap<String, String> = mutableMapOf()
    /**
     * Joined with a shop ID to form the preference key; for example, shop "S1" is stored under
     * "recent_sensor_by_S1".
     */
    private var KEY_RECENT_SENSOR_TIME_BY_SHOP = "recent_sensor_by_"

    /**
     * A private preferences file named after this object's simple class name; both sensor-time
     * functions go through it, so they share the same store.
     */
    private fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(ShopDetailRepository::class.simpleName, Context.MODE_PRIVATE)
    }

    /**
     * Success needs a 2xx status and a non-null parsed body. Transport errors, error statuses and
     * empty bodies all end in onFailure, which takes no argument, so callers cannot tell these
     * cases apart.
     */
    fun getShopDetail(shopId: String, eventLimit: Int, onSuccess:(MainShopDetail) -> Unit, onFailure:() -> Unit){
        API.shopService.getBoardShopDetail(shopId).enqueue(object :
            Callback<MainShopDetail> {
            override fun onFailure(call: Call<MainShopDetail>, t: Throwable) {
                onFailure()
            }

            override fun onResponse(call: Call<MainShopDetail?>, response: Response<MainShopDetail?>) {
                val body = response.body()

                if (response.isSuccessful && body != null) {
                    onSuccess(body)
                } else {
                    onFailure()
                }
            }
        })
    }

    /**
     * Follows the same success rule as getShopDetail; the timestamp goes to the service unchanged.
     */
    fun getShopEvent(shopId: String, timestamp: Long, onSuccess:(MainShopEvent) -> Unit, onFailure:() -> Unit){
        API.shopService.getBoardShopEvent(shopId, timestamp).enqueue(object: Callback<MainShopEvent>{
            override fun onFailure(call: Call<MainShopEvent>, t: Throwable) {
                onFailure()
            }

            override fun onResponse(
                call: Call<MainShopEvent>,
                response: Response<MainShopEvent?>
            ) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    onSuccess(body)
                } else {
                    onFailure()
                }
            }
        })
    }

    /**
     * onSuccess fires only for a 2xx response whose raw string body contains the literal text
     * "code":"ok". Any other text, even with a 2xx status, goes to onFailure.
     */
    fun setNotityStatus(shopId: String, current: String, onSuccess:() -> Unit, onFailure:() -> Unit){
        API.shopService.updateNotifyIcon(shopId, current).enqueue(object :
            Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                onFailure()
            }

            override fun onResponse(call: Call<String?>, response: Response<String?>) {
                if (response.isSuccessful && response.body()!!.contains("\"code\":\"ok\"")) {
                    onSuccess()
                } else{
                    onFailure()
                }
            }
        })

    }

    /**
     * Follows the same rule: onSuccess only for a 2xx status with a body, otherwise onFailure.
     */
    fun getPosData(shopId: String, onSuccess:(PosSummary) -> Unit, onFailure:() -> Unit){
        API.posService.getSalesSummary(shopId).enqueue(object :
            Callback<PosSummary> {
            override fun onFailure(call: Call<PosSummary>, t: Throwable) {
                onFailure()
            }

            override fun onResponse(
                call: Call<PosSummary>,
                response: Response<PosSummary?>
            ) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    onSuccess(body)
                } else {
                    onFailure()
                }
            }
        })
    }

    /**
     * Reports the camera ID of the first POS entry that has one; the list is requested with the
     * yes/no flag built from true.
     */
    fun getPosCamera(shopId: String, onSuccess:(String?) -> Unit, onFailure:() -> Unit){
        API.posService.getPosListInfo(shopId, YesNo.fromValue(true)).enqueue(object :
            Callback<POSList> {
            override fun onFailure(call: Call<POSList>, t: Throwable) {
                onFailure()
            }

            override fun onResponse(call: Call<POSList>, response: Response<POSList?>) {
                // A non-2xx status, a null body and a null list all become null here, so they end
                // in onFailure below, just as a list with no cameras does.
                val posList = if(response.isSuccessful) response.body()?.posLit else null
                // For example, entries whose camera IDs are null, "C7" and "C9" yield "C7".
                val cameraId = posList?.firstOrNull { it.cameraId != null }?.cameraId
                if(cameraId == null){
                    onFailure()
                } else{
                    onSuccess(cameraId)
                }
            }
        })
    }

    /**
     * The result is the cached stream URL followed by "?token=" and a token, so a URL U and token
     * T give "U?token=T". isShared picks the shared-camera service or the owner's camera service
     * for both passes.
     */
    fun getCameraUrl(isShared: Boolean, cameraId: String, onSuccess: (String) -> Unit, onFailure: () -> Unit){
        // With no cached URL, camera info is fetched first; otherwise the call goes straight to
        // the token step.
        if (mediaStreamUrlMap.contains(cameraId).not()) {
            if(isShared){
                API.sharedCameraService.getSharedCameraInfo(cameraId)
                    .enqueue(object : Callback<Camera> {
                        override fun onFailure(call: Call<Camera>, t: Throwable) {
                            onFailure()
                        }
                        override fun onResponse(call: Call<Camera>, response: Response<Camera>) {
                            // Fails on a null body or a body without mediaStreamURL. Otherwise it
                            // caches the URL and re-enters, and the new call now takes the token
                            // branch.
                            if (response.body() == null) {
                                onFailure()
                            } else {
                                response.body()?.mediaStreamURL?.let {
                                    mediaStreamUrlMap[cameraId] = it
                                    // The entry was stored just above, so this call cannot loop
                                    // back into a camera-info fetch; it passes the same isShared
                                    // so the token comes from the matching service.
                                    getCameraUrl(isShared, cameraId, onSuccess, onFailure)
                                } ?: onFailure()
                            }
                        }
                    })
            } else{
                API.cameraService.getCamera(cameraId)
                    .enqueue(object : Callback<Camera> {
                        override fun onFailure(call: Call<Camera>, t: Throwable) {
                            onFailure()
                        }
                        override fun onResponse(call: Call<Camera>, response: Response<Camera>) {
                            // This branch also requires a 2xx status before it reads the body.
                            if (response.isSuccessful && response.body() != null) {
                                response.body()?.mediaStreamURL?.let {
                                    mediaStreamUrlMap[cameraId] = it
                                    getCameraUrl(isShared, cameraId, onSuccess, onFailure)
                                } ?: onFailure()
                            } else {
                                onFailure()
                            }
                        }
                    })
            }
        } else {
            // A URL is already cached here, so only a token is requested: a share token for shared
            // cameras and a camera token otherwise.
            if(isShared){
                API.sharedCameraService.getShareToken(cameraId)
                    .enqueue(object : Callback<CameraToken> {
                        override fun onFailure(call: Call<CameraToken?>, t: Throwable) {
                            onFailure();
                        }

                        override fun onResponse(call: Call<CameraToken>, response: Response<CameraToken?>) {
                            if(response.body() == null) {
                                onFailure()
                            } else {
                                onSuccess("${mediaStreamUrlMap[cameraId]}?token=${response.body()?.token!!}")
                                // Removing the entry makes the next call fetch camera info again
                                // instead of reusing an old URL. If the token call fails, the
                                // entry stays, so a retry skips straight to this token step.
                                mediaStreamUrlMap.remove(cameraId)
                            }
                        }
                    })
            }else {
                API.cameraService.getCameraToken(cameraId)
                    .enqueue(object : Callback<CameraToken> {
                        override fun onFailure(call: Call<CameraToken?>, t: Throwable) {
                            onFailure();
                        }

                        override fun onResponse(call: Call<CameraToken>, response: Response<CameraToken?>) {
                            if (response.body() == null) {
                                onFailure()
                            } else {
                                onSuccess("${mediaStreamUrlMap[cameraId]}?token=${response.body()?.token!!}")
                                // Same removal as in the shared branch, so each delivered URL
                                // costs one camera-info call and one token call.
                                mediaStreamUrlMap.remove(cameraId)
                            }
                        }
                    })
            }
        }
    }

    /**
     * Hourly mode requests type IN_HOUR at interval 5, and daily mode requests IN_DAY at interval
     * 60; the second argument is 5 in both cases. Any response with a parsed body delivers its ai
     * field whatever its status, and null covers transport errors, a missing body and a missing ai
     * field alike.
     */
    fun getAIInfo(shopId: String, isHourly: Boolean, callback:(AIDashboard?) -> Unit){
        val type = if (isHourly) "IN_HOUR" else "IN_DAY"
        val interval = if(isHourly) 5 else 60

        API.shopService.getShopAIDashboard(shopId, 5,  interval, type)
            .enqueue(object : Callback<MainShopAIInfo>{
                override fun onFailure(call: Call<MainShopAIInfo>, t: Throwable) {
                    callback(null)
                }

                override fun onResponse(call: Call<MainShopAIInfo?>, response: Response<MainShopAIInfo?>) {
                    callback(response.body()?.ai)
                }

            })
    }

    /**
     * Delivers the parsed body as is, or null on a transport error or an empty body.
     */
    fun getAIFaceInfo(shopId: String, callback: (AIDashboard.FaceDetect?) -> Unit){
        API.shopService.getFaceDetectEvents(shopId).enqueue(object : Callback<AIDashboard.FaceDetect> {
            override fun onFailure(call: Call<AIDashboard.FaceDetect>, t: Throwable) {
                callback(null)
            }

            override fun onResponse(call: Call<AIDashboard.FaceDetect?>, response: Response<AIDashboard.FaceDetect?>) {
                callback(response.body())
            }
        })
    }

    /**
     * Returns the last time setRecentSensorTime stored for this shop, in milliseconds, or 0 if it
     * was never set.
     */
    fun getRecentSensorTime(context: Context, shopId: String): Long {
        return getSharedPreferences(context).getLong(KEY_RECENT_SENSOR_TIME_BY_SHOP + shopId, 0L)
    }

    fun setRecentSensorTime(context: Context, shopId: String) {
        val pref = getSharedPreferences(context).edit()
        // Uses wall-clock milliseconds, so comparisons with getRecentSensorTime depend on the
        // device clock.
        pref.putLong(KEY_RECENT_SENSOR_TIME_BY_SHOP + shopId, System.currentTimeMillis())
        // apply() writes to disk in the background, but the new value is visible to
        // getRecentSensorTime at once through the in-memory preferences.
        pref.apply()
    }
}
