/*
 * Runs a device installation flow as one shared object: it holds the install key, the Bluetooth
 * device being set up and the fragment host, and swaps install fragments into a single container.
 * startInstall must run first, because navigateToFragment does nothing until a fragment manager is
 * set and it force-unwraps containerId. Responses from the connected device go to ResponseHandler,
 * which looks up a handler in the protocol-specific registry and returns the next command. Two
 * polling workers ask the server whether registration or a Wi-Fi change has finished, and they
 * jump to DoneFragment on success. endInstall disconnects the device and drops the host
 * references.
 */
package com.milevo.toastcamui.install

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.milevo.toastcamcore.hardware.bluetooth.BleProtocol
import com.milevo.toastcamcore.hardware.bluetooth.BluetoothClient
import com.milevo.toastcamcore.hardware.bluetooth.DiscoverManager
import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand
import com.milevo.toastcamcore.hardware.bluetooth.command.CommandFactory
import com.milevo.toastcamcore.hardware.bluetooth.command.CommandFactoryProvider
import com.milevo.toastcamcore.hardware.bluetooth.device.BluetoothDevice
import com.milevo.toastcamcore.hardware.bluetooth.device.CommandParser
import com.milevo.toastcamcore.hardware.bluetooth.device.IoTHub
import com.milevo.toastcamcore.hardware.bluetooth.model.BluetoothResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.ConStatusResponse
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.deviceService
import com.milevo.toastcamcore.net.model.DeviceConfig
import com.milevo.toastcamcore.net.service.InstallKeyApi
import com.milevo.toastcamcore.util.Logger
import com.milevo.toastcamcore.util.PollingHelper
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.DoneFragment
import com.milevo.toastcamui.install.fragment.camera.CameraTypeSelectFragment
import com.milevo.toastcamui.install.fragment.iothub.IotHubInstallFragment
import com.milevo.toastcamui.install.fragment.model.NetworkType
import com.milevo.toastcamui.install.fragment.model.StaticIP
import com.milevo.toastcamui.util.MessageHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

object DeviceInstallManager {
    interface BluetoothStateListener {
        fun onBluetoothOn()

        fun onBluetoothOff()
    }

    /**
     * Shown on the UI thread after an unexpected Bluetooth disconnect. OK restarts at IoT hub
     * install or at camera type selection, and cancel runs the host's finish callback.
     */
    private class FailureDialogTask(val activity: Activity) : Runnable {
        override fun run() {
            val builder = AlertDialog.Builder(activity).apply {
                setTitle(ToastCamResourceIds.bluetooth_disconnected_title)
                setMessage(ToastCamResourceIds.bluetooth_disconnected_message)
                setPositiveButton(android.R.string.ok, ConfirmDialogListener)
                setNegativeButton(ToastCamResourceIds.cancel_install, CancelDialogListener)
            }
            builder.show()
        }

        /**
         * Reads lastDisconnectedIsIoTHub at click time. connectBluetoothDevice sets it just before
         * it schedules this dialog.
         */
        object ConfirmDialogListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                navigateToFragment(
                    if (lastDisconnectedIsIoTHub) {
                        IotHubInstallFragment()
                    } else {
                        // 카메라 설치부터 시작한다.
                        CameraTypeSelectFragment()
                    }
                )
            }
        }

        object CancelDialogListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                runFinishCallback()
            }
        }
    }

    // region: install info
    var installKey: String? = null
        private set
    /**
     * Written only by connectBluetoothDevice, which takes it from the device's advertised name.
     */
    var deviceName: String? = null
        private set
    var serialNo: String? = null
        private set

    /**
     * True when no device is attached or no install key is known. The connection callback and
     * ResponseHandler both disconnect when this is true, so a null installKey passed to
     * startInstall drops every Bluetooth connection as soon as it reports a state or a response.
     */
    private fun checkMissingInstallInfo() =
            bluetoothDevice == null || installKey == null
    // endregion

    // region: fragment transition
    private var containerId: Int? = null
    /**
     * Host state set by startInstall and cleared by endInstall. containerId is force-unwrapped
     * whenever a fragment is committed.
     */
    private var fragmentManager: FragmentManager? = null
    private var finishCallback: (() -> Unit)? = null
    private var messageCallback: ((String) -> Unit)? = null

    private var currentFragment: BaseInstallFragment? = null

    /**
     * Used by barcode polling. endInstall does not clear it.
     */
    internal var apiService: InstallKeyApi? = null
        private set

    /**
     * When set, it receives the current fragment and the requested one and returns the fragment
     * that is really shown. Returning null cancels the navigation.
     */
    var fragmentReplacer: ((current: BaseInstallFragment?, next: BaseInstallFragment) -> BaseInstallFragment?)? = null

    private var barcodePollingWorker: PollingHelper.Worker? = null
    private var lanPollingWorker: PollingHelper.Worker? = null

    /**
     * Called with null when barcode polling times out. stopBarcodeInstallPolling sets it to null,
     * so a timeout that fires later does nothing.
     */
    var onBarcodeInstallErrorCallback: ((String?) -> Unit)? = {}

    internal fun startInstall(
        installKey: String?,
        serialNo: String,
        activity: FragmentActivity,
        container: Int,
        apiService: InstallKeyApi,
        finishCallback: () -> Unit,
        messageCallback: ((String) -> Unit),
        initFragment: BaseInstallFragment = CameraTypeSelectFragment()
    ) {
        // The key may be null here, which makes checkMissingInstallInfo true for the whole
        // session.
        this.installKey =
            installKey

        this.serialNo = serialNo
        fragmentManager = activity.supportFragmentManager
        containerId = container
        this.finishCallback = finishCallback
        this.messageCallback = messageCallback
        this.apiService = apiService
        activity.baseContext

        // The default start is camera type selection, unless the caller passes another fragment.
        navigateToFragment(initFragment)
    }

    /**
     * After this runs, navigateToFragment returns false because the fragment manager is gone.
     * installKey, deviceName, messageCallback and apiService keep their values.
     */
    fun endInstall(activity: FragmentActivity) {
        DiscoverManager.stopStateMonitor(activity)
        disconnectBluetoothDevice()
        serialNo = null
        containerId = null
        fragmentManager = null
        currentFragment = null
        fragmentReplacer = null
        finishCallback = null
    }

    fun runFinishCallback() {
        finishCallback?.invoke()
    }

    /**
     * Sends adapter state changes to the current fragment only if it implements
     * BluetoothStateListener, and shows a toast while the adapter turns on. Discovery preparation
     * then reports its result through function.
     */
    fun startBluetoothService(activity: FragmentActivity, function: (DiscoverManager.PrepareResult) -> Unit) {
        DiscoverManager.startStateMonitor(activity) {
            when (it) {
                DiscoverManager.BluetoothState.STATE_ON -> {
                    (currentFragment as? BluetoothStateListener)?.onBluetoothOn()
                }
                DiscoverManager.BluetoothState.STATE_TURNING_ON -> {
                    MessageHelper.showToastResource(activity, ToastCamResourceIds.bluetooth_turning_on)
                }
                DiscoverManager.BluetoothState.STATE_OFF -> {
                    (currentFragment as? BluetoothStateListener)?.onBluetoothOff()
                }
                else -> {
                }
            }
        }
        DiscoverManager.prepareToDiscover(activity, 1024, function)
    }

    fun startBarcodeInstallPolling(
        installKey: String,
        networkType: NetworkType,
        wifi: WiFiAP,
        staticIP: StaticIP?,
        errorCallback: ((String?) -> Unit)
    ) {
        onBarcodeInstallErrorCallback = errorCallback
        // Every 2 seconds for up to 2 minutes, it asks synchronously whether installKey is
        // registered. A successful body shows DoneFragment for a camera and stops the worker. On
        // timeout the error callback gets null.
        barcodePollingWorker = PollingHelper.startWorker(BARCODE_POLLING_INTERVAL, BARCODE_POLLING_TIMEOUT, {
            // A network IOException counts as not yet registered, so the next tick simply tries
            // again. Other exceptions are not caught here.
            val response = try { apiService?.isRegistered(installKey)?.execute() } catch (e: IOException) { null }
            response?.body()?.takeIf { it.isSuccessful }?.run {
                navigateToFragment(DoneFragment.newInstance(DeviceType.CAMERA, networkType, true, null, wifi, staticIP))
                stopBarcodeInstallPolling()
            }
        }, { onBarcodeInstallErrorCallback?.invoke(null) })
    }

    fun startLanChangePolling(deviceId: String, deviceType: DeviceType, serialNo: String, wifi: WiFiAP, onError: () -> Unit) {
        // Stops any earlier LAN worker first, so only one runs at a time.
        stopLanChangePolling()
        // Each tick starts an asynchronous config request for the device's type. The onError
        // callback is passed to the worker as its timeout handler, while a request failure is
        // ignored and polling continues.
        lanPollingWorker = PollingHelper.startWorker(BARCODE_POLLING_INTERVAL, BARCODE_POLLING_TIMEOUT, {
            val service = API.instance.deviceService
            when (deviceType) {
                DeviceType.IOT_HUB -> service.getIotHubConfig(deviceId)
                DeviceType.CAMERA -> service.getCameraConfig(deviceId)
            }.enqueue(object : Callback<DeviceConfig> {
                override fun onResponse(call: Call<DeviceConfig>, response: Response<DeviceConfig>) {
                    response.body()?.run {
                        // The change counts as done only when the device reports a config whose
                        // ssid equals wifi.name. A null body or a different ssid keeps polling.
                        if (config != null && (config != null && config?.ssid == wifi.name)) {
                            navigateToFragment(
                                DoneFragment.newInstance(
                                    deviceType,
                                    NetworkType.WIFI,
                                    false,
                                    serialNo,
                                    wifi,
                                    null
                                )
                            )
                            stopLanChangePolling()
                        }
                    }
                }
                override fun onFailure(call: Call<DeviceConfig>, t: Throwable) {}
            })
        }, { onError() })
    }

    /**
     * The error callback is cleared before the worker stops, so the timeout path cannot report an
     * error afterwards.
     */
    fun stopBarcodeInstallPolling() {
        onBarcodeInstallErrorCallback = null
        barcodePollingWorker?.stop()
        barcodePollingWorker = null
    }

    fun stopLanChangePolling() {
        lanPollingWorker?.stop()
        lanPollingWorker = null
    }

    /**
     * Returns true only when a transaction was committed. It returns false without a fragment
     * manager, or when fragmentReplacer returns null. In that case currentFragment is still
     * overwritten with null.
     */
    fun navigateToFragment(fragment: BaseInstallFragment): Boolean {
        fragmentManager?.beginTransaction()?.run {
            currentFragment =
                if (fragmentReplacer == null) {
                    fragment
                } else {
                    fragmentReplacer!!.invoke(currentFragment, fragment)
                }

            if (currentFragment != null) {
                // Logs the requested fragment, which may differ from the one the replacer chose.
                Logger.error("fragment: " + fragment)
                replace(
                        containerId!!,
                        currentFragment!!
                )

                commit()
                return true
            }
        }
        return false
    }

    /**
     * Passed to the host's callback, or dropped if none was given.
     */
    fun reportMessage(message: String) {
        messageCallback?.invoke(message)
    }

    /**
     * Changed only through setBluetoothDevice, which also resets the cached command factory and
     * event registry.
     */
    private var bluetoothDevice: BluetoothDevice? = null

    private var lastDisconnectedIsIoTHub = false

    /**
     * When set, it gets every connection state, and the built-in disconnect dialog is skipped.
     */
    var connectionStateCallback: ((BluetoothClient.ConnectionState) -> Unit)? = null

    /**
     * Turns an incoming device response into the next command to send, or null when nothing should
     * be sent.
     */
    class ResponseHandler : CommandParser {
        override fun parse(response: Any): BluetoothCommand? {
            if (checkMissingInstallInfo()) {
                disconnectBluetoothDevice()
                return null
            }
            Logger.debug(response.javaClass.canonicalName)
            Logger.debug(response.toString())
            // Status responses are handled by their status value, and other BluetoothResponse
            // objects by their class. A response with no registered handler is logged as a warning
            // and yields null.
            if (response is ConStatusResponse) {
                (getCommandMap().getStatusHandler(response.status))?.run {
                    return invoke(response)
                }
            } else if (response is BluetoothResponse) {
                (getCommandMap().getResponseHandler(response.javaClass))?.run {
                    return invoke(response)
                }
            }
            Logger.warn(response.toString())
            return null
        }
    }
    /**
     * Caches tied to the old device's protocol are dropped, so the next getBleCommand or
     * getCommandMap call rebuilds them for the new device.
     */
    private fun setBluetoothDevice(device: BluetoothDevice?) {
        bluetoothDevice = device
        // protocol 이 다를 수 있으므로 초기화
        bleCommand = null
        commandMap = null
    }

    /**
     * Any earlier device is disconnected first, so only one connection is held.
     */
    fun connectBluetoothDevice(activity: FragmentActivity, device: BluetoothDevice) {
        disconnectBluetoothDevice()
        setBluetoothDevice(device)
        // Keeps the part after the first underscore, so "CAM_1234_X" gives "1234". A name without
        // an underscore throws IndexOutOfBoundsException.
        deviceName = device.name.split("_")[1]
        device.connect(activity, { connectionState ->
            // 설치 정보가 없을 땐 연결을 유지하면 안된다.
            if (checkMissingInstallInfo()) {
                disconnectBluetoothDevice()
            } else if (connectionStateCallback != null) {
                connectionStateCallback?.invoke(connectionState)
            } else if (connectionState == BluetoothClient.ConnectionState.DISCONNECTED) {
                // Recorded before disconnecting, because disconnecting sets bluetoothDevice to
                // null.
                lastDisconnectedIsIoTHub = bluetoothDevice is IoTHub
                disconnectBluetoothDevice()
                showDialogOnUiThread(activity)
            }
        }, ResponseHandler())
    }

    /**
     * Does nothing when no device is attached.
     */
    fun disconnectBluetoothDevice() {
        bluetoothDevice?.run {
            disconnect()
            setBluetoothDevice(null)
        }
    }

    // endregion

    // region: command
    private var bleCommand: CommandFactory? = null

    /**
     * Built lazily for the device's protocol. It falls back to V1 when there is no device, and the
     * result is cached until the device changes.
     */
    fun getBleCommand(): CommandFactory {
        if (bleCommand == null) {
            bleCommand = CommandFactoryProvider
                    .forProtocol(bluetoothDevice?.bleProtocol ?: BleProtocol.V1)

        }
        return bleCommand!!
    }

    private var commandMap: BluetoothEventRegistry? = null

    /**
     * Cached lazily the same way as getBleCommand, with the same V1 fallback.
     */
    fun getCommandMap(): BluetoothEventRegistry {
        if (commandMap == null) {
            Logger.info("bluetoothDevice : " + bluetoothDevice?.bleProtocol)
            commandMap =
                    BluetoothEventListenerFactory.createEventListener(bluetoothDevice?.bleProtocol ?: BleProtocol.V1)
        }
        return commandMap!!
    }

    /**
     * The command is dropped silently when no device is connected.
     */
    fun sendCommand(command: BluetoothCommand) {
        bluetoothDevice?.sendCommend(command)
    }

    // endregion

    // region: miscellaneous
    fun onBackPressed(): Boolean {
        // The exit confirmation comes first, then the fragment's own previous step. It returns
        // true even if that navigation was not committed, and it returns false so the host handles
        // back when neither applies.
        currentFragment?.run {
            if (isExitConfirmRequired()) {
                showExitDialog()
                return true
            }
            getNextFragment()?.let {
                navigateToFragment(it)
                return true
            }
        }
        return false
    }

    private fun showDialogOnUiThread(activity: Activity) {
        // Connection callbacks can arrive after the activity has closed, and showing a dialog then
        // would fail.
        if (activity.isFinishing || activity.isDestroyed) return
        activity.runOnUiThread(FailureDialogTask(activity))
    }

    /**
     * Both polling loops share these values: 2000 ms between ticks and 1 × 60 × 2 × 1000 = 120000
     * ms in total, which is about 60 attempts.
     */
    private const val BARCODE_POLLING_INTERVAL = 2 * 1000L // 2sec
    private const val BARCODE_POLLING_TIMEOUT = 1 * 60 * 2 * 1000L // 2min
    // endregion
}
