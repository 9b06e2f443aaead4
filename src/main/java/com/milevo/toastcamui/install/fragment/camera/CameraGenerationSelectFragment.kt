/*
 * Lets the user pick a camera generation and routes each choice to its setup path. onViewCreated
 * reports the screen to DeviceInstallManager, may hide two choices, and then registers this
 * fragment as the click listener for all four rows. onClick reports the picked generation with its
 * own message and then navigates. V4, V3 Pro and V3 Lite go to ConnectTypeFragment with that
 * GenerationType, while V2 goes straight to BarcodeWiFiListFragment.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.model.GenerationType

class CameraGenerationSelectFragment : BaseInstallFragment(), View.OnClickListener {
    private var layoutId: Int = LayoutIds.fragment_camera_generation_select

    override fun getNextFragment(): BaseInstallFragment {
        return CameraTypeSelectFragment()
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reported before the rows are set up, so this message is sent each time the view is
        // created.
        DeviceInstallManager.reportMessage(getString(ToastCamResourceIds.install_generation_select))

        // The V4 and V3 Pro choices are hidden when this user config flag is set
        if (UserConfig.getEnabled()) {
            requireView().findViewById<LinearLayout>(ViewIds.ly_v4).visibility = View.GONE
            requireView().findViewById<LinearLayout>(ViewIds.ly_v3_pro).visibility = View.GONE
        }

        // Listeners are set on all four rows, including hidden ones. A GONE view receives no
        // touches, so with the flag set only V3 Lite and V2 can be picked.
        requireView().findViewById<LinearLayout>(ViewIds.ly_v4).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(ViewIds.ly_v3_pro).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(ViewIds.ly_v3_lite).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(ViewIds.ly_v2).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view, or any id other than the four rows, matches no branch and does nothing.
        when (v?.id) {
            ViewIds.ly_v4 -> {
                DeviceInstallManager.reportMessage(getString(ToastCamResourceIds.install_generation_v4))

                navigateTo(ConnectTypeFragment.newInstance(GenerationType.V4))
            }
            ViewIds.ly_v3_pro -> {
                DeviceInstallManager.reportMessage(getString(ToastCamResourceIds.install_generation_v3_pro))

                navigateTo(ConnectTypeFragment.newInstance(GenerationType.V3_PRO))
            }
            ViewIds.ly_v3_lite -> {
                DeviceInstallManager.reportMessage(getString(ToastCamResourceIds.install_generation_v3_lite))

                navigateTo(ConnectTypeFragment.newInstance(GenerationType.V3_LITE))
            }
            ViewIds.ly_v2 -> {
                DeviceInstallManager.reportMessage(getString(ToastCamResourceIds.install_generation_v2))

                // V2 skips the connection-type choice and opens the barcode Wi-Fi list directly.
                navigateTo(BarcodeWiFiListFragment.newInstance(GenerationType.V2))
            }
        }
    }
}
