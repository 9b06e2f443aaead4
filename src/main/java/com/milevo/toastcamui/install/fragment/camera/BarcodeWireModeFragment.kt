/*
 * Handles the wired-connection step of the barcode flow. getNextFragment uses the generation type
 * from the arguments to return the connect-type screen. createNextFragment builds the barcode
 * screen for a WIRE network, with or without a static address.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import android.widget.EditText
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.WireModeFragment
import com.milevo.toastcamui.install.fragment.model.GenerationType
import com.milevo.toastcamui.install.fragment.model.NetworkType
import com.milevo.toastcamui.install.fragment.model.StaticIP

class BarcodeWireModeFragment : WireModeFragment() {

    private val generationType: GenerationType by lazy {
        arguments!!.getSerializable("generationType") as GenerationType
    }

    override fun getNextFragment(): BaseInstallFragment {
        return ConnectTypeFragment.newInstance(generationType)
    }

    /**
     * With DHCP, no static address is passed. Otherwise the IP, subnet mask and gateway fields are
     * read exactly as typed, so the layout must contain all three EditTexts.
     */
    override fun createNextFragment(isDhcp: Boolean): BaseInstallFragment {
        return if (isDhcp) {
            BarcodeFragment.Factory.newInstance(NetworkType.WIRE, null, null)
        } else {
            BarcodeFragment.Factory.newInstance(NetworkType.WIRE, null, null, StaticIP(
                    ip = requireView().findViewById<EditText>(ViewIds.et_ip).text.toString(),
                    subNetMask = requireView().findViewById<EditText>(ViewIds.et_subnetmask).text.toString(),
                    gateway = requireView().findViewById<EditText>(ViewIds.et_gateway).text.toString()))
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(type: GenerationType): BarcodeWireModeFragment {
            return with(Bundle()) {
                putSerializable("generationType", type)
                BarcodeWireModeFragment().apply {
                    arguments = this@with
                }
            }
        }
    }
}
