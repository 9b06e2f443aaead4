package com.milevo.toastcamui.install.fragment

import android.os.Bundle
import android.view.View
import com.milevo.toastcamcore.hardware.bluetooth.BluetoothClient
import com.milevo.toastcamcore.hardware.bluetooth.DiscoverManager
import com.milevo.toastcamcore.hardware.bluetooth.device.BluetoothDevice
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.controllerService
import com.milevo.toastcamcore.net.deviceService
import com.milevo.toastcamcore.net.model.Controllers
import com.milevo.toastcamcore.net.model.DeviceConfig
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.util.MessageHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wi-Fi change over Bluetooth: scans for the registered device (matched by the serial number of
 * controller getControllerId()), connects to it, reads its current name and Wi-Fi from the
 * server and goes on to createNext.
 */
abstract class BluetoothAutoConnectingFragment : BaseInstallFragment() {
    abstract fun createNext(name: String, ssid: String): BaseInstallFragment
    abstract fun connect(onDevice: (BluetoothDevice) -> Unit)
    abstract fun getControllerId(): String
    abstract fun getDeviceType(): DeviceType

    override fun getLayoutId(): Int = LayoutIds.fragment_bluetooth_camera_connecting
    override fun getNextFragment(): BaseInstallFragment? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        API.instance.controllerService.getInstalledController(getDeviceType()).enqueue(object : Callback<Controllers> {
            // Without the controller list there is no serial number to scan for: as on the LAN
            // path, the failed load is shown and the screen closes.
            override fun onFailure(call: Call<Controllers>, t: Throwable) {
                activity?.let {
                    MessageHelper.showToastResource(it, ToastCamResourceIds.lanChangeLoadFailed)
                    it.finish()
                }
            }

            override fun onResponse(call: Call<Controllers>, response: Response<Controllers>) {
                val serialNo = response.body()?.list?.firstOrNull { it.controllerId == getControllerId() }?.serialNo ?: return
                if (context == null) return
                connect { device ->
                    if (device.name.contains(serialNo)) {
                        DiscoverManager.stopScan(requireContext())
                        DeviceInstallManager.connectionStateCallback = { state ->
                            if (state == BluetoothClient.ConnectionState.CONNECTED) readConfig()
                        }
                        DeviceInstallManager.connectBluetoothDevice(requireActivity(), device)
                    }
                }
            }
        })
    }

    private fun readConfig() {
        val service = API.instance.deviceService
        when (getDeviceType()) {
            DeviceType.IOT_HUB -> service.getIotHubConfig(getControllerId())
            DeviceType.CAMERA -> service.getCameraConfig(getControllerId())
        }.enqueue(object : Callback<DeviceConfig> {
            override fun onFailure(call: Call<DeviceConfig>, t: Throwable) {
                navigateTo(createNext("", ""))
            }

            override fun onResponse(call: Call<DeviceConfig>, response: Response<DeviceConfig>) {
                val config = response.body()?.config
                navigateTo(createNext(config?.labelName.orEmpty(), config?.ssid.orEmpty()))
            }
        })
    }

    override fun onDestroyView() {
        DeviceInstallManager.connectionStateCallback = null
        context?.let { DiscoverManager.stopScan(it) }
        super.onDestroyView()
    }
}
