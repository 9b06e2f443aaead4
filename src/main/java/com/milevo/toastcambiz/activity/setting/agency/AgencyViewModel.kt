/*
 * Exposes the fetched Agency as LiveData for the binding; a successful fetch sets agency, and an
 * error leaves it unchanged.
 */
package com.milevo.toastcambiz.activity.setting.agency

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.api.model.Agency

class AgencyViewModel(app: Application)
    : AndroidViewModel(app), LifecycleObserver {

    val agency = MutableLiveData<Agency>()

    fun fetchAgency() {
        AgencyRepository.fetchAgency(
            {
                agency.value = it
            }, {
//                TODO 오류
            }
        )
    }
}
