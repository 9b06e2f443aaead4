/*
 * Holds the camera selection screen state. When the observed lifecycle is created, it loads
 * cameras through the repository and exposes them together with an empty flag, and it remembers
 * the ids that were selected at load time. A click either toggles an item in place and publishes
 * its index, or hands the item to the screen. Closing saves only when the selected ids differ from
 * those loaded; otherwise it reports success at once.
 */
package com.milevo.toastcambiz.activity.ai.camera.select

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class AiCameraSelectViewModel(
        app: Application,
        private val repository: AiCameraSelectRepository,
        private val savedState: SavedStateHandle
) : AndroidViewModel(app), LifecycleObserver {

    /**
     * Read on first access from the saved state, which the Factory seeds with the intent extras; a
     * missing "title" throws at that point.
     */
    val title2: String by lazy { savedState.get<String>("title") ?: throw NullPointerException() }
    private val _items = MutableLiveData<List<Any>>()
    val itemsLiveData: LiveData<List<Any>> get() = _items
    val changedPositions = MutableLiveData<List<Int>>()
    val emptyState = MutableLiveData<Boolean>()
    val clickedItem = MutableLiveData<AiCameraSelectItem>()
    val saveResult = MutableLiveData<Boolean>()
    /**
     * Assigned when loading completes; until then it stays empty, so closing earlier sends
     * nothing.
     */
    private var orgselectedIds: List<String> = emptyList()

    init {
        _items.value = emptyList()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun init() {
        repository.loadCameras { original, changed ->
            emptyState.value = original.isNullOrEmpty()
            _items.value = original
            orgselectedIds = changed ?: emptyList()
        }
    }

    fun onItemClick(item: AiCameraSelectItem) {
        // Items without a shop name, or already selected, toggle directly; an unselected item that
        // has a shop name is handed to the screen through clickedItem instead.
        if (item.shopName == null || item.selected) {
            toggleSelect(item)
        } else {
            clickedItem.value = item
        }
    }

    fun requestClose() {
        val currentList = _items.value?.filterIsInstance<AiCameraSelectItem>()?.filter { it.selected }?.mapNotNull { it.id } ?: emptyList()
        // Symmetric difference of the two id lists: loaded [x] and current [y] give [x, y], so a
        // save is sent, while an unchanged selection gives an empty list.
        val changedList = (orgselectedIds - currentList) + (currentList - orgselectedIds)
        if (changedList.isEmpty()) {
            saveResult.value = true
        } else {
            repository.saveList(orgselectedIds, currentList) {
                saveResult.value = it
            }
        }
    }

    fun toggleSelect(item: AiCameraSelectItem) {
        item.selected = !item.selected
        // Publishes only this item's index; indexOf gives -1 if the item is not in the list, and a
        // null list throws.
        changedPositions.value = listOf(_items.value?.indexOf(item) ?: throw NullPointerException())
    }

    class Factory(
            private val activity: AppCompatActivity,
            private val repository: AiCameraSelectRepository
    ) : AbstractSavedStateViewModelFactory(activity, activity.intent.extras) {

        /**
         * The handle is built from the activity's intent extras passed to the superclass, which is
         * where title2 finds its value.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            return AiCameraSelectViewModel(activity.application, repository, handle) as T
        }
    }
}
