/*
 * Holds the alarm-zone screen state for one camera and turns UI actions into AlarmZoneApi calls.
 * The zone list, the selected zone and the pair of changed indices are LiveData. Selection changes
 * the EventAlarmZone items in place, then reassigns the list so observers are notified. setCamera
 * must run first, because every other action dereferences camera.value with !!. After success,
 * createZone, deleteSelectedZone and editSelectedAreaLabel emit closeEvent and reload the list.
 */
package com.milevo.toastcamui.event.alarmzone

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.event.alarmzone.model.EventAlarmZone

class EventAlarmZoneViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    val camera = MutableLiveData<Camera>().apply {
        value = null
    }
    val closeEvent = MutableLiveData<Unit>()

    val selectedItem = MutableLiveData<EventAlarmZone>().apply {
        value = null
    }

    private val zonesData: MutableLiveData<List<EventAlarmZone>> = MutableLiveData<List<EventAlarmZone>>().apply {
        value = emptyList()
    }

    val zones: LiveData<List<EventAlarmZone>>
        get() = zonesData

    val toastMessage = MutableLiveData<String>()

    val selectedIndices = MutableLiveData<List<Int>>().apply {
        value = emptyList()
    }

    /**
     * Ignores taps on the zone that is already selected. selectedIndices gets the new index
     * followed by the previous one, so moving from index 0 to 2 yields [2, 0]. With no prior
     * selection, both entries are the new index.
     */
    val onZoneSelect: (EventAlarmZone) -> Unit = {
        if (!it.selected) {
            it.selected = true
            selectedItem.value?.let { item ->
                item.selected = false
            }
            zonesData.value!!.indexOf(it).let { selectedIndex ->
                selectedIndices.value = listOf(selectedIndex, zonesData.value!!.indexOf(selectedItem.value ?: it))
            }
            selectedItem.value = it
            // Reassigning the same list makes LiveData notify observers of the selected flags
            // changed in place.
            zonesData.value = zonesData.value
        }
    }

    val showDeleteDialog = MutableLiveData<Unit>()
    val showEditDialog = MutableLiveData<Unit>()
    val showCreateDialog = MutableLiveData<Unit>()

    private fun fetchArea() {
        // Unlike setCamera, an empty result here replaces the list and clears the selection to
        // null.
        AlarmZoneApi.fetchZones(camera.value!!, null, fetchAll = true) {
            zonesData.value = it
            selectedItem.value = it.firstOrNull()
        }
    }

    fun setCamera(camera: Camera) {
        this.camera.value = camera
        AlarmZoneApi.fetchZones(camera, null, fetchAll = true) {
            // An empty or failed fetch keeps the list and selection already shown.
            if (it.isEmpty()) return@fetchZones
            zonesData.value = it
            selectedItem.value = it.firstOrNull()
        }
    }

    /**
     * Sends the zone's existing labelName, so it saves the zone again without renaming it; success
     * only emits closeEvent and does not reload the list.
     */
    val onZoneEdit: (EventAlarmZone) -> Unit = { zone ->
        selectedItem.value = zone
        AlarmZoneApi.editZoneLabel(camera.value!!, zone.zone.labelName!!, selectedItem.value!!) { edited ->
            if (edited) {
                closeEvent.value = Unit
            }
        }
    }

    fun requestCreateDialog() {
        showCreateDialog.value = Unit
    }

    fun requestEditDialog() {
        showEditDialog.value = Unit
    }

    fun requestDeleteDialog() {
        showDeleteDialog.value = Unit
    }

    fun selectZone(item: EventAlarmZone) {
        onZoneSelect.invoke(item)
    }

    fun createZone(label: String) {
        AlarmZoneApi.createZone(camera.value!!, label) {
            if (it) {
                closeEvent.value = Unit
                fetchArea()
            } else {
                // The failure message is formatted with the current zone count as text.
                toastMessage.value = (
                    getApplication<Application>().getString(
                        ToastCamResourceIds.zoneCreateFailedMessage,
                        zonesData.value!!.size.toString()
                    )
                )
            }
        }
    }

    fun deleteSelectedZone() {
        // Throws if no zone is selected; a failed delete leaves the state untouched and emits
        // nothing.
        AlarmZoneApi.deleteZone(camera.value!!, selectedItem.value!!) { deleted ->
            if (deleted) {
                closeEvent.value = Unit
                selectedItem.value = null
                fetchArea()
            }
        }
    }

    fun editSelectedAreaLabel(label: String) {
        AlarmZoneApi.editZoneLabel(camera.value!!, label, selectedItem.value!!) { edited ->
            if (edited) {
                closeEvent.value = Unit
                fetchArea()
            }
        }

    }

}
