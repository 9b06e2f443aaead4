/*
 * Holds the state for a screen that shows one face group and its people, and exposes it as
 * LiveData. loadGroup fetches the group through the repository and stores the group, its names,
 * the user id and the searched id. It then calls refreshPersonList, which starts a coroutine in
 * viewModelScope. That coroutine turns a second repository callback into a suspend call and
 * publishes either person items or a single add entry. saveGroupName and deleteGroup need the user
 * id and group id that loadGroup stores, and silently return without them.
 */
package com.milevo.toastcambiz.activity.ai.face.group

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.milevo.toastcambiz.activity.ai.face.group.model.AiFaceGroupPersonAddItem
import com.milevo.toastcambiz.activity.ai.face.group.model.toPersonItem
import com.milevo.toastcambiz.activity.ai.face.group.model.AiFaceGroupPersonItem
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagerRepository
import com.milevo.toastcambiz.api.model.AIFaceGroup

import java.text.SimpleDateFormat

import kotlin.coroutines.resume

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AiFaceGroupViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy. MM.dd")

    val group = MutableLiveData<AIFaceGroup.Group?>()

    val hasEditButton = MutableLiveData<Boolean>()

    /**
     * Holds the last saved name, while editedGroupName holds the name being edited; the edited
     * name is copied here only after a successful save.
     */
    val displayedGroupName = MutableLiveData<String?>()

    val editedGroupName = MutableLiveData<String?>()

    /**
     * Typed Any? because it can hold either person items or an AiFaceGroupPersonAddItem.
     */
    private val mutablePersonList = MutableLiveData<List<Any?>?>()

    val items: LiveData<List<Any?>?>
        get() = mutablePersonList

    val selectedPerson = MutableLiveData<AiFaceGroupPersonItem?>()

    val editPeopleEvent = MutableLiveData<Unit>()

    val deleteEvent = MutableLiveData<Unit>()

    val groupDeletedResult = MutableLiveData<Boolean>()

    val nameSavedResult = MutableLiveData<Boolean>()

    /**
     * Passed to toPersonItem for every person on each refresh.
     */
    var searchedPersonId: String? = null
    private var userId: String? = null
    private var personItems: List<Any?>? = null

    /**
     * Before any load, the list is empty and the edit button is shown.
     */
    init {
        hasEditButton.value = true
        mutablePersonList.value = emptyList()
    }

    fun loadGroup(userId: String, groupId: String, searchedPersonId: String?) {
        // Only the group is used from this callback. A null group leaves both names null, and the
        // refresh then publishes the add entry, because the fetch resolves empty.
        AiFaceManagerRepository.getGroup(false, userId, groupId) { group, _ ->
            this.group.value = group
            editedGroupName.value = group?.name
            displayedGroupName.value = editedGroupName.value
            // These are set before refreshPersonList, since it reads userId and searchedPersonId.
            this.searchedPersonId = searchedPersonId
            this.userId = userId
            refreshPersonList()
        }
    }

    fun onAddClicked() {
        deleteEvent.value = Unit
    }

    fun requestRefresh() {
        editPeopleEvent.value = Unit
    }

    fun selectPerson(item: AiFaceGroupPersonItem) {
        selectedPerson.value = item
    }

    fun saveGroupName() {
        // Both guards return silently until loadGroup has completed.
        val uid = userId ?: return
        val gid = group.value?.id ?: return
        // On failure nothing is published and displayedGroupName keeps its old value.
        AiFaceManagerRepository.updateGroupMembership(uid, gid, editedGroupName.value) { success ->
            if (success) {
                displayedGroupName.value = editedGroupName.value
                nameSavedResult.value = true
            }
        }
    }

    fun deleteGroup() {
        val uid = userId ?: return
        val gid = group.value?.id ?: return
        AiFaceManagerRepository.deleteGroup(uid, gid) { success ->
            groupDeletedResult.value = success
        }
    }

    /**
     * Wraps the repository callback as a suspend call; each branch resumes exactly once.
     */
    private suspend fun fetchGroupPeopleList(searchedPersonId: String?): List<AiFaceGroupPersonItem> =
        suspendCancellableCoroutine { continuation ->
            val currentGroup = group.value
            val groupId = currentGroup?.id
            if (currentGroup != null && groupId != null) {
                // refreshPersonList only launches this after checking that userId is not null or
                // blank.
                val uid = userId!!

                AiFaceManagerRepository.getGroup(false, uid, groupId) { _, people ->
                    val items = if (people == null) emptyList() else people.map { person -> toPersonItem(person, searchedPersonId) }
                    continuation.resume(items)
                }
            } else {
                continuation.resume(emptyList())
            }
        }

    fun refreshPersonList() {
        val userId = userId

        // A null or blank id means loadGroup has not stored one yet, so nothing is published.
        if (userId.isNullOrBlank()) {
            return
        }

        viewModelScope.launch {
            personItems = fetchGroupPeopleList(searchedPersonId)

            // An empty group shows a single "add person" entry instead
            val peopleList = personItems!!
            if (peopleList.isEmpty()) {
                // An empty group is replaced by a single add entry, so after a refresh the
                // published list is never empty and hasEditButton is false.
                personItems = listOf(AiFaceGroupPersonAddItem())
                hasEditButton.value = false
            } else {
                hasEditButton.value = true
            }

            // The list is published after hasEditButton is set.
            mutablePersonList.value = personItems
        }
    }
}
