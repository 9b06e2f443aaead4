/*
 * Lists nearby Wi-Fi networks during a LAN network change and routes the chosen one to the next
 * setup screen. onScanStarted asks DeviceInstallManager to start the Bluetooth service, and
 * prepareResultListener receives the result. On a ready result it starts WiFiScanner. On a
 * location problem it stops scanning, shows the empty state and opens the dialog that matches the
 * problem. Scanner callbacks are posted to the UI thread, where they add list entries or show the
 * empty state.
 */
package com.milevo.toastcamui.install.fragment

import android.os.Bundle
import com.milevo.toastcamcore.hardware.bluetooth.DiscoverManager
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamcore.hardware.wifi.WiFiScanner
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.camera.BarcodeWiFiConformFragment
import com.milevo.toastcamui.install.fragment.camera.BarcodeWiFiManualFragment
import com.milevo.toastcamui.install.fragment.camera.BarcodeWiFiSettingFragment
import com.milevo.toastcamui.install.fragment.model.GenerationType

class LanChangeWiFiListFragment : WiFiListFragment() {

    companion object {
        @JvmStatic
        fun newInstance(generationType: GenerationType): LanChangeWiFiListFragment =
                LanChangeWiFiListFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("generationType", generationType)
                    }
                }
    }

    private val generationType: GenerationType by lazy {
        arguments!!.getSerializable("generationType") as GenerationType
    }

    // Starts the scan once discovery is ready; otherwise stops scanning and tells the user why.
    private val prepareResultListener : (DiscoverManager.PrepareResult) -> Unit = { result ->
        when (result) {
            // Only this result starts the scan. Each handled failure below stops any running scan
            // before showing its dialog.
            DiscoverManager.PrepareResult.READY_TO_DISCOVER -> {
                scanWifi()
            }
            DiscoverManager.PrepareResult.DISABLE_GPS -> {
                onScanStopped()
                showEmptyState()

                InstallDialogs.showLocationSettingsDialog(this)
            }
            DiscoverManager.PrepareResult.ALWAYS_REJECTED_GPS_PERMISSION -> {
                onScanStopped()
                showEmptyState()

                InstallDialogs.showPermissionDialog(this)
            }
            DiscoverManager.PrepareResult.NO_GPS_PERMISSION -> {
                onScanStopped()
                showEmptyState()

                InstallDialogs.showCancelMessage(this)
            }
            else -> Unit
        }
    }

    private fun scanWifi() {
        // context!! throws if the fragment is detached. The first callback adds each reported
        // access point and the second shows the empty state. Both run on the UI thread and are
        // dropped if the activity is gone.
        WiFiScanner.startScan(context!!, {
            activity?.runOnUiThread {
                addAccessPoint(it)
            }
        }, {
            activity?.runOnUiThread {
                showEmptyState()
            }
        })
    }

    override fun onExtraButtonClick() {
        navigateTo(BarcodeWiFiManualFragment.newInstance(generationType))
    }

    override fun onWifiSelected(item: WiFiAP) {
        // Open networks need no password, so they go straight to confirmation. Every other type
        // goes to the settings screen first.
        navigateTo(when (item.type) {
            WiFiAP.Type.OPEN -> {
                BarcodeWiFiConformFragment.newInstance(generationType, item)
            }
            else -> {
                BarcodeWiFiSettingFragment.newInstance(generationType, item)
            }
        })
    }

    override fun onScanStopped() {
        // Also called by prepareResultListener before it shows any location dialog.
        WiFiScanner.stopScan(context!!)
    }

    override fun onScanStarted() {
        DeviceInstallManager.startBluetoothService(activity!!, prepareResultListener)
    }

    /**
     * Returns null because this screen moves on only through navigateTo in the selection and
     * extra-button handlers.
     */
    override fun getNextFragment(): BaseInstallFragment? = null
}
