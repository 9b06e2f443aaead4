/*
 * Fetches an install key from the server, sends it to the device over Bluetooth together with the
 * chosen Wi-Fi credentials, and reacts to the device's replies. onViewCreated starts an
 * asynchronous createInstallKey request. On success, sendInstallCommand registers handlers in the
 * shared command map of DeviceInstallManager and then sends the command from buildInstallCommand.
 * Those handlers lead to the done screen, a fallback screen or an error dialog, and onDestroyView
 * clears them all. Subclasses can override the device type, the command and the fragment chosen
 * for each outcome, while settings arrive through the bundle written by newInstance.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.model.InstallKey
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.ConStatusResponse
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.DeviceTypeFragment
import com.milevo.toastcamui.install.fragment.DoneFragment
import com.milevo.toastcamui.install.fragment.WiFiListFragment
import com.milevo.toastcamui.install.fragment.model.EapInfo
import com.milevo.toastcamui.install.fragment.model.NetworkType
import com.milevo.toastcamui.util.MessageHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class BluetoothServerConnectingFragment : DeviceTypeFragment() {
    /**
     * Falls back to false when there are no arguments. It picks the alternate command builder and
     * is passed on to the done and Wi-Fi list fragments.
     */
    private val isAdd by lazy {
        arguments?.getBoolean("isAdd") ?: false
    }

    protected val wifi: WiFiAP by lazy {
        // The cast throws when the arguments or the "wifi" entry are missing, because null cannot
        // be cast to WiFiAP. Being lazy, this only happens on first read.
        arguments?.getParcelable<WiFiAP>("wifi") as WiFiAP
    }

    protected val password: String by lazy {
        arguments?.getString("wifiPassword") ?: ""
    }

    protected val eapInfo: EapInfo? by lazy {
        // The safe cast gives null when the entry is absent or of another type, so null
        // certification, id and password are sent.
        arguments?.getParcelable<Parcelable>("eapInfo") as? EapInfo
    }

    /**
     * Filled from DeviceInstallManager.deviceName when the view is created, and read later by
     * createDoneFragment.
     */
    protected var serialNumber: String? = null
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val textViewSerialNumber = requireView().findViewById<TextView>(ViewIds.textConnecting)
        textViewSerialNumber.setText(ToastCamResourceIds.serverConnectingText)
        serialNumber = DeviceInstallManager.deviceName

        // With a null apiService no request is made, and the screen keeps showing the connecting
        // text.
        DeviceInstallManager.apiService?.createInstallKey()?.let {
            it.enqueue(object : Callback<InstallKey> {
                override fun onFailure(call: Call<InstallKey>, t: Throwable) {
                    showErrorDialog()
                }

                override fun onResponse(call: Call<InstallKey>, response: Response<InstallKey>) {
                    try {
                        // A missing body or a null installKey throws here. Any exception from
                        // sendInstallCommand also lands in the same catch, so all of these end in
                        // the error dialog.
                        val installKey: String = response.body()!!.installKey!!
                        sendInstallCommand(installKey.trim())
                    } catch (e: Exception) {
                        showErrorDialog()
                    }

                }

                // Goes back to the Wi-Fi list and tells the user the install key could not be fetched
                private fun showErrorDialog() {
                    navigateTo(createWiFiListFragment())
                    // context!! throws if the fragment is no longer attached when the callback
                    // arrives.
                    MessageHelper.showToastResource(context!!, ToastCamResourceIds.installKeyErrorMessage)
                }
            })
        }
    }

    /**
     * Subclasses override this to change the type given to the done screen.
     */
    open fun getDeviceType() = DeviceType.CAMERA

    protected open fun createDoneFragment(): DoneFragment {
        return DoneFragment.newInstance(getDeviceType(), NetworkType.WIFI, isAdd, serialNumber,
                wifi, null)
    }

    /**
     * Shown after a disconnect, or after the server reports that the device is not registered.
     */
    protected open fun createFallbackFragment(): BaseInstallFragment {
        return BluetoothCameraListFragment()
    }

    protected open fun buildInstallCommand(installKey: String): BluetoothCommand {
        // The locale parts are uppercased before sending, so language "en" becomes "EN".
        val locale = UserConfig.getLocale(requireContext())
        // Both builders take the same arguments, and only isAdd picks between them. serialNo!!
        // throws when no serial number was stored.
        return if (isAdd) {
            DeviceInstallManager.getBleCommand().buildWiFiApCommandAlt(
                    wifi,
                    password,
                    DeviceInstallManager.serialNo!!,
                    locale.country.uppercase(),
                    locale.language.uppercase(),
                    installKey,
                    eapInfo?.certification?.value,
                    eapInfo?.id,
                    eapInfo?.pw)
        } else {
            DeviceInstallManager.getBleCommand().buildWiFiApCommand(
                    wifi,
                    password,
                    DeviceInstallManager.serialNo!!,
                    locale.country.uppercase(),
                    locale.language.uppercase(),
                    installKey,
                    eapInfo?.certification?.value,
                    eapInfo?.id,
                    eapInfo?.pw)
        }
    }

    protected open fun createWiFiListFragment(): WiFiListFragment {
        return BluetoothWiFiListFragment.newInstance(isAdd)
    }

    /**
     * Every handler is registered before the command is sent at the end, so the device's first
     * reply already finds a handler.
     */
    private fun sendInstallCommand(installKey: String) {
        // Intermediate responses are answered with an empty command
        DeviceInstallManager.getCommandMap().registerSetupResult { DeviceInstallManager.getBleCommand().buildConStatusCommand() }
        DeviceInstallManager.getCommandMap().registerFirmwareResult { DeviceInstallManager.getBleCommand().buildConStatusCommand() }
        DeviceInstallManager.getCommandMap().registerConStatus { DeviceInstallManager.getBleCommand().buildConStatusCommand() }
        DeviceInstallManager.getCommandMap().registerNetworkResult { DeviceInstallManager.getBleCommand().buildConStatusCommand() }
        DeviceInstallManager.getCommandMap().registerWifiResult { DeviceInstallManager.getBleCommand().buildConStatusCommand() }
        DeviceInstallManager.getCommandMap().registerInstallResult { DeviceInstallManager.getBleCommand().buildConStatusCommand() }

        // Scan and channel results end the flow: Bluetooth is dropped and navigation moves to the
        // UI thread. The handler returns null, so no reply command is sent.
        DeviceInstallManager.getCommandMap().registerScanResult {
            DeviceInstallManager.disconnectBluetoothDevice()

            activity!!.runOnUiThread { navigateTo(createDoneFragment()) }
            null
        }

        DeviceInstallManager.getCommandMap().registerChangelResult {
            DeviceInstallManager.disconnectBluetoothDevice()

            activity!!.runOnUiThread { navigateTo(createDoneFragment()) }
            null
        }

        // On disconnect the user can retry through the fallback screen or cancel the install
        // through runFinishCallback.
        DeviceInstallManager.getCommandMap().registerDisconnectResult {
            DeviceInstallManager.disconnectBluetoothDevice()

            activity!!.runOnUiThread {
                AlertDialog.Builder(context!!)
                        .setMessage(ToastCamResourceIds.bluetoothConnectingMessage)
                        .setPositiveButton(android.R.string.ok) { _, _ -> navigateTo(createFallbackFragment()) }
                        .setNegativeButton(ToastCamResourceIds.cancelInstall) { _, _ -> DeviceInstallManager.runFinishCallback() }
                        .show()
            }
            null
        }
        // Connect results reuse the map's own handler for the CON_ERROR status instead of a local
        // lambda.
        DeviceInstallManager.getCommandMap().registerConnectResult(DeviceInstallManager.getCommandMap().getStatusHandler(ConStatusResponse.Status.CON_ERROR))

        // Asks the server whether the camera registered the install key
        DeviceInstallManager.getCommandMap().registerDeviceInfo {
            // execute() blocks the thread the handler runs on. A null service or null body skips
            // the whole block, and the handler still returns null.
            DeviceInstallManager.apiService?.isRegistered(installKey)?.execute()?.body()?.let {
                activity!!.runOnUiThread {
                    if (it.isSuccessful) {
                        navigateTo(createDoneFragment())
                    } else {
                        // The server's message is shown only when the result is a failure and
                        // carries text; otherwise the generic connecting message is shown.
                        val msg = if (it.isFail && it.msg != null)
                            it.msg!!
                        else
                            getString(ToastCamResourceIds.bluetoothConnectingMessage)

                        AlertDialog.Builder(context!!)
                                .setMessage(msg)
                                .setPositiveButton(android.R.string.ok) {
                                    // OK drops the Bluetooth link before leaving for the fallback
                                    // screen. Cancel is handled by CancelDialogClickListener.
                                    _, _ ->
                                    DeviceInstallManager.disconnectBluetoothDevice()
                                    navigateTo(createFallbackFragment())
                                }
                                .setNegativeButton(ToastCamResourceIds.cancelInstall, CancelDialogClickListener)
                                .show()
                    }
                }
            }
            null
        }

        // Sent only after all handlers above are in place.
        DeviceInstallManager.sendCommand(buildInstallCommand(installKey))
    }

    override fun onDestroyView() {
        // The handlers live in the shared DeviceInstallManager.getCommandMap() and capture this
        // fragment, so they are cleared here. Otherwise a late device response could reach a
        // fragment whose activity is gone, and the activity!! calls would throw.
        DeviceInstallManager.getCommandMap().registerSetupResult(null)
        DeviceInstallManager.getCommandMap().registerFirmwareResult(null)
        DeviceInstallManager.getCommandMap().registerConStatus(null)
        DeviceInstallManager.getCommandMap().registerNetworkResult(null)
        DeviceInstallManager.getCommandMap().registerWifiResult(null)
        DeviceInstallManager.getCommandMap().registerInstallResult(null)
        DeviceInstallManager.getCommandMap().registerScanResult(null)
        DeviceInstallManager.getCommandMap().registerChangelResult(null)
        DeviceInstallManager.getCommandMap().registerDisconnectResult(null)
        DeviceInstallManager.getCommandMap().registerConnectResult(null)
        DeviceInstallManager.getCommandMap().registerDeviceInfo(null)
        // The handlers are cleared before the superclass tears the view down.
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(isAdd: Boolean, wifi: WiFiAP, password: String, eapInfo: EapInfo?): BluetoothServerConnectingFragment {
            val bundle = Bundle()
            bundle.putBoolean("isAdd", isAdd)
            bundle.putParcelable("wifi", wifi)
            bundle.putString("wifiPassword", password)
            bundle.putParcelable("eapInfo", eapInfo)
            val fragment = BluetoothServerConnectingFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
