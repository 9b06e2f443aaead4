/*
 * Collects Wi-Fi settings for a camera and forwards them to CameraWiFiConfirmFragment. It carries
 * the isAdd flag from its own arguments, defaulting to false when missing. getNextFragment leads
 * to BluetoothWiFiListFragment.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.WiFiSettingFragment
import com.milevo.toastcamui.install.fragment.model.EapInfo

class CameraWiFiSettingFragment : WiFiSettingFragment() {
    override fun getNextFragment(): BaseInstallFragment {
        return BluetoothWiFiListFragment.newInstance(arguments?.getBoolean("isAdd") ?: false)
    }

    override fun connect(wifi: WiFiAP?, password: String?, eapInfo: EapInfo?) {
        // wifi!! requires a network and throws NullPointerException if wifi is null. password and
        // eapInfo may stay null.
        navigateTo(CameraWiFiConfirmFragment.newInstance(arguments?.getBoolean("isAdd") ?: false, wifi!!, password, eapInfo))
    }

    companion object {
        @JvmStatic
        fun newInstance(isAdd: Boolean, wifi: WiFiAP): CameraWiFiSettingFragment {
            val args = Bundle()
            args.putBoolean("isAdd", isAdd)
            args.putParcelable("wifi", wifi)

            val fragment =
                CameraWiFiSettingFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
