/*
 * Loads one shop's AI cameras and keeps them fresh while the screen is started. init fetches once
 * through CameraListRepository and either raises errorEvent or publishes the items and starts a
 * refresh loop. Each pass of the loop waits ten seconds, fetches again, updates matching items in
 * place and reports their positions through changedIndices. The observed lifecycle drives the
 * loop: onStop cancels and clears job, and onStart restarts it for the stored shopId.
 */
package com.milevo.toastcambiz.activity.ai.camera.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import com.milevo.toastcambiz.activity.ai.camera.list.model.AICameraListItem
import com.milevo.toastcambiz.api.model.AICameraList
import java.text.SimpleDateFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AICameraListViewModel(
    app: Application
) : AndroidViewModel(app), LifecycleObserver {
    /**
     * The pattern carries month, day and 24-hour time but no year.
     */
    private val dateFormat = SimpleDateFormat("MM.dd HH:mm:ss")
    private val items = MutableLiveData<List<AICameraListItem>>().apply { value = ArrayList() }
    private val errorEvent = MutableLiveData<Unit>()
    /**
     * Set by selectItem and never cleared here, so it stays set for later observers.
     */
    private val selectedItem = MutableLiveData<AICameraListItem>()
    private val changedIndices = MutableLiveData<List<Int>>().apply { value = emptyList() }
    private var shopId: String? = null
    /**
     * Handle of the pending refresh; null means refreshing is stopped and no new pass will be
     * scheduled.
     */
    private var job: Job? = null

    fun getSelectedItem() = selectedItem
    fun getChangedItemPositions() = changedIndices
    fun getDateFormat() = dateFormat
    fun getErrorEvent() = errorEvent
    fun getItems(): LiveData<List<AICameraListItem>> = items

    fun init(shopId: String) {
        this.shopId = shopId

        // A null list (failed call or no body) and an empty list are both treated as errors.
        fetchCameraList(shopId) { cameras ->
            if (cameras == null || cameras.isEmpty()) {
                getErrorEvent().value = Unit
            } else {
                items.value = cameras.map { AICameraListItem(it) }
                // reload cancels any loop that onStart started before this result arrived, so one
                // loop remains.
                reload(shopId)
            }
        }
    }

    fun selectItem(item: AICameraListItem) {
        selectedItem.value = item
    }

    private fun fetchCameraList(
        shopId: String,
        callback: (List<AICameraList.Item>?) -> Unit
    ) {
        CameraListRepository.fetchCameras(shopId) { callback(it) }
    }

    // Refreshes the cameras of the current items every 10 seconds while the job is kept.
    private fun reload(shopId: String) {
        this.job?.cancel()
        job = viewModelScope.launch {
            delay(10000)
            fetchCameraList(shopId) { cameras ->
                if (cameras != null) {
                    items.value?.let {
                        val changed = ArrayList<Int>()
                        // Example: items [A, B, C] and fetched [C, A] give changed [2, 0]; a
                        // fetched camera with no equal item is ignored, and no item is added or
                        // removed.
                        for (camera in cameras) {
                            val index = it.indexOf(AICameraListItem(camera))
                            if (index != -1) {
                                // The existing item is mutated, so the list itself keeps its
                                // identity and only changedIndices signals the update.
                                it[index].camera = camera
                                changed.add(index)
                            }
                        }
                        // Set after every successful fetch, even when nothing matched.
                        changedIndices.value = changed
                    }
                }
                // The response arrives after the coroutine has finished, so this check is what
                // stops the loop: onStop nulls job, and a later response does not reschedule. A
                // failed fetch still reschedules.
                if (job != null) reload(shopId)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // True when no refresh is pending, e.g. after onStop; before init has stored shopId,
        // nothing starts.
        if (job?.isActive != true) {
            shopId?.let { reload(it) }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        job?.cancel()
        job = null
    }
}
