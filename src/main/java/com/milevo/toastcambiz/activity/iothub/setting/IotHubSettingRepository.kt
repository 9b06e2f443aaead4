/*
 * Wraps the IoT hub settings network calls and builds the row list the settings screen shows. Each
 * fetch or update enqueues an asynchronous Retrofit call, with a callback adapter that reduces the
 * response to a plain lambda, so results arrive later rather than on return. createSettingItems
 * turns a config into ordered row models. fetchDeviceSettings reaches it through
 * DeviceConfigCallback, and loadSettingItems calls it directly.
 */
package com.milevo.toastcambiz.activity.iothub.setting

import android.content.res.Resources
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItem
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemButton
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemDelete
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemDivider
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemHeader
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemSensor
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemSwitch
import com.milevo.toastcambiz.api.shopService
import com.milevo.toastcambiz.api.model.MainShopDetail
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.OnOff
import com.milevo.toastcamcore.net.deviceService
import com.milevo.toastcamcore.net.model.DeviceConfig
import com.milevo.toastcamcore.net.model.DeviceManage

object IotHubSettingRepository {

    fun deleteDevice(deviceId: String, function: (isSuccess: Boolean, msg: String?) -> Unit) {
        API.deviceService
                .deleteDevice(
                        deviceType = DeviceType.IOT_HUB,
                        deviceId = deviceId
                )
                .enqueue(EmptyWithMessageCallback(function))
    }

    fun unlinkDevice(deviceId: String, function: (isSuccess: Boolean) -> Unit) {
        API.deviceService
                .upgradeDeviceFirmware(
                        deviceType = DeviceType.IOT_HUB,
                        deviceId = deviceId
                )
                .enqueue(EmptyCallback(function))
    }

    /**
     * Runs synchronously, so the lambda fires before this returns. A null config gives an empty
     * list, and isActive serves as the edit flag.
     */
    fun loadSettingItems(
            res: Resources,
            config: DeviceConfig.Config?,
            isActive: Boolean,
            function: (items: List<Any>) -> Unit
    ) {
        function.invoke(createSettingItems(res, config, isActive))
    }

    /**
     * The lambda gets the config and its rows together, both null if the request fails or returns
     * no config.
     */
    fun fetchDeviceSettings(
            res: Resources,
            deviceId: String,
            isActive: Boolean,
            function: (config: DeviceConfig.Config?, items: List<Any>?) -> Unit
    ) {
        API.deviceService
                .getIotHubConfig(deviceId = deviceId)
                .enqueue(DeviceConfigCallback(function, res, isActive))
    }

    /**
     * The lambda gets null unless the shop request succeeds with a body.
     */
    fun fetchShopDetail(
            shopId: String,
            function: (shop: MainShopDetail?) -> Unit
    ) {
        API.shopService
                .getBoardShopDetail(shopId = shopId)
                .enqueue(MainShopDetailCallback(function))
    }

    /**
     * Sends the label and LED state in one update. The lambda receives only the body's success
     * flag, false on any failure.
     */
    fun updateDeviceSetting(
            deviceId: String,
            label: String?,
            led: OnOff?,
            function: (isSuccess: Boolean) -> Unit
    ) {
        API.deviceService
                .updateDeviceConfig(
                        deviceType = DeviceType.IOT_HUB,
                        deviceId = deviceId,
                        labelName = label,
                        ledLight = led)
                .enqueue(EmptyResultCallback(function))
    }

    /**
     * Traced for isEdit true, needUpgrade false and two sensors, the rows are: function header,
     * LED switch, info header, name, divider, shop, divider, model, divider, serial, divider,
     * version, sensors header, sensor one, divider, sensor two, delete.
     */
    internal fun createSettingItems(res: Resources, config: DeviceConfig.Config?, isEdit: Boolean): List<Any> {
        return config?.let {
            val ret = mutableListOf<Any>()
            if (isEdit) {
                ret.add(IotHubSettingItemHeader(R.string.setting_cam_cam_function))

                // Only the exact lowercase value "on" shows the switch as on. Any other value,
                // null included, shows it off.
                val isLedLightOn = it.ledLight == "on"
                ret.add(IotHubSettingItemSwitch(R.string.setting_function_led, isLedLightOn))
            }
            ret.add(IotHubSettingItemHeader(R.string.setting_cam_cam_info))
            // The name row is editable only in edit mode, while the version row always passes
            // false.
            ret.add(IotHubSettingItem(R.string.setting_iothub_name, it.labelName, isEdit))
            ret.add(IotHubSettingItemDivider())

            // A null shop, model or serial becomes an empty string. The label and firmware version
            // are passed through as they are.
            ret.add(IotHubSettingItem(R.string.setting_iothub_shop, it.shopName ?: ""))
            ret.add(IotHubSettingItemDivider())

            ret.add(IotHubSettingItem(R.string.tcui_msg_model, it.modelName ?: ""))
            ret.add(IotHubSettingItemDivider())

            ret.add(IotHubSettingItem(R.string.tcui_msg_serial, it.serialNo ?: ""))
            ret.add(IotHubSettingItemDivider())


            ret.add(IotHubSettingItem(R.string.setting_cam_version, it.firmwareVersion, false))
            // The upgrade button appears only when editing and the config needs an upgrade, with
            // its own divider before it.
            if (isEdit && it.needUpgrade) {
                ret.add(IotHubSettingItemDivider())
                ret.add(IotHubSettingItemButton(R.string.msg_setting_upgrade_old, R.string.msg_setting_upgrade))
            }

            if (!it.sensors.isNullOrEmpty()) {
                ret.add(IotHubSettingItemHeader(R.string.setting_iothub_senosors))

                // Matches the type case-insensitively. An unknown type yields an empty label, so
                // the suffix becomes " ()".
                fun getSensorTypeLabel(sensor: DeviceManage.Sensor): String {
                    return when {
                        "MAGNETIC".equals(sensor.sensorType, true) -> res.getString(R.string.msg_setting_sensor_type_mag)
                        "SMOKE".equals(sensor.sensorType, true) -> res.getString(R.string.msg_setting_sensor_type_smoke)
                        "DOORLOCK".equals(sensor.sensorType, true) -> res.getString(R.string.msg_setting_sensor_type_dlock)
                        "MOTION".equals(sensor.sensorType, true) -> res.getString(R.string.msg_setting_sensor_type_mo)
                        "TEMP_HUMID".equals(sensor.sensorType, true) -> res.getString(R.string.msg_setting_sensor_type_tm)
                        "GAS".equals(sensor.sensorType, true) -> res.getString(R.string.msg_setting_sensor_type_gas)
                        "PLUG".equals(sensor.sensorType, true) -> res.getString(R.string.msg_setting_sensor_type_plug)
                        else -> ""
                    }
                }

                // Each sensor becomes a sensor row followed by a divider, and the pairs are then
                // flattened. sensorId, sensorType and sensorName must be non-null, or the !!
                // throws.
                val sensorList = it.sensors?.map {
                    arrayOf(
                            IotHubSettingItemSensor(it.sensorId!!, it.sensorType!!, it.sensorName!!, " (${getSensorTypeLabel(it)})"),
                            IotHubSettingItemDivider()
                    )
                }?.flatMap { it.asList() } ?: emptyList<Any>()

                // The sensor list is non-empty here, so the last item added is always a divider.
                // The removal below drops it, so the final sensor is not followed by a divider.
                ret.addAll(sensorList)

                //Remove last divider
                ret.removeAt(ret.size -1)
            }

            if (isEdit) {
                ret.add(IotHubSettingItemDelete())
            }

            ret
        } ?: emptyList()
    }
}
