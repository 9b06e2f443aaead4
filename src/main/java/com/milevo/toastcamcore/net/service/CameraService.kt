/*
 * Describes read-only camera endpoints whose first path part is chosen for each camera by
 * CameraPathPrefix. A prefix is built from a Camera or from explicit shared and demo flags, and
 * its toString text becomes the start of every URL here.
 */
package com.milevo.toastcamcore.net.service

import com.milevo.toastcamcore.net.model.AlarmZones
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraConfig
import com.milevo.toastcamcore.net.model.CameraLastActivity
import com.milevo.toastcamcore.net.model.CameraToken
import com.milevo.toastcamcore.net.model.Timeline
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CameraService {

    /**
     * With encoded = true, Retrofit inserts the prefix text unchanged, so the %2F inside it is not
     * escaped a second time; for a shared camera, the path becomes share%2Fcameras/{id}.
     */
    @GET("{prefix}/{id}")
    fun getCamera(@Path(value = "prefix", encoded = true) prefix: CameraPathPrefix, @Path("id") cameraId: String): Call<Camera>
    @GET("{prefix}/{id}/config")
    fun getConfig(@Path(value = "prefix", encoded = true) prefix: CameraPathPrefix, @Path("id") cameraId: String): Call<CameraConfig>
    @GET("{prefix}/{id}/token")
    fun getToken(@Path(value = "prefix", encoded = true) prefix: CameraPathPrefix, @Path("id") cameraId: String): Call<CameraToken>
    @GET("{prefix}/{id}/v2/timeline")
    fun getTimeline(@Path(value = "prefix", encoded = true) prefix: CameraPathPrefix, @Path("id") cameraId: String, @Query("scale") scale: String, @Query("start") start: String, @Query("end") end: String, @Query("shopId") shopId: String): Call<Timeline>
    @GET("{prefix}/{id}/lastActivity")
    fun getLastActivity(@Path(value = "prefix", encoded = true) prefix: CameraPathPrefix, @Path("id") cameraId: String): Call<CameraLastActivity>
    @GET("{prefix}/{id}/alarmZones")
    fun getAlarmZones(@Path(value = "prefix", encoded = true) prefix: CameraPathPrefix, @Path("id") cameraId: String, @Query("shopId") shopId: String): Call<AlarmZones>

    // URL-encoded path prefix choosing own, shared or demo camera endpoints
    class CameraPathPrefix {
        private val shared: Boolean
        private val demo: Boolean

        companion object {
            /**
             * A single switch shared by all prefixes; when it is false, only a camera flagged as
             * demo keeps the shared or demo choice.
             */
            private var enabled = true

        }

        constructor(shared: Boolean, demo: Boolean) {
            this.shared = shared
            this.demo = demo
        }

        constructor(camera: Camera) : this(camera.isShared, camera.isDemo)

        // With enabled set to true, shared takes priority: shared plus demo gives share%2Fcameras,
        // demo alone gives demo%2Fcameras, and neither gives cameras. With enabled set to false, a
        // non-demo camera always gets cameras, even when it is shared.
        override fun toString() = if (enabled || demo) if (shared) "share%2Fcameras" else if (demo) "demo%2Fcameras" else "cameras" else "cameras"

    }

}
