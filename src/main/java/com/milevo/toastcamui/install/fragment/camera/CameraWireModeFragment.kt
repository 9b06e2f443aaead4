/*
 * Shows the wired-mode screen for a camera and carries the isAdd flag from its own arguments into
 * the Bluetooth wired-mode step when next is tapped.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.BaseInstallFragment

class CameraWireModeFragment : BaseInstallFragment() {

    companion object {
        /**
         * isAdd is stored under the "isAdd" key, which the click handler reads back; a fragment
         * built without arguments reads it as false.
         */
        fun newInstance(isAdd: Boolean)= CameraWireModeFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isAdd", isAdd)
            }
        }
    }

    /**
     * Disconnecting the Bluetooth device is a side effect of asking for the next fragment, so each
     * call drops the link before the camera list is returned.
     */
    override fun getNextFragment(): BaseInstallFragment {
        DeviceInstallManager.disconnectBluetoothDevice()
        return BluetoothCameraListFragment()
    }

    override fun getLayoutId() = LayoutIds.L_WIRE_MODE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<Button>(ViewIds.nextButton).setOnClickListener {
            navigateTo(
                BluetoothWireModeFragment.newInstance(
                    isAdd = arguments?.getBoolean("isAdd") == true
                )
            )
        }
    }
}
