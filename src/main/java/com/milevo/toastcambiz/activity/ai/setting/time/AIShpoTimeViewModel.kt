/*
 * Holds the shop schedule being edited and exposes it as LiveData, along with the signals the time
 * screen reacts to: a time to open in a picker, an error resource id and a saved event. Each edit
 * changes the current AIShopSetting in place and then sets the same object again so observers are
 * notified. The mutators dereference setting.value with !!, so setSetting must run first.
 */
package com.milevo.toastcambiz.activity.ai.setting.time

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.api.model.AIShopSetting

class AIShpoTimeViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    val setting = MutableLiveData<AIShopSetting>()
    val closeTime = MutableLiveData<Int>()
    val openTime = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<Int>()
    val saved = MutableLiveData<Unit>()

    /**
     * The schedule is valid when 24-hour mode is on, or when the open and close times are both set
     * or both unset; e.g. an openTime of 9:00 with no closeTime fails.
     */
    fun isScheduleValid(): Boolean {
        return setting.value?.is24Hours == true
                || (setting.value?.openTime == null && setting.value?.closeTime == null)
                || (setting.value?.openTime != null && setting.value?.closeTime != null)
    }

    fun set24HourMode(value: Boolean) {
        setting.value!!.is24Hours = value
        setting.setValue(setting.value)
    }

    fun save() {
        if (isScheduleValid()) {
            saved.setValue(Unit)
        } else {
            errorMessage.setValue(R.string.msg_clip_make_err1)
        }
    }

    /**
     * A missing time is published as 0, so the picker opens at midnight.
     */
    fun publishTime(open: Boolean) {
        if (open) {
            openTime.setValue(setting.value!!.openTime ?: 0)
        } else {
            closeTime.setValue(setting.value!!.closeTime ?: 0)
        }
    }

    fun setSetting(item: AIShopSetting) {
        setting.setValue(item)
    }

    fun updateTime(open: Boolean, time: Int) {
        if (open) {
            setting.value!!.openTime = time
        } else {
            setting.value!!.closeTime = time
        }
        setting.setValue(setting.value)
    }

}
