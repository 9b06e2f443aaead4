/*
 * Holds the state for a screen that lists AI cameras and lets the user change each camera's AI
 * type. load stores the shop id, then starts two independent repository requests: one for the
 * user's people-count and face-detect flags, and one for the camera list. The list result is
 * mapped to items, and loading is cleared. setAiMode sends a new type and, only on success,
 * replaces the matching item in place. selectItem and requestClose just set LiveData signals for
 * observers.
 */
package com.milevo.toastcambiz.activity.ai.camera.mode

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.api.model.AIFaceCameras

class AiCameraModeViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    private var peopleCountEnabled = false
    private var faceDetectEnabled = false

    private val _items: MutableLiveData<List<Any>> = MutableLiveData()
    val shopId: MutableLiveData<String> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val selectedItem: MutableLiveData<AiCameraModeItem> = MutableLiveData()
    val addCameraEvent: MutableLiveData<Unit> = MutableLiveData()

    val items: LiveData<List<Any>>
        get() = _items

    /**
     * Starting with an empty list and loading set lets observers show a busy state before load is
     * called.
     */
    init {
        _items.value = emptyList()
        loading.value = true
    }

    fun selectItem(item: AiCameraModeItem) {
        selectedItem.value = item
    }

    fun requestClose() {
        addCameraEvent.value = Unit
    }

    fun load(userId: String?, shopId: String?) {
        // This must be set before fetchList, which reads shopId.value to choose between the
        // all-cameras and per-shop request.
        this.shopId.value = shopId
        fetchUserFlags()
        fetchList()
    }

    fun setPeopleCountEnabled(enabled: Boolean) {
        peopleCountEnabled = enabled
    }

    fun setFaceDetectEnabled(enabled: Boolean) {
        faceDetectEnabled = enabled
    }

    fun isPeopleCountEnabled(): Boolean = peopleCountEnabled

    fun isFaceDetectEnabled(): Boolean = faceDetectEnabled

    fun setAiMode(item: AiCameraModeItem, type: Int) {
        AiCameraRepository.updateAiType(item.id!!, type) { success ->
            if (!success) return@updateAiType
            val currentItems = _items.value?.toMutableList() ?: return@updateAiType
            val updatedItem = item.copy(aiType = type)
            // indexOf relies on the item's equals, so an equal entry is swapped at the same
            // position; if none matches, the unchanged copy is still reassigned.
            val idx = currentItems.indexOf(item)
            if (idx != -1) {
                currentItems.removeAt(idx)
                currentItems.add(idx, updatedItem)
            }
            _items.value = currentItems
        }
    }

    fun fetchList() {
        loading.value = true

        // A null list, which the repository passes on failure or a missing body, becomes an empty
        // list.
        val result: (List<AIFaceCameras.Camera>?) -> Unit = { cameraItems ->
            _items.value = cameraItems?.map { camera ->
                AiCameraModeMapper.toItem(camera)
            } ?: emptyList()

            loading.value = false
        }

        // Without a shop id all cameras are listed, otherwise only the shop's cameras
        val currentShopId = shopId.value
        if (currentShopId.isNullOrBlank()) {
            AiCameraRepository.fetchCameras(result)
        } else {
            AiCameraRepository.fetchCamerasByShop(currentShopId, result)
        }
    }

    fun fetchUserFlags() {
        // On failure the previous flags are kept, and both start false.
        AiCameraRepository.fetchUserFlags { flags ->
            if (flags == null) return@fetchUserFlags
            setPeopleCountEnabled(flags.first)
            setFaceDetectEnabled(flags.second)
        }
    }
}
