/*
 * Lets the user pick the Wi-Fi network the camera should join during Bluetooth setup.
 * onViewCreated registers apReceiver with the command map, and onScanStarted sends the BLE Wi-Fi
 * list command. The receiver accepts either a v1 WiFiModel or a v2 SSIDListResponse, adds their
 * access points on the UI thread, and returns a connection-status command. onScanStopped
 * unregisters the receiver. The "isAdd" flag from the arguments is passed on to each screen this
 * one opens.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import android.view.View
import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.WiFiModel
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.SSIDListResponse
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.WiFiListFragment

class BluetoothWiFiListFragment : WiFiListFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration comes before any scan starts, so early responses are not lost; it stays in
        // place until onScanStopped passes null.
        DeviceInstallManager.getCommandMap().registerWifiResult(apReceiver)
    }

    override fun onExtraButtonClick() {
        navigateTo(BluetoothWiFiManualFragment.newInstance(arguments?.getBoolean("isAdd") == true))
    }

    override fun onWifiSelected(item: WiFiAP) {
        val isAdd = arguments?.getBoolean("isAdd") == true
        // Open networks need no password, so they go straight to confirmation; every other type
        // goes to the setting screen to collect credentials.
        navigateTo(if (WiFiAP.Type.OPEN == item.type) {
            CameraWiFiConfirmFragment.newInstance(isAdd, item)
        } else {
            CameraWiFiSettingFragment.newInstance(isAdd, item)
        })
    }

    override fun onScanStarted() {
        DeviceInstallManager.sendCommand(DeviceInstallManager.getBleCommand().buildWiFiListCommand())
    }

    override fun getNextFragment(): BaseInstallFragment {
            val isAdd = arguments?.getBoolean("isAdd") ?: false
            // newInstance stores cameraName only when it is non-null, so a missing name becomes ""
            // here.
            val cameraName = arguments?.getString("cameraName") ?: ""
            return BluetoothSoundFragment.newInstance(isAdd, cameraName, isLan = false, isLTE = false)
        }

    override fun onScanStopped() {
        DeviceInstallManager.getCommandMap().registerWifiResult(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun updateApList(list: List<WiFiAP>?) {
        // Replies can arrive off the main thread; if the fragment is detached, activity is null
        // and the list is silently dropped.
        activity?.runOnUiThread {
            if (list.isNullOrEmpty()) {
                showEmptyState()
            } else {
                // Entries are only appended, and earlier results are not cleared here.
                list.forEach {
                    addAccessPoint(it)
                }
            }
        }
    }

    // Receives AP lists from both v1 and v2 Bluetooth responses
    private val apReceiver: (Any?) -> BluetoothCommand = {
        if (it is WiFiModel) {
            updateApList(it.aps)
        } else if (it is SSIDListResponse) {
            updateApList(it.aps)
        }
        DeviceInstallManager.getBleCommand().buildConStatusCommand()
    }

    companion object {

        fun newInstance(isAdd: Boolean, cameraName: String? = null) = BluetoothWiFiListFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isAdd", isAdd)
                cameraName?.let { putString("cameraName", it) }
            }
        }
    }
}
