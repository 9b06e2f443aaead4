package com.milevo.toastcamui.audiochat

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcamcore.net.model.Camera

/**
 * Holds the audio chat screen state, observed through data binding and by the activity.
 */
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

    /**
     * Starts in CONNECTING with "00:00" elapsed and no dots, so the first tick shows ".".
     */
    init {
        cameraData.n(null)
        connectionState.n(State.CONNECTING)
        elapsedTime.n("00:00")
        dotsText.n("")

        audioEnabled.n(true)
        overlayVisible.n(false)
    }

    fun setAudioEnabled(isChecked: Boolean) {
        audioEnabled.n(isChecked)
    }

    fun requestFinish() {
        finishEvent.n(Unit)
    }

    fun setCameraData(camera: Camera) {
        cameraData.n(camera)
    }

    fun reconnect() {
        // Set to CONNECTING before loadEvent so the state is already connecting when the camera is
        // reloaded.
        connectionState.n(State.CONNECTING)
        loadEvent.n(Unit)
    }
}
