/*
 * Resolves a ToastCamUri into a playable one in two steps. It first reloads the camera through
 * getCameraInfoWithConfig, then, for RTMPS streams only, requests a camera token and builds the
 * stream URL from it. Every network call is a Retrofit enqueue whose result reaches the caller
 * only through a callback, and failures or missing bodies become null. fetchLastActivity is a
 * separate lookup that uses the same callback style.
 */
package com.milevo.toastcamui.player.util

import android.net.Uri
import com.nhn.toastcamplayer.ToastCamUri
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.prefixCameraService
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraLastActivity
import com.milevo.toastcamcore.net.model.CameraToken
import com.milevo.toastcamcore.net.service.CameraService
import com.milevo.toastcamcore.net.service.getCameraInfoWithConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object ToastCamStore {

    /**
     * Reports null without making a request when the camera has no id. A network failure, or a
     * response without a body, also yields null.
     */
    private fun fetchCameraToken(
        camera: Camera,
        callback: (CameraToken?) -> Unit
    ) {
        if (camera.id == null) {
            callback(null)
            return
        }
        API.instance.prefixCameraService
            .getToken(CameraService.CameraPathPrefix(camera), camera.id!!)
            .enqueue(object : Callback<CameraToken> {
                override fun onFailure(call: Call<CameraToken>, t: Throwable) = callback(null)
                override fun onResponse(call: Call<CameraToken>, response: Response<CameraToken>) {
                    callback(response.body())
                }
            })
    }

    /**
     * Delivers the last-activity body. It gives null when the camera is null, when the call fails
     * or when the response has no body.
     */
    fun fetchLastActivity(camera: Camera?, callback: (CameraLastActivity?) -> Unit) {
        if (camera == null) {
            callback(null)
            return
        }
        API.instance.prefixCameraService
            .getLastActivity(CameraService.CameraPathPrefix(camera), camera.id!!)
            .enqueue(object : Callback<CameraLastActivity> {
                override fun onFailure(call: Call<CameraLastActivity>, t: Throwable) = callback(null)
                override fun onResponse(call: Call<CameraLastActivity>, response: Response<CameraLastActivity>) {
                    callback(response.body())
                }
            })
    }

    /**
     * The Boolean says whether a usable uri was produced. On false, the second value is null when
     * the camera could not be loaded, or the uri rebuilt from the reloaded camera when the token
     * step failed.
     */
    fun getUri(uri: ToastCamUri, speed: Float = 1f, callback: (Boolean, ToastCamUri?) -> Unit) {
        val photoCamera = uri.camera
        // Unusable input ends at once with (false, null) and makes no request.
        if (uri == ToastCamUri.empty || photoCamera == null || photoCamera.id == null) {
            return callback(false, null)
        }
        // Runs only after the camera details have been reloaded. Non-RTMPS uris need no token and
        // are returned rebuilt from the reloaded camera.
        fun requestToken(camera: Camera) {
            if (uri.isRTMPS()) {
                fetchCameraToken(camera) { token ->
                    if (token != null && camera.mediaStreamURL != null) {
                        // The stream URL may already end with the flvplayback path
                        var url = camera.mediaStreamURL!!.let {
                            if (it.contains("flvplayback"))
                                "$it/${token.cameraId}?token=${token.token}"
                            else
                                "$it/flvplayback/${token.cameraId}?token=${token.token}"
                        }

                        // Only a positive timestamp is added, as &time= after the token query; a
                        // null or zero timestamp adds nothing.
                        if ((uri.timestamp ?: 0L) > 0L) {
                            url += "&time=${uri.timestamp}"
                        }
                        if (speed != 1f) {
                            // speed is truncated to an integer, so 1.5 is sent as speed=1, and a
                            // speed of exactly 1 sends no parameter.
                            url += "&speed=${speed.toInt()}"
                        }
                        // The result wraps the camera-updated uri and carries the original
                        // timestamp together with the built stream Uri.
                        callback(true, ToastCamUri(ToastCamUri(camera, uri), uri.timestamp, Uri.parse(url)))
                    } else {
                        callback(false, ToastCamUri(camera, uri))
                    }

                }
            } else {
                callback(true, ToastCamUri(camera, uri))
            }
        }

        // Reloads the camera by id with its shared and demo flags. The second callback value is
        // ignored, and a null camera ends with (false, null).
        getCameraInfoWithConfig(API.instance.prefixCameraService, photoCamera.id!!, photoCamera.isShared, photoCamera.isDemo) { camera, _ ->
            if (camera != null) requestToken(camera) else callback(false, null)
        }
    }

}
