/*
 * Holds the state of the person detail screen and turns repository callbacks into LiveData that
 * the activity and its layout observe. load must run first: it sets the lateinit account and
 * personId and fetches the person. applyPerson then spreads the result into person, thumbnailUrl
 * and groups. Unit-valued fields act as signals for the activity, and loadFailed is true for a
 * failed load and false for a failed rename or delete.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem
import com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonGroupMapper
import com.milevo.toastcambiz.api.model.AIFacePerson
import java.text.SimpleDateFormat

class AiFacePersonDetailViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    lateinit var account: AiFaceAccountItem
    lateinit var personId: String

    /**
     * The pattern gives a four-digit year, then a two-digit month and day, separated by dots.
     */
    val dateFormat = SimpleDateFormat("yyyy.MM.dd")
    val scrollOffset = MutableLiveData<Int>().also { it.setValue(0) }
    /**
     * Starts as an empty list, so observers never see null before the first load.
     */
    private val groupsData = MutableLiveData<List<Any>>().also { it.setValue(mutableListOf()) }
    val groups: LiveData<List<Any>>
        get() = groupsData
    val person = MutableLiveData<AIFacePerson>()
    val thumbnailUrl = MutableLiveData<String?>()
    val deletedMode = MutableLiveData<Boolean>().also { it.setValue(false) }
    val personUpdated = MutableLiveData<Unit>()
    val loadFailed = MutableLiveData<Boolean>()
    val deleteDialog = MutableLiveData<Unit>()
    val finishEvent = MutableLiveData<Unit>()
    val renameDialog = MutableLiveData<Unit>()


    private fun applyPerson(person: AIFacePerson) {
        this.person.setValue(person)
        thumbnailUrl.setValue(person.person?.thumbnailUrl)
        // Each group goes through AiFacePersonGroupMapper. A person with no groups yields an empty
        // list, never null.
        groupsData.setValue(person.person?.groups?.map { group ->
            AiFacePersonGroupMapper.toGroupItem(group)
        } ?: emptyList())
    }

    fun load(account: AiFaceAccountItem, personId: String) {
        this.personId = personId
        this.account = account
        AiFacePersonRepository.getPerson(
            account.id.orEmpty(),
            personId
        ) { person: AIFacePerson? ->
            person ?: let {
                loadFailed.setValue(true)
                return@getPerson
            }
            applyPerson(person)
        }
    }

    fun requestDeleteDialog() {
        // This only raises the signal. The activity's observer clears it and shows the
        // confirmation, whose positive button calls deletePerson.
        deleteDialog.setValue(Unit)
    }

    fun requestRename() {
        renameDialog.setValue(Unit)
    }

    fun renamePerson(newName: String) {
        // Returns without a request while no person has loaded. On success, person takes the value
        // the repository returns, and personUpdated sets the result for the calling screen.
        AiFacePersonRepository.renamePerson(
            account?.id ?: return,
            person.value?.person?.id ?: return,
            newName
        ) {
            if (it != null) {
                personUpdated.setValue(Unit)
                person.setValue(it)
            } else {
                loadFailed.setValue(false)
            }
        }
    }

    fun deletePerson() {
        AiFacePersonRepository.removePerson(
            account?.id ?: return,
            person.value?.person?.id ?: return
        ) {
            // On success, personUpdated is set before finishEvent, so the result is in place
            // before the activity finishes.
            if (it) {
                personUpdated.setValue(Unit)
                finishEvent.setValue(Unit)
            } else {
                loadFailed.setValue(false)
            }
        }
    }
}
