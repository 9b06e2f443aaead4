/*
 * Handles the Wi-Fi list step of the barcode setup path. The base list drives scanning through
 * onScanStarted and onScanStopped, and this subclass feeds scanner results into the list and
 * routes selections. Open networks skip the password screen and go straight to confirmation, while
 * secured ones go to the settings screen. The extra button opens manual entry, and every route
 * carries the generation type.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamcore.hardware.wifi.WiFiScanner
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.WiFiListFragment
import com.milevo.toastcamui.install.fragment.model.GenerationType
import kotlin.jvm.JvmStatic

class BarcodeWiFiListFragment : WiFiListFragment() {

    private val generationType: GenerationType by lazy {
        arguments!!.getSerializable("generationType") as GenerationType
    }

    override fun getNextFragment(): BaseInstallFragment {

            // V2 goes to generation selection without passing the type. Every other type goes to
            // connection type selection with the type passed along.
            return when (generationType) {
                GenerationType.V2 -> CameraGenerationSelectFragment()
                else -> {
                    ConnectTypeFragment.newInstance(generationType)
                }
            }
        }


    override fun onExtraButtonClick() {
        navigateTo(BarcodeWiFiManualFragment.newInstance(generationType))
    }

    override fun onWifiSelected(item: WiFiAP) {
        if (item.type == WiFiAP.Type.OPEN) {
            navigateTo(BarcodeWiFiConformFragment.newInstance(generationType, item))
        } else {
            navigateTo(
                BarcodeWiFiSettingFragment.newInstance(generationType, item)
            )
        }
    }

    override fun onScanStarted() {
        // Each found access point and the empty-result signal are posted to the UI thread. If the
        // activity is gone, they are dropped.
        WiFiScanner.startScan(context!!, { wifiAP ->
            activity?.runOnUiThread(Runnable {
                addAccessPoint(wifiAP)
            })
        }, {
            activity?.runOnUiThread(Runnable {
                showEmptyState()
            })
        })
    }

    override fun onScanStopped() {
        WiFiScanner.stopScan(context!!)
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    companion object {

        @JvmStatic
        fun newInstance(generationType: GenerationType): BarcodeWiFiListFragment {
            val bundle = Bundle().apply {
                this.putSerializable("generationType", generationType)
            }

            val fragment = BarcodeWiFiListFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

}
