/*
 * Shows a preparation step chosen by the Type given to newInstance. It reports a message for that
 * type through DeviceInstallManager, and the next button opens either the Bluetooth camera list or
 * camera generation selection. getNextFragment, by contrast, always leads to camera type
 * selection.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.BaseInstallFragment

class PrepareCameraFragment : BaseInstallFragment() {

    override fun getLayoutId(): Int = LayoutIds.fragmentPrepareCamera

    /**
     * The unchecked cast throws if the fragment was created without newInstance, because no type
     * is then stored.
     */
    private val type by lazy { arguments!!.getSerializable("type") as Type }

    override fun getNextFragment(): BaseInstallFragment {
        return CameraTypeSelectFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both Type values are covered without an else branch, so any new value needs a case here
        // and in the click handler below.
        val messageResId = when (type) {
            Type.BLUETOOTH -> ToastCamResourceIds.prepareBluetoothMessage
            Type.BARCODE -> ToastCamResourceIds.prepareBarcodeMessage
        }

        // This is sent from onViewCreated, so it is reported again each time the view is
        // recreated.
        DeviceInstallManager.reportMessage(getString(messageResId))

        requireView().findViewById<Button>(ViewIds.nextButton).setOnClickListener {
            navigateTo(
                when (type) {
                    Type.BLUETOOTH -> BluetoothCameraListFragment()
                    Type.BARCODE -> CameraGenerationSelectFragment()
                }
            )
        }
    }

    /**
     * toString returns the stored value, which is the same text as the constant's name for both
     * values.
     */
    enum class Type(private val value: String) {
        BLUETOOTH("BLUETOOTH"),
        BARCODE("BARCODE");

        override fun toString(): String {
            return value
        }
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(type: Type): PrepareCameraFragment {
            return PrepareCameraFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("type", type)
                }
            }
        }
    }
}
