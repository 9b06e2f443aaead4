/*
 * Connects to the device being installed over Bluetooth and picks the next setup screen from what
 * the device reports back. startConnecting registers a connection-state callback, starts the
 * connection and arms a 30-second timeout dialog. Once CONNECTED, reply handlers go on the command
 * map. Device-info, firmware, network and (unless network type is observed) status replies fetch
 * the device's server config and open the device-info screen when one arrives. When network type
 * is observed, a status reply opens the LAN, LTE or Wi-Fi screen and cancels the timeout.
 * onDestroyView clears all of these callbacks and any pending timeout.
 */
package com.milevo.toastcamui.install.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.milevo.toastcamcore.hardware.bluetooth.BluetoothClient
import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand
import com.milevo.toastcamcore.hardware.bluetooth.device.BluetoothDevice
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.ConStatusResponse
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.deviceService
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.install.DeviceInstallManager
import java.io.IOException

abstract class BluetoothDeviceConnectingFragment : BaseInstallFragment() {

    /**
     * On DISCONNECTED the pending delayed timeout is removed before an immediate one is sent, so
     * the dialog is shown once now rather than again when the 30 seconds run out.
     */
    private val onBluetoothConnectionChangedListener: (BluetoothClient.ConnectionState) -> Unit = {
        when (it) {
            BluetoothClient.ConnectionState.CONNECTED -> addBluetoothEventListener()
            BluetoothClient.ConnectionState.DISCONNECTED -> {
                scanTimeOut.removeMessages(0)
                scanTimeOut.sendEmptyMessage(0)
            }
            else -> {}
        }
    }

    /**
     * Makes a blocking execute() call, so it runs wherever the command map calls it. Only
     * IOException is caught. If the config can't be fetched (I/O failure or null body), it returns
     * a connection-status command. Otherwise it navigates on the UI thread and returns null.
     */
    private val onWifiChange: (Any) -> BluetoothCommand? = { _ ->
        val config = try {
            if (getDeviceType() == DeviceType.CAMERA) {
                API.instance.deviceService.getCameraConfig(getDeviceSerial()).execute().body()
            } else {
                API.instance.deviceService.getIotHubConfig(getDeviceSerial()).execute().body()
            }
        } catch (e: IOException) {
            null
        }

        if (config == null) {
            DeviceInstallManager.getBleCommand().buildConStatusCommand()
        } else {
            activity!!.runOnUiThread {
                // Both the config and its field may be null, and either case yields an empty
                // string, e.g. a null labelName gives "".
                val deviceName = if (config.config == null) "" else config.config?.labelName ?: ""
                val deviceSSID = if (config.config == null) "" else config.config?.ssid ?: ""
                navigateTo(createDeviceInfoFragment(deviceName, deviceSSID))
            }
            null
        }
    }

    // Shows the timeout dialog when no connection was made in time. It is made on the main looper:
    // the radio's thread may touch it first, when a reply comes before startConnecting sets it.
    private val scanTimeOut: Handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                // context!! needs the fragment to still be attached when the message runs, which
                // depends on onDestroyView removing queued messages.
                AlertDialog.Builder(context!!).apply {
                    setMessage(ToastCamResourceIds.connect_timeout_message)
                    setPositiveButton(ToastCamResourceIds.retry, DialogInterface.OnClickListener { _, _ ->
                        DeviceInstallManager.disconnectBluetoothDevice()
                        startConnecting()
                    })
                    setNegativeButton(ToastCamResourceIds.reset_connection, ResetConnectionClickListener)
                    // Cancel skips ahead to getNextFragment(), which must be non-null at that
                    // point.
                    setNeutralButton(android.R.string.cancel, DialogInterface.OnClickListener { _, _ -> navigateTo(getNextFragment()!!) })
                }.show()
            }
        }
    }

    override fun onDestroyView() {
        // Each callback this fragment set is cleared before the view goes, so replies arriving
        // later don't navigate from a destroyed screen.
        DeviceInstallManager.connectionStateCallback = null
        scanTimeOut.removeMessages(0)
        DeviceInstallManager.getCommandMap().registerFirmwareResult(null)
        DeviceInstallManager.getCommandMap().registerDeviceInfo(null)
        DeviceInstallManager.getCommandMap().registerNetworkResult(null)
        DeviceInstallManager.getCommandMap().registerConStatus(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        startConnecting()
    }

    abstract fun getBluetoothDevice(): BluetoothDevice

    abstract fun getDeviceSerial(): String

    abstract fun getDeviceType(): DeviceType

    abstract fun shouldObserveNetworkType(): Boolean

    abstract fun createLanFragment(): BaseInstallFragment

    abstract fun createWifiFragment(): BaseInstallFragment

    abstract fun createLteFragment(): BaseInstallFragment

    abstract fun createDeviceInfoFragment(deviceName: String, deviceSSID: String): BaseInstallFragment

    private fun addBluetoothEventListener() {
        DeviceInstallManager.getCommandMap().registerDeviceInfo(onWifiChange)
        DeviceInstallManager.getCommandMap().registerFirmwareResult(onWifiChange)
        // A network result first asks the device for its connection status, then falls through to
        // the config lookup. Whatever onWifiChange returns is returned here too.
        DeviceInstallManager.getCommandMap().registerNetworkResult {
            DeviceInstallManager.sendCommand(DeviceInstallManager.getBleCommand().buildConStatusCommand())
            onWifiChange(it)
        }
        if (shouldObserveNetworkType()) {
            // The reported type picks the screen, with NONE treated like WiFi. Each branch cancels
            // the timeout before navigating, and the handler always returns null.
            DeviceInstallManager.getCommandMap().registerConStatus {
                when (it.type) {
                    ConStatusResponse.NetworkType.LAN -> {
                        scanTimeOut.removeMessages(0)
                        activity!!.runOnUiThread { navigateTo(createLanFragment()) }
                    }
                    ConStatusResponse.NetworkType.LTE -> {
                        scanTimeOut.removeMessages(0)
                        activity!!.runOnUiThread { navigateTo(createLteFragment()) }
                    }

                    ConStatusResponse.NetworkType.WiFi, ConStatusResponse.NetworkType.NONE -> {
                        scanTimeOut.removeMessages(0)
                        activity!!.runOnUiThread { navigateTo(createWifiFragment()) }
                    }
                }
                null
            }
        } else {
            // Without network-type observation, a status reply is handled like the other replies,
            // by fetching the config.
            DeviceInstallManager.getCommandMap().registerConStatus(onWifiChange)
        }
    }

    private fun startConnecting() {
        // With no live activity, nothing is connected or armed, so no timeout dialog can appear
        // for a screen that is gone.
        val activity = activity ?: return
        if (activity.isDestroyed || activity.isFinishing) return
        DeviceInstallManager.connectionStateCallback = onBluetoothConnectionChangedListener
        DeviceInstallManager.connectBluetoothDevice(activity, getBluetoothDevice())
        // Delay is 1000 × 30 = 30 000 ms; messages use what 0 so removeMessages(0) cancels them.
        scanTimeOut.sendEmptyMessageDelayed(0, 1000L * 30)
    }
}
