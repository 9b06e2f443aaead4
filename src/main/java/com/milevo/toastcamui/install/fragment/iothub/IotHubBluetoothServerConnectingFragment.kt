/*
 * Specializes the Bluetooth server-connecting step for an IoT hub by supplying the hub's device
 * type and the fragments the parent class builds for fallback, Wi-Fi listing and completion. The
 * isAdd flag from the arguments picks the header text and is passed on to the Wi-Fi list and done
 * screens. The parent's view setup runs first, and then this class replaces the header text and
 * two sub-images with hub-specific resources.
 */
package com.milevo.toastcamui.install.fragment.iothub

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamui.DrawableIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.fragment.DoneFragment
import com.milevo.toastcamui.install.fragment.camera.BluetoothServerConnectingFragment
import com.milevo.toastcamui.install.fragment.model.EapInfo
import com.milevo.toastcamui.install.fragment.model.NetworkType

class IotHubBluetoothServerConnectingFragment: BluetoothServerConnectingFragment() {

    companion object {
        @JvmStatic
        fun newInstance(
            isAdd: Boolean,
            wifi: WiFiAP?,
            wifiPassword: String?,
            eapInfo: EapInfo?
        ) = IotHubBluetoothServerConnectingFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isAdd", isAdd)
                putParcelable("wifi", wifi)
                putString("wifiPassword", wifiPassword)
                putParcelable("eapInfo", eapInfo)
            }
        }
    }

    /**
     * Read once on first use; missing arguments or a missing key yield false.
     */
    private val isAdd by lazy {
        arguments?.getBoolean("isAdd") == true
    }

    override fun createFallbackFragment()
        = IotHubDeviceListFragment()

    /**
     * Only isAdd is forwarded, so the Wi-Fi list fragment gets no macAddress or deviceName
     * arguments.
     */
    override fun createWiFiListFragment()
    = IotHubBluetoothWiFiListFragment.newInstance(arguments?.getBoolean("isAdd") == true)

    override fun getDeviceType() = DeviceType.IOT_HUB

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isAdd) {
            requireView().findViewById<TextView>(ViewIds.bottomHeader2).setText(ToastCamResourceIds.iotHubAddConnectingText)
        } else {
            requireView().findViewById<TextView>(ViewIds.bottomHeader2).setText(ToastCamResourceIds.iotHubConnectingText)
        }
        requireView().findViewById<ImageView>(ViewIds.bottomSubImage0).setImageResource(DrawableIds.iotHubSubImage0)
        requireView().findViewById<ImageView>(ViewIds.bottomSubImage1).setImageResource(DrawableIds.iotHubSubImage1)
    }

    /**
     * serialNumber and wifi are not declared in this class; the hub is reported with Wi-Fi as its
     * network type and null as the last argument.
     */
    override fun createDoneFragment() =
        DoneFragment.newInstance(DeviceType.IOT_HUB, NetworkType.WIFI, isAdd, serialNumber, wifi, null)
}
