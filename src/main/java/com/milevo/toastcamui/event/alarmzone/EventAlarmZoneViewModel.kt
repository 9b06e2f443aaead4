package com.milevo.toastcamui.event.alarmzone

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.m
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.event.alarmzone.model.EventAlarmZone

/**
 * Holds the alarm-zone screen state for one camera. Dialog requests and closing are sent as
 * single-value LiveData events.
 */
class EventAlarmZoneViewModel(app: Application) : AndroidViewModel(app), m {

    val camera = MutableLiveData<Camera>().apply {
        n(null)
    }
    val closeEvent = MutableLiveData<Unit>()

    val selectedItem = MutableLiveData<EventAlarmZone>().apply {
        n(null)
    }

    private val zonesData: MutableLiveData<List<EventAlarmZone>> = MutableLiveData<List<EventAlarmZone>>().apply {
        n(emptyList())
    }

    val zones: LiveData<List<EventAlarmZone>>
        get() = zonesData

    val toastMessage = MutableLiveData<String>()

    val selectedIndices = MutableLiveData<List<Int>>().apply {
        n(emptyList())
    }

    /**
     * Selecting a zone that is already selected does nothing. Zones are changed in place, so the
     * same list is set again at the end to notify observers.
     */
    val onZoneSelect: (EventAlarmZone) -> Unit = {
        if (!it.selected) {
            it.selected = true
            selectedItem.value?.let { item ->
                item.selected = false
            }
            // Both indices are read before selectedItem changes, so the pair is (new, previous).
            // With no previous selection the new index appears twice, e.g. [2, 2].
            zonesData.value!!.indexOf(it).let { selectedIndex ->
                selectedIndices.n(listOf(selectedIndex, zonesData.value!!.indexOf(selectedItem.value ?: it)))
            }
            selectedItem.n(it)
            zonesData.n(zonesData.value)
        }
    }

    val showDeleteDialog = MutableLiveData<Unit>()
    val showEditDialog = MutableLiveData<Unit>()
    val showCreateDialog = MutableLiveData<Unit>()

    private fun fetchArea() {
        AlarmZoneApi.fetchZones(camera.value!!, null, fetchAll = true) {
            zonesData.n(it)
            selectedItem.n(it.firstOrNull())
        }
    }

    /**
     * An empty result keeps the current list, so a failed or empty fetch never clears the zones
     * here. fetchArea does not have this guard.
     */
    fun setCamera(camera: Camera) {
        this.camera.n(camera)
        AlarmZoneApi.fetchZones(camera, null, fetchAll = true) {
            if (it.isEmpty()) return@fetchZones
            zonesData.n(it)
            selectedItem.n(it.firstOrNull())
        }
    }

    val onZoneEdit: (EventAlarmZone) -> Unit = { zone ->
        selectedItem.n(zone)
        AlarmZoneApi.editZoneLabel(camera.value!!, zone.zone.labelName!!, selectedItem.value!!) {
            closeEvent.n(Unit)
        }
    }

    fun requestCreateDialog() {
        showCreateDialog.n(Unit)
    }

    fun requestEditDialog() {
        showEditDialog.n(Unit)
    }

    fun requestDeleteDialog() {
        showDeleteDialog.n(Unit)
    }

    fun selectZone(item: EventAlarmZone) {
        onZoneSelect.invoke(item)
    }

    fun createZone(label: String) {
        AlarmZoneApi.createZone(camera.value!!, label) {
            if (it) {
                closeEvent.n(Unit)
                fetchArea()
            } else {
                // The format argument is the current zone count, e.g. "3" when three zones are
                // listed.
                toastMessage.n(
                    getApplication<Application>().getString(
                        ToastCamResourceIds.zoneCreateFailedMessage,
                        zonesData.value!!.size.toString()
                    )
                )
            }
        }
    }

    fun deleteSelectedZone() {
        AlarmZoneApi.deleteZone(camera.value!!, selectedItem.value!!) { deleted ->
            if (deleted) {
                closeEvent.n(Unit)
                // Cleared so the deleted zone does not stay selected. The refetch then selects the
                // first zone.
                selectedItem.n(null)
                fetchArea()
            }
        }
    }

    fun editSelectedAreaLabel(label: String) {
        AlarmZoneApi.editZoneLabel(camera.value!!, label, selectedItem.value!!) { edited ->
            if (edited) {
                closeEvent.n(Unit)
                fetchArea()
            }
        }

    }

}
