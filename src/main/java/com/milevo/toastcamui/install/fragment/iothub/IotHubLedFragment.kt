/*
 * Shows the LED check screen for an IoT hub and acts on its two buttons. Next routes by the isLan
 * argument: it goes to the LAN confirm screen with the serial number, or to the hub's Bluetooth
 * Wi-Fi list with the MAC address and device name. Both routes carry isAdd. The guide button
 * disconnects Bluetooth and opens the guide screen, and the arguments come from Factory.create.
 */
package com.milevo.toastcamui.install.fragment.iothub

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.BaseInstallFragment

class IotHubLedFragment : BaseInstallFragment(), View.OnClickListener {

    /**
     * Missing arguments give empty strings rather than failing, so the Wi-Fi and guide screens may
     * receive an empty name or MAC address.
     */
    private val deviceName by lazy {
        arguments?.getString("deviceName") ?: ""
    }

    private val macAddress by lazy {
        arguments?.getString("macAddress") ?: ""
    }

    private val isLan by lazy {
        arguments?.getBoolean("isLan") ?: false
    }

    /**
     * The non-null assertions run only when this lazy value is first read, which happens only on
     * the LAN branch of onClick.
     */
    private val serialNo by lazy {
        arguments!!.getString("serialNo")!!
    }


    override fun getLayoutId(): Int {
        return LayoutIds.fragment_iot_hub_led
    }

    override fun getNextFragment(): BaseInstallFragment {
        DeviceInstallManager.disconnectBluetoothDevice()
        return IotHubDeviceListFragment()
    }

    /**
     * A null view, or a click from any view other than the two buttons, falls through the when and
     * does nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            ViewIds.btn_led_next -> {
                if(isLan) {
                    // isAdd is read from the arguments on each click rather than cached, and it
                    // defaults to false.
                    val isAdd = arguments?.getBoolean("isAdd") ?: false
                    navigateTo(IotHubLanConfirmFragment.newInstance(isAdd, serialNo))
                } else {
                    val isAdd = arguments?.getBoolean("isAdd") ?: false
                    navigateTo(IotHubBluetoothWiFiListFragment.newInstance(isAdd, macAddress, deviceName))
                }
            }

            ViewIds.btn_led_guide -> {
                // Bluetooth is dropped before the guide opens, while the Next branches leave the
                // connection up for the following setup screens.
                DeviceInstallManager.disconnectBluetoothDevice()

                navigateTo(IotHubGuideFragment.newInstance(deviceName))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment itself listens to both buttons, and onClick tells them apart by view id.
        view.findViewById<Button>(ViewIds.btn_led_guide).setOnClickListener(this)
        view.findViewById<Button>(ViewIds.btn_led_next).setOnClickListener(this)

    }

    companion object Factory {
        fun create(
            isAdd: Boolean,
            macAddress: String,
            deviceName: String,
            serialNo: String,
            isLan: Boolean
        ): IotHubLedFragment {
            val args = Bundle().apply {
                putBoolean("isAdd", isAdd)
                putString("serialNo", serialNo)
                putString("deviceName", deviceName)
                putString("macAddress", macAddress)
                putBoolean("isLan", isLan)
            }

            return IotHubLedFragment().apply {
                arguments = args
            }
        }
    }
}
