/*
 * Chooses the next screen after the IoT hub's wired-network mode is picked, on top of
 * WireModeFragment. With DHCP, the IotHubLanConnectingFragment gets no static IP. Otherwise the
 * IP, subnet mask and gateway typed into this view are packed into a StaticIP and passed along.
 * Going back disconnects Bluetooth and shows the hub device list.
 */
package com.milevo.toastcamui.install.fragment.iothub

import android.os.Bundle
import android.widget.EditText
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.WireModeFragment
import com.milevo.toastcamui.install.fragment.model.NetworkType
import com.milevo.toastcamui.install.fragment.model.StaticIP

class IotHubWireModeFragment: WireModeFragment() {

    private val isAdd by lazy {
        arguments?.getBoolean("isAdd") ?: false
    }

    override fun getNextFragment(): BaseInstallFragment {
        DeviceInstallManager.disconnectBluetoothDevice()
        return IotHubDeviceListFragment()
    }

    /**
     * Both branches pass DeviceInstallManager.deviceName as the serial number, and it throws if
     * that is null.
     */
    override fun createNextFragment(isDhcp: Boolean): BaseInstallFragment {

        if(isDhcp) {
            return IotHubLanConnectingFragment.create(
                isAdd = isAdd,
                serialNo = DeviceInstallManager.deviceName!!,
                type = NetworkType.WIRE
            )
        } else {
            val serialNo = DeviceInstallManager.deviceName!!
            // requireView throws if the view has not been created. Field text is taken exactly as
            // typed, without trimming, so an empty field becomes an empty string in the StaticIP.
            val ip = requireView().findViewById<EditText>(ViewIds.et_ip).text.toString()
            val subNetMask = requireView().findViewById<EditText>(ViewIds.et_subnetmask).text.toString()
            val gateway = requireView().findViewById<EditText>(ViewIds.et_gateway).text.toString()

            val staticIp = StaticIP(ip, subNetMask, gateway)

            return IotHubLanConnectingFragment.create(
                isAdd = isAdd,
                serialNo = serialNo,
                type = NetworkType.WIRE,
                ip = staticIp
            )
        }
    }

    companion object Factory {
        /**
         * isAdd is the only argument. Everything else the next screen needs comes from
         * DeviceInstallManager or from this view.
         */
        fun create(isAdd: Boolean): IotHubWireModeFragment {
            val args = Bundle().apply {
                putBoolean("isAdd", isAdd)
            }

            return IotHubWireModeFragment().apply {
                arguments = args
            }
        }
    }
}
