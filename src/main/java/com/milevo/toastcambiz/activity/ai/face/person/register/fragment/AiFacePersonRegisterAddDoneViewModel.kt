/*
 * Holds the state of the final registration step: the new person, the chosen group, the group list
 * for the menu, and one-shot events for the fragment. startRegistration must run first, because it
 * stores the user id and person and loads the groups. onDoneClick depends on both of those. It
 * adds the person to the selected group, or reports success at once when no group is chosen.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagerRepository
import com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterRemote
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterGroupItem
import com.milevo.toastcambiz.api.model.AIFacePerson

class AiFacePersonRegisterAddDoneViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    val person = MutableLiveData<AIFacePerson>()
    val group = MutableLiveData<AiFacePersonRegisterGroupItem>()
    /**
     * Set to Unit on each click. LiveData notifies on every setValue, so repeated taps each open
     * the menu.
     */
    val groupMenuEvent = MutableLiveData<Unit>()
    val addGroupResult = MutableLiveData<Boolean>()
    private var userId: String? = null
    /**
     * Null until the getAllGroup callback runs. A null result or group list becomes an empty list.
     */
    private var groupItems: List<AiFacePersonRegisterGroupItem>? = null

    fun getGroupItems(): List<AiFacePersonRegisterGroupItem>? {
        return groupItems
    }

    fun setGroupItems(groups: List<AiFacePersonRegisterGroupItem>?) {
        groupItems = groups
    }

    fun startRegistration(userId: String, person: AIFacePerson) {
        this.userId = userId
        this.person.value = person
        AiFaceManagerRepository.getAllGroup(false, userId) { manage ->
            setGroupItems(manage?.groups?.map {
                AiFacePersonRegisterGroupItem(id = it.id, name = it.name)
            } ?: emptyList())
        }
    }

    fun onDoneClick() {
        if (group.value != null) {
            // A missing person id or group id is sent as an empty string because of orEmpty.
            AiFacePersonRegisterRemote.addPersonToGroup(userId!!, person.value!!.person?.id.orEmpty(), group.value!!.id.orEmpty()) {
                AiFaceManagerRepository.updateGroup(userId!!, it?.group)
                // The result is true only when a group response came back.
                addGroupResult.value = it != null
            }
        } else {
            // Having no group selected counts as success, so the fragment finishes without a
            // network call.
            addGroupResult.value = true
        }
    }

    fun onGroupClick() {
        groupMenuEvent.value = Unit
    }
}
