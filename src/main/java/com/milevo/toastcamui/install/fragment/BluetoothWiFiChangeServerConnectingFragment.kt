/*
 * Runs the final connecting step of a Wi-Fi change over Bluetooth, reusing the flow of
 * BluetoothServerConnectingFragment and overriding only its device-specific hooks. The factory
 * packs the device type, chosen network, password, optional enterprise credentials, camera name
 * and SSID into arguments, and the lazy properties read them back. The base flow calls
 * buildInstallCommand for the Bluetooth payload, createDoneFragment for the success screen and
 * createWiFiListFragment for the screen used to pick another network.
 */
package com.milevo.toastcamui.install.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamui.DrawableIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.camera.BluetoothServerConnectingFragment
import com.milevo.toastcamui.install.fragment.model.EapInfo
import com.milevo.toastcamui.install.fragment.model.NetworkType

class BluetoothWiFiChangeServerConnectingFragment : BluetoothServerConnectingFragment() {

    companion object {

        @JvmStatic
        fun newInstance(deviceType: DeviceType, wifi: WiFiAP, wifiPassword: String,
                        name: String, ssid: String, eapInfo: EapInfo?): BluetoothWiFiChangeServerConnectingFragment {
            // Keys here must match the ones the getters read; a null eapInfo is stored as null.
            val args = Bundle();
            args.putSerializable("deviceType", deviceType)
            args.putParcelable("wifi", wifi)
            args.putString("wifiPassword", wifiPassword)
            args.putParcelable("eapInfo", eapInfo)
            args.putString("name", name)
            args.putString("ssid", ssid)

            val fragment = BluetoothWiFiChangeServerConnectingFragment()
            fragment.arguments = args

            return fragment;
        }
    }

    /**
     * The cast throws if arguments or the key are missing.
     */
    override fun getDeviceType() = arguments?.getSerializable("deviceType") as DeviceType

    /**
     * Read on first use and cached; the !! throws if the arguments or the name are missing.
     */
    private val cameraName by lazy {
        arguments?.getString("name")!!
    }

    private val cameraSSID by lazy {
        arguments?.getString("ssid")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The hub shows its own connecting images.
        if (getDeviceType() == DeviceType.IOT_HUB) {
            // Runs after super.onViewCreated so the base layout's images already exist to be
            // replaced.
            requireView().findViewById<ImageView>(ViewIds.connectingPrimaryImage).setImageResource(DrawableIds.iotHubConnectingPrimary)
            requireView().findViewById<ImageView>(ViewIds.connectingSecondaryImage).setImageResource(DrawableIds.iotHubConnectingSecondary)
        }
    }

    override fun createDoneFragment(): DoneFragment {
        // Success always reports a Wi-Fi network type, with the false flag and a null last
        // argument fixed for this path.
        return DoneFragment.newInstance(getDeviceType(), NetworkType.WIFI, false, serialNumber, wifi, null)
    }

    @SuppressLint("DefaultLocale")
    override fun buildInstallCommand(installKey: String): BluetoothCommand {
        val locale = UserConfig.getLocale(requireContext())

        // Locale parts are upper-cased before sending, so a language of en becomes EN. The three
        // enterprise values are each null when eapInfo is null, and serialNo!! throws if no serial
        // number has been set.
        return DeviceInstallManager.getBleCommand().buildWiFiApCommand(wifi, password,
                DeviceInstallManager.serialNo!!,
                locale.country.uppercase(), locale.language.uppercase(), installKey,
                eapInfo?.certification?.value, eapInfo?.id, eapInfo?.pw)
    }

    /**
     * Goes back to the list screen with the same device type, name and SSID the change flow began
     * with.
     */
    override fun createWiFiListFragment(): WiFiListFragment {
        return BluetoothWiFiChangeListFragment.newInstance(getDeviceType(), cameraName, cameraSSID)
    }
}
