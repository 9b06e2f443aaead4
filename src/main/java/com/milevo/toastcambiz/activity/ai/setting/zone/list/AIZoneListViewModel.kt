/*
 * Holds the zone list screen's state as LiveData: a title, one AIZoneItem per people-count camera,
 * a flag for cameras with no zones, and the pending editor selection. updateZones rebuilds the
 * first three from a shop setting, which is either passed in or fetched by loadAiSetting.
 */
package com.milevo.toastcambiz.activity.ai.setting.zone.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.setting.ShopSettingApi
import com.milevo.toastcambiz.activity.ai.setting.zone.list.model.AIZoneItem
import com.milevo.toastcambiz.activity.ai.setting.zone.list.model.fromShopCamera
import com.milevo.toastcambiz.api.model.AIShopSetting

class AIZoneListViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    private val zoneItems = MutableLiveData<List<AIZoneItem>>()
    private val title = MutableLiveData<String>()
    private val hasEmptyZone = MutableLiveData<Boolean>()
    private val zoneSelection = MutableLiveData<Pair<ArrayList<AIZoneItem>, Int>>()

    init {
        zoneItems.value = listOf()
    }

    /**
     * A null fetch result leaves all current values unchanged.
     */
    fun loadAiSetting(shopId: String, type: AIZoneType) {
        ShopSettingApi.fetchShopSetting(shopId) { result ->
            result?.let { item ->
                updateZones(item, type)
            }
        }
    }

    fun getHasEmptyZone(): MutableLiveData<Boolean> {
        return hasEmptyZone
    }

    fun getZoneSelection(): MutableLiveData<Pair<ArrayList<AIZoneItem>, Int>> {
        return zoneSelection
    }

    fun getItems(): LiveData<List<AIZoneItem>> {
        return zoneItems
    }

    fun getTitle(): MutableLiveData<String> {
        return title
    }

    /**
     * Copies the current list and pairs it with the item's position. For example, selecting B from
     * [A, B, C] gives (copy of [A, B, C], 1). indexOf returns -1 for an absent item; the 0
     * fallback is used only when the list value is null.
     */
    fun selectZone(item: AIZoneItem) {
        zoneSelection.value = ArrayList<AIZoneItem>(zoneItems.value) to
                (zoneItems.value?.indexOf(item) ?: 0)
    }

    fun updateZones(item: AIShopSetting, type: AIZoneType) {
        title.value = getApplication<Application>().getString(
            when (type) {
                AIZoneType.PEOPLE -> R.string.ai_setting_area_1
                AIZoneType.TABLE -> R.string.ai_setting_area_2
                AIZoneType.FACE -> R.string.p4kDtnQN_02305
            }
        )

        // Each camera's count is its zone count for the type, and FACE always gets 0. A null
        // camera list yields an empty list.
        zoneItems.value = item.peopleCountAiCameras?.map { aiCamera ->
            aiCamera.camera.fromShopCamera(
                when (type) {
                    AIZoneType.PEOPLE -> aiCamera.peopleZoneCount
                    AIZoneType.TABLE -> aiCamera.tableZoneCount
                    else -> 0
                }
            )
        } ?: listOf()

        // True when any camera has zero zones, so for FACE it is true whenever at least one camera
        // exists. An empty list gives false.
        hasEmptyZone.value = zoneItems.value?.any { it.count == 0 } ?: false
    }
}
