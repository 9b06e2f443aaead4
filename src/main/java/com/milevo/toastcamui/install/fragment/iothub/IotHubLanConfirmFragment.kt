/*
 * Shows a LAN confirmation message on the wired-mode layout and sends the user to the IoT hub
 * wired-mode step with the isAdd flag from its arguments.
 */
package com.milevo.toastcamui.install.fragment.iothub

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.BaseInstallFragment

class IotHubLanConfirmFragment : BaseInstallFragment() {

    companion object {
        fun newInstance(isAdd: Boolean, serialNo: String?) = IotHubLanConfirmFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isAdd", isAdd)
                putString("serialNo", serialNo)
            }
        }
    }

    /**
     * The !! checks throw on first access if the arguments or the serialNo value are missing.
     */
    private val serialNo by lazy { arguments!!.getString("serialNo")!! }

    override fun getLayoutId() = LayoutIds.L_WIRE_MODE

    /**
     * Bluetooth is disconnected whenever the next fragment is requested, before the hub device
     * list is returned.
     */
    override fun getNextFragment(): BaseInstallFragment {
        DeviceInstallManager.disconnectBluetoothDevice()
        return IotHubDeviceListFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tvMessage = requireView().findViewById<TextView>(ViewIds.tv_message)
        // The layout is shared with the camera wired-mode screen, so the message view's text is
        // replaced with the LAN confirmation string.
        tvMessage.text = getString(ToastCamResourceIds.lanConfirmMessage)
        requireView().findViewById<Button>(ViewIds.nextButton).setOnClickListener {
            navigateTo(
                    IotHubWireModeFragment.create(arguments?.getBoolean("isAdd") == true)
            )
        }
    }
}
