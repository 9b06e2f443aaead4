/*
 * Reads and changes one camera's settings through the server's camera, config, notify and user
 * services. Each request runs asynchronously through Retrofit's enqueue and reports back through a
 * callback. Loading chains the camera, config, geofence and notify requests so that one callback
 * gets the combined result. Turning the stream on or off sends an acknowledgement request first,
 * then reloads the camera once a second until its reported stream status matches. Most setters go
 * through UnitCallback, so they report only that the request finished, not whether it worked.
 */
package com.milevo.toastcamui.setting

import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.OkNok
import com.milevo.toastcamcore.net.OnOff
import com.milevo.toastcamcore.net.cameraConfigService
import com.milevo.toastcamcore.net.cameraNotifyService
import com.milevo.toastcamcore.net.cameraService
import com.milevo.toastcamcore.net.prefixCameraService
import com.milevo.toastcamcore.net.userService
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraConfig
import com.milevo.toastcamcore.net.model.CameraGeofence
import com.milevo.toastcamcore.net.model.CameraNotify
import com.milevo.toastcamcore.net.model.Empty
import com.milevo.toastcamcore.net.service.CameraService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CameraSettingRepository {

    /**
     * With this default lambda, invokeDoorlockHubAction does nothing and its callback is not
     * called.
     */
    private var doorlockHubAction: ((Empty?) -> Unit) -> Unit = {}

    /**
     * EmptyCallback passes the response body through, which is null on transport failure and on an
     * error status.
     */
    fun requestCameraAction(cameraId: String, userCamera: Boolean, callback: ((Empty?) -> Unit)) {
        API.instance.cameraService.deleteCameraResult(cameraId).enqueue(EmptyCallback(callback))
    }

    fun setCameraOnOff(
        cameraId: String,
        userCamera: Boolean,
        onOff: OnOff,
        callback: ((Unit?) -> Unit)
    ) {
        // On transport failure or an error status the callback gets null at once. On a successful
        // response it waits until polling sees a matching stream status.
        API.instance.cameraConfigService.setStreamStatusAck(cameraId, onOff).enqueue(
            object : Callback<Empty> {
                override fun onFailure(call: Call<Empty>, t: Throwable) {
                    callback.invoke(null)
                }

                override fun onResponse(call: Call<Empty>, response: Response<Empty>) {
                    if (!response.isSuccessful) {
                        callback.invoke(null)
                        return
                    }
                    // Polling starts only after the acknowledgement succeeds. In every path the
                    // callback gets null, so only when it is called tells the caller anything.
                    cameraOnOffPolling(cameraId, userCamera, onOff, callback)
                }
            }
        )
    }

    // Reloads the camera every second until its stream status matches the requested state
    private fun cameraOnOffPolling(
        cameraId: String,
        isShared: Boolean,
        onOff: OnOff,
        callback: ((Unit?) -> Unit)
    ) {
        // Polling ends only on a match or when the coroutine is cancelled; the loop has no attempt
        // limit.
        GlobalScope.launch(Dispatchers.Main) {
            var done = false
            while (isActive) {
                // Each load is enqueued without waiting for the one before, so several loads can
                // be in flight at once.
                delay(1000)
                // A match means onOff.value equals whether streamStatus is "on", ignoring case. A
                // null camera never matches, so a failed load keeps polling.
                loadCameraData(cameraId, isShared) { camera, _, _, _ ->
                    if (!done && camera != null && onOff.value == camera.streamStatus.equals("on", true)) {
                        // Cancelling the coroutine stops the loop, but loads already enqueued
                        // still answer. The done flag keeps those late matches from calling the
                        // callback a second time.
                        done = true
                        callback.invoke(null)
                        cancel()
                    }
                }
            }
        }
    }

    /**
     * The callback gets four nulls if the camera or config request fails. Otherwise it gets the
     * camera and config, and geofence and notify may be null.
     */
    fun loadCameraData(
        cameraId: String,
        userCamera: Boolean,
        callback: ((Camera?, CameraConfig?, CameraGeofence?, CameraNotify?) -> Unit)
    ) {
        // This prefix is used only for the camera and config requests. The geofence and notify
        // requests take just the camera ID.
        val prefix = CameraService.CameraPathPrefix(userCamera, false)

        // Camera, then config, then geofence (only when enabled in the user config), then notify settings
        val getNotify = NotifyFetcher(cameraId, callback)
        // The steps are built last to first because each one takes the step that follows it.
        val getGeofence = GeofenceFetcher(cameraId, getNotify)
        val getConfig = ConfigFetcher(prefix, cameraId, getGeofence, callback)

        // Only the first request is enqueued here. Each later request starts from the callback of
        // the one before.
        API.instance.prefixCameraService
            .getCamera(prefix, cameraId)
            .enqueue(CameraCallback(getConfig, userCamera, callback))
    }

    fun invokeDoorlockHubAction(callback: (Empty?) -> Unit) {
        doorlockHubAction.invoke(callback)
    }

    /**
     * Shared cameras get only the general tab. DVR cameras leave out the network tab. The action
     * tab variant follows UserConfig.getEnabled().
     */
    fun getSettingTabs(camera: Camera): List<SettingTab> {
        return if (camera.isShared) {
            listOf(SettingTab.GENERAL)
        } else {
            val actionSettingTab = if (UserConfig.getEnabled()) {
                SettingTab.ACTION_B2C
            } else {
                SettingTab.ACTION_B2B
            }
            // Example: a camera that is not shared, is a DVR, and has UserConfig.getEnabled() true
            // gets GENERAL and ACTION_B2C.
            if (camera.isDvr) {
                listOf(SettingTab.GENERAL, actionSettingTab)
            } else {
                listOf(SettingTab.GENERAL, SettingTab.NETWORK, actionSettingTab)
            }
        }
    }

    fun updateTwoOnOff(
        cameraId: String,
        onOff: OnOff,
        sleepOnOff: OnOff,
        callback: ((Unit?) -> Unit)
    ) {
        // Both detection values go in one request, and the callback gets null whatever the result.
        API.instance.cameraConfigService.setDetections(cameraId, onOff, sleepOnOff)
            .enqueue(UnitCallback(callback))
    }

    fun setOnOffState(cameraId: String, userCamera: Boolean, callback: ((Boolean?) -> Unit)) {
        // The callback gets true or false, never null. It is true on any HTTP success status and
        // false on an error status or transport failure.
        API.instance.cameraService.upgradeFirmware(cameraId, OnOff.fromValue(userCamera))
            .enqueue(StringResultCallback(callback))
    }

    /**
     * Like every setter that uses UnitCallback, this calls back with null on success, on error
     * status and on failure.
     */
    fun setCameraValue(
        cameraId: String,
        userCamera: Boolean,
        value: String,
        callback: ((Unit?) -> Unit)
    ) {
        API.instance.cameraConfigService.setLedLight(cameraId, value)
            .enqueue(UnitCallback(callback))
    }

    fun requestOkNok(callback: ((Boolean?) -> Unit)) {
        // The request always sends OkNok.fromValue(true).
        API.instance.userService.updateLbsAgreed(OkNok.fromValue(true)).enqueue(
            OkNokCallback(callback)
        )
    }

    fun setCameraOption(
        cameraId: String,
        userCamera: Boolean,
        option: String,
        callback: ((Unit?) -> Unit)
    ) {
        API.instance.cameraConfigService.setMic(cameraId, option)
            .enqueue(UnitCallback(callback))
    }

    fun setCameraMode(
        cameraId: String,
        userCamera: Boolean,
        mode: String,
        callback: ((Unit?) -> Unit)
    ) {
        API.instance.cameraConfigService.setMicVolume(cameraId, mode)
            .enqueue(UnitCallback(callback))
    }

    fun setCameraLevel(
        cameraId: String,
        userCamera: Boolean,
        level: String,
        callback: ((Unit?) -> Unit)
    ) {
        API.instance.cameraConfigService.setRotation(cameraId, level)
            .enqueue(UnitCallback(callback))
    }

    fun setStreamStatus(
        cameraId: String,
        userCamera: Boolean,
        status: String,
        callback: ((Unit?) -> Unit)
    ) {
        // Any casing of "on" sends the on value. Any other string, such as "off", sends the off
        // value.
        API.instance.cameraConfigService.setMotionDetect(cameraId, OnOff.fromValue(status.equals("on", true)))
            .enqueue(UnitCallback(callback))
    }

    fun setCameraName(
        cameraId: String,
        userCamera: Boolean,
        cameraName: String,
        callback: ((Unit?) -> Unit)
    ) {
        API.instance.cameraConfigService.setName(cameraId, cameraName)
            .enqueue(UnitCallback(callback))
    }

    fun setCameraSchedule(
        cameraId: String,
        userCamera: Boolean,
        schedule: String,
        callback: ((Unit?) -> Unit)
    ) {
        API.instance.cameraConfigService.setNightvision(cameraId, schedule)
            .enqueue(UnitCallback(callback))
    }

    fun setCameraProfile(
        cameraId: String,
        userCamera: Boolean,
        profile: String,
        callback: ((Unit?) -> Unit)
    ) {
        API.instance.cameraNotifyService.setNotifyOn(cameraId, profile)
            .enqueue(UnitCallback(callback))
    }

    fun setCameraAlarm(
        cameraId: String,
        userCamera: Boolean,
        alarm: String,
        callback: ((Unit?) -> Unit)
    ) {
        API.instance.cameraConfigService.setExposureMode(cameraId, alarm)
            .enqueue(UnitCallback(callback))
    }

    fun setCameraRecord(cameraId: String, value: String, callback: ((Unit?) -> Unit)) {
        API.instance.cameraConfigService.setResolution(cameraId, value).enqueue(UnitCallback(callback))
    }

    /**
     * The OnOff value is passed to the request as it is, with no string conversion.
     */
    fun setCameraPower(cameraId: String, value: OnOff, callback: ((Unit?) -> Unit)) {
        API.instance.cameraConfigService.setRecStopInHome(cameraId, value).enqueue(UnitCallback(callback))
    }

    fun setCameraSound(
        cameraId: String,
        userCamera: Boolean,
        value: String,
        callback: ((Unit?) -> Unit)
    ) {
        API.instance.cameraConfigService.setTimezone(cameraId, value)
            .enqueue(UnitCallback(callback))
    }
}
