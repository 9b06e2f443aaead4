/*
 * Confirms the Wi-Fi network chosen for a camera. onConfirm opens
 * BluetoothServerConnectingFragment with the add flag, network, password and EAP info.
 * getNextFragment leads to BluetoothWiFiListFragment with the same add flag, and newInstance
 * stores all four values in the argument bundle.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.WiFiConformFragment
import com.milevo.toastcamui.install.fragment.model.EapInfo

class CameraWiFiConfirmFragment : WiFiConformFragment() {
    override fun getNextFragment(): BaseInstallFragment {
        // A missing isAdd argument counts as false.
        return BluetoothWiFiListFragment.newInstance(arguments?.getBoolean("isAdd") ?: false)
    }

    override fun onConfirm(wifi: WiFiAP, password: String?, eapInfo: EapInfo?) {
        // A null password is passed on as an empty string. eapInfo is passed through as given,
        // including null.
        navigateTo(BluetoothServerConnectingFragment.newInstance(arguments?.getBoolean("isAdd") ?: false, wifi, password.orEmpty(), eapInfo))
    }

    companion object {
        @JvmStatic
        fun newInstance(isAdd: Boolean, wifi: WiFiAP, password: String? = null, eapInfo: EapInfo? = null):
            CameraWiFiConfirmFragment {
            val args = Bundle()
            args.putBoolean("isAdd", isAdd)
            args.putString("wifiPassword", password)
            args.putParcelable("eapInfo", eapInfo)
            args.putParcelable("wifi", wifi)

            val fragment =
                CameraWiFiConfirmFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
