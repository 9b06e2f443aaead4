/*
 * Shows an IoT hub setup guide titled with the name given to newInstance, plus a back button.
 * Moving forward leads to the hub device list.
 */
package com.milevo.toastcamui.install.fragment.iothub

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.fragment.BaseInstallFragment

class IotHubGuideFragment : BaseInstallFragment() {

    override fun getNextFragment(): BaseInstallFragment = IotHubDeviceListFragment()

    override fun getLayoutId(): Int = LayoutIds.iotHubGuide

    /**
     * If the "name" argument is absent, the title is set to null, which a TextView shows as empty
     * text.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Show the device name without its advertised prefix
        requireView().findViewById<TextView>(ViewIds.tvTitle).text =
            arguments?.getString("name")?.replace("Toasthub_", "")
        // String.format with no arguments still interprets any % sequence in the resource before
        // Html.fromHtml renders the markup.
        requireView().findViewById<TextView>(ViewIds.tvMessageV2).text = Html.fromHtml(
            String.format(resources.getString(ToastCamResourceIds.installListMessage2))
        )
        // activity!! throws if the fragment is detached when back is tapped.
        requireView().findViewById<Button>(ViewIds.btnBack).setOnClickListener { activity!!.onBackPressed() }
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(name: String): IotHubGuideFragment {
            return IotHubGuideFragment().apply {
                arguments = Bundle().apply {
                    putString("name", name)
                }
            }
        }
    }
}
