/*
 * Runs the waiting step of barcode-based camera setup. The factory method packs the install key,
 * network type, and optional Wi-Fi and static IP settings into the arguments, and lazy properties
 * read them back on first use. When the view is created, the fragment starts barcode install
 * polling with these values and a message callback. It also sets an error callback on the manager.
 * Both callbacks raise an alert whose OK button opens the camera fragment. Polling stops when the
 * view is destroyed, so each view lifetime has one polling session.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamcore.util.Logger
import com.milevo.toastcamui.R
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.DeviceTypeFragment
import com.milevo.toastcamui.install.fragment.model.NetworkType
import com.milevo.toastcamui.install.fragment.model.StaticIP
import kotlin.jvm.JvmStatic

class BarcodeServerConnectingFragment : DeviceTypeFragment() {

    /**
     * Falls back to an empty key when there are no arguments or no entry. newInstance writes the
     * value with putSerializable, and getString still reads it because the stored value is a
     * String.
     */
    private val installKey: String by lazy {
        arguments?.getString("installKey", "") ?: ""
    }

    private val networkType: NetworkType by lazy {
        arguments?.getSerializable("networkType") as NetworkType
    }

    /**
     * A missing entry yields a placeholder WiFiAP built from an empty string, UNKNOWN type and 0,
     * because newInstance stores wifi only when it is non-null.
     */
    private val wifi: WiFiAP by lazy {
        arguments?.getParcelable<WiFiAP>("wifi")
            ?: WiFiAP("", WiFiAP.Type.UNKNOWN, 0)
    }

    /**
     * Stays null when no static IP was passed, since newInstance then omits the key.
     */
    private val staticIp: StaticIP? by lazy {
        arguments?.getParcelable<StaticIP>("staticIp")
    }

    companion object {

        @JvmStatic
        fun newInstance(
            installKey: String,
            networkType: NetworkType,
            wifi: WiFiAP?,
            staticIp: StaticIP?
        ): BarcodeServerConnectingFragment {
            val bundle = Bundle().apply {
                this.putSerializable("installKey", installKey)
                this.putSerializable("networkType", networkType)
                wifi?.let { this.putParcelable("wifi", it) }
                staticIp?.let { this.putParcelable("staticIp", it) }
            }

            val fragment = BarcodeServerConnectingFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun onDestroyView() {
        // Pairs with the start in onViewCreated, so polling does not outlive this view.
        DeviceInstallManager.stopBarcodeInstallPolling()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        DeviceInstallManager.startBarcodeInstallPolling(installKey, networkType, wifi, staticIp,
            { message ->
                try {
                    // A null message from the manager falls back to the default connecting text.
                    val toastMessage = message
                        ?: (getString(R.string.tcui_bluetooth_connecting_message))

                    activity?.let {
                        // The dialog is built inside runOnUiThread because the callback may arrive
                        // off the main thread. With no attached activity, the message is dropped.
                        it.runOnUiThread(Runnable {
                            val dlg = AlertDialog.Builder(it)
                            dlg.setMessage(toastMessage)
                            dlg.setPositiveButton(
                                android.R.string.ok
                            ) { di, i ->
                                openCameraFragment()
                            }

                            dlg.setNegativeButton(R.string.common_explain_popup_closebutton_label, ManagerActionClickListener)
                                .show()
                        })
                    }
                } catch (e: Exception) {
                    Logger.error(e.localizedMessage)
                }
            })

        // Assigned as a property on the manager, so it replaces any earlier error handler. The
        // error value is ignored and a fixed message is shown, with a different close listener
        // from the message dialog.
        DeviceInstallManager.onBarcodeInstallErrorCallback = { _ ->
            try {


                activity?.let {
                    it.runOnUiThread(Runnable {
                        val dlg = AlertDialog.Builder(it)
                        dlg.setMessage(R.string.tcui_bluetooth_connecting_message)
                        dlg.setPositiveButton(
                            android.R.string.ok
                        ) { di, i ->
                            openCameraFragment()
                        }

                        dlg.setNegativeButton(
                            R.string.common_explain_popup_closebutton_label,
                            ManagerActionOkClickListener
                        )
                            .show()
                    })
                }
            } catch (e: Exception) {
                Logger.error(e.localizedMessage)
            }

        }

        // Next is made visible and goes straight to the layout step without waiting for polling to
        // report anything.
        requireView().findViewById<Button>(R.id.btnNext).apply {
            this.visibility = View.VISIBLE
            this.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val nextFragment = CameraLayoutFragment()
                    navigateTo(nextFragment)
                }
            })
        }
    }
}
