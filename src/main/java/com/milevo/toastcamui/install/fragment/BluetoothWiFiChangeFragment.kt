/*
 * Shows the camera name and current Wi-Fi SSID taken from the fragment arguments, and offers a
 * button to pick a different network. The Factory writes the device type, connect type, name and
 * SSID under fixed string keys. The lazy readers below read them back under the same keys, so the
 * two sets of keys must match. Pressing change passes the device type, name and SSID on to the
 * Wi-Fi list fragment. Asking this screen for its next step disconnects the Bluetooth device.
 */
package com.milevo.toastcamui.install.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.model.ConnectType

class BluetoothWiFiChangeFragment : BaseInstallFragment() {
    companion object Factory {
        @JvmStatic
        fun newInstance(type: DeviceType, connectType: ConnectType, name: String, ssid: String) = BluetoothWiFiChangeFragment().apply {
            arguments = Bundle().apply {
                putSerializable("deviceType", type)
                putString("connectType", connectType.value)
                putString("name", name)
                putString("ssid", ssid)
            }
        }
    }

    override fun getLayoutId(): Int = LayoutIds.fragment_bluetooth_wifi_change

    override fun getNextFragment(): BaseInstallFragment? {
        // The disconnect is a side effect of asking for the next step, and the null result offers
        // no further install fragment from here.
        DeviceInstallManager.disconnectBluetoothDevice()
        return null
    }

    /**
     * Each reader reads its argument once on first use and caches it afterwards. A missing device
     * type fails the non-null cast, and a missing string throws NullPointerException.
     */
    private val deviceTypeLazy = lazy { arguments?.getSerializable("deviceType") as DeviceType }
    private val connectTypeLazy = lazy { arguments?.getString("connectType") ?: throw NullPointerException() }
    private val cameraNameLazy = lazy { arguments?.getString("name") ?: throw NullPointerException() }
    private val cameraSsidLazy = lazy { arguments?.getString("ssid") ?: throw NullPointerException() }

    private fun getDeviceType(): DeviceType = deviceTypeLazy.value
    private fun getCameraName(): String = cameraNameLazy.value
    private fun getCameraSSID(): String = cameraSsidLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireView() returns the same view passed in as the parameter, since onCreateView has
        // already returned it.
        val bluetoothName = requireView().findViewById<TextView>(ViewIds.tv_device)
        bluetoothName.text = getCameraName()

        val bluetoothSsid = requireView().findViewById<TextView>(ViewIds.tv_ssid)
        bluetoothSsid.text = getCameraSSID()

        val changeBtn = requireView().findViewById<Button>(ViewIds.btn_change)
        // The list fragment gets no connect type.
        changeBtn.setOnClickListener {
            navigateTo(
                BluetoothWiFiChangeListFragment.newInstance(getDeviceType(), getCameraName(), getCameraSSID())
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
