/*
 * Manual network entry for the Bluetooth Wi-Fi change flow, built on WifiAddFragment's form. It
 * takes the same three arguments under the same keys as the list fragment, reading each lazily
 * once and throwing if it is missing. Going back rebuilds the list fragment from those values. A
 * network given with a password goes to the confirm fragment. An enterprise network goes to the
 * setting fragment, the same one the list uses for networks that are not open.
 */
package com.milevo.toastcamui.install.fragment

import android.os.Bundle
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamcore.net.DeviceType

class BluetoothWiFiChangeManualFragment : WifiAddFragment() {
    companion object Factory {
        @JvmStatic
        fun newInstance(type: DeviceType, name: String, ssid: String) = BluetoothWiFiChangeManualFragment().apply {
            arguments = Bundle().apply {
                putSerializable("deviceType", type)
                putString("name", name)
                putString("ssid", ssid)
            }
        }
    }

    private val deviceTypeLazy = lazy { arguments?.getSerializable("deviceType") as DeviceType }
    private val cameraNameLazy = lazy { arguments?.getString("name") ?: throw NullPointerException() }
    private val cameraSsidLazy = lazy { arguments?.getString("ssid") ?: throw NullPointerException() }

    private fun getDeviceType(): DeviceType = deviceTypeLazy.value
    private fun getCameraName(): String = cameraNameLazy.value
    private fun getCameraSSID(): String = cameraSsidLazy.value

    override fun getNextFragment(): BaseInstallFragment = BluetoothWiFiChangeListFragment.newInstance(getDeviceType(), getCameraName(), getCameraSSID())

    /**
     * The password may be null and is passed through to confirmation unchanged.
     */
    override fun connectWithPassword(wifi: WiFiAP, password: String?) {
        navigateTo(
            BluetoothWiFiChangeConformFragment.getFragment(getDeviceType(), wifi, password, getCameraName(), getCameraSSID())
        )
    }

    override fun connectEnterprise(wifi: WiFiAP) {
        navigateTo(
            BluetoothWiFiChangeSettingFragment.newInstance(getDeviceType(), wifi, getCameraName(), getCameraSSID())
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
