/*
 * Collects Wi-Fi details for an IoT hub, then moves to IotHubWiFiConformFragment with the network,
 * password, EAP data and add flag. Only isAdd and the network are stored here; the password and
 * EAP data pass straight through connect.
 */
package com.milevo.toastcamui.install.fragment.iothub

import android.os.Bundle
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.WiFiSettingFragment
import com.milevo.toastcamui.install.fragment.model.EapInfo

class IotHubWiFiSettingFragment : WiFiSettingFragment() {

    override fun getNextFragment(): BaseInstallFragment {
        // As in the confirm screen, an absent "isAdd" reads as false.
        return IotHubBluetoothWiFiListFragment.newInstance(arguments?.getBoolean("isAdd") == true)
    }

    override fun connect(wifi: WiFiAP?, password: String?, eapInfo: EapInfo?) {
        navigateTo(
            IotHubWiFiConformFragment.newInstance(
                arguments?.getBoolean("isAdd") == true,
                wifi,
                password,
                eapInfo
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * wifi may be null, and a null parcelable is stored as is.
         */
        @JvmStatic
        fun newInstance(isAdd: Boolean, wifi: WiFiAP?): IotHubWiFiSettingFragment {
            return IotHubWiFiSettingFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isAdd", isAdd)
                    putParcelable("wifi", wifi)
                }
            }
        }
    }
}
