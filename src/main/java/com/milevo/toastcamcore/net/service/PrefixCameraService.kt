/*
 * Loads a camera together with its config and passes both to a callback. Demo cameras take a
 * separate path: only the camera is fetched, and it is combined with a fixed local config. Other
 * cameras are fetched by two chained requests, getCamera and then getConfig, which share one path
 * prefix. Any failed or unsuccessful step ends by calling the callback with two nulls, so each
 * path reports once.
 */
package com.milevo.toastcamcore.net.service

import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The callback's second argument is null here even on success. The config is reachable only inside
 * the returned Camera.
 */
private fun getDemoCamera(service: CameraService, cameraId: String,
    callback: (camera: Camera?, camConfig: CameraConfig?) -> Unit) {
  // Demo lookups ignore any shared flag and always use the non-shared demo prefix.
  service.getCamera(CameraService.CameraPathPrefix(false, true), cameraId)
      .enqueue(object : Callback<Camera> {
        override fun onFailure(call: Call<Camera>, t: Throwable) {
          callback(null, null)
        }

        override fun onResponse(call: Call<Camera>, response: Response<Camera>) {
          if (response.isSuccessful) {
            // Demo cameras use a fixed local config instead of fetching one
            val cameraConfig = CameraConfig(null, null, null, null, null, null, null, null, null,
                "268,Asia/Seoul,Asia/Seoul,+09:00", null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, "on", "off", null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null)

            val camera = response.body()!!
            // Demo cameras are always marked as demo and as not shared.
            camera.shared = false
            camera.isDemo = true

            callback(Camera(camera, cameraConfig), null)
          } else {
            callback(null, null)
          }
        }
      })
}

fun getCameraInfoWithConfig(service: CameraService, cameraId: String, shared: Boolean, demo: Boolean,
    callback: (camera: Camera?, camConfig: CameraConfig?) -> Unit) {
  // Demo requests return early, so the code below runs only with demo false.
  if(demo) {
    getDemoCamera(service, cameraId, callback)
    return
  }

  // With demo false, the prefix depends only on shared. For example, shared=true gives
  // CameraPathPrefix(true, false), and both requests below use it.
  val prefix = CameraService.CameraPathPrefix(shared, demo)
  // This is the second step of the chain and runs only after a camera has been fetched. It passes
  // the merged Camera and the config together.
  val getConfig: (Camera) -> Unit = { camera ->
    service.getConfig(prefix, cameraId).enqueue(object : Callback<CameraConfig> {
      override fun onFailure(call: Call<CameraConfig>, t: Throwable) {
        callback(null, null)
      }

      override fun onResponse(call: Call<CameraConfig>, response: Response<CameraConfig>) {
        // A successful status with a null body still counts as a failure.
        if (response.isSuccessful && response.body() != null) {
          callback(Camera(camera, response.body()!!), response.body()!!)
        } else {
          callback(null, null)
        }
      }
    })
  }

  service.getCamera(prefix, cameraId).enqueue(object : Callback<Camera> {
    override fun onFailure(call: Call<Camera>, t: Throwable) {
      callback(null, null)
    }

    override fun onResponse(call: Call<Camera>, response: Response<Camera>) {
      // Both the HTTP status and the body's own isSuccessful flag must hold. A null body fails the
      // check.
      if (response.isSuccessful && (response.body()?.isSuccessful == true)) {
        // The caller's flags are copied onto the fetched camera before it is passed to getConfig.
        response.body()!!.apply {
          this.shared = shared
          isDemo = demo
        }.run(getConfig)
      } else {
        callback(null, null)
      }
    }
  })
}
