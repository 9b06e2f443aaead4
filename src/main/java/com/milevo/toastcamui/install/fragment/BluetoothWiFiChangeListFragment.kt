/*
 * Lists the Wi-Fi access points the camera reports over Bluetooth and sends the user's choice to
 * the next step of the change flow. onViewCreated registers a result callback with the command
 * map. onScanStarted then sends a Wi-Fi list command, and onScanStopped clears the callback by
 * registering null. Replies come either as a v1 WiFiModel or a v2 SSIDListResponse, and both are
 * rendered through one method. An open network goes straight to confirmation with no password.
 * Other networks go to the setting fragment, and the extra button opens manual entry.
 */
package com.milevo.toastcamui.install.fragment

import android.os.Bundle
import android.view.View
import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.WiFiModel
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.SSIDListResponse
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.util.Logger
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.model.ConnectType

class BluetoothWiFiChangeListFragment : WiFiListFragment() {
    private val deviceTypeLazy = lazy { arguments?.getSerializable("deviceType") as DeviceType }
    private val cameraNameLazy = lazy { arguments?.getString("name") ?: throw NullPointerException() }
    private val cameraSsidLazy = lazy { arguments?.getString("ssid") ?: throw NullPointerException() }
    /**
     * Both reply types give a list of access points. Whatever the reply type, even one that
     * matches neither branch, the callback returns a connection-status command built from the
     * shared BLE command builder.
     */
    private val onWiAiApReceive: (Any) -> BluetoothCommand = { response: Any ->
        when(response) {
            is WiFiModel -> renderApList(response.aps)
            is SSIDListResponse -> {
                Logger.debug(response.toString())
                renderApList(response.aps)
            }
        }
        DeviceInstallManager.getBleCommand().buildConStatusCommand()
    }

    private fun renderApList(aps: List<WiFiAP>?) {
        // The list is posted to the UI thread through the activity. If the fragment has no
        // activity, the list is dropped without a trace.
        activity?.runOnUiThread {
            // A null or empty list shows the empty state. Otherwise each access point is added one
            // at a time, so three access points give three addAccessPoint calls.
            if (aps != null && aps.isNotEmpty()) {
                for (ap in aps) {
                    addAccessPoint(ap)
                }
            } else {
                showEmptyState()
            }
        }
    }

    private fun getDeviceType(): DeviceType = deviceTypeLazy.value
    private fun getCameraName(): String = cameraNameLazy.value
    private fun getCameraSSID(): String = cameraSsidLazy.value

    companion object Factory {
        @JvmStatic
        fun newInstance(type: DeviceType, name: String, ssid: String) = BluetoothWiFiChangeListFragment().apply {
            arguments = Bundle().apply {
                putSerializable("deviceType", type)
                putString("name", name)
                putString("ssid", ssid)
            }
        }
    }

    /**
     * Going back returns to the change screen, which is rebuilt with ConnectType.BLUETOOTH and the
     * same device type, name and SSID.
     */
    override fun getNextFragment(): BaseInstallFragment = BluetoothWiFiChangeFragment.newInstance(getDeviceType(), ConnectType.BLUETOOTH, getCameraName(), getCameraSSID())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback is registered each time the view is created and is cleared only when the
        // scan stops.
        DeviceInstallManager.getCommandMap().registerWifiResult(onWiAiApReceive)
    }

    override fun onExtraButtonClick() {
        navigateTo(
            BluetoothWiFiChangeManualFragment.newInstance(getDeviceType(), getCameraName(), getCameraSSID())
        )
    }

    override fun onWifiSelected(item: WiFiAP) {
        navigateTo(
            if(WiFiAP.Type.OPEN == item.type) {
                BluetoothWiFiChangeConformFragment.getFragment(getDeviceType(), item, null, getCameraName(), getCameraSSID(), null)
            } else {
                BluetoothWiFiChangeSettingFragment.newInstance(getDeviceType(), item, getCameraName(), getCameraSSID())
            }
        )
    }

    override fun onScanStarted() {
        DeviceInstallManager.sendCommand(DeviceInstallManager.getBleCommand().buildWiFiListCommand())
    }

    override fun onScanStopped() {
        DeviceInstallManager.getCommandMap().registerWifiResult(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
