/*
 * Holds a paged list of face-pool entries for one user, timestamp and optional camera, and gives
 * the UI a filtered copy through LiveData. prepare stores the query and starts the first fetch.
 * fetchList asks the repository for one page at a time, appends the faces plus a trailing loading
 * entry while a next token exists, then reruns applyFilter. applyFilter builds the visible list
 * from items and, after a short delay, publishes every visible index to selectedPositions.
 * Selection flags live on the items themselves, and a Mutex makes fetches run one at a time.
 */
package com.milevo.toastcambiz.activity.ai.face.person.pool.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolRepository
import com.milevo.toastcambiz.activity.ai.face.person.pool.camera.AiFacePoolCameraItem
import com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model.AiFacePoolItem
import com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model.AiFacePoolLoadingItem
import com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model.toAiFacePoolItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class AiFacePoolFragmentViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    var userId: String? = null
        private set
    var timestamp: Long = 0
        private set
    var cameraId: String? = null
        private set

    private var nextToken: String? = null
    private var fetchJob: Job? = null

    /**
     * Unfiltered pages gathered so far, ending in one loading entry while more pages remain; the
     * visible list is always derived from this.
     */
    val items = mutableListOf<Any>()
    private val _visibleItems = MutableLiveData<List<Any>>().apply { value = emptyList() }
    val visibleItemsLiveData: LiveData<List<Any>> get() = _visibleItems

    /**
     * When false, toggleSelection ignores taps.
     */
    val selectable = MutableLiveData<Boolean>().apply { value = true }
    val emptyState = MutableLiveData<Boolean>().apply { value = true }

    // first: hide registered faces, second: show only high-quality faces
    var filter: Pair<Boolean, Boolean> = Pair(true, true)
        private set

    private val mutex = Mutex()

    val selectedItem = MutableLiveData<AiFacePoolItem>()
    val selectedPositions = MutableLiveData<List<Int>>().apply { value = emptyList() }
    val itemLongClickEvent = MutableLiveData<Unit>()

    fun prepare(userId: String, timestamp: Long, selectedCamera: AiFacePoolCameraItem?) {
        this.userId = userId
        this.timestamp = timestamp
        this.cameraId = selectedCamera?.id
        fetchList(true)
    }

    /**
     * Marks the first visible face with this id and publishes only that one position; an unknown
     * id changes nothing.
     */
    fun selectItem(faceId: String) {
        _visibleItems.value?.let {
            val pos = it.indexOfFirst { item -> item is AiFacePoolItem && item.id == faceId }
            if (pos != -1) {
                (it[pos] as AiFacePoolItem).selected = true
                selectedPositions.value = listOf(pos)
            }
        }
    }

    fun toggleSelection(item: AiFacePoolItem) {
        if (selectable.value == false) return
        item.selected = !item.selected
        selectedItem.value = item
    }

    fun onLongClick(item: AiFacePoolItem): Boolean {
        itemLongClickEvent.value = Unit
        return true
    }

    fun deselectItem(faceId: String) {
        _visibleItems.value?.let {
            val pos = it.indexOfFirst { item -> item is AiFacePoolItem && item.id == faceId }
            if (pos != -1) {
                (it[pos] as AiFacePoolItem).selected = false
                selectedPositions.value = listOf(pos)
            }
        }
    }

    fun selectAll() {
        // Every visible index, loading entries included; an empty visible list gives an empty
        // list.
        selectedPositions.value = (0 until (_visibleItems.value?.size ?: 0)).toList()
    }

    fun applyFilter(value: Pair<Boolean, Boolean>) {
        filter = value

        _visibleItems.value = when {
            // Entries that are not AiFacePoolItem pass every filter. For example, with Pair(true,
            // false) only the faces whose registed is false are kept.
            value.first && value.second -> items.filter { it !is AiFacePoolItem || (!it.registed && it.isHighQuality) }
            !value.first && !value.second -> items
            !value.first && value.second -> items.filter { it !is AiFacePoolItem || it.isHighQuality }
            value.first && !value.second -> items.filter { it !is AiFacePoolItem || !it.registed }
            else -> items
        }

        // Runs after the new visible list is set, so the indices match it.
        viewModelScope.launch {
            delay(100)
            selectAll()
        }
    }

    /**
     * With isClear true it restarts from the first page; with false it loads the page for the
     * stored nextToken and returns when there is none.
     */
    fun fetchList(isClear: Boolean) {
        fetchJob = viewModelScope.launch {
            // Held until the repository callback runs, so a second call waits here until the
            // previous page has been merged.
            mutex.lock()

            val userId = this@AiFacePoolFragmentViewModel.userId
            if (userId == null || userId.isBlank()) {
                mutex.unlock()
                return@launch
            }

            if (isClear) {
                items.clear()
                _visibleItems.value = emptyList()
                nextToken = null
            } else {
                if (nextToken.isNullOrBlank()) {
                    mutex.unlock()
                    return@launch
                }
            }

            if (_visibleItems.value.isNullOrEmpty())
                emptyState.value = true

            val pageToken = nextToken
            // Cleared before the request; if the response is not successful it stays null, so
            // later fetchList(false) calls return early.
            nextToken = null

            AiFacePoolRepository.fetchPoolImages(
                userId, timestamp, cameraId, pageToken
            ) { images ->
                emptyState.value = false
                if (images != null && images.isSuccessful) {
                    val selectedItems = AiFacePoolRepository.selectedItems
                    val faces = images.faces.orEmpty().map { face ->
                        face.toAiFacePoolItem().apply {
                            // Restores selection by id from the repository's selected items, so
                            // selections survive paging and reloads.
                            selected = selectedItems.any { it.id == this.id }
                        }
                    }

                    // Drops the old placeholder before appending, so at most one loading entry
                    // trails the list.
                    items.removeAll { item -> item is AiFacePoolLoadingItem }
                    items.addAll(faces)
                    nextToken = images.nextToken
                    if (nextToken.isNullOrBlank().not()) {
                        items.add(AiFacePoolLoadingItem())
                    }
                    applyFilter(filter)
                }
                // Released whether or not the response succeeded.
                mutex.unlock()
            }
        }
    }
}
