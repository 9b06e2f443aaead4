/*
 * Starts automatic Bluetooth connection for a camera. connect runs a camera-specific Bluetooth
 * scan and passes every device found to the base class callback. createNext builds the Wi-Fi
 * change screen tagged as a camera reached over Bluetooth.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import com.milevo.toastcamcore.hardware.bluetooth.DiscoverManager
import com.milevo.toastcamcore.hardware.bluetooth.device.BluetoothDevice
import com.milevo.toastcamcore.hardware.bluetooth.scanner.BluetoothCameraScanner
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamui.install.fragment.BluetoothAutoConnectingFragment
import com.milevo.toastcamui.install.fragment.BluetoothWiFiChangeFragment
import com.milevo.toastcamui.install.fragment.model.ConnectType

class CameraAutoConnectingFragment : BluetoothAutoConnectingFragment() {
    override fun createNext(name: String, ssid: String) =
        BluetoothWiFiChangeFragment.newInstance(DeviceType.CAMERA, ConnectType.BLUETOOTH, name, ssid)

    override fun connect(onDevice: (BluetoothDevice) -> Unit) {
        // context!! requires the fragment to be attached when the scan begins.
        DiscoverManager.startScan(BluetoothCameraScanner::class.java, context!!, onDevice)
    }

    override fun getControllerId(): String {
        // Returns "" when arguments are missing or when newInstance was given a null deviceId.
        return arguments?.getString("deviceId") ?: ""
    }

    override fun getDeviceType(): DeviceType {
        return DeviceType.CAMERA
    }

    companion object {
        @JvmStatic
        fun newInstance(deviceId: String?): CameraAutoConnectingFragment {
            val args = Bundle()
            args.putString("deviceId", deviceId)

            val fragment =
                CameraAutoConnectingFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
