/*
 * Sends a sound command to a camera over Bluetooth during setup, then sends the user on to the
 * network step that fits the camera. The command goes out as soon as the view is created and again
 * on each tap of the resend icon. The flags and name from newInstance choose the next screen.
 * Leaving through the location guide or through getNextFragment disconnects Bluetooth first.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.BaseInstallFragment

class BluetoothSoundFragment : BaseInstallFragment(), View.OnClickListener {

    /**
     * If the arguments are missing, each flag falls back to false.
     */
    private val isLan : Boolean by lazy { arguments?.getBoolean("isLan") ?: false }
    private val isLTE : Boolean by lazy { arguments?.getBoolean("isLTE") ?: false }
    // The advertised device name carries a "Toastcam_" prefix that is not shown to the user
    private val cameraName : String by lazy { (arguments?.getString("cameraName") ?: "").replace("Toastcam_","") }
    private val isAdd : Boolean by lazy { arguments?.getBoolean("isAdd") ?: false }

    private var layoutId = LayoutIds.fragment_bluetooth_sound

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onClick(v: View?) {

        when(v?.id) {

            ViewIds.iv_resend_sound -> {
                sendBlueToothCommand()
            }
            ViewIds.btn_location_guide -> {
                DeviceInstallManager.disconnectBluetoothDevice()
                navigateTo(CameraLocationGuideFragment.newInstance(cameraName))
            }

            ViewIds.btn_next -> {
                // LAN is checked before LTE, so if both flags are true the wired setup wins. If
                // neither is set, the Bluetooth Wi-Fi list is shown.
                if(isLan) {
                    navigateTo(CameraWireModeFragment.newInstance(isAdd))
                } else if(isLTE){
                    // For LTE, if the user's country is Japan the APN preset screen opens; for any
                    // other country the LTE confirm screen opens.
                    navigateTo(if(UserConfig.isJapanCountry(requireContext())) LteApnPresetFragment.newInstance(isAdd) else LteConfirmFragment.newInstance(isAdd))
                } else{
                    navigateTo(BluetoothWiFiListFragment.newInstance(isAdd,cameraName))
                }
            }
        }
    }

    private fun sendBlueToothCommand() {
        DeviceInstallManager.sendCommand(DeviceInstallManager.getBleCommand().buildSoundCommand())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireView().findViewById<ImageView>(ViewIds.iv_resend_sound).setOnClickListener(this)
        requireView().findViewById<Button>(ViewIds.btn_location_guide).setOnClickListener(this)
        requireView().findViewById<Button>(ViewIds.btn_next).setOnClickListener(this)
        // Sends the first sound immediately, without waiting for a tap.
        sendBlueToothCommand()
    }

    override fun getNextFragment(): BaseInstallFragment {
        // Disconnects Bluetooth before returning the camera list, which is created without
        // arguments.
        DeviceInstallManager.disconnectBluetoothDevice()
        return BluetoothCameraListFragment()
    }

    companion object {
        @JvmStatic
        fun newInstance(isAdd: Boolean, cameraName : String, isLan : Boolean, isLTE : Boolean): BluetoothSoundFragment {
            with(Bundle()) {
                putBoolean("isAdd", isAdd)
                putString("cameraName",cameraName)
                putBoolean("isLan",isLan)
                putBoolean("isLTE",isLTE)
                return BluetoothSoundFragment().apply {
                    arguments = this@with
                }
            }
        }
    }
}
