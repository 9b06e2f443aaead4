package com.milevo.toastcambiz.activity.ai.face.event.player

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.api.model.AIFaceEvents
import com.milevo.toastcamcore.net.model.Camera
import com.nhn.toastcamplayer.ToastCamUri
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The face event player: the clip of the selected event, and the events around it (of the shop,
 * or of the person), newest first, paged by pivot as the list scrolls.
 */
class AiFaceEventPlayerViewModel(
    app: Application,
    val type: AiFaceEventPlayerActivity.Type,
    private val repository: IAiFaceEventPlayerRepository
) : AndroidViewModel(app), LifecycleObserver {

    val shortDateFormat = SimpleDateFormat("MM.dd")
    val fullDateFormat = SimpleDateFormat("yyyy.MM.dd(EEE) HH:mm:ss")

    val camera = MutableLiveData<Camera>()
    val toastCamUri = MutableLiveData<ToastCamUri>()
    val seekPosition = MutableLiveData<Long>()
    val playPosition = MutableLiveData(0L) // the binding formats it before the first event is shown
    val selectedItem = MutableLiveData<AiFaceEventPlayerItem>()
    val events = MutableLiveData<List<Any>>().apply { value = emptyList() }
    /** True in landscape (full screen): the date label is shown over the video. */
    val dateVisible = MutableLiveData<Boolean>().apply { value = false }
    val loadingVisible = MutableLiveData<Boolean>().apply { value = false }
    val cameraError = MutableLiveData<Boolean>().apply { value = false }
    val closeEvent = MutableLiveData<Unit>()
    val pauseEvent = MutableLiveData<Unit>()
    val timelineEvent = MutableLiveData<Unit>()
    val openCameraEvent = MutableLiveData<Unit>()
    val rotateEvent = MutableLiveData<Unit>()
    val remainingPercent = MutableLiveData<Int>().apply { value = 0 }
    /** A message (string resource) to show as a toast. */
    val toastMessage = MutableLiveData<Int>()
    val dateAlpha = MutableLiveData<Float>().apply { value = 0f }
    val dateLabel = MutableLiveData<String>()
    val remainingTimeText = MutableLiveData<String>().apply { value = "-0:00" }
    val titleText = MutableLiveData<String>()
    private val isPlay = MutableLiveData<Boolean>().apply { value = false }

    private var triggerId: String? = null
    private var shopId: String? = null
    private var isShared = false
    private val loadedEvents = mutableListOf<AIFaceEvents.Event>()
    private val pending = mutableSetOf<String>()

    fun getIsPlay(): LiveData<Boolean> = isPlay

    fun getIsLandscape(): LiveData<Boolean> = dateVisible

    /**
     * [triggerId] is the shop (SHOP) or the person (PEOPLE) whose events are paged; the event
     * played first is [item], else the one with [eventId].
     */
    fun loadEvents(triggerId: String?, title: String?, shopId: String?, isShared: Boolean, item: AIFaceEvents.Event?, eventId: String?) {
        this.triggerId = triggerId
        this.shopId = shopId
        this.isShared = isShared
        titleText.value = title
        if (item != null) {
            showFirst(item)
        } else if (shopId != null && eventId != null) {
            repository.fetchEvent(shopId, eventId) { event ->
                if (event == null) {
                    toastMessage.value = R.string.msg_network_error7
                    closeEvent.value = Unit
                } else {
                    showFirst(event)
                }
            }
        }
    }

    private fun showFirst(event: AIFaceEvents.Event) {
        addEvents(listOf(event))
        selectItem(AiFaceEventPlayerMapper.toItemById(event, event.eventId))
        loadAdjacentEvents("next")
        loadAdjacentEvents("prev")
    }

    /** "next" loads the events newer than the newest shown, "prev" those older than the oldest. */
    fun loadAdjacentEvents(direction: String) {
        val client = triggerId ?: return
        val pivot = (if (direction == "next") loadedEvents.firstOrNull() else loadedEvents.lastOrNull()) ?: return
        if (!pending.add(direction + pivot.eventId)) return
        repository.fetchEventsByPivot(client, direction, pivot.eventId) {
            it.events?.let { events -> addEvents(events) } ?: pending.remove(direction + pivot.eventId)
        }
    }

    private fun addEvents(added: List<AIFaceEvents.Event>) {
        val ids = loadedEvents.map { it.eventId }.toSet()
        loadedEvents.addAll(added.filter { it.eventId !in ids })
        loadedEvents.sortByDescending { it.detectDate }
        showEvents()
    }

    private fun showEvents() {
        val selectedId = selectedItem.value?.eventId
        events.value = loadedEvents.map { AiFaceEventPlayerMapper.toItem(it, it.eventId == selectedId) }
    }

    fun selectItem(item: AiFaceEventPlayerItem) {
        selectedItem.value = item
        showEvents()
        playPosition.value = item.playStartTime
        updateDateLabel(item.detectDate)
        repository.loadCamera(item.deviceId, isShared) {
            if (it == null) {
                cameraError.value = true
            } else {
                camera.value = it
                isPlay.value = true
                toastCamUri.value = ToastCamUri(camera = it, timestamp = item.playStartTime)
            }
        }
    }

    /** The date of the event row at [index] of the list. */
    fun updateDateLabel(index: Int) {
        (events.value?.getOrNull(index) as? AiFaceEventPlayerItem)?.let { updateDateLabel(it.detectDate) }
    }

    private fun updateDateLabel(date: Long) {
        dateLabel.value = shortDateFormat.format(Date(date))
        dateAlpha.value = 1f
    }

    /** The played time: remaining time and percent of the selected clip (100 at its end). */
    fun updatePlayPosition(timestamp: Long) {
        playPosition.value = timestamp
        val item = selectedItem.value ?: return
        val duration = (item.playEndTime - item.playStartTime).coerceAtLeast(1L)
        val remaining = (item.playEndTime - timestamp).coerceIn(0L, duration)
        remainingPercent.value = (100 - remaining * 100 / duration).toInt()
        remainingTimeText.value = "-%d:%02d".format(remaining / 60000, remaining % 60000 / 1000)
    }

    fun onProgressChanged(progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        val item = selectedItem.value ?: return
        seekPosition.value = item.playStartTime + (item.playEndTime - item.playStartTime) * progress / 100
    }

    fun onPlayClick() {
        isPlay.value = isPlay.value != true
        timelineEvent.value = Unit
    }

    fun onScaleClick() {
        rotateEvent.value = Unit
    }

    fun onBackClick() {
        closeEvent.value = Unit
    }

    /** Opens the camera's player at the played time. */
    fun onCameraClick() {
        openCameraEvent.value = Unit
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        isPlay.value = false
        pauseEvent.value = Unit
    }
}
