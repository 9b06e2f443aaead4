/*
 * Handles a manually entered Wi-Fi network during Bluetooth setup. Password networks go to
 * confirmation with the password, enterprise networks go to the setting screen, and going back
 * rebuilds the list screen. Each path keeps the lazily read "isAdd" flag, which is false when it
 * is absent.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.WifiAddFragment

class BluetoothWiFiManualFragment : WifiAddFragment() {

    override fun connectWithPassword(wifi: WiFiAP, password: String?) {
        navigateTo(CameraWiFiConfirmFragment.newInstance(isAdd, wifi, password))
    }

    override fun connectEnterprise(wifi: WiFiAP) {
        navigateTo(CameraWiFiSettingFragment.newInstance(isAdd, wifi))
    }

    override fun getNextFragment(): BaseInstallFragment = BluetoothWiFiListFragment.newInstance(isAdd)

    private val isAdd by lazy {
        arguments?.getBoolean("isAdd") == true
    }

    companion object {
        fun newInstance(isAdd: Boolean) = BluetoothWiFiManualFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isAdd", isAdd)
            }
        }
    }
}
