/*
 * Holds the camera rows and the select-all flag for the filter screen, and writes confirmed
 * choices back to the repository. loadCameras stores the shop id and fills items from the fetch.
 * Each toggle publishes a new list of new row objects, so observers get a fresh value.
 * confirmSelection saves the selected ids and then sets finished, which the activity uses to
 * close.
 */
package com.milevo.toastcambiz.activity.ai.face.event.filter

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class AiFaceEventFilterViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {
    private val _items: MutableLiveData<List<AiFaceEventCameraItem>> = MutableLiveData<List<AiFaceEventCameraItem>>().apply {
        setValue(emptyList())
    }
    val items: LiveData<List<AiFaceEventCameraItem>>
        get() = _items
    val selectedAll: MutableLiveData<Boolean> = MutableLiveData()
    val finished: MutableLiveData<Unit> = MutableLiveData()
    private var shopId: String? = null

    fun loadCameras(shopId: String?) {
        this.shopId = shopId
        AiFaceEventCameraRepository.instance.fetchCameras(shopId) {
            // Retrofit delivers enqueued callbacks on the Android main thread, which setValue
            // requires.
            _items.setValue(it)
            // A null list from a failed fetch gives false, while an empty list gives true because
            // all() holds on no _items.
            selectedAll.setValue(it?.all { item -> item.selected } ?: false)
        }
    }

    fun toggleSelection(item: AiFaceEventCameraItem) {
        val newList = _items.value!!.toMutableList()
        val newItem = AiFaceEventCameraItem(item.id, item.label, !item.selected)
        // indexOf compares by data-class equality (id, label, selected), so the first equal row is
        // the one replaced; when no row matches, the list is republished unchanged. Example: with
        // rows A(false) and B(false), toggling B gives A(false), B(true), and selectedAll becomes
        // false.
        val index = newList.indexOf(item)
        if (index != -1) {
            newList.removeAt(index)
            newList.add(index, newItem)
        }
        _items.setValue(newList)
        selectedAll.setValue(newList.all { it.selected })
    }

    fun toggleSelectAll() {
        if (_items.value != null) {
            // An unset flag counts as false, so the first press selects every row, and the next
            // press clears them all.
            selectedAll.setValue(!(selectedAll.value ?: false))
            val isChecked = selectedAll.value!!
            _items.setValue(_items.value!!.map { item ->
                AiFaceEventCameraItem(item.id, item.label, isChecked)
            })
        }
    }

    fun confirmSelection() {
        // Nothing is saved and the screen stays open until loadCameras has been given a non-null
        // shop id.
        if (shopId != null && _items.value != null) {
            AiFaceEventCameraRepository.instance.setSelectedIds(_items.value!!.filter { it.selected }.map { it.id })
            finished.setValue(Unit)
        }
    }
}
