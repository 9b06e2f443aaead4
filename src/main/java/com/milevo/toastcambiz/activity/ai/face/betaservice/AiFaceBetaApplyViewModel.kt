/*
 * Keeps the beta apply screen's state in LiveData flags and runs a two-step button. A tap before
 * success requests the AI face setting for the stored user id. A tap after success sets finished,
 * which the activity observes to close.
 */
package com.milevo.toastcambiz.activity.ai.face.betaservice

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.api.model.AIFaceSetting
import com.milevo.toastcamcore.config.UserConfig

class AiFaceBetaApplyViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    val loading = MutableLiveData<Boolean>().apply { value = false }
    val done = MutableLiveData<Boolean>().apply { value = false }
    val finished = MutableLiveData<Boolean>().apply { value = false }
    val errorMessage = MutableLiveData<String>()

    /**
     * One button does two jobs: while not done it sends the request, and once done the next
     * tap finishes the screen.
     */
    fun onEnterClick() {
        if (done.value == false) {
            loading.value = true
            val id = UserConfig.getUserId(getApplication())
            AiFaceSettingRequester.requestAiFaceSetting(
                id
            ) { setting: AIFaceSetting? ->
                loading.value = false
                // A null setting (failed call or empty body) and an unsuccessful setting both go
                // to errorMessage; a null msg is ignored by the activity's observer.
                if (setting != null && setting.isSuccessful) {
                    done.value = true
                } else {
                    errorMessage.value = setting?.msg
                }
            }
        } else {
            finished.value = true
        }
    }
}
