/*
 * Loads one shop's AI setting into LiveData fields, turns its hours into display text, and sends
 * edits back through ShopSettingApi. loadShopSetting records the shop id and fills the four count
 * texts. While started, any change to those texts schedules one debounced full save, and the
 * refetched result replaces item. saveShopSetting changes only the hours, updating item at once
 * and again when the server answers.
 */
package com.milevo.toastcambiz.activity.ai.setting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneType
import com.milevo.toastcambiz.api.model.AIShopSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the shop AI settings as LiveData for the screen, and saves count edits automatically while
 * observed between start and stop.
 */
class AISettingViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {
    val loading = MutableLiveData<Boolean>().apply { value = false }
    val item = MutableLiveData<AIShopSetting>()

    val timeInfo = MutableLiveData<String>()
    val shopSizeText = MutableLiveData<String>()
    val employeeCountText = MutableLiveData<String>()
    val maxTableCountText = MutableLiveData<String>()
    val maxPeopleCountText = MutableLiveData<String>()

    /**
     * These are Unit events: each assignment notifies active observers even though the value is
     * equal, and an observer that attaches later receives the last one again.
     */
    val shopTimeEvent = MutableLiveData<Unit>()
    val cameraModeEvent = MutableLiveData<Unit>()

    val zoneType = MutableLiveData<AIZoneType>()

    private val peoplePostfix by lazy { getApplication<Application>().getString(R.string.msg_enter_count) }

    private val inputObserver = Observer<String> {
        // Each change cancels the pending job, so setting all four texts in a row, as
        // updateCountFields does, leaves one save 250 ms after the last change.
        inputJob?.cancel()
        inputJob = viewModelScope.launch(Dispatchers.Main) {
            // Wait for input to settle before saving
            delay(250)
            loading.value = true
            // All four texts are sent together with the current hours. The result only rebinds the
            // time text and item, not the texts, so it does not trigger this observer again.
            ShopSettingApi.updateShopSetting(
                shopId = shopId,
                shopSize = shopSizeText.value,
                employeeCount = employeeCountText.value,
                maxTableCount = maxTableCountText.value,
                maxPeopleCount = maxPeopleCountText.value,
                is24Hours = item.value?.is24Hours,
                openTime = item.value?.openTime,
                closeTime = item.value?.closeTime
            ) { setting ->
                if (setting != null) {
                    bindOpenTime(setting)
                    item.value = setting
                }
                // This runs on success and on failure. A job cancelled during the delay never set
                // loading, so loading is not left true.
                loading.value = false
            }
        }
    }

    var inputJob: Job? = null

    /**
     * Paired with onStart through ON_STOP. Removing the observers does not cancel an inputJob
     * already waiting, so a save scheduled just before stop still runs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onPause() {
        shopSizeText.removeObserver(inputObserver)
        employeeCountText.removeObserver(inputObserver)
        maxPeopleCountText.removeObserver(inputObserver)
        maxTableCountText.removeObserver(inputObserver)
    }

    /**
     * observeForever delivers a text's current value at once, so starting again with loaded texts
     * schedules a save.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        shopSizeText.observeForever(inputObserver)
        employeeCountText.observeForever(inputObserver)
        maxPeopleCountText.observeForever(inputObserver)
        maxTableCountText.observeForever(inputObserver)
    }

    /**
     * Set by loadShopSetting and read by the observer and saveShopSetting, so a load must run
     * before any text changes or hours are saved.
     */
    private lateinit var shopId: String

    fun loadShopSetting(shopId: String) {
        this.shopId = shopId
        loading.value = true
        ShopSettingApi.fetchShopSetting(shopId) { setting ->
            applyShopSetting(setting)
            updateCountFields(setting)
        }
    }

    private fun applyShopSetting(aiShopSetting: AIShopSetting?) {
        bindOpenTime(aiShopSetting)
        // Skips only a null-to-null update, so a failed fetch after a good one clears item to
        // null.
        if (item.value != null || aiShopSetting != null) {
            item.value = aiShopSetting
        }
        loading.value = false
    }

    private fun bindOpenTime(aiShopSetting: AIShopSetting?) {
        updateOpenTimeText(aiShopSetting)
    }

    /**
     * Copies the hours into the current item in place and emits it again, so the time text changes
     * before the server answers. Loading is not raised here, and if item is null the update is
     * still sent.
     */
    fun saveShopSetting(aiShopSetting: AIShopSetting?) {
        aiShopSetting?.let {
            item.value?.run {
                is24Hours = it.is24Hours
                openTime = it.openTime
                closeTime = it.closeTime
            }
            applyShopSetting(item.value)
            ShopSettingApi.updateBusinessHours(shopId, it) { setting ->
                if (setting != null) {
                    bindOpenTime(setting)
                    item.value = setting
                }
            }
        }
    }

    private fun updateOpenTimeText(item: AIShopSetting?) {
        // Null when both openTime and is24Hours are null. If is24Hours is true, the 24-hour string
        // is shown; any other value uses shopTimeToString, even is24Hours false with a null
        // openTime.
        timeInfo.value = if (item?.openTime != null || item?.is24Hours != null) {
            if (item.is24Hours != null) {
                if (item.is24Hours == true) {
                    getApplication<Application>().resources.getString(R.string.ai_setting_time_4)
                } else {
                    item.shopTimeToString()
                }
            } else {
                item.shopTimeToString()
            }
        } else {
            null
        }
    }

    private fun updateCountFields(item: AIShopSetting?) {
        shopSizeText.value = item?.shopSize?.toString()
        employeeCountText.value = item?.employeeCount?.toString()
        maxTableCountText.value = item?.maxTableCount?.toString()
        maxPeopleCountText.value = item?.maxPeopleCount?.toString()
    }

    fun triggerRefresh() {
        cameraModeEvent.value = Unit
    }

    fun selectPeopleZone() {
        zoneType.value = AIZoneType.PEOPLE
    }

    fun selectTableZone() {
        zoneType.value = AIZoneType.TABLE
    }

    fun triggerFinish() {
        shopTimeEvent.value = Unit
    }
}
