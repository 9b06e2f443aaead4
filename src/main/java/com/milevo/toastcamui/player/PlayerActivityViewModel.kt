package com.milevo.toastcamui.player

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.component.livedata.ObserverTrackingLiveData
import com.milevo.toastcamui.component.livedata.Result
import com.milevo.toastcamui.player.model.CameraInfo

class PlayerActivityViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    val timestamp = MutableLiveData<Long>()
    val pendingTimestamp = MutableLiveData<Long>()

    //카메라 목록
    private val _cameraList = MutableLiveData<List<CameraInfo>>().apply { this.value = arrayListOf() }
    val cameraList: LiveData<List<CameraInfo>> get() = _cameraList
    //이전 선택 카메라 인덱스와 새로 선택된 카메라 인덱스
    val selectedIndices = MutableLiveData<List<Int>>().apply { this.value = emptyList() }
    //현재 카메라 포지션
    val position = MutableLiveData<Int>().apply { this.value = 0 }
    //선택된 카메라 정보
    val selectedCamera = MutableLiveData<CameraInfo?>().apply { this.value = null }

    //선택된 카메라 이름
    val cameraName = MutableLiveData<String>().apply { this.value = "" }
    val isShared = MutableLiveData<Boolean>().apply { this.value = false }
    val isDemo = MutableLiveData<Boolean>().apply { this.value = false }
    //알림 관련 UI 표시 여부
    val securityAlertVisible = MutableLiveData<Boolean>().apply { this.value = false }
    //샵 이름
    val shopName = MutableLiveData<String>().apply { this.value = "" }
    val isLandscape = MutableLiveData<Boolean>().apply { this.value = false }
    //멀티카메라, 단일카메라 구분
    val isSingleCamera = MutableLiveData<Boolean>().apply { this.value = true }
    //알림 쪽지 메시지
    val securityMessage = MutableLiveData<String?>()
    //카메라 목록이 비었을 때 발생하는 이벤트
    val noCameraEvent = MutableLiveData<Unit>()
    //선택된 카메라 변경시 카메라 이름과 권한 상태 갱신
    private val cameraObserver = Observer<CameraInfo?> {
        cameraName.value = it?.info?.labelName ?: ""
        isShared.value = it?.info?.hasClipPermission ?: false
        isDemo.value = it?.info?.hasConfigPermission ?: false
    }
    /**
     * Needs both the list and a selected camera. It throws when nothing is selected and gives -1
     * when the selected camera is not in the list.
     */
    val selectedIndex: Int get() = _cameraList.value!!.indexOf(selectedCamera.value!!)
    private val firmwareUpgradeAlertShown = MutableLiveData<Boolean>().apply { value = false }

    //메시지 카메라 상태 알림 UI 활성화 여부
    private fun updateSecurityAlert() {
        selectedCamera.value?.info?.let {
            // Left unchanged when no camera is selected. Otherwise the alert shows only while no
            // firmware-upgrade alert is up and the camera supports recording.
            securityAlertVisible.value = firmwareUpgradeAlertShown.value == false && it.isRecordingSupport
        }
    }
    //카메라 목록 로드
    fun loadCameras(
        isLandscape: Boolean,
        cameraId: String,
        isShared: Boolean,
        isDemo: Boolean,
        isSecurity: Boolean,
        timestamp: Long?,
        shopName: String?,
        cameraIds: ArrayList<String>?,
        cameraInfos: ArrayList<CameraInfo>?
    ) {
        this.shopName.value = shopName ?: ""
        this.isLandscape.value = isLandscape
        //알림 보기/받기 실행시 최초 Intent 카메라가 아닌 다른 카메라가 존재하면 멀티 카메라 플로우로...
        CameraRepository.loadCameraList(cameraId, cameraIds, cameraInfos, isShared, isDemo, timestamp) {
            if (it.isNullOrEmpty()) {
                noCameraEvent.value = Unit
            } else {
                isSecurityChecking.value = isSecurity
                // Single view whenever the flow is the security flow, or the list holds one
                // camera. For example, three cameras outside the security flow give false.
                isSingleCamera.value = !(!isSecurity && it.size > 1)


                val selectedIndex = it.indexOfFirst { it.info.id == cameraId }
                // An unmatched cameraId keeps the earlier selection. The selection is set before
                // the list, so list observers already see it.
                if (selectedIndex != -1) selectedCamera.value = it[selectedIndex]
                _cameraList.value = it
            }
        }
    }

    val selectedShopId = MutableLiveData<String>()
    fun selectShop(shopId: String) {
        selectedShopId.value = shopId
    }

    //설정 클릭 이벤트
    val settingsClickEvent = MutableLiveData<Unit>()
    fun fireSettingsClick() { settingsClickEvent.value = Unit }

    //뒤로가기 클릭 이벤트
    val backClickEvent = MutableLiveData<Unit>()
    fun fireBackClick() { backClickEvent.value = Unit }

    //재시도 트리거 이벤트
    val retryEvent = MutableLiveData<Unit>()
    fun fireRetry() { retryEvent.value = Unit }

    //알림 받기 해제 트리거 이벤트
    fun onSecurityHideClick() {
        CameraRepository.disableNotify(selectedCamera.value!!.info) {
            if (it) refreshSingleCameraFlag()
            else securityMessage.value = getApplication<Application>().getString(ToastCamResourceIds.securityHideFailed)
        }
    }

    private fun invalidateSecurityState() {
        // Runs the check only while the security flow is active.
        if (isSecurityChecking.value != true) return
        CameraRepository.checkNotifyOff(selectedCamera.value!!.info) {
            if (it) refreshSingleCameraFlag()
        }
    }

    private fun refreshSingleCameraFlag() {
        isSecurityChecking.value = false
        // Once notifications are off, the view is multi-camera only when more than one camera is
        // loaded.
        isSingleCamera.value = (_cameraList.value?.size ?: 0) <= 1
    }

    //카메라 선택시 멀티 카메라 뷰에서 사용됨 (기존 카메라 상태 처리 추가)
    fun selectCamera(cameraInfo: CameraInfo?) {
        // Re-selecting the current camera is a no-op, so its flags are never toggled off.
        if (cameraInfo == null || cameraInfo.selected) return
        if (_cameraList.value.isNullOrEmpty()) return

        cameraInfo.selected = true // 0.1. select new one
        // Assumes a camera is already selected.
        selectedCamera.value!!.selected = false // 0.2. release previous one

        // Built before selectedCamera is reassigned, so the pair is (previous, new) index.
        selectedIndices.value = listOf(selectedIndex, _cameraList.value!!.indexOf(cameraInfo))
        selectedCamera.value = cameraInfo
        // A new selection clears the firmware-alert flag, which also recomputes the security
        // alert.
        setFirmwareUpgradeAlert(false)
    }

    //카메라 슬라이딩 포지션 별 상태 및 관련 같은 자식 UI 및 알림 UI 변경 처리
    fun selectCameraByPosition(position: Int) {
        //옮겨가려는 화면이 존재할 경우
        if (_cameraList.value.isNullOrEmpty()) return

        // position must be a valid index into the current list.
        this.position.value = position
        //선택된 카메라 상태 변경 처리 및 상태 값들 업데이트
        selectCamera(_cameraList.value!![position])
    }

    //카메라 셋팅 실행시
    val settingsResult = ObserverTrackingLiveData<Result<Pair<CameraInfo.Info, Boolean>>>()
    fun onSettingClick() {
        //처리중에는 중복 실행 방지
        if (settingsResult.value?.isLoading == true) return

        // Without a selection, settingsResult keeps its previous value.
        val selectedCameraInfo = selectedCamera.value?.info ?: return
        settingsResult.value = Result.loading()
        CameraRepository.checkStreamOn(selectedCameraInfo) { result ->
            settingsResult.value = Result.success(selectedCameraInfo to result)
        }
    }

    //카메라 정보 갱신시 실행
    fun updateCamera(item: CameraInfo) {
        if (item.info.isDemo) {
            //데모 카메라는 단일 카메라로 선택 처리
            item.selected = true
            // A demo camera replaces the whole list with itself.
            _cameraList.value = listOf(item)
            selectedCamera.value = item
        } else {
            if (!item.hasCameraConfigInfo) return
            val itemIndex = _cameraList.value?.indexOfFirst { it.info.id == item.info.id } ?: return
            if (itemIndex == -1) return
            // A copy is edited so that observers receive a new list instance.
            val list = _cameraList.value?.toMutableList() ?: return
            if (list[itemIndex] == item) return

            item.selected = list[itemIndex].selected
            // Keeps the selection state and any loaded thumbnail from the entry being replaced. It
            // falls back to the info path.
            item.thumbnail = list[itemIndex].thumbnail ?: item.info.thumbnailPath
            list[itemIndex] = item
            _cameraList.value = list

            //상태 정보 변화를 즉시 반영한다.
            if (item.selected) {
                selectedCamera.value = item
                invalidateSecurityState()
            }
        }

        // Reached only after the demo path or a real replacement, not after the early returns.
        updateSecurityAlert()
    }

    fun setFirmwareUpgradeAlert(showingFirmwareUpgradeAlert: Boolean) {
        firmwareUpgradeAlertShown.value = showingFirmwareUpgradeAlert
        updateSecurityAlert()
    }

    val isSecurityChecking = MutableLiveData<Boolean>().apply { value = false }

    // Raised by the host; an observing screen sets it back to false as soon as it turns true
    val pendingFlag = MutableLiveData<Boolean>().apply { value = false }

    // Camera whose AI area settings are to be opened (set from the fragment's area setting button)
    val settingCameraId = MutableLiveData<String?>()
    fun openAreaSetting(cameraId: String?) { settingCameraId.value = cameraId }

    /**
     * Name and permission flags follow the selection only between start and stop. On registering,
     * the observer receives the current value.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        //선택된 카메라 변경 관찰 시작
        selectedCamera.observeForever(cameraObserver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        //선택된 카메라 변경 관찰 해제
        selectedCamera.removeObserver(cameraObserver)
    }
}
