/*
 * Shows camera location guidance. The title is the name given to newInstance, and two HTML message
 * resources are rendered into their text views. The back button hands off to the activity's back
 * handling, while getNextFragment names the Bluetooth camera list.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.fragment.BaseInstallFragment

class CameraLocationGuideFragment : BaseInstallFragment() {
    private var layoutId: Int = LayoutIds.fragment_camera_location_guide

    override fun getNextFragment(): BaseInstallFragment {
        return BluetoothCameraListFragment()
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing name argument sets the text to null, which a TextView shows as empty.
        view.findViewById<TextView>(ViewIds.tv_title).text = arguments?.getString("name")
        // The resource strings hold HTML markup, so they are parsed into styled spans before
        // display.
        view.findViewById<TextView>(ViewIds.tv_message_v2).text = Html.fromHtml(String.format(resources.getString(ToastCamResourceIds.install_mac_location_v2)))
        view.findViewById<TextView>(ViewIds.tv_message_v3).text = Html.fromHtml(String.format(resources.getString(ToastCamResourceIds.install_mac_location_v3)))

        view.findViewById<Button>(ViewIds.btn_back).setOnClickListener {
            // activity!! requires the fragment to be attached when the button is tapped.
            activity!!.onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(name: String?): CameraLocationGuideFragment {
            val args = Bundle()
            args.putString("name", name)

            val fragment =
                CameraLocationGuideFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
