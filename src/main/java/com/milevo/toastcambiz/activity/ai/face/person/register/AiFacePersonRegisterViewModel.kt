/*
 * Holds the registration flow's state and moves it between pages by setting pageType, with the
 * title following ADD or EDIT mode. Handlers advance the flow: onAddClick, addPerson, selectPerson
 * and showEditDone each post the next PageType, while close and onDoneClick fire one-shot events
 * that the activity turns into a finished result.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData

import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManagerRepository
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterPersonItem
import com.milevo.toastcambiz.api.model.AIFacePerson

class AiFacePersonRegisterViewModel(app: Application): AndroidViewModel(app), LifecycleObserver {

    /**
     * These three are written only here: init sets userId, addPerson sets person and selectPerson
     * sets selectedPerson.
     */
    var userId: String? = null
        private set
    var person: AIFacePerson? = null
        private set
    var selectedPerson: AiFacePersonRegisterPersonItem? = null
        private set
    
    val pageType = MutableLiveData<PageType>()
    /**
     * Starts on the create-new title; init in EDIT mode switches it to the create-old one.
     */
    val title = MutableLiveData<Int>().apply { setValue(R.string.ai_face_person_create_new) }
    val message = MutableLiveData<String>().apply { setValue("") }
    /**
     * LiveData notifies active observers on each setValue even with the same Unit value, so every
     * call fires again.
     */
    val submitEvent = MutableLiveData<Unit>()
    val closeEvent = MutableLiveData<Unit>()

    private fun showAddPage() {
        
        title.setValue(R.string.ai_face_person_create_new)
        pageType.setValue(PageType.ADD)
    }

    private fun showEditPage() {
 
        title.setValue(R.string.ai_face_person_create_old)
        pageType.setValue(PageType.EDIT)
    }

    fun onAddClick() {

        pageType.setValue(PageType.ADD_LOADING)
    }

    fun addPerson(item: AIFacePerson) {

        person = item

        // Uses the userId stored by init and throws if it is null, before the page moves to
        // ADD_DONE.
        AiFaceManagerRepository.addPerson(item, userId!!)

        pageType.setValue(PageType.ADD_DONE)    
    }
    
    fun close() {

        closeEvent.setValue(Unit)
    }

    fun showEditDone() {

        pageType.setValue(PageType.EDIT_DONE)    
    }

    fun selectPerson(item: AiFacePersonRegisterPersonItem) {

        selectedPerson = item

        pageType.setValue(PageType.EDIT_LOADNG)
    }

    fun init(mode: AiFacePersonRegisterActivity.Mode, userId: String?) {

        this.userId = userId

        when (mode) {

            AiFacePersonRegisterActivity.Mode.ADD -> showAddPage()
            AiFacePersonRegisterActivity.Mode.EDIT -> showEditPage()
        }
    }

    fun onNameIconClick() {
        
        message.setValue("")
    }
    
    fun onDoneClick() {
        
        submitEvent.setValue(Unit)
    }
}
