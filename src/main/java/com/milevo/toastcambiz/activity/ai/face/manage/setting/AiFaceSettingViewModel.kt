/*
 * Holds the settings screen's state: the account that the activity sets, and two Boolean LiveData
 * flags that both start as false. showLoading sets ignoredWarning to true, and nothing in this
 * class changes hasWarning.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.setting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem

class AiFaceSettingViewModel constructor(app: Application) : AndroidViewModel(app), LifecycleObserver {
    var account: AiFaceAccountItem? = null
        get() = field
    /**
     * The flag is initialised to false so that bound views observe a defined value instead of
     * null.
     */
    val ignoredWarning: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val hasWarning: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }

    fun showLoading() {
        this.ignoredWarning.value = true
    }
}
