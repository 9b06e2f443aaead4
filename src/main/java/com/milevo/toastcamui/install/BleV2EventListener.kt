/*
 * Routes decoded Bluetooth responses to callbacks that return the next command to send, or null.
 * The register methods here store callbacks under response classes in the handlers map inherited
 * from the base listener. getResponseHandler first asks that map, then falls back to built-in
 * handlers for the two auth response classes.
 */
package com.milevo.toastcamui.install

import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand
import com.milevo.toastcamcore.hardware.bluetooth.model.BluetoothResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.AuthResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.AuthResponseAck
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.InstallResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.NetworkChangeResponse
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.SSIDListResponse

class BleV2EventListener : BluetoothBaseEventListener() {
    override fun registerChangelResult(function: ((BluetoothResponse) -> BluetoothCommand?)?) {
        handlers[NetworkChangeResponse::class.java] = function
    }

    override fun registerInstallResult(function: ((BluetoothResponse) -> BluetoothCommand?)?) {
        handlers[InstallResponse::class.java] = function
    }

    override fun registerWifiResult(function: ((BluetoothResponse) -> BluetoothCommand?)?) {
        handlers[SSIDListResponse::class.java] = function
    }

    // Registered handlers take precedence; auth responses fall back to built-in handlers.
    override fun getResponseHandler(key: Any): ((BluetoothResponse) -> BluetoothCommand?)? {
        // A key mapped to null counts as unregistered here, so the built-in auth fallbacks still
        // apply after a null registration.
        val value = super.getResponseHandler(key)
        if (value != null) {
            return value
        } else if (key == AuthResponse::class.java) {
            return { response ->
                val auth = response as AuthResponse
                // deviceName must be set before an AuthResponse arrives, or the !! throws a
                // NullPointerException inside the returned callback.
                val device = DeviceInstallManager.deviceName
                auth.parseAuth(device!!)
            }
        }else if(key == AuthResponseAck::class.java) {
            return { response ->
                val auth = response as AuthResponseAck
                auth.getNextStpe()
            }
        }
        return null
    }
}
