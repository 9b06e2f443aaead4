/*
 * Builds and holds the list for the person fragment. It also exposes one-shot LiveData values for
 * clicks, the sort-menu anchor and pool requests, which the fragment observes. loadItems asks
 * AiFaceManagerRepository for persons and pool data for the stored account id. It then builds a
 * mixed list: an optional pool label header and pool item, a sort header, and the persons in the
 * current sort order. updateAccount must supply a non-blank id before loadItems does any work.
 */
package com.milevo.toastcambiz.activity.ai.face.manage

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.manage.model.AiFacePersonItem
import com.milevo.toastcambiz.activity.ai.face.manage.model.AiFacePersonLabelHeaderItem
import com.milevo.toastcambiz.activity.ai.face.manage.model.AiFacePersonSortHeaderItem
import com.milevo.toastcambiz.activity.ai.face.manage.model.toPersonItem
import com.milevo.toastcambiz.activity.ai.face.manage.model.toPersonPoolItem

class AiFaceManagePersonFragmentViewModel(app: Application) : AndroidViewModel(app),
    LifecycleObserver {

    /**
     * Typed as Any because header items and person items share the one list. Starts empty.
     */
    private val personList = MutableLiveData<List<Any>>().apply { value = emptyList() }
    val items: LiveData<List<Any>> get() = personList

    /**
     * Becomes true only between the repository request and its callback.
     */
    val loading = MutableLiveData<Boolean>().apply { value = false }
    val openPoolEvent = MutableLiveData<Unit>()
    val personClicked = MutableLiveData<AiFacePersonItem>()
    val sortMenuAnchor = MutableLiveData<View?>()
    var sortType: SortType = SortType.NAME_ASC
        private set

    private var accountId: String? = null

    fun triggerReload() {
        openPoolEvent.value = Unit
    }

    fun onPersonItemClick(item: AiFacePersonItem) {
        personClicked.value = item
    }

    fun onSortTypeClick(anchor: View) {
        sortMenuAnchor.value = anchor
    }

    /**
     * A repeated choice is ignored, so the list is not reloaded for nothing.
     */
    fun changeSortType(value: SortType) {
        if (sortType == value) return
        sortType = value
        loadItems(false)
    }

    /**
     * Stores even a null or blank id, so later loadItems calls do nothing until a non-blank id
     * arrives.
     */
    fun updateAccount(value: String?) {
        accountId = value
        if (!value.isNullOrBlank()) loadItems(false)
    }

    /**
     * isForce is passed straight to the repository. loading is reset first, so an early return
     * leaves it false.
     */
    fun loadItems(isForce: Boolean) {
        loading.value = false
        accountId?.takeUnless { it.isBlank() } ?: return

        loading.value = true

        // sortType is read when the callback runs, not when the request is made. A null persons
        // list gives a count of 0.
        AiFaceManagerRepository.getPersons(isForce, accountId!!) { persons, pool ->
            val resources = getApplication<Application>().resources
            val personItems: List<AiFacePersonItem> =
                (persons ?: emptyList()).map { it.toPersonItem() }

            val newList = mutableListOf<Any>()

            // The pool section appears only when pool.first is above zero. For example, 3 gives
            // the label "<pool text> 3" followed by an item built from pool.second. A null or 0
            // leaves the section out.
            pool.first?.takeIf { it > 0 }?.apply {
                val label = "${resources.getString(R.string.ai_face_manage_pool)} $this"
                newList.add(AiFacePersonLabelHeaderItem(label))
                newList.add(pool.second.toPersonPoolItem())
            }

            // For example, 5 persons gives "<registered text> 5".
            val countLabel =
                "${resources.getString(R.string.ai_face_mansge_person_registed)} ${personItems.size}"
            val sortLabel = resources.getString(sortType.label)
            newList.add(AiFacePersonSortHeaderItem(countLabel, sortLabel))

            newList.addAll(sortType.sortItems(personItems))

            this.personList.value = newList
            loading.value = false
        }
    }
}
