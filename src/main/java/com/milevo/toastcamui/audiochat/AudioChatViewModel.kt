/*
 * Holds the LiveData the audio chat screen binds to. It starts in CONNECTING with audio on, the
 * overlay hidden, "00:00" elapsed and no dots. loadEvent and finishEvent carry Unit and act as
 * one-shot signals for the activity.
 */
package com.milevo.toastcamui.audiochat

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcamcore.net.model.Camera

class AudioChatViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    val overlayVisible = MutableLiveData<Boolean>()
    val audioEnabled = MutableLiveData<Boolean>()
    val connectionState = MutableLiveData<State>()
    val cameraData = MutableLiveData<Camera>()
    val loadEvent = MutableLiveData<Unit>() // 카메라 정보 다시 받아오기.
    val errorMessage = MutableLiveData<String>()
    val statusText = MutableLiveData<String>()
    val finishEvent = MutableLiveData<Unit>() // 액티비티 종료
    val elapsedTime = MutableLiveData<String>()
    val dotsText = MutableLiveData<String>()

    init {
        cameraData.value = null
        connectionState.value = State.CONNECTING
        elapsedTime.value = "00:00"
        dotsText.value = ""

        audioEnabled.value = true
        overlayVisible.value = false
    }

    fun setAudioEnabled(isChecked: Boolean) {
        audioEnabled.value = isChecked
    }

    fun requestFinish() {
        finishEvent.value = Unit
    }

    fun setCameraData(camera: Camera) {
        cameraData.value = camera
    }

    /**
     * The state is set to CONNECTING before loadEvent, so the dots loop and the restarted views
     * see the connecting state.
     */
    fun reconnect() {
        connectionState.value = State.CONNECTING
        loadEvent.value = Unit
    }
}
