/*
 * Handles Wi-Fi confirmation in the barcode setup path, reusing the base confirmation screen and
 * only choosing where to go. Confirming opens the barcode fragment for a Wi-Fi connection with the
 * chosen network, password and EAP info. The other next fragment is the barcode Wi-Fi list for the
 * same generation type.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.WiFiConformFragment
import com.milevo.toastcamui.install.fragment.model.EapInfo
import com.milevo.toastcamui.install.fragment.model.GenerationType
import com.milevo.toastcamui.install.fragment.model.NetworkType
import kotlin.jvm.JvmStatic

class BarcodeWiFiConformFragment : WiFiConformFragment() {
    private val generationType: GenerationType by lazy {
        // Assumes the fragment came from newInstance, so the arguments must hold a GenerationType
        // under this key.
        arguments!!.getSerializable("generationType") as GenerationType
    }

    override fun getNextFragment(): BaseInstallFragment = BarcodeWiFiListFragment.newInstance(generationType)

    override fun onConfirm(wifi: WiFiAP, password: String?, eapInfo: EapInfo?) {
        navigateTo(
            BarcodeFragment.newInstance(
            NetworkType.WIFI, wifi, password, eapInfo = eapInfo))
    }

    companion object {

        @JvmStatic
        fun newInstance(
            generationType: GenerationType,
            wifi: WiFiAP?,
            password: String? = null,
            eapInfo: EapInfo? = null
        ): BarcodeWiFiConformFragment {
            val bundle = Bundle().apply {
                this.putSerializable("generationType", generationType)
                // A null password, wifi or EAP info is still written as a null entry under its
                // key.
                this.putString("wifiPassword", password)
                this.putParcelable("wifi", wifi)
                this.putParcelable("eapInfo", eapInfo)
            }

            val fragment = BarcodeWiFiConformFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
