/*
 * Confirms the chosen Wi-Fi network for an IoT hub and hands the network, password and EAP data to
 * the hub server-connecting screen. The add-mode flag is carried under "isAdd" into both next
 * screens.
 */
package com.milevo.toastcamui.install.fragment.iothub

import android.os.Bundle
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.WiFiConformFragment
import com.milevo.toastcamui.install.fragment.model.EapInfo

class IotHubWiFiConformFragment : WiFiConformFragment() {

    override fun getNextFragment(): BaseInstallFragment {
        // A missing flag or missing arguments count as false, because null == true is false.
        return IotHubBluetoothWiFiListFragment.newInstance(arguments?.getBoolean("isAdd") == true)
    }

    override fun onConfirm(wifi: WiFiAP, password: String?, eapInfo: EapInfo?) {
        // This uses the values passed to onConfirm, not the copies stored in this fragment's
        // arguments.
        navigateTo(
            IotHubBluetoothServerConnectingFragment.newInstance(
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
        @JvmStatic
        fun newInstance(
            isAdd: Boolean,
            wifi: WiFiAP?,
            password: String? = null,
            eapInfo: EapInfo? = null
        ): IotHubWiFiConformFragment {
            return IotHubWiFiConformFragment().apply {
                // password, eapInfo and wifi may each be null, and the bundle simply holds null
                // for them.
                arguments = Bundle().apply {
                    putBoolean("isAdd", isAdd)
                    putString("wifiPassword", password)
                    putParcelable("eapInfo", eapInfo)
                    putParcelable("wifi", wifi)
                }
            }
        }
    }
}
