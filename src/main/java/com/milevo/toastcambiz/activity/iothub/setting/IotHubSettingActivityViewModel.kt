/*
 * Holds the settings screen's state. configLiveData carries the device config fetched for an item
 * id, or null when there is no id or no config, and tabsLiveData supplies the fixed tab list.
 */
package com.milevo.toastcambiz.activity.iothub.setting

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.milevo.toastcamcore.net.model.DeviceConfig
import com.milevo.toastcamui.setting.SettingTab

class IotHubSettingActivityViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    val configLiveData = MutableLiveData<DeviceConfig.Config>()
    /**
     * getValue is overridden to always return GENERAL then NETWORK; no value is ever set, so
     * observers are not notified.
     */
    val tabsLiveData: LiveData<List<SettingTab>> = object : LiveData<List<SettingTab>>() {
        override fun getValue(): List<SettingTab>? {
            return listOf(
                SettingTab.GENERAL,
                SettingTab.NETWORK
            )
        }
    }

    fun loadConfig(itemId: String?) {
        if (itemId == null) {
            configLiveData.value = null
            return
        }
        DeviceConfigRepository.fetchDeviceConfig(itemId) { deviceConfig ->
            configLiveData.value = deviceConfig?.config
        }
    }
}
