/*
 * Shows a Wi-Fi confirmation screen for moving a device from a LAN setup onto a wireless network,
 * then sends the chosen network to the device service. newInstance packs the device and network
 * details into the fragment arguments, and lazy properties read them back on first use. When the
 * user confirms, onConfirm passes the network to connectToAccessPoint, which enqueues an
 * asynchronous setWiFi request. A delivered response moves on to the server-connecting screen,
 * while a call failure only shows a toast and leaves the user on this screen.
 */
package com.milevo.toastcamui.install.fragment

import android.os.Bundle
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.deviceService
import com.milevo.toastcamcore.net.model.Empty
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.install.fragment.model.EapInfo
import com.milevo.toastcamui.install.fragment.model.GenerationType
import com.milevo.toastcamui.util.MessageHelper

class LanChangeWiFiConformFragment : WiFiConformFragment() {
    companion object {
        @JvmStatic
        fun newInstance(generationType: GenerationType,
                        deviceType: DeviceType,
                        deviceId: String,
                        serialNo: String,
                        wifi: WiFiAP?,
                        wifiPassword: String?,
                        eapInfo: EapInfo?): LanChangeWiFiConformFragment {
            // The argument keys written here must match the ones the lazy properties below read.
            // If deviceId, serialNo, deviceType or generationType is missing, that property throws
            // on first access, through !! or a cast of null to a non-null type.
            return LanChangeWiFiConformFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("generationType", generationType)
                    putSerializable("deviceType", deviceType)
                    putParcelable("eapInfo", eapInfo)
                    putString("deviceId", deviceId)
                    putString("serialNo", serialNo)
                    putParcelable("wifi", wifi)
                    putString("wifiPassword", wifiPassword)
                }
            }
        }
    }

    /**
     * The value is resolved on first access, so the arguments must already be set by newInstance
     * before anything reads it.
     */
    private val deviceId: String by lazy {
        arguments?.getString("deviceId")!!
    }
    private val serialNo: String by lazy {
        arguments?.getString("serialNo")!!
    }
    private val deviceType: DeviceType by lazy {
        arguments?.getSerializable("deviceType") as DeviceType
    }

    private val generationType: GenerationType by lazy {
        arguments!!.getSerializable("generationType") as GenerationType
    }

    /**
     * Builds a fresh Wi-Fi list screen that carries only the generation type and none of the
     * network details.
     */
    override fun getNextFragment(): BaseInstallFragment = LanChangeWiFiListFragment.newInstance(generationType)

    override fun onConfirm(wifi: WiFiAP, password: String?, eapInfo: EapInfo?) {
        // A null password is sent as an empty string because connectToAccessPoint takes a non-null
        // password.
        connectToAccessPoint(wifi, password ?: "", eapInfo)
    }

    private fun connectToAccessPoint(wifi: WiFiAP, password: String, eapInfo: EapInfo?) {
        // The network type is sent as wifi.type.value, and the EAP details as their toString text,
        // or null when no eapInfo was given.
        val service = com.milevo.toastcamcore.net.API.instance.deviceService
        // The sixth argument is left to its default value.
        service.setWiFi(
                deviceType,
                deviceId,
                wifi.name,
                password,
                wifi.type.value,
                eap = eapInfo?.toString()
        )
        .enqueue(object : retrofit2.Callback<Empty> {
            // Passes the same device identity and the chosen network on to the connecting screen,
            // so the next step knows which device and network to expect.
            override fun onResponse(call: retrofit2.Call<Empty>?, response: retrofit2.Response<Empty>?) {
                navigateTo(LanChangeServerConnectingFragment.newInstance(
                        generationType,
                        deviceId,
                        serialNo,
                        deviceType,
                        wifi
                ))
            }

            override fun onFailure(call: retrofit2.Call<Empty>?, t: Throwable?) {
                // A failed call shows a toast, and no navigation happens.
                MessageHelper.showToastResource(context, ToastCamResourceIds.wifiChangeFailed)
            }
        })
    }

}
