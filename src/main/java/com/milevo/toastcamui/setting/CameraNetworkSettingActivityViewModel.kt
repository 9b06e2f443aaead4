/*
 * Holds the LiveData state for the camera network setting screen. loadCameraSettings requests
 * camera data from CameraSettingRepository and publishes the camera, config and network type from
 * its callback. It also sets a description message and the LTE/wire flag directly from the network
 * type. notifyDone signals the activity to show its guide dialog.
 */
package com.milevo.toastcamui.setting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraConfig
import com.milevo.toastcamcore.net.model.Network
import com.milevo.toastcamcore.net.model.NetworkConfig
import com.milevo.toastcamui.ToastCamResourceIds

class CameraNetworkSettingActivityViewModel(application: Application)
    : AndroidViewModel(application), LifecycleObserver {

    val messageLiveData = MutableLiveData<String>()
    val networkTypeLiveData = MutableLiveData<Network>()
    /**
     * Starts as false, and only LTE or WIRE set it to true.
     */
    val lteOrWireLiveData = MutableLiveData<Boolean>().also {
        it.value = false
    }
    val cameraLiveData = MutableLiveData<Camera>()
    val configLiveData = MutableLiveData<CameraConfig>()

    val doneLiveData = MutableLiveData<Unit>()

    fun loadCameraSettings(cameraId: String?, item: NetworkConfig.Item, networkType: Network) {
        // A null cameraId returns at once, so no message or flag is set either. The network type
        // is published only when the repository invokes this callback.
        CameraSettingRepository.loadCameraData(cameraId ?: return,
                false) { camera, config, _, _ ->
            cameraLiveData.value = camera
            configLiveData.value = config
            networkTypeLiveData.value = networkType
        }
        // Runs right after the request, without waiting for the callback. For example, WIFI sets
        // only the message and leaves the flag false.
        when (networkType) {
            Network.NONE -> {
                messageLiveData.value = getApplication<Application>().getString(ToastCamResourceIds.networkNoneDescription)
            }
            Network.WIFI -> {
                messageLiveData.value = getApplication<Application>().getString(ToastCamResourceIds.networkWifiDescription)
            }
            Network.LTE -> {
                lteOrWireLiveData.value = true
                messageLiveData.value = getApplication<Application>().getString(ToastCamResourceIds.networkLteDescription)
            }
            Network.WIRE -> {
                lteOrWireLiveData.value = true
                messageLiveData.value = getApplication<Application>().getString(ToastCamResourceIds.networkWireDescription)
            }
            else -> {
            }
        }
    }

    fun notifyDone() {
        // Setting Unit again re-emits to active observers, so each call can trigger the dialog
        // once more.
        doneLiveData.value = Unit
    }
}
