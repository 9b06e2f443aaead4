/*
 * Lists nearby Bluetooth cameras for installation. startDiscovery runs BluetoothCameraScanner
 * through DiscoverManager and hands each reported device to the base list's callback, and each row
 * uses the camera item layout. createNextFragment builds the connecting screen for a picked
 * device, while getNextFragment points to CameraTypeSelectFragment.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.text.Html
import android.text.Spanned
import com.milevo.toastcamcore.hardware.bluetooth.DiscoverManager
import com.milevo.toastcamcore.hardware.bluetooth.device.BluetoothCamera
import com.milevo.toastcamcore.hardware.bluetooth.device.BluetoothDevice
import com.milevo.toastcamcore.hardware.bluetooth.scanner.BluetoothCameraScanner
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.BluetoothDeviceListFragment

class BluetoothCameraListFragment : BluetoothDeviceListFragment() {
    private var layoutId: Int = LayoutIds.fragment_bluetooth_camera_list

    override fun getItemLayoutId(): Int {
        return LayoutIds.item_bluetooth_camera
    }

    override fun getNextFragment(): BaseInstallFragment {
        return CameraTypeSelectFragment()
    }

    override fun createNextFragment(
        deviceId: String?,
        device: BluetoothDevice,
        isAdd: Boolean
    ): BluetoothCameraConnectingFragment {
        // A null deviceId becomes "". The cast throws ClassCastException for any BluetoothDevice
        // that is not a BluetoothCamera.
        return BluetoothCameraConnectingFragment.newInstance(deviceId.orEmpty(), device as BluetoothCamera, isAdd)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun startDiscovery(onDevice: (BluetoothDevice) -> Unit) {
        // context!! requires the fragment to be attached when discovery starts.
        DiscoverManager.startScan(BluetoothCameraScanner::class.java, context!!, onDevice)
    }

    override fun getDeviceType(): DeviceType {
        return DeviceType.CAMERA
    }

    /**
     * Both descriptions are HTML resource strings parsed into styled spans. They are the same two
     * texts CameraLocationGuideFragment shows.
     */
    override fun getFirstDescription(): Spanned {
        return Html.fromHtml(getString(ToastCamResourceIds.install_mac_location_v2))
    }

    override fun getSecondDescription(): Spanned {
        return Html.fromHtml(getString(ToastCamResourceIds.install_mac_location_v3))
    }
}
