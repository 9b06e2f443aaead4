/*
 * Final screen of the install flow: it sets the done title and message, a network type label and
 * rows of network details, then waits for the user to confirm. The rows come from the launch
 * arguments: the chosen Wi-Fi AP and static IP. When a serial number is given, a coroutine on the
 * main thread asks the server for the device's network configuration every 3 seconds. A progress
 * bar shows until a response meets the display rules, and then more rows are added and polling
 * stops. Every row is added to lyItems through addInfoRow, and lyContents is shown only when
 * lyItems has children. Polling runs in a scope whose job is cancelled in onDestroy.
 */
package com.milevo.toastcamui.install.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.networkSettingService
import com.milevo.toastcamcore.net.model.NetworkConfig
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.fragment.model.NetworkType
import com.milevo.toastcamui.install.fragment.model.StaticIP
import com.milevo.toastcamui.display.DensityCache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DoneFragment : BaseInstallFragment() {
    companion object {
        @JvmStatic
        fun newInstance(deviceType: DeviceType, type: NetworkType, isAdd: Boolean, serialNo: String?, wifi: WiFiAP? = null, staticIP: StaticIP? = null): DoneFragment {
            // The argument keys written here must match the keys the lazy properties below read
            // back; wifi, staticIP and serialNo may be stored as null.
            return DoneFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("deviceType", deviceType)
                    putSerializable("networkType", type)
                    putParcelable("wifi", wifi)
                    putParcelable("staticIP", staticIP)
                    putString("serialNo", serialNo)
                    putBoolean("isAdd", isAdd)
                }
            }
        }
    }

    override fun getLayoutId(): Int = LayoutIds.fragmentDone
    override fun getNextFragment(): BaseInstallFragment? = null

    /**
     * Read lazily from arguments on first use, so they are not needed until the view is set up;
     * isAdd falls back to false when no arguments exist.
     */
    private val isAdd: Boolean by lazy { arguments?.getBoolean("isAdd") ?: false }
    /**
     * Non-null cast: a fragment built without a deviceType argument throws here on first access,
     * so it must be created through newInstance.
     */
    private val deviceType: DeviceType by lazy { arguments?.getSerializable("deviceType") as DeviceType }
    private val networkType: NetworkType by lazy { arguments?.getSerializable("networkType") as NetworkType }
    private val wifi: WiFiAP? by lazy { arguments?.getParcelable("wifi") as? WiFiAP }
    private val staticIP: StaticIP? by lazy { arguments?.getParcelable("staticIP") as? StaticIP }
    private val serialNo: String? by lazy { arguments?.getString("serialNo") }

    /**
     * Each info row is a fixed 44 dp high, converted to pixels and truncated by toInt; this is
     * lazy because resources need an attached fragment.
     */
    private val containerLayoutParams: ViewGroup.MarginLayoutParams by lazy { ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityCache.dpToPx(44f, resources).toInt()).apply { setMargins(0, 0, 0, 0) } }
    /**
     * The title column has a fixed 110 dp width so values line up across rows.
     */
    private val titleLayoutParams: LinearLayout.LayoutParams by lazy { LinearLayout.LayoutParams(DensityCache.dpToPx(110f, resources).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER_VERTICAL } }
    /**
     * Zero width with weight 1 makes the value column take all width left after the title; no
     * resources are needed, so it is built eagerly.
     */
    private val valueLayoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply { weight = 1F; gravity = Gravity.CENTER_VERTICAL }

    private val titleColor = Color.parseColor("#777777")
    private val messageColor = Color.parseColor("#262626")

    /**
     * Parent job of every polling coroutine; cancelling it in onDestroy ends the loop in
     * pollConnectedInfo.
     */
    private val job = Job()
    private val coroutineScope = CoroutineScope(Dispatchers.Main + job)

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    /**
     * Called from the polling callback with the server's configuration; it does nothing once the
     * fragment has no context. SSID and auth rows are added only when no AP was passed in, since
     * onViewCreated already added them from the argument.
     */
    private fun showNetworkInfo(networkConfig: NetworkConfig.Item?) {
        context?.let { context ->
            if (wifi == null) {
                addInfoRow(getString(ToastCamResourceIds.installConnectWifi), networkConfig?.ssid,requireView()
                    .findViewById<LinearLayout>(ViewIds.lyItems), context)
                addInfoRow(getString(ToastCamResourceIds.installWifiConformType), networkConfig?.wifiAuthMethod,requireView()
                    .findViewById<LinearLayout>(ViewIds.lyItems), context)
            }
            addInfoRow(getString(ToastCamResourceIds.settingNetworkIp), networkConfig?.localIp,requireView().findViewById<LinearLayout>(
                ViewIds.lyItems
            ), context)
            addInfoRow(getString(ToastCamResourceIds.settingNetworkSubnetmask), networkConfig?.subnetmask,requireView().findViewById<LinearLayout>(
                ViewIds.lyItems
            ), context)
            addInfoRow(getString(ToastCamResourceIds.settingNetworkGateway), networkConfig?.gateway,requireView().findViewById<LinearLayout>(
                ViewIds.lyItems
            ), context)

            // Server flags override the label set from the argument, with priority LTE, then wire,
            // then Wi-Fi; when none is active, the earlier label stays.
            when {
                networkConfig != null && networkConfig.isLTEActive -> requireView().findViewById<TextView>(ViewIds.tvNetworkType).setText(ToastCamResourceIds.networkTypeLte)
                networkConfig != null && networkConfig.isWireActive -> requireView().findViewById<TextView>(ViewIds.tvNetworkType).setText(ToastCamResourceIds.networkTypeWire)
                networkConfig != null && networkConfig.isWiFiActive -> requireView().findViewById<TextView>(ViewIds.tvNetworkType).setText(ToastCamResourceIds.networkTypeWifi)
            }

            // Polling is finished here, so the spinner goes away; the contents block appears only
            // if at least one row survived the blank filter.
            requireView().findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
            requireView().findViewById<LinearLayout>(ViewIds.lyContents).visibility =
                if (requireView().findViewById<LinearLayout>(ViewIds.lyItems).childCount != 0) View.VISIBLE else View.GONE
            requireView().findViewById<LinearLayout>(ViewIds.lyType).visibility = View.VISIBLE
        }
    }

    /**
     * Builds one horizontal title/value row and appends it to parent; a null or blank message such
     * as "  " adds nothing, so callers can pass optional fields directly.
     */
    private fun addInfoRow(title: String, message: String?, parent: ViewGroup, context: Context) {
        if (message == null || message.isBlank()) {
            return
        }

        LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL

            TextView(context).apply {
                setText(title)
                setTextColor(titleColor)
                // Inside TextView.apply, addView has no match on TextView, so it resolves to the
                // enclosing LinearLayout, adding this TextView to the row.
                addView(this, titleLayoutParams)
            }

            TextView(context).apply {
                setText(message)
                setTextColor(messageColor)
                addView(this, valueLayoutParams)
            }
            parent.addView(this, containerLayoutParams)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The title and message pair depends on whether a device is being added and, if so,
        // whether it is a camera.
        if (isAdd) {
            if (deviceType == DeviceType.CAMERA) {
                requireView().findViewById<TextView>(ViewIds.tvTitle).text = getString(ToastCamResourceIds.cameraAddDoneTitle)
                requireView().findViewById<TextView>(ViewIds.tvMessage).text = getString(ToastCamResourceIds.cameraAddDoneMessage)
            } else {
                requireView().findViewById<TextView>(ViewIds.tvTitle).text = getString(ToastCamResourceIds.deviceAddDoneTitle)
                requireView().findViewById<TextView>(ViewIds.tvMessage).text = getString(ToastCamResourceIds.deviceAddDoneMessage)
            }
        } else {
            requireView().findViewById<TextView>(ViewIds.tvTitle).text = getString(ToastCamResourceIds.doneTitle)
            requireView().findViewById<TextView>(ViewIds.tvMessage).text = getString(ToastCamResourceIds.doneMessage)
        }

        // Initial label from the argument; showNetworkInfo may replace it later with what the
        // server reports.
        requireView().findViewById<TextView>(ViewIds.tvNetworkType).setText(when (networkType) {
            NetworkType.WIFI -> ToastCamResourceIds.networkTypeWifi
            NetworkType.WIRE -> ToastCamResourceIds.networkTypeWire
            NetworkType.LTE -> ToastCamResourceIds.networkTypeLte
        })

        // AP rows are shown only for an AP with a known type and a non-null name.
        val hasWifiInfo = wifi?.let { it.type != WiFiAP.Type.UNKNOWN && it.name != null } ?: false
        wifi?.let {
            if (hasWifiInfo) {
                addInfoRow(getString(ToastCamResourceIds.installConnectWifi), it.name, requireView().findViewById<LinearLayout>(
                    ViewIds.lyItems),
                    requireContext())
                // Open networks show a localized label, and other types show their own message
                // text.
                if (it.type == WiFiAP.Type.OPEN) {
                    addInfoRow(getString(ToastCamResourceIds.installWifiConformType), getString(ToastCamResourceIds.wifiTypeOpen), requireView().findViewById<LinearLayout>(
                        ViewIds.lyItems),
                        requireContext())
                } else {
                    addInfoRow(getString(ToastCamResourceIds.installWifiConformType), it.type?.message, requireView().findViewById<LinearLayout>(
                        ViewIds.lyItems),
                        requireContext())
                }
            }
        }
        val hasStaticIP = staticIP != null
        staticIP?.let {
            addInfoRow(getString(ToastCamResourceIds.settingNetworkIp), it.ip,requireView().findViewById<LinearLayout>(ViewIds.lyItems), requireContext())
            addInfoRow(getString(ToastCamResourceIds.settingNetworkSubnetmask), it.subNetMask,requireView().findViewById<LinearLayout>(ViewIds.lyItems), requireContext())
            addInfoRow(getString(ToastCamResourceIds.settingNetworkGateway), it.gateway,requireView().findViewById<LinearLayout>(ViewIds.lyItems), requireContext())
        }

        // Three outcomes. With no serial number and some argument info, rows are shown at once.
        // With no serial number and no info, both contents and spinner are hidden. With a serial
        // number, the spinner shows while polling runs, and rows already added stay in lyItems for
        // showNetworkInfo to append to.
        if (serialNo.isNullOrBlank()) {
            if (hasWifiInfo || hasStaticIP) {
                requireView().findViewById<LinearLayout>(ViewIds.lyContents).visibility =
                    if (requireView().findViewById<LinearLayout>(ViewIds.lyItems).childCount == 0) View.GONE else View.VISIBLE
                requireView().findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
                requireView().findViewById<LinearLayout>(ViewIds.lyType).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(ViewIds.lyContents).visibility = View.GONE
                requireView().findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
            }
        } else {
            requireView().findViewById<LinearLayout>(ViewIds.lyContents).visibility = View.GONE
            requireView().findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.VISIBLE
            pollConnectedInfo()
        }

        // Confirm leaves the screen through the activity's back handling; activity!! throws if the
        // fragment is detached.
        requireView().findViewById<Button>(ViewIds.btnConfirm).setOnClickListener { activity!!.onBackPressed() }
    }

    // Requests the device's network configuration every 3 seconds until it is shown.
    private fun pollConnectedInfo() {
        // The delay comes before each request, so the first call goes out 3 seconds after start.
        // enqueue returns at once, so a request slower than 3 seconds can overlap the next one.
        coroutineScope.launch {
            while (isActive) {
                delay(3000)
                API.instance.networkSettingService
                    .getNetworkConfigBySerialNo(deviceType, serialNo!!)
                    .enqueue(object : Callback<NetworkConfig> {
                        override fun onResponse(call: Call<NetworkConfig>, response: Response<NetworkConfig>) {
                            // Responses from requests sent before polling was cancelled arrive
                            // late; this check drops them so the rows are not added twice.
                            if (!this@launch.isActive) return
                            // 연결 확인.
                            if (response.body()?.isSuccessful == true) {
                                // A configuration with controlStatusOn false is ignored and
                                // polling goes on.
                                response.body()?.networkConfig?.let {
                                    // 컨트롤러(연결자동화 IoT) 를 통해 정보를 제공 받은 경우엔 연결확인 후 바로 노출
                                    if (it.controlStatusOn) {
                                        // While adding a device, the first controlled response is
                                        // shown no matter how the static IP is set.
                                        if (isAdd) {
                                            showNetworkInfo(response.body()?.networkConfig)
                                            // Cancelling the coroutine makes isActive false, so
                                            // the while loop ends and no further requests are
                                            // sent.
                                            this@launch.cancel()
                                        }
                                        // 컨트롤러에서 정보가 변하지 않는 고정 IP 인 경우엔 연결확인 후 바로 노출
                                        // 컨트롤러에서 고정 IP 설정이 localIp 인 경우 long polling 을 해서 IP 를 확인하여 노출
                                        else if (!it.isStaticIpEditable) {
                                            showNetworkInfo(response.body()?.networkConfig)
                                            this@launch.cancel()
                                            return
                                        } else {
                                            // An editable static IP is shown only once localIp is
                                            // present and, when an AP was chosen, the SSID matches
                                            // its name, ignoring case. Until then polling continues.
                                            response.body()?.networkConfig?.localIp?.let {
                                                if (wifi == null || wifi!!.name.equals(response.body()?.networkConfig?.ssid, true)) {
                                                    showNetworkInfo(response.body()?.networkConfig)
                                                    this@launch.cancel()
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Failures are ignored, and the loop simply retries on the next 3-second
                        // tick.
                        override fun onFailure(call: Call<NetworkConfig>, error: Throwable) {}
                    })
            }
        }
    }
}
