/*
 * Holds the state of a camera settings screen as LiveData and updates it from
 * CameraSettingRepository callbacks. loadCamera must run first: it stores the camera id and shared
 * flag that later writes, reloads and the delete reuse, and it fills the camera, config, geofence,
 * notify and tab data. setValue sends one setting change per item type, and each completed write
 * calls fetchData with that type's code so all four models are re-read and the screen is told
 * which position to update. Failures appear through errorMessage, while closeEvent, deleteSuccess
 * and doorlockResult carry one-shot outcomes for the observer.
 */
package com.milevo.toastcamui.setting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcamcore.net.OnOff
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraConfig
import com.milevo.toastcamcore.net.model.CameraGeofence
import com.milevo.toastcamcore.net.model.CameraNotify
import com.milevo.toastcamui.R
import com.milevo.toastcamui.setting.model.SettingItemType

class CameraSettingActivityViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    /**
     * Starts as an empty list, so observers see no tabs rather than null until loadCamera
     * succeeds.
     */
    private val tabs = MutableLiveData<List<SettingTab>>().apply { this.value = listOf() }
    private val dismissEvent = MutableLiveData<Unit>()
    /**
     * Set only by loadCamera; calls made before it send an empty id.
     */
    private var cameraId: String = ""
    private var shared: Boolean = false

    private val camera = MutableLiveData<Camera>()
    private val config = MutableLiveData<CameraConfig>()
    private val geofence = MutableLiveData<CameraGeofence>()
    private val notify = MutableLiveData<CameraNotify>()

    private val loading = MutableLiveData<Boolean>()
    private val errorMessage = MutableLiveData<String>()
    private val closeEvent = MutableLiveData<Unit>()
    private val progressVisible = MutableLiveData<Boolean>().apply { this.value = false }
    /**
     * Separate from loading: true only while a fetchData reload is in flight.
     */
    private val fetching = MutableLiveData<Boolean>().apply { this.value = false }
    private val refreshEvent = MutableLiveData<Unit>()
    private val targetPosition = MutableLiveData<Int>()
    private val deleteSuccess = MutableLiveData<Unit>()
    private val locationAgreed = MutableLiveData<Boolean>()


    /**
     * A null camera means the first load failed, so the default error text is posted and
     * closeEvent asks the screen to close. On success the tabs are rebuilt from the returned
     * camera. The callback uses LiveData setValue, so the repository must invoke it on the main
     * thread.
     */
    fun loadCamera(cid: String, isShared: Boolean) {
        this.cameraId = cid
        this.shared = isShared

        CameraSettingRepository.loadCameraData(cid, isShared) { camera, config, geofence, notify ->
            if (camera == null) {
                this@CameraSettingActivityViewModel.errorMessage.value =
                        getApplication<Application>().getString(R.string.error_default)
                closeEvent.value = Unit
            } else {
                this@CameraSettingActivityViewModel.camera.value = camera
                this@CameraSettingActivityViewModel.config.value = config
                this@CameraSettingActivityViewModel.geofence.value = geofence
                this@CameraSettingActivityViewModel.notify.value = notify

                this@CameraSettingActivityViewModel.tabs.value = CameraSettingRepository.getSettingTabs(camera)
            }
        }
    }

    fun hideProgress() {
        progressVisible.value = false
    }

    //위치 정보 동의 체크용
    fun loadLocationAuthority() {
        // Stores the agreement flag exactly as the repository reports it; observers of
        // locationAgreed act on it.
        CameraSettingRepository.requestOkNok { isAgreed ->
            this.locationAgreed.value = isAgreed
        }
    }

    /**
     * value holds the arguments in order. Every branch reads value[0], so an empty vararg throws,
     * and DETECT_TYPE also reads value[1]. Item types without a branch are ignored. A completed
     * write calls fetchData(type.code), which reloads the models and posts that code to
     * targetPosition.
     */
    fun setValue(type: SettingItemType, vararg value: String) {
        when (type) {
            SettingItemType.CAMERA_ON_OFF -> {
                // Only the on/off branch toggles loading around its request.
                loading.value = true
                // The argument is compared with "on" ignoring case, so "ON" passes true to
                // OnOff.fromValue and "off" or an empty string passes false.
                CameraSettingRepository.setCameraOnOff(cameraId, shared, OnOff.fromValue(value[0].equals("on", ignoreCase = true))) {
                    loading.value = false
                    fetchData(type.code)
                }
            }
            SettingItemType.NAME -> {
                CameraSettingRepository.setCameraName(cameraId, shared, value[0]) {
                    fetchData(type.code)
                }
            }
            SettingItemType.TIMEZONE -> {
                CameraSettingRepository.setCameraSound(cameraId, shared, value[0]) {
                    fetchData(type.code)
                }
            }
            SettingItemType.RESOLUTION -> {
                // Unlike most branches, this call and the RETURN_TO_HOME call pass no shared flag.
                CameraSettingRepository.setCameraRecord(cameraId, value[0]) {
                    fetchData(type.code)
                }
            }
            SettingItemType.RATE -> {
                CameraSettingRepository.setCameraAlarm(cameraId, shared, value[0]) {
                    fetchData(type.code)
                }
            }
            SettingItemType.NIGHT_VISITON -> {
                CameraSettingRepository.setCameraSchedule(cameraId, shared, value[0]) {
                    fetchData(type.code)
                }
            }
            SettingItemType.LED -> {
                CameraSettingRepository.setCameraValue(cameraId, shared, value[0]) {
                    fetchData(type.code)
                }
            }
            SettingItemType.MIRROR -> {
                CameraSettingRepository.setCameraLevel(cameraId, shared, value[0]) {
                    fetchData(type.code)
                }
            }
            SettingItemType.MIC -> {
                CameraSettingRepository.setCameraOption(cameraId, shared, value[0]) {
                    fetchData(type.code)
                }
            }
            SettingItemType.MIC_VOLUME -> {
                CameraSettingRepository.setCameraMode(cameraId, shared, value[0]) {
                    fetchData(type.code)
                }
            }
            SettingItemType.PUSH -> {
                CameraSettingRepository.setCameraProfile(cameraId, shared, value[0]) {
                    fetchData(type.code)
                }
            }
            SettingItemType.RETURN_TO_HOME -> {
                CameraSettingRepository.setCameraPower(cameraId, OnOff.fromValue(value[0].equals("on", ignoreCase = true))) {
                    fetchData(type.code)
                }
            }
            SettingItemType.MOTION -> {
                CameraSettingRepository.setStreamStatus(cameraId, shared, value[0]) {
                    fetchData(type.code)
                }
            }
            SettingItemType.DETECT_TYPE -> {
                // Each flag is true only for "true" in any case, so ("TRUE", "no") passes true and
                // then false.
                CameraSettingRepository.updateTwoOnOff(cameraId,
                        OnOff.fromValue(value[0].equals("true", ignoreCase = true)),
                        OnOff.fromValue(value[1].equals("true", ignoreCase = true))) {
                    fetchData(type.code)
                }
            }
            else -> {}
        }
    }


    fun showProgress() {
        progressVisible.value = true
    }

    /**
     * A null response posts the default error. An unsuccessful response posts the server's msg, or
     * the default text when msg is null. Success only fires deleteSuccess and leaves any follow-up
     * to the observer.
     */
    fun deleteCamera() {
        CameraSettingRepository.requestCameraAction(cameraId, shared) {
            if (it == null) {
                this@CameraSettingActivityViewModel.errorMessage.value = getApplication<Application>().getString(R.string.error_default)
            } else {
                if (it.isSuccessful) {
                    this@CameraSettingActivityViewModel.deleteSuccess.value = Unit
                } else {
                    this@CameraSettingActivityViewModel.errorMessage.value = it.msg
                            ?: getApplication<Application>().getString(R.string.error_default)
                }
            }
        }
    }

    fun refresh() {
        fetchData()
    }

    /**
     * With no argument, as refresh calls it, a successful reload fires refreshEvent for a full
     * redraw. With a type code it posts that code to targetPosition instead. Unlike loadCamera, a
     * null camera here posts an error without closing the screen, and the tabs are not rebuilt.
     */
    fun fetchData(cameraStringType: Int? = null) {
        fetching.value = true

        CameraSettingRepository.loadCameraData(cameraId, shared) { camera, config, geofence, notify ->

            getFetching().value = false

            if (camera == null) {
                errorMessage.value = getApplication<Application>().getString(R.string.error_default)
            } else {
                this@CameraSettingActivityViewModel.camera.value = camera
                this@CameraSettingActivityViewModel.config.value = config
                this@CameraSettingActivityViewModel.geofence.value = geofence
                this@CameraSettingActivityViewModel.notify.value = notify

                if (cameraStringType == null) {
                    refreshEvent.value = Unit
                } else {
                    targetPosition.value = cameraStringType
                }
            }


        }

    }

    fun getFetching(): MutableLiveData<Boolean> {
        return fetching
    }

    fun getTabs() = tabs

    fun getDismissEvent() = dismissEvent

    fun getDeleteSuccess() = deleteSuccess

    fun getLocationAgreed() = locationAgreed

    fun getCamera() = camera

    fun getConfig() = config

    fun getGeofence() = geofence

    fun getNotify() = notify

    /**
     * Receives "0" on success, or one of the forwarded server error codes unchanged.
     */
    private val doorlockResult = MutableLiveData<String>()

    /**
     * 서버에서 도어락 허브 모드를 조회하고 결과 코드를 전달
     */
    fun checkDoorlockHubMode() {
        loading.value = true
        // loading is cleared first on every outcome. A null response posts the default error.
        // Success posts "0". The codes "-6001" and "-6002" go to doorlockResult as they are, and
        // "-6000" posts the default error text. Any other code leaves both doorlockResult and
        // errorMessage untouched.
        CameraSettingRepository.invokeDoorlockHubAction {
            loading.value = false

            if (it == null) {
                errorMessage.value = getApplication<Application>().getString(R.string.error_default)
            } else {
                if (it.isSuccessful) {
                    doorlockResult.value = "0"
                } else
                    when (it.errorCode) {
                        "-6001" -> doorlockResult.value = "-6001"
                        "-6002" -> doorlockResult.value = "-6002"
                        "-6000" -> errorMessage.value = getApplication<Application>().getString(R.string.error_default)

                    }
            }

        }

    }


    /**
     * Returned as MutableLiveData, like the other getters, so callers can write to it as well as
     * observe it.
     */
    fun getDoorlockResult(): MutableLiveData<String> {
        return doorlockResult
    }

    fun getLoading() = loading

    fun getErrorMessage() = errorMessage

    fun getCloseEvent() = closeEvent

    fun getProgressVisible() = progressVisible

    fun getRefreshEvent() = refreshEvent

    fun getTargetPosition() = targetPosition
}
