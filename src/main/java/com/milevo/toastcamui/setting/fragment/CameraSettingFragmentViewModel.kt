/*
 * Keeps the rows of a camera settings screen in LiveData and updates single rows when one setting
 * changes, without rebuilding the whole list. loadItems fills the list from SettingItemBuilder.
 * onItemTypeChanged later rebuilds the full set, takes the changed row from it, and splices that
 * row and any rows that depend on it into the current list. The other LiveData fields carry the
 * selected type, seek progress, refresh signals and firmware upgrade state to observers.
 * LiveData.value may only be set on the main thread.
 */
package com.milevo.toastcamui.setting.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraConfig
import com.milevo.toastcamcore.net.model.CameraGeofence
import com.milevo.toastcamcore.net.model.CameraNotify
import com.milevo.toastcamui.display.replaceElement
import com.milevo.toastcamui.setting.CameraSettingRepository
import com.milevo.toastcamui.setting.SettingTab
import com.milevo.toastcamui.setting.model.SettingDivideItem
import com.milevo.toastcamui.setting.model.SettingFirmwareUpgradeItem
import com.milevo.toastcamui.setting.model.SettingItem
import com.milevo.toastcamui.setting.model.SettingItemType
import com.milevo.toastcamui.setting.model.SettingSeekItem
import com.milevo.toastcamui.setting.model.SettingSwitchItem
import com.milevo.toastcamui.setting.model.SettingTypedItem

class CameraSettingFragmentViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    val items = MutableLiveData<List<Any>>()
    val selectedType = MutableLiveData<SettingItemType>()
    val progress = MutableLiveData<Int>()
    val refreshTrigger = MutableLiveData<Unit>()
    val upgrading = MutableLiveData<Boolean>()

    init {
        // Leftover LiveData that nothing observes.
        MutableLiveData<Boolean>().value = false
        // Starting from an empty list means onItemTypeChanged returns at its find step until
        // loadItems has run.
        items.value = listOf()
    }

    /**
     * Builds every item for the tab again but keeps only the one whose type is target. It returns
     * without changes if that row is not shown now, or if the rebuilt set lacks it.
     */
    fun onItemTypeChanged(
        target: SettingItemType,
        tab: SettingTab,
        camera: Camera,
        cameraConfig: CameraConfig,
        cameraGeofence: CameraGeofence?,
        cameraNotify: CameraNotify?
    ) {
        val displayItems = items.value ?: return
        val displayList = displayItems.toMutableList()
        val oldItem = displayList.find { it is SettingTypedItem && it.type === target } ?: return
        val newItems = SettingItemBuilder.buildSettingItems(tab, camera, cameraConfig, cameraGeofence, cameraNotify, getApplication())
        val newItem = newItems.firstOrNull { it is SettingTypedItem && it.type === target } ?: return

        if (target === SettingItemType.MIC) {
            val seekItem = displayList.find { it is SettingSeekItem }
            // The rebuilt MIC row's checked state decides the seek row: when on and absent, the
            // seek row is added right after MIC; when off, it is removed.
            if ((newItem as SettingSwitchItem).isChecked) {
                if (seekItem == null) {
                    val findIndex = displayList.indexOf(oldItem) + 1
                    displayList.add(findIndex, newItems.find { it is SettingSeekItem } as SettingSeekItem)
                }
            } else if (seekItem != null) {
                displayList.remove(seekItem)
            }
        }

        if (target === SettingItemType.SECURITY) {
            if ((newItem as SettingSwitchItem).isChecked) {
                if (displayList.find { it is SettingItem && it.type === SettingItemType.SECURITY_PASSWORD } == null) {
                    displayList.add(
                        displayList.indexOf(oldItem) + 1,
                        newItems.find { it is SettingItem && it.type === SettingItemType.SECURITY_PASSWORD } as SettingItem
                    )
                    // Inserting the divider at the same index pushes the password down, so the
                    // order becomes security row, divider, password. The removal below depends on
                    // that order, since it deletes the entry just before the password.
                    displayList.add(displayList.indexOf(oldItem) + 1, SettingDivideItem())
                }
            } else {
                displayList.find { it is SettingItem && it.type === SettingItemType.SECURITY_PASSWORD }
                    ?.let {
                        displayList.removeAt(displayList.indexOf(it) - 1)
                        displayList.remove(it)
                    }
            }
        }
        if (target === SettingItemType.MIC_VOLUME) {
            // For volume, the existing seek item keeps its place and object identity, and only its
            // progress is copied from the rebuilt item.
            if (oldItem is SettingSeekItem && newItem is SettingSeekItem) {
                oldItem.progress = newItem.progress
            }
        } else {
            displayList.replaceElement(oldItem, newItem)
        }
        items.value = displayList
        // A rename also refreshes the CLOUD row through one recursive call, and CLOUD does not
        // recurse further.
        if (target === SettingItemType.NAME) {
            onItemTypeChanged(SettingItemType.CLOUD, tab, camera, cameraConfig, cameraGeofence, cameraNotify)
        }
    }

    fun loadItems(
        tab: SettingTab,
        camera: Camera,
        cameraConfig: CameraConfig,
        cameraGeofence: CameraGeofence?,
        cameraNotify: CameraNotify?
    ) {
        items.value = SettingItemBuilder.buildSettingItems(tab, camera, cameraConfig, cameraGeofence, cameraNotify, getApplication())
    }

    fun setSelectedType(type: SettingItemType) {
        selectedType.value = type
    }

    fun onProgressChanged(value: Int, fromUser: Boolean) {
        // Updates that do not come from the user are ignored, so only user drags reach progress
        // observers.
        if (fromUser) {
            progress.value = value
        }
    }

    fun triggerRefresh() {
        // Setting Unit again still notifies observers, because LiveData emits on every assignment,
        // even of an equal value.
        refreshTrigger.value = Unit
    }

    fun firmwareUpgrade(cameraId: String, silence: Boolean) {
        CameraSettingRepository.setOnOffState(cameraId, silence) {
            upgrading.value = it
            // Only a true result removes the firmware upgrade rows; any other value only updates
            // upgrading.
            if (it == true) {
                items.value?.let { list ->
                    items.value = list.toMutableList().filterNot { item -> item is SettingFirmwareUpgradeItem }
                }
            }
        }
    }
}
