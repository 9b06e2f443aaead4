/*
 * Builds the registration from the ids of the pool's selected items and reports the callback
 * result: a person on success, or error on a null result.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolRepository
import com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterRemote
import com.milevo.toastcambiz.api.model.AIFacePerson

class AiFacePersonRegisterAddLoadingViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    val person: MutableLiveData<AIFacePerson> = MutableLiveData()
    val error: MutableLiveData<Unit> = MutableLiveData()

    fun createPeople(userId: String, name: String) {
        // Items without an id are dropped, so three selected items with one missing id send two
        // ids.
        val faceIdList = AiFacePoolRepository.selectedItems.mapNotNull { it.id }
        AiFacePersonRegisterRemote.registerPerson(userId, name, faceIdList) {
            if (it == null) {
                // The value setter requires this callback to run on the main thread.
                error.value = Unit
            } else {
                person.value = it
            }
        }
    }
}
