/*
 * Specializes the shared Bluetooth auto-connect screen for IoT hubs: scanning uses the hub
 * scanner, the controller id comes from the fragment arguments, and the next step is the Wi-Fi
 * change screen in Bluetooth mode. The id is read only under "deviceId", the key newInstance
 * writes, so building this fragment without newInstance leaves it empty.
 */
package com.milevo.toastcamui.install.fragment.iothub

import android.os.Bundle
import com.milevo.toastcamcore.hardware.bluetooth.DiscoverManager
import com.milevo.toastcamcore.hardware.bluetooth.device.BluetoothDevice
import com.milevo.toastcamcore.hardware.bluetooth.scanner.IoTHubScanner
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamui.install.fragment.BluetoothAutoConnectingFragment
import com.milevo.toastcamui.install.fragment.BluetoothWiFiChangeFragment
import com.milevo.toastcamui.install.fragment.model.ConnectType

class IotHubAutoConnectingFragment : BluetoothAutoConnectingFragment() {

    override fun createNext(name: String, ssid: String): BluetoothWiFiChangeFragment {
        return BluetoothWiFiChangeFragment.newInstance(
            DeviceType.IOT_HUB,
            ConnectType.BLUETOOTH,
            name,
            ssid
        )
    }

    override fun connect(onDevice: (BluetoothDevice) -> Unit) {
        // context!! throws if the fragment is detached when the scan is requested; each device the
        // scanner reports is passed straight to onDevice.
        DiscoverManager.startScan(IoTHubScanner::class.java, context!!, onDevice)
    }

    override fun getControllerId(): String {
        // Missing arguments or a missing id give an empty string, never null.
        return arguments?.getString("deviceId") ?: ""
    }

    override fun getDeviceType(): DeviceType = DeviceType.IOT_HUB

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(deviceId: String): IotHubAutoConnectingFragment {
            return IotHubAutoConnectingFragment().apply {
                arguments = Bundle().apply {
                    putString("deviceId", deviceId)
                }
            }
        }
    }
}
