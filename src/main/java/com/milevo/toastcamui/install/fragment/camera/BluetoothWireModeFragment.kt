/*
 * Sets up a wired network for the camera after Bluetooth pairing. createNextFragment builds the
 * LAN connecting screen, either for DHCP or with a static IP, subnet mask and gateway read from
 * three text fields. getNextFragment closes the Bluetooth link and returns to the camera list.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import android.widget.EditText
import com.milevo.toastcamui.R
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.WireModeFragment
import com.milevo.toastcamui.install.fragment.model.NetworkType
import com.milevo.toastcamui.install.fragment.model.StaticIP

class BluetoothWireModeFragment : WireModeFragment() {
    companion object {
        fun newInstance(isAdd: Boolean): BluetoothWireModeFragment {
            return BluetoothWireModeFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isAdd", isAdd)
                }
            }
        }
    }

    private val isAdd by lazy {
        arguments?.getBoolean("isAdd") == true
    }

    /**
     * Both branches use DeviceInstallManager.deviceName!!, so a null device name throws instead of
     * navigating.
     */
    override fun createNextFragment(isDhcp: Boolean): BaseInstallFragment =
            if (isDhcp) {
                CameraLanConnectingFragment.newInstance(
                        isAdd,
                        DeviceInstallManager.deviceName!!,
                        NetworkType.WIRE
                )
            } else {
                // The static values are passed on as raw text with no checks here, and view!!
                // means this must run while the fragment's view exists.
                CameraLanConnectingFragment.newInstance(
                        isAdd,
                        DeviceInstallManager.deviceName!!,
                        NetworkType.WIRE,
                        StaticIP(
                                view!!.findViewById<EditText>(R.id.et_ip).text.toString(),
                                view!!.findViewById<EditText>(R.id.et_subnetmask).text.toString(),
                                view!!.findViewById<EditText>(R.id.et_gateway).text.toString()
                        )
                )
            }

    override fun getNextFragment(): BaseInstallFragment {
            // Asking for the next screen disconnects Bluetooth as a side effect, so any caller
            // ends the BLE session, even if it does not show the list.
            DeviceInstallManager.disconnectBluetoothDevice()
            return BluetoothCameraListFragment()
        }
}
