/*
 * Settings screen in the Bluetooth Wi-Fi change flow. It keeps the device type, camera name and
 * SSID in its arguments and passes them on in both directions: back to the network list, or
 * forward to the confirm screen along with the entered credentials.
 */
package com.milevo.toastcamui.install.fragment

import android.os.Bundle
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamui.install.fragment.model.EapInfo

class BluetoothWiFiChangeSettingFragment : WiFiSettingFragment() {

    companion object {

        @JvmStatic
        fun newInstance(deviceType: DeviceType, wifi: WiFiAP, name: String, ssid: String): BluetoothWiFiChangeSettingFragment {
            val args = Bundle();
            args.putSerializable("deviceType", deviceType)
            args.putParcelable("wifi", wifi)
            args.putString("name", name)
            args.putString("ssid", ssid)

            val fragment = BluetoothWiFiChangeSettingFragment()
            fragment.arguments = args

            return fragment;
        }
    }

    private val deviceType by lazy {
        // If the arguments or the key are missing, the null fails the cast and throws on first
        // use.
        arguments?.getSerializable("deviceType") as DeviceType
    }

    private val cameraName by lazy {
        arguments?.getString("name")!!
    }

    private val cameraSSID by lazy {
        arguments?.getString("ssid")!!
    }

    override fun getNextFragment(): BaseInstallFragment {
        return BluetoothWiFiChangeListFragment.newInstance(deviceType, cameraName, cameraSSID)
    }

    override fun connect(wifi: WiFiAP?, password: String?, eapInfo: EapInfo?) {
        // wifi!! throws when no network was chosen; password and eapInfo are passed on even if
        // null.
        navigateTo(BluetoothWiFiChangeConformFragment.getFragment(deviceType,
                wifi!!, password, cameraName, cameraSSID, eapInfo))
    }
}
