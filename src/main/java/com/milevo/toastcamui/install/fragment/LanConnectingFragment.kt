/*
 * Runs the LAN step of device setup: it gets an install key from the API, sends a Bluetooth
 * command built from that key by the subclass, and reacts to the device's replies until it moves
 * to another screen. onViewCreated registers six handlers on the shared command map and then asks
 * for the key. Setup, firmware, network and connection-status replies each return a fresh
 * connection-status command. A scan result or a device-info reply leads to navigation.
 * onDestroyView clears every handler.
 */
package com.milevo.toastcamui.install.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.LanModel
import com.milevo.toastcamcore.net.model.InstallKey
import com.milevo.toastcamui.R
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.model.NetworkType
import com.milevo.toastcamui.install.fragment.model.StaticIP
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class LanConnectingFragment : BaseInstallFragment() {
    
    /**
     * Read on first access; the non-null cast throws if the fragment arguments lack this entry.
     */
    protected val networkType by lazy {
        arguments?.getSerializable("networkType") as NetworkType
    }
    
    protected val staticIp by lazy {
        // The safe cast gives null when no static IP was passed.
        arguments?.getParcelable("staticIp") as? StaticIP
    }
    
    /**
     * Set once the key response arrives; the device-info handler reads it later.
     */
    private var installKey: String? = null
    
    /**
     * Subclasses build the device command that carries the trimmed install key.
     */
    abstract fun createCommand(installKey: String): BluetoothCommand
    
    abstract fun createNextFragment(lan: LanModel?): BaseInstallFragment
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Captured by the handlers below: the scan handler writes it and the device-info handler
        // reads it.
        var lan: LanModel? = null
        
        DeviceInstallManager.getCommandMap().registerSetupResult {
            DeviceInstallManager.getBleCommand().buildConStatusCommand()
        }
        DeviceInstallManager.getCommandMap().registerFirmwareResult {
            DeviceInstallManager.getBleCommand().buildConStatusCommand()
        }
        DeviceInstallManager.getCommandMap().registerNetworkResult {
            DeviceInstallManager.getBleCommand().buildConStatusCommand()
        }
        DeviceInstallManager.getCommandMap().registerConStatus {
            DeviceInstallManager.getBleCommand().buildConStatusCommand()
        }
        DeviceInstallManager.getCommandMap().registerScanResult {
            // A reply that is not a LanModel leaves lan null, and navigation still goes ahead.
            lan = it as? LanModel
            DeviceInstallManager.disconnectBluetoothDevice()
            navigateTo(createNextFragment(lan))
            null
        }
        
        DeviceInstallManager.getCommandMap().registerDeviceInfo {
            // A missing service or call makes the handler return null without contacting the
            // server.
            val apiService = DeviceInstallManager.apiService ?: return@registerDeviceInfo null
            val call = apiService.isRegistered(installKey.orEmpty()) ?: return@registerDeviceInfo null
            // execute() blocks the calling thread, so all UI work is posted to the main thread.
            call.execute()?.body()?.let { response ->
                activity!!.runOnUiThread {
                    if (response.isSuccessful) {
                        navigateTo(createNextFragment(lan))
                    } else {
                        // The server's message is used only for a failed reply that has text;
                        // otherwise a generic string is shown.
                        val message = if (response.isFail && response.msg != null) {
                            response.msg!!
                        } else {
                            getString(R.string.tcui_connecting_message)
                        }
                        
                        AlertDialog.Builder(context!!).apply {
                            setMessage(message)
                            // OK moves on through getNextFragment, while the negative button hands
                            // control to ResetInstallListener.
                            setPositiveButton(android.R.string.ok) { _, _ ->
                                navigateTo(getNextFragment()!!)
                            }
                            setNegativeButton(R.string.tcui_negative_button, ResetInstallListener)
                        }.show()
                    }
                }
            }
            null
        }
        
        // Runs after registration, so replies to the command that follows the key already have
        // handlers.
        requestInstallKey()
    }
    
    override fun onDestroyView() {
        // Clearing the handlers stops later device replies from touching this fragment once its
        // view is gone.
        DeviceInstallManager.getCommandMap().registerSetupResult(null)
        DeviceInstallManager.getCommandMap().registerFirmwareResult(null)
        DeviceInstallManager.getCommandMap().registerNetworkResult(null)
        DeviceInstallManager.getCommandMap().registerConStatus(null)
        DeviceInstallManager.getCommandMap().registerScanResult(null)
        DeviceInstallManager.getCommandMap().registerDeviceInfo(null)
        
        super.onDestroyView()
    }
    
    private fun requestInstallKey() {
        val apiService = DeviceInstallManager.apiService ?: return
        val call = apiService.createInstallKey() ?: return
        call.enqueue(object : Callback<InstallKey> {
            // Transport failures start a new key request at once.
            override fun onFailure(call: Call<InstallKey>, t: Throwable) {
                retryRequest()
            }
            
            override fun onResponse(call: Call<InstallKey>, response: Response<InstallKey>) {
                // An HTTP error or an empty body ends the attempt with no retry.
                if (!response.isSuccessful || response.body() == null)
                    return
                
                val reply = response.body()!!
                
                if (!reply.isSuccessful)
                    return
                
                // A null key or an error while building or sending the command falls through to a
                // retry.
                try {
                    installKey = reply.installKey!!.trim()
                    DeviceInstallManager.sendCommand(
                        createCommand(installKey!!)
                    )
                } catch (e: Exception) {
                    retryRequest()
                }
            }
            
            // Requests a new install key until one is obtained
            private fun retryRequest() {
                requestInstallKey()
            }
        })
    }
}
