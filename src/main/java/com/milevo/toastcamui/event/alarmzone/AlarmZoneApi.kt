/*
 * Wraps the camera alarm-zone web calls in asynchronous callbacks that report either a Boolean
 * outcome or a list of EventAlarmZone items. Creating a zone takes two requests: the service first
 * returns a new zone, then ZoneCreateCallback passes it to editZoneLabel to apply the label, so
 * the caller's function runs once after both. Network failures, unsuccessful HTTP responses and
 * missing bodies all become false or an empty list. Every entry point dereferences camera.id with
 * !!, so a camera without an id throws before any request is sent.
 */
package com.milevo.toastcamui.event.alarmzone

import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.OnOff
import com.milevo.toastcamcore.net.cameraService
import com.milevo.toastcamcore.net.prefixCameraService
import com.milevo.toastcamcore.net.model.AlarmZones
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.Empty
import com.milevo.toastcamcore.net.model.Zone
import com.milevo.toastcamcore.net.service.CameraService
import com.milevo.toastcamui.event.alarmzone.model.EventAlarmZone
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object AlarmZoneApi {

    /**
     * Runs the second step of zone creation, so the caller's function receives the result of the
     * label update, not of the creation.
     */
    class ZoneCreateCallback(private val camera: Camera, private val label: String, private val function: (Boolean) -> Unit) :
        Callback<Zone> {
        override fun onResponse(call: Call<Zone>, response: Response<Zone>) {
            val zone = response.body()
            if (!response.isSuccessful || zone == null) {
                function.invoke(false)
                return
            }
            // The new zone is wrapped unselected, and a null coordinate on it makes editZoneLabel
            // throw.
            AlarmZoneApi.editZoneLabel(camera, label, EventAlarmZone(zone, false), function)
        }

        override fun onFailure(call: Call<Zone>, t: Throwable) {
            function.invoke(false)
        }

    }

    class ZoneDeleteCallback(private val function: (Boolean) -> Unit) : Callback<Empty> {
        override fun onFailure(call: Call<Empty>, t: Throwable) {
            function.invoke(false)
        }

        override fun onResponse(call: Call<Empty>, response: Response<Empty>) {
            // Success needs both a 2xx status and a body whose own isSuccessful is true; a null
            // body counts as failure.
            function.invoke(response.isSuccessful && response.body()?.isSuccessful == true)
        }
    }

    class ZoneEditCallback(private val function: (Boolean) -> Unit) : Callback<Empty> {
        override fun onFailure(call: Call<Empty>, t: Throwable) {
            function.invoke(false)
        }

        override fun onResponse(call: Call<Empty>, response: Response<Empty>) {
            function.invoke(response.isSuccessful && response.body()?.isSuccessful == true)
        }
    }

    /**
     * Marks the first kept zone as selected, so a new list arrives with one item already chosen.
     */
    class ZoneListCallback(private val showAll: Boolean, private val function: (List<EventAlarmZone>) -> Unit) : Callback<AlarmZones> {
        override fun onFailure(call: Call<AlarmZones>, t: Throwable) {
            function.invoke(emptyList())
        }

        /**
         * With showAll true, only zones whose status is true are kept; with false, every status is
         * kept. For zones [1 off, 2 on, 3 on] and showAll true, the result is [2 selected, 3].
         */
        override fun onResponse(call: Call<AlarmZones>, response: Response<AlarmZones>) {
            // The zone with id "9" is never listed
            val result = response.body()?.zones
                    ?.filter { if (showAll) it.status && it.id != "9" else it.id != "9" }
                    ?.mapIndexed { index, zone ->
                        EventAlarmZone(zone, index == 0)
                    }
            // A null body, a null zone list or a list that filtering empties all yield a new empty
            // list.
            if (result.isNullOrEmpty()) {
                function.invoke(emptyList())
                return
            }
            function.invoke(result)
        }
    }

    fun fetchZones(
        camera: Camera,
        version: String?,
        fetchAll: Boolean,
        function: (List<EventAlarmZone>) -> Unit
    ) {

        // A null version is sent as an empty string.
        API.instance.prefixCameraService
            .getAlarmZones(
                CameraService.CameraPathPrefix(camera),
                camera.id!!,
                version.orEmpty()
            )
            .enqueue(ZoneListCallback(fetchAll, function))
    }

    fun createZone(camera: Camera, label: String, function: (Boolean) -> Unit) {
        API.instance.cameraService
            .getNewAlarmZone(camera.id!!)
            .enqueue(ZoneCreateCallback(camera, label, function))
    }

    fun deleteZone(camera: Camera, zone: EventAlarmZone, function: (Boolean) -> Unit) {
        API.instance.cameraService
            .deleteAlarmZoneResult(camera.id!!, zone.zone.id!!)
            .enqueue(ZoneDeleteCallback(function))

    }

    fun editZoneLabel(
        camera: Camera,
        label: String,
        zone: EventAlarmZone,
        function: (Boolean) -> Unit
    ) {
        // Only the label changes: the zone's current coordinate is sent back unchanged, and the
        // on/off flag is always on.
        API.instance.cameraService
            .updateAlarmZoneEmpty(
                camera.id!!,
                zone.zone.id!!,
                label,
                zone.zone.coordinate!!,
                OnOff.fromValue(true)
            )
            .enqueue(ZoneEditCallback(function))

    }

}
