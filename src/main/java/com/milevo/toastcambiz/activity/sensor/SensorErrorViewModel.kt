/*
 * Holds the LiveData state for a screen that explains why a sensor is in an error state. initValue
 * must be called first: it stores the ids, fetches the sensor detail, and sets the status icon and
 * visibility flags by sensor type. After that it fetches the last event and picks an image and two
 * messages for the controller-off, dead-power, bracket or low-battery case. If either request
 * fails, dismissEvent is emitted, and loading starts true and turns false whichever way the chain
 * ends. The click handlers only push values into event LiveData for observers.
 */
package com.milevo.toastcambiz.activity.sensor

import android.app.Application
import android.text.Spanned
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.api.model.SensorInfo
import com.milevo.toastcambiz.api.model.SensorStatusLevel
import com.milevo.toastcamcore.net.Sensor

/**
 * Implementing LifecycleObserver lets the fragment add it to its lifecycle; no lifecycle callbacks
 * are declared here.
 */
class SensorErrorViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    /**
     * Written only by onGoEventClick, as an event that carries the sensor type.
     */
    val sensorType = MutableLiveData<Sensor.Item.SensorType>()
    /**
     * Written only by onSettingClick with a snapshot of sensorInfo.
     */
    val cachedSensorInfo = MutableLiveData<SensorInfo.SensorInfoValue>()
    val retryEvent = MutableLiveData<Unit>()
    val dismissEvent = MutableLiveData<Unit>()

    val title = MutableLiveData<String>()
    val shopId = MutableLiveData<String>()
    private val sensorDate = MutableLiveData<Long>()
    val sensorId = MutableLiveData<String>()
    /**
     * Filled from the detail response in initValue and read by the three apply functions, so they
     * only give type-specific images once that response has arrived.
     */
    val sensorInfo = MutableLiveData<SensorInfo.SensorInfoValue?>()

    val spannedMessage = MutableLiveData<Spanned>()
    val detectTime = MutableLiveData<String>()
    val status = MutableLiveData<String>()
    val iconRes = MutableLiveData<Int>()
    val primaryMessage = MutableLiveData<String>()
    val secondaryMessage = MutableLiveData<String>()
    val statusMessage = MutableLiveData<String>()
    val bannerVisible = MutableLiveData<Boolean>()
    val alertVisible = MutableLiveData<Boolean>()
    val statusIcon = MutableLiveData<Int>()
    /**
     * Starts true so that progress shows until initValue's request chain finishes or fails.
     */
    val loading = MutableLiveData<Boolean>().apply { value = true }

    /**
     * Chooses a no-response image by sensor type. Only the secondary message depends on whether a
     * camera is connected.
     */
    private fun applyDisconnect(isConnectedCamera: Boolean) {
        val sd = sensorInfo.value
        // Any value that no branch matches, including whatever findByValue returns for a missing
        // type, takes the else branch.
        val sensorTypeEnum = Sensor.Item.SensorType.findByValue(sd?.sensorType)
        // Types not listed fall back to the motion image. The temperature and humidity sensors
        // share one image.
        iconRes.value = when (sensorTypeEnum) {
            Sensor.Item.SensorType.TEMP_HUMID -> R.drawable.img_no_respons_temper
            Sensor.Item.SensorType.MAGNETIC -> R.drawable.img_no_respons_magnatic
            Sensor.Item.SensorType.HUMID -> R.drawable.img_no_respons_temper
            Sensor.Item.SensorType.TEMP -> R.drawable.img_no_respons_temper
            Sensor.Item.SensorType.GAS -> R.drawable.img_no_respons_gas
            Sensor.Item.SensorType.SMOKE -> R.drawable.img_no_respons_smoke
            Sensor.Item.SensorType.PLUG -> R.drawable.img_no_respons_plug
            Sensor.Item.SensorType.MOTION -> R.drawable.img_no_respons_motion
            else -> R.drawable.img_no_respons_motion
        }
        primaryMessage.value = getApplication<Application>().getString(R.string.msg_sensor_disconnect_1)
        if (isConnectedCamera) {
            secondaryMessage.value = getApplication<Application>().getString(R.string.msg_sensor_disconnect_2)
        } else {
            secondaryMessage.value = getApplication<Application>().getString(R.string.msg_sensor_disconnect_3)
        }
    }

    /**
     * Both messages are fixed and only the image varies. PLUG, GAS and DOORLOCK fall to the
     * generic battery image.
     */
    private fun applyBatteryReplacement() {
        val sd = sensorInfo.value
        val sensorTypeEnum = Sensor.Item.SensorType.findByValue(sd?.sensorType)
        iconRes.value = when (sensorTypeEnum) {
            Sensor.Item.SensorType.MAGNETIC -> R.drawable.img_change_battery_magnatic
            Sensor.Item.SensorType.SMOKE -> R.drawable.img_change_battery_smoke
            Sensor.Item.SensorType.MOTION -> R.drawable.img_change_battery_motion
            Sensor.Item.SensorType.HUMID -> R.drawable.img_change_battery_temper
            Sensor.Item.SensorType.TEMP -> R.drawable.img_change_battery_temper
            Sensor.Item.SensorType.TEMP_HUMID -> R.drawable.img_change_battery_temper
            else -> R.drawable.img_change_battery
        }
        primaryMessage.value = getApplication<Application>().getString(R.string.msg_sensor_off_battery_1)
        secondaryMessage.value = getApplication<Application>().getString(R.string.msg_sensor_off_battery_2)
    }

    private fun applyPowerOff() {
        val sd = sensorInfo.value
        val sensorTypeEnum = Sensor.Item.SensorType.findByValue(sd?.sensorType)
        // Types other than plug, doorlock and gas reuse the generic battery-change image.
        iconRes.value = when (sensorTypeEnum) {
            Sensor.Item.SensorType.PLUG -> R.drawable.img_disconnect_plug
            Sensor.Item.SensorType.DOORLOCK -> R.drawable.img_disconnect_doorlock
            Sensor.Item.SensorType.GAS -> R.drawable.img_disconnect_gas
            else -> R.drawable.img_change_battery
        }
        primaryMessage.value = getApplication<Application>().getString(R.string.msg_sensor_off_power_s_1)
        secondaryMessage.value = getApplication<Application>().getString(R.string.msg_sensor_off_power_s_2)
    }


    /**
     * Resolves the type again from the current sensorInfo, so it reflects the latest detail
     * response.
     */
    fun onGoEventClick() {
        sensorType.value = Sensor.Item.SensorType.findByValue(sensorInfo.value?.sensorType)
    }

    fun initValue(shopId: String?, sdate: Long?, sensorId: String?, titleStr: String?) {
        this.shopId.value = shopId
        this.sensorId.value = sensorId
        // A null title becomes an empty string.
        title.value = titleStr ?: ""
        sensorDate.value = sdate

        // The second lambda is the failure path; the last-event request is only issued after the
        // detail succeeds.
        SensorErrorRepository.getSensorDetail(this.shopId.value, this.sensorId.value, { sensorDetail ->
            sensorInfo.value = sensorDetail.sensor
            val sensorTypeEnum = Sensor.Item.SensorType.findByValue(sensorInfo.value?.sensorType)
            // SMOKE hides the alert but leave bannerVisible as it was. Types not listed
            // set neither flag.
            when (sensorTypeEnum) {
                Sensor.Item.SensorType.SMOKE -> {
                    alertVisible.value = false
                }
                Sensor.Item.SensorType.TEMP_HUMID,
                Sensor.Item.SensorType.GAS,
                Sensor.Item.SensorType.TEMP -> {
                    // Only an exact, case-sensitive "batteryWarning" gives the warning icon; a
                    // null status gives the normal icon.
                    statusIcon.value = if ("batteryWarning".equals(sensorInfo.value?.batteryStatus)) {
                        R.drawable.ic_setting_warning
                    } else {
                        R.drawable.ic_setting
                    }
                    alertVisible.value = true
                    bannerVisible.value = true
                }
                Sensor.Item.SensorType.DOORLOCK,
                Sensor.Item.SensorType.HUMID,
                Sensor.Item.SensorType.MAGNETIC -> {
                    statusIcon.value = if ("batteryWarning".equals(sensorInfo.value?.batteryStatus)) {
                        R.drawable.ic_setting_warning
                    } else {
                        R.drawable.ic_setting
                    }
                    alertVisible.value = true
                    bannerVisible.value = false
                }
                else -> {
                }
            }

            // Nesting this request ensures sensorInfo is set before the apply functions read it.
            SensorErrorRepository.getSensorLastEvent(this.shopId.value, this.sensorId.value, { sensorLastEvent ->
                detectTime.value = sensorLastEvent.detectTime
                status.value = sensorLastEvent.status
                // The first matching branch wins. For example, a controller-off event overrides a
                // dead power state and a low battery.
                if (sensorLastEvent.isControllerOff) {
                    if (sensorLastEvent.isConnectedCamera) {
                        iconRes.value = R.drawable.img_disconnect_camera
                        primaryMessage.value = getApplication<Application>().getString(R.string.msg_sensor_off_controller_1)
                        secondaryMessage.value = getApplication<Application>().getString(R.string.msg_sensor_off_controller_2)
                    } else {
                        iconRes.value = R.drawable.img_disconnect_iot_hub
                        primaryMessage.value = getApplication<Application>().getString(R.string.msg_sensor_off_controller_3)
                        secondaryMessage.value = getApplication<Application>().getString(R.string.msg_sensor_off_controller_4)
                    }
                } else if ("dead".equals(sensorDetail.sensor?.power, true)) {
                    sensorInfo.value?.run {
                        // Status levels other than these three leave the image and messages
                        // unchanged.
                        when (sensorStatusLevel) {
                            SensorStatusLevel.BLOCKED -> applyDisconnect(sensorLastEvent.isConnectedCamera)
                            SensorStatusLevel.NO_BATTERY -> applyBatteryReplacement()
                            SensorStatusLevel.POWER_OFF -> applyPowerOff()
                            else -> Unit
                        }
                    }
                } else if (sensorDetail.sensor?.bracketStatus == false &&
                        (sensorDetail.sensor.sensorType == Sensor.Item.SensorType.MOTION.name ||
                        sensorDetail.sensor.sensorType == Sensor.Item.SensorType.MAGNETIC.name)) {
                    dismissEvent.value = Unit

                } else if (sensorDetail.sensor?.battery != null && sensorDetail.sensor.battery <= 20) {
                    applyBatteryReplacement()
                }
                // Runs after every branch, including the bracket dismiss case, and a null status
                // message becomes empty.
                statusMessage.value = sensorLastEvent.statusMessage ?: ""
                loading.value = false
            }, {
                dismissEvent.value = Unit
                loading.value = false
            })
        }, {
            dismissEvent.value = Unit
            loading.value = false
        })
    }

    fun onSettingClick() {
        cachedSensorInfo.value = sensorInfo.value
    }

    fun onIconClick() {
        // Emits Unit as a one-shot retry signal; observers decide what to retry.
        retryEvent.value = Unit
    }
}
