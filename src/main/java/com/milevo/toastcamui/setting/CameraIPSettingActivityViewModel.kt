package com.milevo.toastcamui.setting

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.model.Empty
import com.milevo.toastcamcore.net.model.NetworkConfig
import com.milevo.toastcamui.setting.fragment.NetworkSettingItemFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CameraIPSettingActivityViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    private val job = Job()

    private val scope = CoroutineScope(Dispatchers.Main + job)

    /** DHCP 활성화 상태 */
    val dhcpEnabled = MutableLiveData<Boolean>()

    /** 입력 값 유효성 및 변경 여부에 따른 적용 가능 상태 */
    val editable = MutableLiveData<Boolean>()

    /** IP 입력 값 */
    val ipInput = MutableLiveData<String>()

    /** subnetmask 입력 값 */
    val subnetmaskInput = MutableLiveData<String>()

    /** Gateway 입력 값 */
    val gatewayInput = MutableLiveData<String>()

    /** 설정 대상 디바이스 ID */
    private var deviceId: String? = null

    /** 설정 대상 디바이스 유형 */
    private var deviceType = DeviceType.CAMERA

    /** IP 설정 항목, UI 의 초기값 */
    private var item: NetworkConfig.Item? = null

    /** 설정 적용 중 여부 */
    val saving = MutableLiveData<Boolean>()

    /** 설정 적용 결과, null 이면 초기 상태 */
    val saveResult = MutableLiveData<Boolean>()

    /** IP 입력 값의 유효성 */
    val ipValid = MutableLiveData(true)

    private val ipObserver = Observer<String> {
        // The error flag is cleared on each edit and set again only by the debounced check.
        ipValid.value = true

        validate()
    }

    /** subnet mask 입력 값의 유효성 */
    val subnetmaskValid = MutableLiveData(true)

    private val subnetmaskObserver = Observer<String> {
        subnetmaskValid.value = true

        validate()
    }

    /** Gateway 입력 값의 유효성 */
    val gatewayValid = MutableLiveData(true)

    private val gatewayObserver = Observer<String> {
        gatewayValid.value = true

        validate()
    }

    /** 네트워크 설정 완료 플래그 */
    val networkConfigured = MutableLiveData<Boolean>()

    /** 입력 값 변경 여부 */
    private fun isConfigChanged(item: NetworkConfig.Item): Boolean =
        item.isDHCP || ipInput.value != item.localIp || subnetmaskInput.value != item.subnetmask || gatewayInput.value != item.gateway

    /** IP 주소 유효성 검사 */
    private fun isValidIp(ip: String?): Boolean {
        if( ip == null || ip.isBlank()  )  return false

        return Patterns.IP_ADDRESS.matcher(ip).matches()
    }

    private var validateJob: Job? = null

    /** 모든 입력 값의 유효성 확인 후 적용 가능 여부 결정 */
    private fun validate() {
        // DHCP OFF 및 모두 유효한 경우에만
        validateJob?.cancel()


        validateJob = scope.launch(Dispatchers.Main) {

            // Debounce: every input change cancels the pending check, so only the last edit made
            // within 250 ms is evaluated.
            delay(250)

            val ipii = ipInput.value
            var valid = false
            // A blank field shows no error flag, but valid stays false, so editable stays false
            // until every field is filled.
            if( ipii == null || ipii.isBlank() ){
                ipValid.value = true
            }else{
                ipValid.value = isValidIp(ipii)
                valid = ipValid.value == true
            }

            val subnetmaskii = subnetmaskInput.value
            if( subnetmaskii == null || subnetmaskii.isBlank() ){
                subnetmaskValid.value = true
                valid = false
            }else{
                subnetmaskValid.value = isValidIp(subnetmaskii)
                valid = valid && subnetmaskValid.value == true
            }

            val gatewayii = gatewayInput.value
            if( gatewayii == null || gatewayii.isBlank() ){
                gatewayValid.value = true
                valid = false
            }else{
                gatewayValid.value = isValidIp(gatewayii)
                valid = valid && gatewayValid.value == true
            }

            if( dhcpEnabled.value == false ){
                if (valid) {
                    val current = item
                    // With DHCP off, valid input still needs a stored item and a difference from
                    // it. Without a stored item nothing is editable.
                    valid = current != null && isConfigChanged(current)
                }
            }

            // DHCP 가 꺼져 있고 모든 입력 값이 유효하며 변경된 경우에만 true
            editable.value = (dhcpEnabled.value == false && valid)
        }
    }


    /** 네트워크 설정이 완료될 때까지 반복 확인 */
    private fun checkNetwork() {
        // deadline 을 세팅 (현재 시간 + 120,000 = 2분뒤 )
        if (deadline == null) deadline = System.currentTimeMillis() + 120 * 1000

        // deadline 이 지나면 확인을 멈추고 저장된 설정으로 되돌림
        else if (System.currentTimeMillis() > deadline!!) {
            applyStoredConfig()
            return
        }

        // Only one poll may be pending. A repeated call replaces the earlier one.
        networkJob?.cancel()
        networkJob = scope.launch(Dispatchers.Main) {
            // 네트워크 확인 주기
            delay(5 * 1000)

            NetworkSettingItemFactory.loadNetworkConfig(
                deviceType,
                deviceId!!
            ) { config ->
                // 네트워크 설정 데이터가 있는 경우에만 처리
                if (config != null) {
                    if (dhcpEnabled.value == true) {
                        // DHCP 활성화일 때 DHCP 네트워크인지 확인
                        if (config.isDHCP) {
                            networkConfigured.value = true
                            setConfig(deviceId!!, deviceType, config)
                        }
                        // 아직 설정이 완료되지 않은 경우
                        else if (this@CameraIPSettingActivityViewModel.networkJob != null) {
                            checkNetwork()
                        } else {
                            applyStoredConfig()
                        }
                    }
                    // 아직 사용자 정의 값으로 변경되지 않은 경우
                    else if (isConfigChanged(config)) {
                        if (this@CameraIPSettingActivityViewModel.networkJob != null) {
                            checkNetwork()
                        } else {
                            applyStoredConfig()
                        }
                    }
                    // 사용자 정의 값으로 변경된 경우
                    else {
                        networkConfigured.value = true
                        setConfig(deviceId!!, deviceType, config)
                    }
                    // 네트워크 설정 데이터가 아직 없는 경우
                } else if (this@CameraIPSettingActivityViewModel.networkJob != null) {
                    checkNetwork()
                } else {
                    applyStoredConfig()
                }
            }
        }
    }

    private fun applyStoredConfig() {
        networkJob?.cancel()
        networkJob = null
        deadline = null
        networkConfigured.value = false
        // Requires setConfig to have run first. Otherwise the !! calls throw.
        setConfig(deviceId!!, deviceType, item!!)
    }

    /** 설정 대상 디바이스, 설정 항목을 지정 */
    fun setConfig(deviceId: String, deviceType: DeviceType, item: NetworkConfig.Item) {
        this.deviceId = deviceId
        this.deviceType = deviceType
        this.item = item
        // With the observers attached, these assignments schedule validate(), which recomputes
        // editable after its delay.
        dhcpEnabled.value = item.isDHCP
        ipInput.value = item.localIp
        subnetmaskInput.value = item.subnetmask
        gatewayInput.value = item.gateway
        saving.value = false

        editable.value = false

    }

    /** 네트워크 설정 확인 마감 시각 */
    private var deadline: Long? = null

    /** 요청한 네트워크 설정 완료를 기다리는 잡 */
    private var networkJob: Job? = null

    /** 설정 적용 */
    fun save() {
        saving.value = true
        val networkCallback: (Empty?) -> Unit = {
            if (it != null && it.isSuccessful) {
                saveResult.value = true
                // On success saving stays true until a later setConfig resets it, either from a
                // matching config or from the stored one.
                deadline = null
                checkNetwork()
            } else {
                saveResult.value = false
                saving.value = false
            }
        }
        // With DHCP on, deleteDevice is requested instead of a static address.
        if (dhcpEnabled.value == true)
            NetworkSettingItemFactory.deleteDevice(deviceType, deviceId!!, networkCallback)
        else
            NetworkSettingItemFactory.setStaticIpConfig(
                deviceType,
                deviceId!!,
                ipInput.value!!,
                subnetmaskInput.value!!,
                gatewayInput.value!!,
                networkCallback
            )
    }

    /** DHCP 사용 여부 변경 */
    fun setDhcp(isDhcp: Boolean) {
        dhcpEnabled.value = isDhcp

        if(isDhcp){
            // DHCP 이면 입력 값 유효성 확인이 필요 없다.
            validateJob?.cancel()
            // Switching to DHCP is applicable only when the stored item is not already DHCP.
            editable.value = !(item!!.isDHCP)
        }else{
            // DHCP 가 아니면 validate() 를 기동 시켜 주어야 한다.
            validate()
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Cancelling the parent job also stops any pending validation and polling coroutines
        // started in scope.
        job.cancel()
    }

    /**
     * observeForever has no lifecycle, so these observers must be removed explicitly.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // 입력 값 변경 감지 해제
        ipInput.removeObserver(ipObserver)
        subnetmaskInput.removeObserver(subnetmaskObserver)
        gatewayInput.removeObserver(gatewayObserver)

        // 입력 값 유효성 확인 잡 취소
        validateJob?.cancel()
        validateJob = null
        // 네트워크 설정 확인 잡 취소
        networkJob?.cancel()
        networkJob = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onStart() {
        // 입력 값 변경 감지
        ipInput.observeForever(ipObserver)
        subnetmaskInput.observeForever(subnetmaskObserver)
        gatewayInput.observeForever(gatewayObserver)
    }
}
