/*
 * Lets the user enter a Wi-Fi network by hand in the barcode setup flow and passes the generation
 * type on to every later screen. A password network goes to the confirm screen and an enterprise
 * network goes to the settings screen. getNextFragment returns the Wi-Fi list for the same type.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.WifiAddFragment
import com.milevo.toastcamui.install.fragment.model.GenerationType

class BarcodeWiFiManualFragment : WifiAddFragment() {

    private val generationType: GenerationType by lazy {
        // This is read on first use. It throws if the fragment was not built through newInstance,
        // because arguments would then be null.
        arguments!!.getSerializable("generationType") as GenerationType
    }

    override fun getNextFragment(): BaseInstallFragment {
        return BarcodeWiFiListFragment.newInstance(generationType)
    }

    override fun connectWithPassword(wifi: WiFiAP, password: String?) {
        navigateTo(BarcodeWiFiConformFragment.newInstance(generationType, wifi, password))
    }

    override fun connectEnterprise(wifi: WiFiAP) {
        navigateTo(BarcodeWiFiSettingFragment.newInstance(generationType, wifi))
    }

    companion object {

        @JvmStatic
        fun newInstance(type: GenerationType): BarcodeWiFiManualFragment {
            with(Bundle()) {
                putSerializable("generationType", type)
                return BarcodeWiFiManualFragment().apply {
                    arguments = this@with
                }
            }
        }
    }
}
