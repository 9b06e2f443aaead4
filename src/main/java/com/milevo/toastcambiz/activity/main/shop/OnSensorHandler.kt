/*
 * Handles a tap on a shop device by opening a screen for it with startActivityForResult, but only
 * after the fragment saves shop data successfully. IOTHUB devices open the hub settings. Any other
 * non-SENSOR type is matched to a camera in the shop's camera list by id. That camera opens its
 * event list when cloud is available and the player otherwise. SENSOR devices open a screen chosen
 * by sensor type, with a hasError flag worked out from the controller and sensor status.
 * Implementing the function type lets an instance be passed directly as a callback.
 */
package com.milevo.toastcambiz.activity.main.shop

import android.content.Intent
import com.milevo.toastcambiz.activity.camera.CameraEventListActivity
import com.milevo.toastcambiz.activity.iothub.setting.IotHubSettingActivity
import com.milevo.toastcambiz.activity.sensor.temp_humid.SensorTempHumidActivity
import com.milevo.toastcambiz.activity_v5.DoorlockKeyActivity
import com.milevo.toastcambiz.activity_v5.PlugControlActivity
import com.milevo.toastcambiz.activity_v5.SensorOneEventActivity
import com.milevo.toastcambiz.common.PlayerActivityUtil
import com.milevo.toastcamcore.net.Sensor
import com.milevo.toastcamcore.net.model.Shop

class OnSensorHandler internal constructor(private val fragment: ShopDetailFragment) : (ShopDetailViewModel, Sensor?) -> Unit {
    override fun invoke(viewModel: ShopDetailViewModel, sensor: Sensor?) {
        onSensorSelected(viewModel, sensor)
    }

    fun onSensorSelected(viewModel: ShopDetailViewModel, sensor: Sensor?) {
        var errorFlag = false
        // When saving fails, no screen is opened.
        if (!ShopDetailFragment.trySaveShopData(fragment, false)) {
            return
        }
        // A null sensor throws NullPointerException here, so callers must pass a non-null one.
        sensor!!
        if (sensor.deviceType == "IOTHUB") {
            // The myShop argument is true only when the selected shop exists and its myShop is
            // exactly true; a null shop gives false.
            fragment.startActivityForResult(
                IotHubSettingActivity.createIntent(
                    fragment.requireContext(),
                    viewModel.selectedShop.value?.myShop == true,
                    sensor.iotHubInfo!!.id!!
                ),
                ShopDetailFragment.getSettingRequestCode(fragment)
            )
        } else if (sensor.deviceType != "SENSOR") {
            // Every device type other than IOTHUB and SENSOR is handled as camera-linked.
            val shopDetail = viewModel.shopData.value!!
            val shop = shopDetail.shop!!

            if (shop.cameraList.isEmpty()) {
                return
            }

            // find returns the first camera whose id matches. With no match, nothing opens. The
            // lambda reads cameraInfo with !!, so a null cameraInfo throws because the list is
            // known to be non-empty.
            val camera: Shop.Camera? = shop.cameraList.find { camera -> camera.id == sensor.cameraInfo!!.id }

            camera?.let { _camera ->
                if (_camera.isCloudAvailable()) {
                    // The event list is launched only if the callback receives a non-null intent.
                    CameraEventListActivity.newInstance(
                        fragment.requireContext(),
                        _camera.id!!,
                        _camera.isShared!!,
                        sensor.eventRegDate!!,
                        true,
                        true,
                        shop.shopId
                    ) { intent: Intent? ->
                        intent?.let {
                            fragment.startActivityForResult(
                                it,
                                ShopDetailFragment.getEventRequestCode(fragment)
                            )
                        }
                    }
                } else {
                    // Whatever Boolean the completion callback receives, it clears the fragment's
                    // shop.
                    PlayerActivityUtil.startNewInstance(
                        fragment.requireActivity(),
                        _camera.id!!,
                        shop.shopId,
                        shop.shopName,
                        null,
                        null,
                        fragment,
                        ShopDetailFragment.getPlayerRequestCode(fragment)
                    ) { _: Boolean ->
                        fragment.onShopCleared()
                    }
                }
            }
        } else {
            val sensorInfo = sensor.sensorInfo
            val type = sensorInfo!!.type
            // Doorlocks and plugs never get an error. For other types, a controller status other
            // than "on" is an error, and "on" with NO_BATTERY or DISCONNECTED status is also an
            // error. For example, "off" gives true whatever the status, and "on" with DISCONNECTED
            // gives true.
            if (type != Sensor.Item.SensorType.DOORLOCK && type != Sensor.Item.SensorType.PLUG) {
                if ("on" == sensorInfo.controllerStatus) {
                    if (Sensor.Item.SensorStatus.NO_BATTERY.value == sensorInfo.sensorStatus ||
                        Sensor.Item.SensorStatus.DISCONNECTED.value == sensorInfo.sensorStatus
                    ) {
                        errorFlag = true
                    }
                } else {
                    errorFlag = true
                }
            }
            // Each branch adds the common extras with the selected shop's id, adds hasError and
            // uses the settings request code; types not listed here open nothing.
            var i: Intent?
            when (type) {
                Sensor.Item.SensorType.TEMP, Sensor.Item.SensorType.HUMID, Sensor.Item.SensorType.TEMP_HUMID -> {
                    i = Intent(fragment.context, SensorTempHumidActivity::class.java)
                    ShopDetailFragment.putSensorExtras(fragment, i, sensor, viewModel.selectedShop.value!!.shopId!!)
                    // Only the temperature and humidity screen receives the shop's regDate.
                    i.putExtra("shop_date", viewModel.selectedShop.value!!.regDate)
                    i.putExtra("hasError", errorFlag)
                    fragment.startActivityForResult(i, ShopDetailFragment.getSettingRequestCode(fragment))
                }
                Sensor.Item.SensorType.DOORLOCK -> {
                    i = Intent(fragment.context, DoorlockKeyActivity::class.java)
                    ShopDetailFragment.putSensorExtras(fragment, i, sensor, viewModel.selectedShop.value!!.shopId!!)
                    i.putExtra("hasError", errorFlag)
                    fragment.startActivityForResult(i, ShopDetailFragment.getSettingRequestCode(fragment))
                }
                Sensor.Item.SensorType.PLUG -> {
                    i = Intent(fragment.context, PlugControlActivity::class.java)
                    ShopDetailFragment.putSensorExtras(fragment, i, sensor, viewModel.selectedShop.value!!.shopId!!)
                    i.putExtra("hasError", errorFlag)
                    fragment.startActivityForResult(i, ShopDetailFragment.getSettingRequestCode(fragment))
                }
                Sensor.Item.SensorType.MAGNETIC, Sensor.Item.SensorType.MOTION, Sensor.Item.SensorType.GAS, Sensor.Item.SensorType.SMOKE -> {
                    i = Intent(fragment.context, SensorOneEventActivity::class.java)
                    ShopDetailFragment.putSensorExtras(fragment, i, sensor, viewModel.selectedShop.value!!.shopId!!)
                    i.putExtra("event", "")
                    i.putExtra("hasError", errorFlag)
                    fragment.startActivityForResult(i, ShopDetailFragment.getSettingRequestCode(fragment))
                }
                else -> {
                }
            }
        }
    }
}
