/*
 * Sends the request that adds faces to a person and exposes its Boolean outcome as LiveData for
 * the waiting screen.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolRepository
import com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterRemote

class AiFacePersonRegisterEditLoadingViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    val resultLiveData = MutableLiveData<Boolean>()

    // Sends the ids of the currently selected pool items for the person and publishes the result
    fun addPoolFacesToPerson(userId: String, personId: String) {
        AiFacePersonRegisterRemote.addFacesToPerson(
            userId,
            personId,
            AiFacePoolRepository.selectedItems.mapNotNull { it.id }) {
            // The value is set with a plain assignment, and LiveData only allows that on the main
            // thread.
            resultLiveData.value = it
        }
    }
}
