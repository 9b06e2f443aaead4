/*
 * Stateless helpers that wrap the camera and AI-zone network services for the player. Each request
 * method checks its input first and answers its callback at once with false or null when that
 * input is missing; otherwise it enqueues a Retrofit call and reports null or false on transport
 * failure. The two zone helpers are synchronous and build ordered maps and sets from an AlarmZones
 * result, listing regular zones before event zones.
 */
package com.milevo.toastcamui.player

import android.graphics.Color
import com.milevo.toastcambiz.activity.ai.setting.zone.edit.widget.AreaView
import com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneType
import com.milevo.toastcambiz.api.aiZoneService
import com.milevo.toastcambiz.api.model.AIZone
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.OnOff
import com.milevo.toastcamcore.net.cameraService
import com.milevo.toastcamcore.net.model.AlarmZones
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraConfig
import com.milevo.toastcamcore.net.prefixCameraService
import com.milevo.toastcamcore.net.service.CameraService
import com.milevo.toastcamcore.net.service.getCameraInfoWithConfig
import com.milevo.toastcamui.player.model.CameraInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object PlayerFragmentRepository {

    fun setOnOff(cameraId: String?, onOff: Boolean, callback: (Boolean) -> Unit) {
        if (cameraId.isNullOrBlank()) {
            callback(false)
            return
        }

        val service = API.instance.cameraService
        val builder = OnOff.fromValue(onOff)

        // The OnOff value built from the flag is sent through this call; success means only that
        // the HTTP status was 2xx, and the body is not read.
        service.upgradeFirmware(cameraId, builder).enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                callback(false)
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                callback(response.isSuccessful)
            }
        })
    }

    fun getCamera(cameraInfo: CameraInfo.Info?, callback: (camera: Camera?, config: CameraConfig?) -> Unit) {
        if (cameraInfo == null) {
            callback(null, null)
            return
        }

        // The info's ID and its shared and demo flags select the request path, and both results
        // are passed through unchanged.
        getCameraInfoWithConfig(API.instance.prefixCameraService, cameraInfo.id, cameraInfo.isShared, cameraInfo.isDemo) { camera, config ->
            callback(camera, config)
        }
    }

    fun requestCamera(cameraId: String, isShared: Boolean, isDemo: Boolean, callback: (Camera?) -> Unit) {
        API.instance.prefixCameraService.getCamera(CameraService.CameraPathPrefix(isShared, isDemo), cameraId).enqueue(object : Callback<Camera> {
            override fun onFailure(call: Call<Camera>, t: Throwable) {
                callback(null)
            }

            override fun onResponse(call: Call<Camera>, response: Response<Camera>) {
                if (response.isSuccessful) {
                    val camera = response.body()
                    // A 2xx response is not enough: the body must be present and report its own
                    // success flag, otherwise the caller gets null.
                    if (camera != null && camera.isSuccessful) {
                        callback(response.body()!!)
                        return
                    }
                }
                callback(null)
            }
        })
    }

    fun getZoneColors(zones: AlarmZones?): Map<String, Int> {
        // LinkedHashMap keeps insertion order, and an event zone whose ID repeats a regular zone's
        // UID overwrites that color. Every zone needs a non-null ID and a color string that
        // Color.parseColor accepts, or this throws.
        val colors = LinkedHashMap<String, Int>()
        zones?.zones?.forEach { zone ->
            colors.put(zone.zoneUID!!, Color.parseColor(zone.color))
        }
        zones?.eventZones?.forEach { zone ->
            colors.put(zone.zoneID!!, Color.parseColor(zone.color))
        }
        return colors
    }

    fun getOtherZoneIds(zones: AlarmZones?, excluded: Set<String>): Set<String> {
        // Example: zones A and B, event zones B and C, excluded {A} gives the ordered set {B, C},
        // with the duplicate B kept once.
        val ids = LinkedHashSet<String>()
        zones?.zones?.forEach { zone ->
            if (!excluded.contains(zone.zoneUID)) {
                ids.add(zone.zoneUID!!)
            }
        }
        zones?.eventZones?.forEach { zone ->
            if (!excluded.contains(zone.zoneID)) {
                ids.add(zone.zoneID!!)
            }
        }
        return ids
    }

    fun getAlarmZones(camera: Camera?, query: String, callback: (AlarmZones?) -> Unit) {
        if (camera == null) {
            callback(null)
            return
        }

        val service = API.instance.prefixCameraService
        // The prefix comes from the camera itself, whose ID must be non-null.
        val prefix = CameraService.CameraPathPrefix(camera)
        service.getAlarmZones(prefix, camera.id!!, query).enqueue(object : Callback<AlarmZones> {
            override fun onFailure(call: Call<AlarmZones>, t: Throwable) {
                callback(null)
            }

            override fun onResponse(call: Call<AlarmZones>, response: Response<AlarmZones>) {
                // Retrofit gives a null body for a non-2xx response, so the caller sees null then
                // too.
                callback(response.body())
            }
        })
    }

    fun getAIZones(type: AIZoneType, cameraId: String?, callback: (List<AreaView.Item>?) -> Unit) {
        if (cameraId.isNullOrBlank()) {
            callback(null)
            return
        }

        API.aiZoneService.getAlarmZone(cameraId, type.title).enqueue(object : Callback<AIZone> {
            override fun onFailure(call: Call<AIZone>, t: Throwable) {
                callback(null)
            }

            override fun onResponse(call: Call<AIZone>, response: Response<AIZone>) {
                // Each zone becomes an AreaView.Item with a copied coordinate list. A zone without
                // a color throws, and a missing body or zone list yields null.
                callback(response.body()?.zones?.map { item ->
                    AreaView.Item(item.color!!, item.zoneIndex, true, item.coordinate.toMutableList())
                })
            }
        })
    }
}
