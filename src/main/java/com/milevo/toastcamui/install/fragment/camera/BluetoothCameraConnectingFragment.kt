/*
 * Runs the Bluetooth connection step for a camera. newInstance puts the serial, the scanned
 * BluetoothCamera and the add flag in the argument bundle, and the overridden hooks read them back
 * so the connecting base class can build its follow-up screens. The LAN, Wi-Fi and LTE screens are
 * all BluetoothSoundFragment. They differ only in the last two flags: (true, false), (false,
 * false) and (false, true). getNextFragment disconnects the Bluetooth device through
 * DeviceInstallManager before it returns the camera list screen.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import com.milevo.toastcamcore.hardware.bluetooth.device.BluetoothCamera
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.BluetoothDeviceConnectingFragment
import com.milevo.toastcamui.install.fragment.BluetoothWiFiChangeFragment
import com.milevo.toastcamui.install.fragment.model.ConnectType

class BluetoothCameraConnectingFragment : BluetoothDeviceConnectingFragment() {
    private var layoutId: Int = LayoutIds.fragment_bluetooth_camera_connecting

    /**
     * Reads the parcelable that newInstance stores under "bluetooth". If the argument bundle or
     * that entry is missing, it throws TypeCastException instead of returning null.
     */
    override fun getBluetoothDevice(): BluetoothCamera = arguments?.getParcelable("bluetooth") ?: throw TypeCastException(
            "null cannot be cast to non-null type com.milevo.toastcamcore.hardware.bluetooth.device.BluetoothCamera")

    /**
     * Uses the key "idAdd", which matches the one newInstance writes. With no arguments the flag
     * defaults to true.
     */
    override fun shouldObserveNetworkType() = arguments?.getBoolean("idAdd") ?: true

    /**
     * The first argument is true when the serial is null or blank. For example, a camera created
     * with cameraId "" passes true.
     */
    override fun createLanFragment() =
        BluetoothSoundFragment.newInstance(getDeviceSerial().isNullOrBlank(), getBluetoothDevice().name, true, false)

    override fun createWifiFragment() =
        BluetoothSoundFragment.newInstance(getDeviceSerial().isNullOrBlank(), getBluetoothDevice().name, false, false)

    override fun createLteFragment() =
        BluetoothSoundFragment.newInstance(getDeviceSerial().isNullOrBlank(), getBluetoothDevice().name, false, true)

    override fun createDeviceInfoFragment(name: String, ssid: String) =
        BluetoothWiFiChangeFragment.newInstance(DeviceType.CAMERA, ConnectType.BLUETOOTH, name, ssid)

    override fun getNextFragment(): BaseInstallFragment {
        DeviceInstallManager.disconnectBluetoothDevice()

        return BluetoothCameraListFragment()
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Falls back to "" when no serial was stored, so callers get a blank string and never null.
     */
    override fun getDeviceSerial(): String = arguments?.getString("cameraId") ?: ""
    override fun getDeviceType(): DeviceType = DeviceType.CAMERA

    companion object {
        @JvmStatic
        fun newInstance(cameraId: String, camera: BluetoothCamera, isAdd: Boolean): BluetoothCameraConnectingFragment {
            val args = Bundle()
            args.putString("cameraId", cameraId)
            args.putParcelable("bluetooth", camera)
            args.putBoolean("idAdd", isAdd)

            val fragment =
                BluetoothCameraConnectingFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
