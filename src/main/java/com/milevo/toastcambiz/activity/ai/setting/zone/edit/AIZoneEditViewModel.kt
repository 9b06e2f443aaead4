/*
 * Backs the AI zone editing screen. It keeps the camera list with one selected entry, the zone
 * areas of a camera, a zone count per camera and a screen mode whose tips are shown. loadCameras
 * must run first, because selection, addArea and deleteArea index areaCounts and cameraList by
 * position. Back presses step the mode back toward IDEL, which then raises either unsavedPrompt or
 * exitEvent. As a lifecycle observer it listens to currentPosition only between ON_START and
 * ON_STOP, and it loads the thumbnail and preview of each newly selected camera.
 */
package com.milevo.toastcambiz.activity.ai.setting.zone.edit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.nhn.toastcamplayer.ToastCamUri
import com.milevo.toastcambiz.activity.ai.setting.zone.edit.model.AIZoneEditCamera
import com.milevo.toastcambiz.activity.ai.setting.zone.edit.model.AIZoneTip
import com.milevo.toastcambiz.activity.ai.setting.zone.edit.widget.AreaView
import com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneType
import com.milevo.toastcambiz.activity.ai.setting.zone.list.model.AIZoneItem
import com.milevo.toastcamcore.net.model.Empty

class AIZoneEditViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    // Shows the thumbnail and loads the preview stream of the camera at the new position.
    private val observer = Observer<Int> { currentPosition ->
        val camera = cameraList.value?.get(currentPosition)
        // A null cameraList clears the preview, but the thumbnail keeps its last value.
        if (camera == null) {
            previewUri.value = null
        } else {
            thumbnailPath.value = camera.thumbnailPath
            AIZoneEditRepository.fetchCameraUri(
                camera.cameraId.orEmpty()
            ) {
                previewUri.value = it
            }
        }
    }
    /**
     * Starts empty and becomes null when loadCameras receives a null list.
     */
    private val cameraList = MutableLiveData<List<AIZoneEditCamera>?>(emptyList())

    private val currentPosition = MutableLiveData(0)

    /**
     * After a selection change this holds the pair whose selected flag flipped, old position
     * first.
     */
    private val changedPositions = MutableLiveData<List<Int>>(emptyList())

    /**
     * Holds the zone count per camera, aligned by index with cameraList, and changes only after
     * the repository confirms an add or delete.
     */
    private var areaCounts = mutableListOf<Int>()

    /**
     * The total over all cameras, checked against zero; an empty list counts as no areas, while
     * counts [0,2] give false.
     */
    private fun isNoAreas() = areaCounts.fold(0) { acc, i -> acc + i } == 0

    /**
     * true comes from a back press in IDEL and false from a blocked camera switch, so the value
     * tells which action was stopped.
     */
    private val unsavedPrompt = MutableLiveData<Boolean>()
    /**
     * Holds one pending change per AreaView.Item, matched by identity; while it is non-empty,
     * exiting and camera switching are blocked.
     */
    private val unsavedAreas = ArrayList<Pair<UNSAVED_TYPE, AreaView.Item>>()
    fun getUnsavedPrompt() = unsavedPrompt

    private val mode = MutableLiveData<Mode>()
    fun getMode(): LiveData<Mode> = mode

    private val tips = MutableLiveData<List<AIZoneTip>>(emptyList())

    private val tipIndex = MutableLiveData<Int>()

    private val tipMessage = MutableLiveData<String>("")
    fun getTipMessage() = tipMessage
    fun getTipPosition() = tipIndex

    fun getTips() = tips
    private val exitEvent = MutableLiveData<Unit>()
    private val doneEvent = MutableLiveData<Unit>()
    fun getDoneEvent(): MutableLiveData<Unit> = doneEvent

    private val previewUri = MutableLiveData<ToastCamUri>()
    private val thumbnailPath = MutableLiveData<String>()
    fun getThumbnailPath() = thumbnailPath
    fun getPreviewUri() = previewUri

    fun loadCameras(type: AIZoneType, list: ArrayList<AIZoneItem>?, position: Int) {
        // Counts are set before the mode is resolved, because isNoAreas reads them.
        areaCounts = list?.map { it.count }?.toMutableList() ?: mutableListOf()
        // Only the entry at position starts selected; an out-of-range position selects none.
        cameraList.value = list?.mapIndexed { index, item ->
            AIZoneEditCamera(
                cameraId = item.cameraId,
                label = item.cameraName,
                selected = index == position,
                thumbnailPath = item.thumbnailPath
            )
        }
        currentPosition.value = position
        val mode =
            AIZoneEditRepository.resolveMode(getApplication(), if (isNoAreas()) Mode.ADD_TIP else Mode.IDEL)
        applyMode(mode)
    }

    private val areaItems = MutableLiveData<List<AreaView.Item>>(emptyList())

    private val hasAreas = MutableLiveData<Boolean>()

    fun loadAreas(type: AIZoneType, cameraId: String?) {
        // Cleared before the fetch so the previous camera's zones do not stay on screen in the
        // meantime.
        areaItems.value = emptyList()
        AIZoneEditRepository.fetchZones(type, cameraId) {
            areaItems.value = it ?: emptyList()
            // Set from the fetched list here; addArea and deleteArea later set it from areaCounts.
            hasAreas.value = !it.isNullOrEmpty()
        }
    }
    fun isAreaEditable() : MutableLiveData<Boolean> = hasAreas

    fun handleBack() {
        // Each mode steps back one level: EDIT_TIP goes to EDIT, and all the others except IDEL go
        // to IDEL; only IDEL can leave the screen.
        when (mode.value) {
            null -> applyMode(Mode.IDEL)
            Mode.ADD_TIP -> applyMode(Mode.IDEL)
            Mode.IDEL -> {
                if (unsavedAreas.isNotEmpty()) {
                    unsavedPrompt.value = true
                } else {
                    exitEvent.value = Unit
                }
            }
            Mode.EDIT_TIP -> applyMode(Mode.EDIT)
            Mode.EDIT -> backToIdle()
            Mode.CAMERA_LIST -> applyMode(Mode.IDEL)
        }
    }

    fun selectCamera(value: AIZoneEditCamera) {
        // indexOf matches by equals; a camera that is not in the list gives -1, which
        // selectPosition ignores.
        selectPosition((cameraList.value?.indexOf(value) ?: -1))
    }

    fun showCameraList() {
        applyMode(Mode.CAMERA_LIST)
    }

    fun save() {
        // Marks the current mode's tip as shown before stepping back out of it; the !! needs a
        // mode to have been applied.
        AIZoneEditRepository.markTipShown(getApplication(), mode.value!!)
        handleBack()
    }

    // The tip card's confirm button: a tip moves on to its working mode.
    fun confirmTip() = handleBack()

    fun backToIdle() {
        applyMode(Mode.IDEL)
    }

    private fun applyMode(mode: Mode) {
        // A null from getTips keeps the old tips, and a new list restarts at its first tip; tips
        // are set before the mode changes.
        AIZoneEditRepository.getTips(mode)?.also {
            tips.value = it
            showTip(0)
        }
        this.mode.value = mode
    }

    fun startEditTip() {
        // Edit tips are offered only once the current camera's zones are known to exist.
        if (true == hasAreas.value) {
            val mode =
                AIZoneEditRepository.resolveMode(getApplication(), Mode.EDIT_TIP)
            applyMode(mode)
        }
    }

    fun showTip(value: Int) {
        // -1 is skipped; any other index must be valid for tips, because get throws otherwise.
        if (value == -1) {
            return
        }
        tipIndex.value = value
        tips.value?.get(value)?.also {
            // The tip's message is a string resource id, resolved through the application context.
            tipMessage.value = getApplication<Application>().getString(it.message)
        }
    }

    fun selectPosition(value: Int) {
        if (value < 0) {
            return
        }
        // For example, position 3 with three cameras is ignored.
        if ((cameraList.value?.size ?: 0) <= value) {
            return
        }
        if (currentPosition.value == null || currentPosition.value != value) {
            // Unsaved changes must be confirmed before switching cameras.
            if (unsavedAreas.isNotEmpty()) {
                unsavedPrompt.value = false
                return
            }
            // currentPosition starts at 0 and is only ever given Ints, so the !! holds.
            val old = currentPosition.value!!
            currentPosition.value = value
            // selected is mutated in place without reassigning cameraList, so only
            // changedPositions signals the change.
            cameraList.value?.get(old)?.selected = false
            cameraList.value?.get(value)?.selected = true
            changedPositions.value = listOf(old, value)
        }
    }

    fun selectEmptyZone() {
        // Every camera with no zones gets selected in turn, so the last one wins: counts [0,1,0]
        // select 0 and then 2.
        areaCounts.forEachIndexed { position, count ->
            if (0 == count) {
                selectPosition(position)
            }
        }
    }

    fun addArea(type: AIZoneType, cameraId: String, item: AreaView.Item, callback: (String?) -> Unit) {
        // Captured before the request so the count goes to the camera the zone was added to, even
        // if the selection moves meanwhile.
        val position = currentPosition.value!!
        AIZoneEditRepository.createZone(type, cameraId, item) {
            // The caller gets the new zone index, or null on failure, before any count changes.
            callback(it?.zoneIndex)
            if (it?.zoneIndex != null) {
                areaCounts[position] = (areaCounts[position] + 1)
                if (position == currentPosition.value) {
                    hasAreas.value = (areaCounts[position] > 0)
                }
            }
        }
    }

    fun recordUnsaved(type: UNSAVED_TYPE, item: AreaView.Item) {
        // Replacing by identity keeps only the latest change per item, so ADD then EDIT of one
        // item leaves just EDIT.
        unsavedAreas.removeAll { it.second === item }
        unsavedAreas.add(Pair(type, item))
    }

    fun clearUnsaved() {
        unsavedAreas.clear()
    }

    /**
     * Returns a copy, so callers cannot change the pending list.
     */
    fun getUnsavedAreas() = unsavedAreas.toList()

    fun deleteArea(type: AIZoneType, cameraId: String, item: AreaView.Item, callback: (Boolean) -> Unit) {
        val position = currentPosition.value!!
        AIZoneEditRepository.deleteZone(type, cameraId, item) {
            callback(true == it?.isSuccessful)
            if (true == it?.isSuccessful) {
                areaCounts[position] = (areaCounts[position] - 1)
                if (position == currentPosition.value) {
                    hasAreas.value = (areaCounts[position] > 0)
                }
            }
        }
    }

    fun editArea(type: AIZoneType, cameraId: String, item: AreaView.Item, callback: (Boolean) -> Unit) {
        // An edit leaves the counts unchanged, so only the result is passed on.
        AIZoneEditRepository.updateZone(type, cameraId, item) {
            callback(true == it?.isSuccessful)
        }
    }

    fun getAreaLiveData(): LiveData<List<AreaView.Item>> {
        return areaItems
    }

    fun getChangedItemPositions() = changedPositions

    fun getCurrentPosition() = currentPosition

    fun getExitEvent() = exitEvent

    fun getItems(): LiveData<List<AIZoneEditCamera>?> {
        return cameraList
    }

    /**
     * observeForever delivers the current position at once, so each start reloads the preview.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        currentPosition.observeForever(observer)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Detaching here stops preview loading while the screen is stopped.
        currentPosition.removeObserver(observer)
    }

    /**
     * The kind of pending change recorded for an area item.
     */
    enum class UNSAVED_TYPE {
        ADD,
        EDIT,
        DELETE
    }
}
