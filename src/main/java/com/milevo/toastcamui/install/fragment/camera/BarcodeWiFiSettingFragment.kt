/*
 * Collects enterprise Wi-Fi settings in the barcode setup flow. It then hands the network,
 * password and EAP details to the confirm screen, together with the generation type.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.WiFiSettingFragment
import com.milevo.toastcamui.install.fragment.model.EapInfo
import com.milevo.toastcamui.install.fragment.model.GenerationType

class BarcodeWiFiSettingFragment : WiFiSettingFragment() {

    private val generationType: GenerationType by lazy {
        // The key here is "type", not "generationType" as in the other barcode screens, so it must
        // match what newInstance writes.
        arguments!!.getSerializable("type") as GenerationType
    }

    override fun getNextFragment(): BaseInstallFragment {
        return BarcodeWiFiListFragment.newInstance(generationType)
    }

    override fun connect(wifi: WiFiAP?, password: String?, eapInfo: EapInfo?) {
        // Any of these values may be null, and each one is forwarded unchanged.
        navigateTo(BarcodeWiFiConformFragment.newInstance(generationType, wifi, password, eapInfo))
    }

    companion object {

        @JvmStatic
        fun newInstance(type: GenerationType, wifi: WiFiAP): BarcodeWiFiSettingFragment {
            with(Bundle()) {
                putSerializable("type", type)
                putParcelable("wifi", wifi)
                return BarcodeWiFiSettingFragment().apply {
                    arguments = this@with
                }
            }
        }
    }
}
