/*
 * Shows the LTE confirmation screen and, when the next button is pressed, starts the camera LAN
 * connecting step for the device being installed, using LTE and the APN passed in through the
 * arguments. getNextFragment takes a different route: it disconnects Bluetooth and returns to the
 * camera list.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.model.ApnInfo
import com.milevo.toastcamui.install.fragment.model.NetworkType

class LteConfirmFragment : BaseInstallFragment() {
    override fun getLayoutId(): Int = LayoutIds.fragmentLteConfirm

    private val isAdd by lazy { arguments!!.getBoolean("isAdd", false) }
    /**
     * Null when no APN was given to newInstance, since the key is then not written; the safe cast
     * also gives null for any other Parcelable type.
     */
    private val apnInfo by lazy {
        arguments!!.getParcelable<Parcelable>("apn") as? ApnInfo
    }

    override fun getNextFragment(): BaseInstallFragment {
        DeviceInstallManager.disconnectBluetoothDevice()
        return BluetoothCameraListFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title and description come from string resources set here, not from the layout.
        requireView().findViewById<TextView>(ViewIds.titleText)
            .setText(ToastCamResourceIds.lteConfirmTitle)
        requireView().findViewById<TextView>(ViewIds.descriptionText)
            .setText(ToastCamResourceIds.lteConfirmDescription)

        requireView().findViewById<Button>(ViewIds.nextButton).setOnClickListener {
            // The serial number is taken from DeviceInstallManager.deviceName, which must already
            // be set here, because `!!` throws on null.
            navigateTo(
                CameraLanConnectingFragment.newInstance(
                    isAdd = arguments?.getBoolean("isAdd") ?: false,
                    serialNo = DeviceInstallManager.deviceName!!,
                    networkType = NetworkType.LTE,
                    apn = apnInfo
                )
            )
        }
    }

    companion object Factory {
        fun newInstance(isAdd: Boolean, apnInfo: ApnInfo? = null): LteConfirmFragment {
            return LteConfirmFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isAdd", isAdd)
                    // The APN is optional. Leaving it out makes apnInfo null, and that null is
                    // passed on as is to the connecting step.
                    apnInfo?.let {
                        putParcelable("apn", it)
                    }
                }
            }
        }
    }
}
