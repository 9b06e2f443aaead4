/*
 * Builds the display state for one sensor-list row, bound to ShopSensorViewHolder. From the
 * wrapped Sensor it derives the off, warning, temperature and hub flags once, at construction. The
 * init block then picks a drawable from the device type, the sensor type and those flags. Only
 * hasNotity is recomputed on each read, because it compares against the mutable sensorTime.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopSensorViewHolder
import com.milevo.toastcamcore.net.Sensor
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(ShopSensorViewHolder::class)
@Keep
data class ShopSensor(val sensor: Sensor, var sensorTime: Long) {

    /**
     * Set only in the init block, which must stay below isOff and isIotHub because it reads them.
     */
    val icon: Int
    val isTemp = sensor.sensorInfo?.type == Sensor.Item.SensorType.TEMP ||
            sensor.sensorInfo?.type == Sensor.Item.SensorType.HUMID ||
            sensor.sensorInfo?.type == Sensor.Item.SensorType.TEMP_HUMID
    /**
     * True if the camera, hub or controller reports off, or the sensor has no battery or is
     * disconnected; a missing info object counts as not off.
     */
    val isOff = sensor.cameraInfo?.controlStatus == "off"
            || sensor.iotHubInfo?.controlStatus == "off"
            || sensor.sensorInfo?.status == Sensor.Item.SensorStatus.NO_BATTERY
            || sensor.sensorInfo?.status == Sensor.Item.SensorStatus.DISCONNECTED
            || sensor.sensorInfo?.controllerStatus == "off"
    /**
     * Only smoke and gas sensors can warn, and only while isDetect reports a detection.
     */
    val isWarning = (sensor.sensorInfo?.type == Sensor.Item.SensorType.SMOKE ||
            sensor.sensorInfo?.type == Sensor.Item.SensorType.GAS) &&
            sensor.isDetect()
    val isIotHub = sensor.deviceType == "IOTHUB"
    /**
     * Re-evaluated on each read against sensorTime; with no eventRegDate the value is -1, so
     * sensorTime 0 gives false, while eventRegDate 1000 against sensorTime 900 gives true.
     */
    val hasNotity: Boolean
        get() = (sensor.eventRegDate ?: -1L) > sensorTime

    init {
        // In every branch the disabled state takes priority over battery or detection states.
        icon = if (isIotHub) {
            if (isOff) {
                R.drawable.ic_dashboard_iothub_disabled
            } else {
                R.drawable.ic_dashboard_iothub
            }
        } else if (sensor.deviceType == "SENSOR") {
            // A SENSOR device must carry sensorInfo; a null here throws during construction.
            when (sensor.sensorInfo!!.type) {
                Sensor.Item.SensorType.DOORLOCK -> {
                    if (isOff) {
                        R.drawable.ic_dashboard_doorlock_disabled
                    } else if (sensor.sensorInfo?.status == Sensor.Item.SensorStatus.BATTERY_WARNING) {
                        R.drawable.ic_dashboard_doorlock_low_battery
                    } else {
                        R.drawable.ic_dashboard_doorlock
                    }
                }
                Sensor.Item.SensorType.TEMP_HUMID,
                Sensor.Item.SensorType.HUMID,
                Sensor.Item.SensorType.TEMP -> {
                    if (isOff) {
                        R.drawable.ic_event_temp_disabled
                    } else if (sensor.sensorInfo?.status == Sensor.Item.SensorStatus.BATTERY_WARNING) {
                        R.drawable.ic_event_temp_low_battery
                    } else {
                        R.drawable.ic_event_temp
                    }
                }
                Sensor.Item.SensorType.PLUG -> {
                    if (isOff) {
                        R.drawable.ic_dashboard_plug_disabled
                    } else {
                        R.drawable.ic_dashboard_plug
                    }
                }
                // Gas has no low-battery icon; detection is the only state checked after off.
                Sensor.Item.SensorType.GAS -> {
                    if (isOff) {
                        R.drawable.ic_dashboard_gas_disabled
                    } else if (sensor.isDetect()) {
                        R.drawable.ic_dashboard_gas_sensing
                    } else {
                        R.drawable.ic_dashboard_gas
                    }
                }
                Sensor.Item.SensorType.MAGNETIC -> {
                    if (isOff) {
                        R.drawable.ic_event_door_open_disabled
                    } else if (sensor.sensorInfo?.status == Sensor.Item.SensorStatus.BATTERY_WARNING) {
                        R.drawable.ic_event_door_open_low_battery
                    } else {
                        R.drawable.ic_event_door_open
                    }
                }
                Sensor.Item.SensorType.MOTION -> {
                    if (isOff) {
                        R.drawable.ic_event_motion_disabled
                    } else if (sensor.sensorInfo?.status == Sensor.Item.SensorStatus.BATTERY_WARNING) {
                        R.drawable.ic_event_motion_low_battery
                    } else {
                        R.drawable.ic_event_motion
                    }
                }
                Sensor.Item.SensorType.SMOKE -> {
                    if (isOff) {
                        R.drawable.ic_event_smoke_disabled
                    } else if (sensor.isDetect()) {
                        R.drawable.ic_event_smoke_sensing
                    } else if (sensor.sensorInfo?.status == Sensor.Item.SensorStatus.BATTERY_WARNING) {
                        R.drawable.ic_event_smoke_low_battery
                    } else {
                        R.drawable.ic_event_smoke
                    }
                }
            }
        } else {
            // Any deviceType other than IOTHUB or SENSOR falls through to the camera motion icon.
            if (isOff) R.drawable.ic_dashboard_cameramotion_disabled
            else R.drawable.ic_dashboard_cameramotion
        }
    }
}
