/*
 * Holds the face-list state for one person's detail screen, and load must run first because it
 * supplies the account and person the other calls need. Taps enter through onFaceClick: in normal
 * mode they pick a single face, and tapping the picked face again asks the repository to make it
 * the master. In select mode, taps toggle ids in the delete list, and finishSelection then
 * deleteFaces removes them. Selection and master flags are changed in place on the shared item
 * objects, and changedItemPositions tells observers which indices to redraw.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem
import com.milevo.toastcambiz.activity.ai.face.person.detail.AiFacePersonRepository
import com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonFaceItem
import com.milevo.toastcambiz.activity.ai.face.person.detail.model.AiFacePersonFaceMapper
import com.milevo.toastcambiz.api.model.AIFacePerson

class AiFacePersonDetailFaceViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    /**
     * Set only by load; deleteFaces and setMasterFace do nothing while this is null.
     */
    private var account: AiFaceAccountItem? = null
    /**
     * Face picked outside select mode; a second tap on it triggers setMasterFace, which sends this
     * face's id.
     */
    private var selectedFace: AiFacePersonFaceItem? = null

    /**
     * Entries are typed Any; the selection logic only touches AiFacePersonFaceItem entries.
     */
    private val _items = MutableLiveData<List<Any>>(ArrayList())
    val items: LiveData<List<Any>> get() = _items
    private val _person = MutableLiveData<AIFacePerson>()

    private val _isSelectMode = MutableLiveData(false)
    val deletedMode: MutableLiveData<Boolean> get() = _isSelectMode

    private val _masterChanged = MutableLiveData<Unit>()
    val masterChanged: MutableLiveData<Unit> get() = _masterChanged

    private val _isProcessing = MutableLiveData<Boolean>()
    val processing: MutableLiveData<Boolean> get() = _isProcessing

    private val _deleteItems = MutableLiveData<MutableList<String>>(ArrayList())
    val deleteItems: MutableLiveData<MutableList<String>> get() = _deleteItems

    private val _deleteEvent = MutableLiveData<Unit>()
    val deleteEvent: MutableLiveData<Unit> get() = _deleteEvent

    /**
     * Indices whose flags changed in place, for example [1, 4] after the pick moves from index 1
     * to index 4.
     */
    private val _changedItemPositions = MutableLiveData<List<Int>>(emptyList())
    val changedItemPositions: MutableLiveData<List<Int>> get() = _changedItemPositions

    private val _masterFaceUrl = MutableLiveData<String>()
    val masterFaceUrl: MutableLiveData<String> get() = _masterFaceUrl

    /**
     * Resets select mode and the delete ids. Items becomes null, not empty, when person.person or
     * its faces list is null.
     */
    fun load(account: AiFaceAccountItem, person: AIFacePerson) {
        this.account = account
        _isSelectMode.value = false
        _deleteItems.value = ArrayList()
        _person.value = person
        _items.value = person.person?.faces?.map { face ->
            AiFacePersonFaceMapper.toFaceItem(face, person.person.masterFaceId)
        }
    }

    /**
     * 삭제 선택 모드 진입.
     * @return 항상 true.
     */
    fun enterSelectMode(item: AiFacePersonFaceItem): Boolean {
        // Every branch returns true. A master face, an active select mode, or a permission that is
        // explicitly false leaves the state unchanged, while a null permission counts as allowed.
        if (item.master) return true
        if (_isSelectMode.value == true) return true
        val permission = _person.value?.person?.hasConfigPermission
        if (permission != null && !permission) return true

        _isSelectMode.value = true
        // Only the flag is cleared; the selectedFace reference is kept. Every index is then
        // reported because all rows change mode.
        selectedFace?.selected = false
        _changedItemPositions.value = _items.value!!.indices.toList()
        return true
    }

    fun onFaceClick(item: AiFacePersonFaceItem) {
        if (item.master) return
        val permission = _person.value?.person?.hasConfigPermission
        if (permission != null && !permission) return
        // The same tap either toggles a delete mark or moves the single pick, depending on the
        // mode.
        if (_isSelectMode.value == true) {
            toggleDeleteSelection(item)
        } else {
            selectFace(item)
        }
    }

    fun toggleDeleteSelection(item: AiFacePersonFaceItem) {
        item.selected = !item.selected
        if (item.selected) {
            _deleteItems.value!!.add(item.id.orEmpty())
        } else {
            _deleteItems.value!!.remove(item.id)
        }
        // Adding to or removing from the list in place does not notify observers, so the same list
        // is assigned again to emit it.
        _deleteItems.value = _deleteItems.value
        val items = _items.value ?: return
        // The row is found by id, so only that one position is redrawn.
        val toggledItem = items.firstOrNull { it is AiFacePersonFaceItem && it.id == item.id } ?: return
        _changedItemPositions.value = listOf(items.indexOf(toggledItem))
    }

    fun selectFace(item: AiFacePersonFaceItem) {
        // When another face was picked, both indices are reported so that the old row loses its
        // highlight and the new row gains it.
        if (item.selected) {
            setMasterFace()
        } else {
            val postChanged = ArrayList<Int>()
            if (selectedFace != null) {
                selectedFace!!.selected = false
                postChanged.add(_items.value!!.indexOf(selectedFace!!))
            }
            item.selected = true
            postChanged.add(_items.value!!.indexOf(item))
            selectedFace = item
            _changedItemPositions.value = postChanged
        }
    }

    /**
     * True only fires deleteEvent and leaves the selection intact for deleteFaces. False leaves
     * select mode, clears all delete ids and selected flags, and redraws every row.
     */
    fun finishSelection(isDeleteMode: Boolean) {
        if (isDeleteMode) {
            _deleteEvent.value = Unit
        } else {
            _isSelectMode.value = false
            _deleteItems.value = ArrayList()

            val items = _items.value ?: return
            for (item in items) {
                if (item is AiFacePersonFaceItem) {
                    item.selected = false
                }
            }
            _changedItemPositions.value = items.indices.toList()
        }
    }

    fun deleteFaces() {
        val accountId = account?.id ?: return
        val personId = _person.value?.person?.id ?: return
        val deleteIds = _deleteItems.value!!

        AiFacePersonRepository.removeFaces(accountId, personId, deleteIds) { person ->
            if (person == null) {
                _isProcessing.value = false
                return@removeFaces
            }

            val itemsValue = items.value ?: return@removeFaces

            val copy = ArrayList(itemsValue)
            for (item in copy) {
                if (item is AiFacePersonFaceItem) {
                    item.selected = false
                }
            }

            // Drops faces whose id is in the delete list, so ids [a, b, c] with [b] marked become
            // [a, c]. The list is then shorter, so every index is reported.
            val remaining = copy.filterNot {
                it is AiFacePersonFaceItem && deleteItems.value!!.contains(it.id)
            }

            _items.value = remaining

            _changedItemPositions.value = items.value!!.indices.toList()
            _deleteItems.value = ArrayList()
            _isSelectMode.value = false
        }
    }

    private fun setMasterFace() {
        val accountId = account?.id ?: return
        val personId = _person.value?.person?.id ?: return
        val faceId = selectedFace?.id ?: return

        // Runs after the server accepts the change; flags are then updated locally instead of
        // reloading the person.
        AiFacePersonRepository.setMasterFace(accountId, personId, faceId) { isSuccess ->
            if (!isSuccess) {
                _isProcessing.value = false
                return@setMasterFace
            }

            val items = items.value ?: return@setMasterFace
            val changedList = ArrayList<Int>()

            // The old master is found by its master flag and the new one by its selected flag, so
            // both rows are reported, for example [0, 3]. The new master's URL is published and
            // masterChanged fires.
            var oldIndex = items.indexOfFirst { it is AiFacePersonFaceItem && it.master }
            val oldFace = items[oldIndex] as AiFacePersonFaceItem
            oldFace.master = false
            changedList.add(oldIndex)

            var newIndex = items.indexOfFirst { it is AiFacePersonFaceItem && it.selected }
            val newFace = items[newIndex] as AiFacePersonFaceItem
            newFace.selected = false
            newFace.master = true
            _masterFaceUrl.value = newFace.url
            changedList.add(newIndex)

            _changedItemPositions.value = changedList
            _masterChanged.value = Unit
        }
    }
}
