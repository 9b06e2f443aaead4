/*
 * Lists the Wi-Fi access points an IoT hub reports over Bluetooth and routes the user to the next
 * Wi-Fi step. Starting a scan sends the Wi-Fi list command, the handler registered in
 * onViewCreated receives the hub's reply and posts the access points to the UI thread, and
 * stopping the scan unregisters that handler. The isAdd flag from the arguments travels into every
 * screen this one opens.
 */
package com.milevo.toastcamui.install.fragment.iothub

import android.os.Bundle
import android.view.View
import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.WiFiModel
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.SSIDListResponse
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.WiFiListFragment

class IotHubBluetoothWiFiListFragment : WiFiListFragment() {

    companion object {
        fun newInstance(
            isAdd: Boolean,
            macAddress: String? = null,
            deviceName: String? = null
        ): IotHubBluetoothWiFiListFragment {
            return IotHubBluetoothWiFiListFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isAdd", isAdd)
                    // macAddress and deviceName are stored only when non-null; getNextFragment
                    // turns a missing value into an empty string.
                    macAddress?.let { putString("macAddress", it) }
                    deviceName?.let { putString("deviceName", it) }
                }
            }
        }
    }

    // Handles both the v1 and v2 Wi-Fi list responses and answers with the next command.
    private val wifiResponseHandler: (commandResponse: Any?) -> BluetoothCommand? = { commandResponse ->
        when (commandResponse) {
            is WiFiModel -> {
                // v1 response; the connection status command below is returned for every response,
                // including a null one or one of neither type, which leaves the list untouched.
                updateWiFiList(commandResponse.aps)
            }
            is SSIDListResponse -> {
                updateWiFiList(commandResponse.aps)
            }
        }
        DeviceInstallManager.getBleCommand().buildConStatusCommand()
    }

    /**
     * Runs on the UI thread through the activity, so the update is dropped if the fragment has no
     * activity; a null or empty list shows the empty state, otherwise each access point is passed
     * to addAccessPoint in order.
     */
    private fun updateWiFiList(aps: List<WiFiAP>?) {
        activity?.runOnUiThread {
            if (aps.isNullOrEmpty()) {
                showEmptyState()
            } else {
                aps.forEach {
                    addAccessPoint(it)
                }
            }
        }
    }

    override fun getNextFragment(): BaseInstallFragment {
        val isAdd = arguments?.getBoolean("isAdd") == true
        val macAddress = arguments?.getString("macAddress") ?: ""
        val deviceName = arguments?.getString("deviceName") ?: ""
        // The serial number comes from the install manager's deviceName, not from the arguments,
        // and the !! throws if it is still null.
        val serialNumber = DeviceInstallManager.deviceName!!

        return IotHubLedFragment.create(
                isAdd = isAdd,
                macAddress = macAddress,
                deviceName = deviceName,
                serialNo = serialNumber,
                isLan = false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DeviceInstallManager.getCommandMap().registerWifiResult(wifiResponseHandler)
    }

    override fun onExtraButtonClick() {
        val isAdd = arguments?.getBoolean("isAdd") == true
        navigateTo(IotHubWiFiManualFragment.create(isAdd))
    }

    override fun onWifiSelected(item: WiFiAP) {
        val isAdd = arguments?.getBoolean("isAdd") == true
        navigateTo(
                if (WiFiAP.Type.OPEN == item.type) {
                    IotHubWiFiConformFragment.newInstance(isAdd, item)
                } else {
                    IotHubWiFiSettingFragment.newInstance(isAdd, item)
                }
        )
    }

    override fun onScanStarted() {
        DeviceInstallManager.sendCommand(DeviceInstallManager.getBleCommand().buildWiFiListCommand())
    }

    override fun onScanStopped() {
        DeviceInstallManager.getCommandMap().registerWifiResult(null)
    }
}
