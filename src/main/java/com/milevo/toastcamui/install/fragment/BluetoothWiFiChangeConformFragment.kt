/*
 * Confirm step for changing the Wi-Fi of a camera reached over Bluetooth, building on
 * WiFiConformFragment. Device type, camera name and camera SSID come from the arguments set by the
 * Factory. Going back leads to the network list fragment. A confirmed network, password and EAP
 * details are passed to the server-connecting fragment.
 */
package com.milevo.toastcamui.install.fragment

import android.os.Bundle
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamui.install.fragment.model.EapInfo

class BluetoothWiFiChangeConformFragment: WiFiConformFragment() {
	/**
	 * Read lazily from the arguments; a missing entry makes the cast or the !! throw on first
	 * access.
	 */
	private val deviceType: DeviceType by lazy {
		arguments?.getSerializable("deviceType") as DeviceType
	}
	private val cameraName: String by lazy {
		arguments?.getString("name")!!
	}
	private val cameraSSID: String by lazy {
		arguments?.getString("ssid")!!
	}

	override fun getNextFragment(): BaseInstallFragment {
		return BluetoothWiFiChangeListFragment.newInstance(deviceType, cameraName, cameraSSID)
	}

	override fun onConfirm(wifi: WiFiAP, password: String?, eapInfo: EapInfo?) {
		// A null password is forwarded as an empty string.
		navigateTo(
			BluetoothWiFiChangeServerConnectingFragment.newInstance(deviceType,
				wifi,
				password.orEmpty(),
				cameraName,
				cameraSSID,
				eapInfo
			)
		)
	}

	companion object Factory {
		/**
		 * Stores all six values under fixed keys; this class itself reads back only deviceType,
		 * name and ssid.
		 */
		fun getFragment(deviceType: DeviceType, ap: WiFiAP, wifiPassword: String? = null, name:String, ssid:String, eapInfo: EapInfo? = null): BluetoothWiFiChangeConformFragment {
			val fragment = BluetoothWiFiChangeConformFragment()
			val bundle = Bundle()
			bundle.putSerializable("deviceType", deviceType)
			bundle.putString("wifiPassword", wifiPassword)
			bundle.putParcelable("eapInfo", eapInfo)
			bundle.putParcelable("wifi", ap)
			bundle.putString("name", name)
			bundle.putString("ssid", ssid)
			fragment.arguments = bundle

			return fragment
		}
	}
}
