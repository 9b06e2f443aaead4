/*
 * Holds the PTZ screen's state as LiveData and forwards commands to PtzRepository. loadCamera must
 * run first. It stores the camera, sets the zoom and pan/tilt support flags, and starts the stream
 * URI lookup. The direction listener reads the camera id from that stored camera.
 */
package com.milevo.toastcamui.ptz

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcamcore.net.model.Camera

class PtzViewModel(app : Application) : AndroidViewModel(app), LifecycleObserver {
    val cameraData = MutableLiveData<Camera>()
    val playUrlData = MutableLiveData<Uri>()
    val zoomSupported = MutableLiveData<Boolean>()
    val ptSupported = MutableLiveData<Boolean>()

    val finishEvent = MutableLiveData<Unit>()

    /**
     * Starts at false, so the activity attaches no touch listener until setEnabled(true).
     */
    val enabledData = MutableLiveData<Boolean>().also {
        it.value = false
    }

    fun setEnabled(enable: Boolean) {
        enabledData.value = enable
    }

    var ptzSpeed = 5
    enum class Direction(val value : String) {
        LEFT_TOP("0x0702"), TOP("0x0402"), RIGHT_TOP("0x0802"),
        LEFT("0x0504"), STOP("0x0303"), RIGHT("0x0502"),
        LEFT_BOTTOM("0x0704"), BOTTOM("0x0404"), RIGHT_BOTTOM("0x0804"),
        ZOOM_OUT("0x0304"), ZOOM_IN("0x0302");
    }

    /**
     * The id lookup throws if loadCamera has not run or the camera has no id. When isPressure is
     * true, STOP is sent; otherwise the given direction is sent at ptzSpeed.
     */
    val onPtzListener : (direction : Direction, isPressure : Boolean) -> Unit = { direction, isPressure ->
        val camId = cameraData.value?.id!!

        if(isPressure)
            PtzRepository.sendDirection(camId, Direction.STOP, ptzSpeed)
        else
            PtzRepository.sendDirection(camId, direction, ptzSpeed)
    }

    /**
     * A tap zooms in over the whole view at scale 1, while touch zooms use a quarter of the view
     * size in either direction.
     */
    fun sendPtzTap(camId: String, x: Number, y: Number, width: Number, height: Number) {
        PtzRepository.sendZoom(camId, true, 1f, x, y, width, height)
    }

    fun sendPtzTouch(camId: String, isZoomIn : Boolean, x: Number, y: Number, width: Number, height: Number) {
        PtzRepository.sendZoom(camId, isZoomIn, 0.25f, x, y, width, height)
    }


    fun loadCamera(camera : Camera) {
        cameraData.value = camera

        // Each flag is true only when the camera reports exactly 1.
        zoomSupported.value = camera.isZoomSupport == 1
        ptSupported.value = camera.isPTSupport == 1

        PtzRepository.getPlayUrl(camera) {
            // A failed lookup leaves any earlier URI in playUrlData unchanged.
            if(it != null)
                playUrlData.value = it
        }
    }

    fun requestFinish() {
        finishEvent.value = Unit
    }
}
