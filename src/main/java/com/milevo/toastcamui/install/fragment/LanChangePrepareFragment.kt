/*
 * Prepares a LAN-to-Wi-Fi change by fetching the device's stored config from the server as soon as
 * the view is created. On success it opens the Wi-Fi change screen with the generation type, label
 * name and SSID. On a missing config or a network failure it shows a toast and closes the
 * activity. It has no next fragment of its own, so all navigation happens from the callback.
 */
package com.milevo.toastcamui.install.fragment

import android.os.Bundle
import android.view.View
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.deviceService
import com.milevo.toastcamcore.net.model.DeviceConfig
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.model.GenerationType
import com.milevo.toastcamui.util.MessageHelper

class LanChangePrepareFragment : BaseInstallFragment() {
    private val generationType by lazy {
        arguments!!.getSerializable("generationType") as GenerationType
    }
    private val deviceType by lazy {
        arguments?.getSerializable("deviceType") as DeviceType
    }
    private val deviceId by lazy {
        arguments?.getString("deviceId")
    }
    override fun getLayoutId(): Int = LayoutIds.fragmentLanChangePrepare

    companion object {

        @JvmStatic
        fun newInstance(generationType: GenerationType,
                        deviceType: DeviceType,
                        deviceId: String): LanChangePrepareFragment {
            val args = Bundle();
            args.putSerializable("generationType", generationType)
            args.putSerializable("deviceType", deviceType)
            args.putString("deviceId", deviceId)

            val fragment = LanChangePrepareFragment()
            fragment.arguments = args

            return fragment;
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DeviceInstallManager.reportMessage(getString(ToastCamResourceIds.lanChangePrepareMessage))
        // The when covers every DeviceType value without an else; deviceId!! throws if the
        // argument was absent.
        val networkCall = when (deviceType) {
            DeviceType.CAMERA -> API.instance.deviceService.getCameraConfig(deviceId!!)
            DeviceType.IOT_HUB -> API.instance.deviceService.getIotHubConfig(deviceId!!)
        }
        // enqueue returns at once and the callback runs later, so the fragment may already be
        // detached when it fires.
        networkCall.enqueue(object : retrofit2.Callback<DeviceConfig> {
            override fun onResponse(call: retrofit2.Call<DeviceConfig>, response: retrofit2.Response<DeviceConfig>) {
                // A null body and a null config both count as failure.
                if (response.body()?.config != null) {
                    val config = response.body()?.config

                    // A missing label or SSID becomes an empty string rather than blocking
                    // navigation.
                    val labelName =  config?.labelName ?: ""
                    val ssid =  config?.ssid ?: ""

                    navigateTo(LanChangeWiFiChangeFragment.newInstance(generationType, labelName, ssid))
                } else {
                    showErrorAndFinish()
                }
            }

            override fun onFailure(call: retrofit2.Call<DeviceConfig>, throwable: Throwable) {
                showErrorAndFinish()
            }

        })

    }

    fun showErrorAndFinish() {
        // activity is null once the fragment is detached, and a destroyed or finishing activity is
        // skipped, so a late callback does nothing.
        activity?.let {
            if (!it.isDestroyed && !it.isFinishing) {
                MessageHelper.showToastResource(it, ToastCamResourceIds.lanChangeLoadFailed)

                it.finish()
            }
        }
    }

    override fun getNextFragment(): BaseInstallFragment? {
        return null
    }
}
