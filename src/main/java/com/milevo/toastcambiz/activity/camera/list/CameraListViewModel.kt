/*
 * Holds the shop the list belongs to and the LiveData that the camera list screen binds to and
 * observes. fetchCameras sets loading, asks CameraListRepository for the cameras, and in the
 * callback clears loading and replaces the whole list. The callback also runs on failure, so
 * loading is cleared either way. setShopAndFetch stores the shop before fetching, so the request
 * is filtered by it.
 */
package com.milevo.toastcambiz.activity.camera.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.activity.camera.list.model.CameraListItem
import java.text.SimpleDateFormat

class CameraListViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    var shopId: String? = null
        private set
    var shopName: String? = null
        private set
    val dateFormat = SimpleDateFormat("yyyy.MM.dd")
    val timeFormat = SimpleDateFormat("MM.dd HH:mm:ss")


    val loading = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Starts empty so the list can bind before the first fetch returns.
     */
    private val _cameras = MutableLiveData<List<Any>>().apply { value = arrayListOf() }
    val cameras: LiveData<List<Any>>
        get() = _cameras

    val orderEvent = MutableLiveData<Unit>()

    val selectedItem = MutableLiveData<CameraListItem>()

    fun fetchCameras() {
        loading.value = true
        CameraListRepository.fetch(shopId) {
            loading.value = false
            _cameras.value = it
        }
    }

    fun setShopAndFetch(shopId: String?, shopName: String?, isShared: Boolean?) {
        this.shopId = shopId
        this.shopName = shopName
        fetchCameras()
    }

    fun selectCamera(cameraItem: CameraListItem?) {
        selectedItem.value = cameraItem
    }

    fun requestOrder() {
        orderEvent.value = Unit
    }

}
