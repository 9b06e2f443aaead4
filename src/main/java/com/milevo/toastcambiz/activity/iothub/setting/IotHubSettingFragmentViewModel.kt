/*
 * Holds the state of an IoT hub settings screen: the device config, the myShop flag and a list of
 * mixed setting rows exposed as LiveData. fetchItems must run first, because it stores the config
 * and flag that the rename, LED, delete and upgrade calls read with non-null assertions. Each edit
 * goes through IotHubSettingRepository. On success it copies the current list, swaps or drops the
 * affected row and publishes the copy. Outcomes are reported as string resource ids in messageRes
 * or as server text in errorMessage.
 */
package com.milevo.toastcambiz.activity.iothub.setting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItem
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemButton
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemDelete
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemSensor
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemSwitch
import com.milevo.toastcambiz.api.model.MainShopDetail
import com.milevo.toastcamcore.net.OnOff
import com.milevo.toastcamcore.net.model.DeviceConfig

class IotHubSettingFragmentViewModel(application: Application) : AndroidViewModel(application),
    LifecycleObserver {

    /**
     * Set by fetchItems, by fetchSensor and by the refresh after a rename. The edit methods read
     * its id with !!, so it must be set before they run.
     */
    var config: DeviceConfig.Config? = null
        private set

    /**
     * Stored by fetchItems; setLabel asserts it is non-null when it fetches the settings again.
     */
    private var myShop: Boolean? = null

    /**
     * Starts as an empty list, so observers get a value before fetchItems loads the rows.
     */
    private val _items = MutableLiveData<List<Any>>().apply {
        value = mutableListOf()
    }
    /**
     * Holds rows of several types, which is why the edit methods find rows with is checks plus a
     * key match.
     */
    val itemsLiveData: LiveData<List<Any>> get() = _items

    /**
     * Carries server error text from a failed delete; messageRes carries string resource ids for
     * the other outcomes.
     */
    val errorMessage = MutableLiveData<String>()
    val messageRes = MutableLiveData<Int>()
    val deleteResult = MutableLiveData<Boolean>()
    val itemTitleRes = MutableLiveData<Int>()
    val sensorItem = MutableLiveData<IotHubSettingItemSensor>()
    val switchItem = MutableLiveData<IotHubSettingItemSwitch>()

    /**
     * Calls back only with a non-null shop. A missing response or shop posts a retry message, and
     * the callback is never called.
     */
    fun getShopDetail(shopId: String, callback: (MainShopDetail.Shop) -> Unit) {
        IotHubSettingRepository
            .fetchShopDetail(shopId) { shopRes ->
                val shop = shopRes?.shop
                if (shop == null) {
                    messageRes.value = R.string.tcui_msg_loading_wait_retry
                } else {
                    callback(shop)
                }
            }
    }

    /**
     * Maps a tapped row to a title resource. Settings and button rows use their key, the delete
     * row uses a fixed string, and any other type leaves the title unchanged.
     */
    fun showItemTitle(any: Any) {
        if (any is IotHubSettingItem) {
            itemTitleRes.value = any.key
        } else if (any is IotHubSettingItemDelete) {
            itemTitleRes.value = R.string.setting_iothub_delete
        } else if (any is IotHubSettingItemButton) {
            itemTitleRes.value = any.key
        }
    }

    fun setSensorItem(item: IotHubSettingItemSensor) {
        sensorItem.value = item
    }

    fun setSwitchItem(item: IotHubSettingItemSwitch) {
        switchItem.value = item
    }

    /**
     * The name row is rewritten from newLabel as soon as the update succeeds, without waiting for
     * the refetch, which only refreshes config in the background.
     */
    fun setLabel(newLabel: String) {
        IotHubSettingRepository
            .updateDeviceSetting(config!!.id!!, label = newLabel, led = null) { success ->
                if (success) {
                    IotHubSettingRepository
                        .fetchDeviceSettings(
                            getApplication<Application>().resources,
                            config!!.id!!, myShop!!
                        ) { newConfig, _ ->
                            config = newConfig
                        }

                    _items.value?.let {
                        val newItems = it.toMutableList()
                        newItems.firstOrNull { any ->
                            any is IotHubSettingItem && any.key == R.string.setting_iothub_name
                        }?.let { label ->
                            val position = newItems.indexOf(label)
                            // Inserting at the old row's index pushes the old row down one slot,
                            // so removing it afterwards leaves the new row in its place. For
                            // example, with the old row at 2, the insert puts the new row at 2 and
                            // the old one at 3, and then the old one is removed.
                            newItems.add(
                                position,
                                IotHubSettingItem(R.string.setting_iothub_name, newLabel)
                            )
                            newItems.remove(label)

                            // If there is no name row, the list and message stay unchanged even
                            // though the update succeeded.
                            _items.value = newItems
                            messageRes.value = R.string.msg_sensor_rename_comp
                        }
                    }
                } else {
                    messageRes.value = R.string.msg_sensor_rename_fail
                }
            }
    }

    /**
     * Replaces the LED row in place, as setLabel does, matched by the LED key; no config refresh
     * follows.
     */
    fun setLed(newLed: Boolean) {
        IotHubSettingRepository
            .updateDeviceSetting(config!!.id!!, label = null, led = OnOff.fromValue(newLed)) { success ->
                if (success) {
                    _items.value?.let {
                        val newItems = it.toMutableList()
                        newItems.firstOrNull { any ->
                            any is IotHubSettingItemSwitch && any.key == R.string.setting_function_led
                        }?.let { led ->
                            val position = newItems.indexOf(led)
                            newItems.add(
                                position,
                                IotHubSettingItemSwitch(
                                    R.string.setting_function_led,
                                    newLed
                                )
                            )
                            newItems.remove(led)

                            _items.value = newItems
                            messageRes.value = R.string.msg_change_ok
                        }
                    }
                } else {
                    messageRes.value = R.string.tcui_msg_loading_wait_retry
                }
            }
    }

    /**
     * Reports in one of three ways: deleteResult on success, the server message if one is given,
     * or else a generic retry message. The callback gets the success flag in every case.
     */
    fun delete(callback: (success: Boolean) -> Unit) {
        IotHubSettingRepository
            .deleteDevice(config!!.id!!) { success, errorMessage ->
                if (success) {
                    deleteResult.value = true
                } else if (errorMessage != null) {
                    this.errorMessage.value = errorMessage
                } else {
                    messageRes.value = R.string.tcui_msg_loading_wait_retry
                }
                callback(success)
            }
    }

    /**
     * Stores config and myShop first and then publishes the rows the repository builds, so the
     * later edit calls can read both.
     */
    fun fetchItems(config: DeviceConfig.Config, myShop: Boolean) {
        this.myShop = myShop
        this.config = config
        IotHubSettingRepository
            .loadSettingItems(getApplication<Application>().resources, config, myShop) {
                _items.value = it
            }
    }

    /**
     * Refreshes a single sensor row. Nothing changes if sensorId is null, if the fetch gives no
     * config or items, or if the current list has no row for that sensor.
     */
    fun fetchSensor(deviceId: String, sensorId: String?, myShop: Boolean) {
        if (sensorId == null)
            return
        IotHubSettingRepository
            .fetchDeviceSettings(
                getApplication<Application>().resources,
                deviceId, myShop
            ) { config, items ->
                if (config != null && items != null && items.isNotEmpty()) {
                    this.config = config
                    _items.value?.let {
                        val newItems = it.toMutableList()
                        val oldSensorItem =
                            newItems.firstOrNull { any -> any is IotHubSettingItemSensor && any.id == sensorId } as? IotHubSettingItemSensor
                        if (oldSensorItem != null) {
                            val newSensorItem =
                                items.firstOrNull { any -> any is IotHubSettingItemSensor && any.id == sensorId } as? IotHubSettingItemSensor
                            if (newSensorItem != null) {
                                // A row is swapped only when its key differs; with the same key,
                                // the existing row is kept as it is.
                                if (oldSensorItem.key != newSensorItem.key) {
                                    val position = newItems.indexOf(oldSensorItem)
                                    newItems.removeAt(position)
                                    newItems.add(position, newSensorItem)
                                }
                            } else {
                                // The sensor is missing from the fresh items, so its row is
                                // dropped.
                                newItems.remove(oldSensorItem)
                            }

                            _items.value = newItems
                        }
                    }
                }
            }
    }

    /**
     * Calls unlinkDevice. On success, the old-firmware upgrade button and the row just before it
     * are removed from the list.
     */
    fun firmwareUpgrade() {
        IotHubSettingRepository
            .unlinkDevice(config!!.id!!) { success ->
                if (success) {
                    _items.value?.let {
                        val newItems = it.toMutableList()
                        val button = newItems.firstOrNull { any ->
                            any is IotHubSettingItemButton && any.key == R.string.msg_setting_upgrade_old
                        } as? IotHubSettingItemButton
                        if (button != null) {
                            val buttonIndex = newItems.indexOf(button)
                            if (buttonIndex != -1) {
                                newItems.removeAt(buttonIndex)
                                // After the button at index i is removed, the row before it is
                                // still at i - 1. For example, with the button at 5, index 5 is
                                // removed and then index 4.
                                newItems.removeAt(buttonIndex.minus(1))
                            }

                            _items.value = newItems
                            messageRes.value = R.string.msg_call_upgrade_ok
                        }
                    }
                } else {
                    messageRes.value = R.string.tcui_msg_loading_wait_retry
                }
            }
    }

    /**
     * False when no config has been loaded, or when its sensor list is null or empty.
     */
    fun hasSensors(): Boolean {
        return config?.sensors != null && config?.sensors!!.isNotEmpty()
    }
}
