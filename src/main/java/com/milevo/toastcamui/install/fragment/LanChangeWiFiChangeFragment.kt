/*
 * Shows a device's name and current SSID, with a button that opens the Wi-Fi list screen for the
 * given generation type. newInstance packs the three values into arguments, which are read lazily
 * when the view is created.
 */
package com.milevo.toastcamui.install.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.fragment.model.GenerationType

internal class LanChangeWiFiChangeFragment : BaseInstallFragment() {
    override fun getLayoutId(): Int = LayoutIds.fragmentLanChangeWifiChange

    /**
     * Both values are forced non-null, so creating this fragment without newInstance throws once
     * the view is created.
     */
    private val deviceName by lazy { arguments?.getString("name")!! }
    private val deviceSSID by lazy { arguments?.getString("ssid")!! }
    private val generationType: GenerationType by lazy { arguments!!.getSerializable("generationType") as GenerationType }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        requireView().findViewById<TextView>(ViewIds.tvDevice).text = deviceName
        requireView().findViewById<TextView>(ViewIds.tvSsid).text = deviceSSID

        requireView().findViewById<Button>(ViewIds.btnWifiChange)
            .setOnClickListener { navigateTo(LanChangeWiFiListFragment.newInstance(generationType)) }
    }

    /**
     * Names no next step, so the only way onward is the Wi-Fi change button.
     */
    override fun getNextFragment(): BaseInstallFragment? {
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            generationType: GenerationType,
            name: String,
            ssid: String
        ) = LanChangeWiFiChangeFragment().apply {
            // These keys must match the lazy reads above, and generationType is passed on
            // unchanged to the Wi-Fi list screen.
            arguments = Bundle().apply {
                putSerializable("generationType", generationType)
                putString("name", name)
                putString("ssid", ssid)
            }
        }
    }
}
