/*
 * Specializes the shared Bluetooth connecting screen for an IoT hub whose hub object, id, name and
 * add flag are all stored in the arguments by newInstance. The LAN and Wi-Fi paths both lead to
 * IotHubLedFragment and differ only in isLan. The LTE path and getNextFragment both go to the hub
 * device list after the Bluetooth link is dropped.
 */
package com.milevo.toastcamui.install.fragment.iothub

import android.os.Bundle
import com.milevo.toastcamcore.hardware.bluetooth.device.IoTHub
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.BluetoothDeviceConnectingFragment
import com.milevo.toastcamui.install.fragment.BluetoothWiFiChangeFragment
import com.milevo.toastcamui.install.fragment.model.ConnectType

class IotHubConnectingFragment : BluetoothDeviceConnectingFragment() {

    override fun getBluetoothDevice(): IoTHub {
        // A missing "device" entry makes the cast throw, because null cannot be cast to the
        // non-null IoTHub.
        return arguments?.getParcelable<IoTHub>("device") as IoTHub
    }

    override fun createLanFragment(): BaseInstallFragment {
        // isAdd is true when no device id was passed, so newInstance("", ...) opens add mode.
        // serialNo throws if DeviceInstallManager.deviceName is still null.
        return IotHubLedFragment.create(
            isAdd = getDeviceSerial().isNullOrBlank(),
            macAddress = getBluetoothDevice().macAddress,
            deviceName = arguments?.getString("deviceName")
                ?: "",
            serialNo = DeviceInstallManager.deviceName!!,
            isLan = true
        )
    }

    override fun createWifiFragment(): BaseInstallFragment {
        return IotHubLedFragment.create(
            isAdd = getDeviceSerial().isNullOrBlank(),
            macAddress = getBluetoothDevice().macAddress,
            deviceName = arguments?.getString("deviceName")
                ?: "",
            serialNo = DeviceInstallManager.deviceName!!,
            isLan = false
        )
    }

    override fun createLteFragment() : BaseInstallFragment {
        // There is no hub-specific LTE screen, so this reuses getNextFragment, which also
        // disconnects Bluetooth.
        return getNextFragment()
    }

    override fun createDeviceInfoFragment(name: String, ssid: String): BluetoothWiFiChangeFragment {
        return BluetoothWiFiChangeFragment.newInstance(
            DeviceType.IOT_HUB,
            ConnectType.BLUETOOTH,
            name,
            ssid
        )
    }

    override fun getNextFragment(): BaseInstallFragment {
        // Any call, even one that only wants the fragment instance, drops the Bluetooth
        // connection.
        DeviceInstallManager.disconnectBluetoothDevice()
        return IotHubDeviceListFragment()
    }

    override fun getLayoutId(): Int = LayoutIds.iotHubConnecting

    override fun getDeviceSerial(): String {
        return arguments?.getString("deviceId") ?: ""
    }

    override fun shouldObserveNetworkType(): Boolean {
        // The flag is read under "idAdd", the same spelling newInstance writes. With no arguments
        // it defaults to true.
        return arguments?.getBoolean("idAdd") ?: true
    }

    override fun getDeviceType(): DeviceType {
        return DeviceType.IOT_HUB
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(
            deviceId: String,
            deviceName: String,
            hub: IoTHub,
            isAdd: Boolean
        ): IotHubConnectingFragment {
            return IotHubConnectingFragment().apply {
                arguments = Bundle().apply {
                    putString("deviceId", deviceId)
                    putString("deviceName", deviceName)
                    putParcelable("device", hub)
                    putBoolean("idAdd", isAdd)
                }
            }
        }
    }
}
