/*
 * Loads the face-recognition settings and flattens them into one mixed-type list for the info
 * screen. It also exposes one-shot events that the fragment observes and clears. The list is
 * always ordered as product, camera count, area header, then either each detect area or a single
 * empty placeholder.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.milevo.toastcambiz.activity.ai.face.manage.setting.AiFaceSettingApi
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceCameraDetectAreaEmptyItem
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceCameraDetectAreaHeaderItem
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceCameraDetectAreaItem
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceCameraDetectAreaMapper
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceCameraCountMapper
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceProductMapper
import com.milevo.toastcambiz.api.model.AIFaceSetting
import java.text.SimpleDateFormat

class AiFaceSettingInfoFragmentViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    val dateFormat = SimpleDateFormat("yyyy.MM.dd")

    /**
     * Starts as an empty list so observers never see null before the first fetch completes.
     */
    private val itemsLiveData = MutableLiveData<List<Any>>().apply {
        value = emptyList()
    }
    val items: LiveData<List<Any>> get() = itemsLiveData

    val productLiveData = MutableLiveData<AIFaceSetting.Product>()
    val cameraModeEvent = MutableLiveData<Unit>()
    val errorEvent = MutableLiveData<Unit>()
    val zoneEditEvent = MutableLiveData<Pair<List<AiFaceCameraDetectAreaItem>, Int>>()

    fun fetchData() {
        // A null response leaves both the items and the product unchanged.
        AiFaceSettingApi.fetchSettings {
            if (it != null) {
                itemsLiveData.value = ArrayList<Any>().apply {
                    // A non-null response is expected to carry both a product and a camera count;
                    // a missing one throws here.
                    add(AiFaceProductMapper.toProductItem(it.product!!))
                    add(AiFaceCameraCountMapper.toCameraCountItem(it.cameraCount!!))
                    add(AiFaceCameraDetectAreaHeaderItem())
                    // A null or empty area list becomes one placeholder. For example, two areas
                    // give five items in total and none give four.
                    addAll(it.cameraDetectArea.takeUnless { it.isNullOrEmpty() }?.map { AiFaceCameraDetectAreaMapper.toCameraDetectAreaItem(it) } ?: listOf(AiFaceCameraDetectAreaEmptyItem()))
                }
                productLiveData.value = it.product
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        fetchData()
    }

    fun selectDetectArea(item: AiFaceCameraDetectAreaItem) {
        // Only the area items are kept, in display order. For example, tapping the third area
        // yields index 2.
        val list = itemsLiveData.value?.filterIsInstance<AiFaceCameraDetectAreaItem>() ?: emptyList()
        zoneEditEvent.value = Pair(list, list.indexOf(item))
    }

    fun requestCameraMode() {
        // The Unit value fires the event; the fragment sets it back to null once it has handled
        // it.
        cameraModeEvent.value = Unit
    }

    fun postError() {
        errorEvent.value = Unit
    }
}
