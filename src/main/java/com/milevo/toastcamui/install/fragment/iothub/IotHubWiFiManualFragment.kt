/*
 * Handles manual Wi-Fi entry for an IoT hub on top of WifiAddFragment, overriding only where each
 * kind of network leads. A network joined with a password, which may be null, goes to the Wi-Fi
 * confirm screen. An enterprise network goes to the Wi-Fi setting screen. Going back returns to
 * the Bluetooth Wi-Fi list, and every route carries the isAdd argument.
 */
package com.milevo.toastcamui.install.fragment.iothub

import android.os.Bundle
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.WifiAddFragment

class IotHubWiFiManualFragment: WifiAddFragment() {

    /**
     * Defaults to false when the arguments are absent, as happens if the fragment was not made by
     * Factory.create.
     */
    private val isAdd by lazy {
        arguments?.getBoolean("isAdd") ?: false
    }

    override fun getNextFragment(): BaseInstallFragment {
        return IotHubBluetoothWiFiListFragment.newInstance(isAdd)
    }

    override fun connectWithPassword(wifi: WiFiAP, password: String?) {
        val fragment = IotHubWiFiConformFragment.newInstance(isAdd, wifi, password)

        navigateTo(fragment)
    }

    override fun connectEnterprise(wifi: WiFiAP) {
        val fragment = IotHubWiFiSettingFragment.newInstance(isAdd, wifi)
        navigateTo(fragment)
    }

    companion object Factory {
        fun create(isAdd: Boolean): IotHubWiFiManualFragment {
            val args = Bundle().apply {
                putBoolean("isAdd", isAdd)
            }

            return IotHubWiFiManualFragment().apply {
                arguments = args
            }
        }
    }
}
