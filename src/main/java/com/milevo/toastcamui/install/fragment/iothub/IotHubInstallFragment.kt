/*
 * Starts the IoT hub installation. Tapping next asks the install manager to start the Bluetooth
 * service. The result it reports through discoverCallback either opens the hub device list or
 * shows a dialog explaining why discovery cannot start.
 */
package com.milevo.toastcamui.install.fragment.iothub

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.milevo.toastcamcore.hardware.bluetooth.DiscoverManager
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.InstallDialogs

class IotHubInstallFragment: BaseInstallFragment() {

    override fun getLayoutId() = LayoutIds.W_IOTHUB_CONNECT_HOME

    /**
     * Returns null because this screen moves on only through discoverCallback.
     */
    override fun getNextFragment(): BaseInstallFragment? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(ViewIds.nextButton).setOnClickListener {
            // discoverCallback is declared below but is initialized with the instance, so it is
            // set before any click; activity!! throws if the fragment is detached.
            DeviceInstallManager.startBluetoothService(activity!!, discoverCallback)
        }
    }

    /**
     * Results not matched below fall to the else branch and leave the user on this screen with no
     * feedback.
     */
    private val discoverCallback: (result: DiscoverManager.PrepareResult) -> Unit = { result ->
        when(result) {
            DiscoverManager.PrepareResult.READY_TO_DISCOVER -> {
                navigateTo(IotHubDeviceListFragment())
            }
            DiscoverManager.PrepareResult.DISABLE_GPS -> {
                InstallDialogs.showLocationSettingsDialog(this)
            }
            DiscoverManager.PrepareResult.ALWAYS_REJECTED_GPS_PERMISSION -> {
                InstallDialogs.showPermissionDialog(this)
            }
            DiscoverManager.PrepareResult.NO_GPS_PERMISSION -> {
                InstallDialogs.showCancelMessage(this)
            }
            DiscoverManager.PrepareResult.NO_SUPPORT_BLE -> {
                InstallDialogs.showBleNotSupported(this)
            }
            else -> {
                // DO NOTHING.
            }
        }
    }
}
