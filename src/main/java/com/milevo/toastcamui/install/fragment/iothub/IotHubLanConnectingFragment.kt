/*
 * Runs the last step of wired (LAN) setup for an IoT hub on top of LanConnectingFragment. It
 * supplies the layout and the hub images, builds the Bluetooth LAN command from the user's locale,
 * the install key and an optional static IP, and names the DoneFragment that follows. Its
 * arguments come from Factory.create, which the wire-mode screen calls with or without a StaticIP.
 * Leaving this screen disconnects Bluetooth and returns to the hub device list.
 */
package com.milevo.toastcamui.install.fragment.iothub

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.LanModel
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamui.DrawableIds
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.DoneFragment
import com.milevo.toastcamui.install.fragment.LanConnectingFragment
import com.milevo.toastcamui.install.fragment.model.NetworkType
import com.milevo.toastcamui.install.fragment.model.StaticIP
import java.util.Locale

class IotHubLanConnectingFragment: LanConnectingFragment() {

    /**
     * Defaults to false when no arguments are set, and is passed on unchanged to the DoneFragment.
     */
    private val isAdd by lazy {
        arguments?.getBoolean("isAdd") ?: false
    }

    private val wifi by lazy {
        val wifi = arguments?.getParcelable<WiFiAP>("wifi")
        wifi as? WiFiAP
    }

    /**
     * Throws on first access if the arguments or the "serialNo" key are missing. Factory.create
     * always writes this key, so the fragment should be built through it.
     */
    private val serialNo by lazy {
        arguments!!.getString("serialNo")!!
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_iot_hub_lan_connecting
    }

    override fun getNextFragment(): BaseInstallFragment {
        // Bluetooth is disconnected before the device list is handed back, so leaving this screen
        // also drops the hub connection.
        DeviceInstallManager.disconnectBluetoothDevice()
        return IotHubDeviceListFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(ViewIds.iv_lan_connecting_first).setImageResource(DrawableIds.img_iot_hub_lan_connecting_first)
        view.findViewById<ImageView>(ViewIds.iv_lan_connecting_second).setImageResource(DrawableIds.img_iot_hub_lan_connecting_second)
    }

    override fun createCommand(installKey: String): BluetoothCommand {
        // Country and language are upper-cased with the default locale. For an en_US user, this
        // sends countryCode "US" and language "EN".
        val locale = UserConfig.getLocale(requireContext())
        // This serial number comes from DeviceInstallManager.serialNo and throws if it is null,
        // whereas createNextFragment uses the serialNo argument. When staticIp is null (DHCP), the
        // IP, mask and gateway are all sent as null.
        return DeviceInstallManager.getBleCommand().buildLanCommand(
            serialNo = DeviceInstallManager.serialNo!!,
            countryCode = locale.country.uppercase(Locale.getDefault()),
            language = locale.language.uppercase(Locale.getDefault()),
            installKey = installKey,
            staticIP = staticIp?.ip,
            subNetMask = staticIp?.subNetMask,
            gateway = staticIp?.gateway
        )
    }

    /**
     * The lan model is not read here. The DoneFragment is built from the IoT hub device type,
     * networkType and this fragment's own isAdd and serialNo arguments.
     */
    override fun createNextFragment(lan: LanModel?): DoneFragment {
        return DoneFragment.newInstance(
            deviceType = DeviceType.IOT_HUB,
            type = networkType,
            isAdd = isAdd,
            serialNo = serialNo
        )
    }

    companion object Factory {
        fun create(
            isAdd: Boolean,
            serialNo: String,
            type: NetworkType,
            ip: StaticIP? = null
        ): IotHubLanConnectingFragment {
            // The keys must match those read back by the lazy properties above. When ip is null, a
            // null parcelable is stored under "staticIp".
            val args = Bundle().apply {
                putBoolean("isAdd", isAdd)
                putString("serialNo", serialNo)
                putSerializable("networkType", type)
                putParcelable("staticIp", ip)
            }

            return IotHubLanConnectingFragment().apply {
                arguments = args
            }
        }
    }
}
