/*
 * Keeps one shared map from a key to a response callback. Each register method stores its callback
 * under a fixed key, either a ConStatusResponse.Status value or a response class.
 * getResponseHandler returns whatever is stored for the key it is given. Registering again under
 * the same key replaces the earlier callback.
 */
package com.milevo.toastcamui.install

import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand
import com.milevo.toastcamcore.hardware.bluetooth.model.BluetoothResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.LanModel
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.ConStatusResponse

abstract class BluetoothBaseEventListener : BluetoothEventRegistry {

    /**
     * Keys mix enum values and Class objects, so a lookup matches only if the caller passes
     * exactly that status or class; a null value and a missing key both come back as null.
     */
    protected val handlers = mutableMapOf<Any, ((BluetoothResponse) -> BluetoothCommand?)?>()

    override fun registerDeviceInfo(function: ((BluetoothResponse) -> BluetoothCommand?)?) {
        handlers[ConStatusResponse.Status.REG_COMPLETE] = function
    }

    override fun registerConnectResult(function: ((BluetoothResponse) -> BluetoothCommand?)?) {
        handlers[ConStatusResponse.Status.REG_ERROR] = function
    }

    override fun registerDisconnectResult(function: ((BluetoothResponse) -> BluetoothCommand?)?) {
        handlers[ConStatusResponse.Status.CON_ERROR] = function
    }

    override fun registerSetupResult(function: ((BluetoothResponse) -> BluetoothCommand?)?) {
        handlers[ConStatusResponse.Status.CON_ING] = function
    }

    override fun registerScanResult(function: ((BluetoothResponse) -> BluetoothCommand?)?) {
        handlers[LanModel::class.java] = function
    }

    override fun registerNetworkResult(function: ((BluetoothResponse) -> BluetoothCommand?)?) {
        handlers[ConStatusResponse.Status.REG_ING] = function
    }

    override fun registerFirmwareResult(function: ((BluetoothResponse) -> BluetoothCommand?)?) {
        handlers[ConStatusResponse.Status.CON_OK] = function
    }

    /**
     * The wrapper adapts the callback to the map's BluetoothResponse signature; the cast throws if
     * a non-ConStatusResponse reaches it, and a null function still stores a wrapper that returns
     * null.
     */
    override fun registerConStatus(function: ((ConStatusResponse) -> BluetoothCommand?)?) {
        handlers[ConStatusResponse.Status.CON_IDLE] = { res ->
            val status = (res as ConStatusResponse)
            function?.invoke(status)
        }
    }

    override fun getResponseHandler(key: Any): ((BluetoothResponse) -> BluetoothCommand?)? {
        return handlers[key]
    }
}
