/*
 * Loads a user's cameras into a label-sorted list headed by an "all cameras" entry. It also
 * exposes the title of the current choice and the camera the user taps. The activity calls
 * fetchCameras and observes selectedCamera. The row views call selectCamera.
 */
package com.milevo.toastcambiz.activity.ai.face.person.pool.camera

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolRepository

class AiFacePoolCameraViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    val selectedCamera = MutableLiveData<AiFacePoolCameraItem>()
    /**
     * Starts as an empty list so bound views have a value before the fetch returns.
     */
    private val mutableCameras = MutableLiveData<List<AiFacePoolCameraItem>>().apply { setValue(listOf()) }
    val cameras: LiveData<List<AiFacePoolCameraItem>>
        get() = mutableCameras
    val title = MutableLiveData<String>()

    fun fetchCameras(userId: String?, currentCamera: AiFacePoolCameraItem?) {
        AiFacePoolRepository.fetchCameras(userId.orEmpty()) { cameras ->
            var list = cameras?.map {
                // For example, for labels "B" and "A" with the current id matching "B": the sorted
                // list is A, B, with B selected, the title becomes "B", and the final list is
                // [all, A, B].
                it.toItem().apply { selected = it.id == currentCamera?.id }
            }?.sortedWith(LabelComparator())?.toMutableList() ?: mutableListOf()
            // Leading "all cameras" entry, selected when no camera was given
            val allCamera = AiFacePoolCameraItem("", getApplication<Application>().getString(R.string.ai_face_person_create_all_camera), null, null, currentCamera == null)
            title.setValue(list.find { it.selected }?.label ?: getApplication<Application>().getString(R.string.ai_face_person_create_all_camera))
            // The entry is inserted after sorting so it always stays first. A null camera list
            // still leaves this single entry.
            list.add(0, allCamera)
            mutableCameras.setValue(list)
        }
    }

    fun selectCamera(item: AiFacePoolCameraItem) {
        // Tapping the row that is already selected does nothing, so the screen stays open.
        if (item.selected) return

        selectedCamera.setValue(item)
    }
}
