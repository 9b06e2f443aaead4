/*
 * Waits while the install manager polls for a device's LAN change, and turns a failure or a stall
 * into an error dialog. Device details arrive in the argument bundle packed by newInstance and are
 * read lazily. When the view is created, polling starts and a message is queued to fire after
 * 120000 ms. Both the manager's error callback and that message call onError. Tearing down the
 * view cancels the message and stops polling.
 */
package com.milevo.toastcamui.install.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.ImageView
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamui.DrawableIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.model.GenerationType

internal class LanChangeServerConnectingFragment : DeviceTypeFragment() {
    /**
     * A missing id becomes an empty string, while the other arguments below are forced non-null or
     * cast and throw if absent.
     */
    private val deviceId by lazy { arguments?.getString("deviceId") ?: "" }
    private val serialNo: String by lazy { arguments!!.getString("serialNo")!! }
    private val deviceType: DeviceType by lazy { (arguments?.getSerializable("deviceType") as DeviceType) }
    private val wifi: WiFiAP by lazy { arguments?.getParcelable("wifi") as WiFiAP }
    private val generationType: GenerationType by lazy { (arguments!!.getSerializable("generationType") as GenerationType) }

    // Fires when the LAN change polling has not finished in time.
    private val scanTimeOut: Handler by lazy {
        object : Handler() {
            override fun handleMessage(msg: Message) {
                // Reached from the delayed message 0 posted when polling starts.
                onError()
            }
        }
    }

    private fun onError() {
        // Posts to the UI thread so the dialog is built there whichever thread reported the error,
        // and does nothing if the fragment has no activity.
        activity?.runOnUiThread {
            showErrorDialog()
        }
    }

    private fun showErrorDialog() {
        // context!! requires the fragment to still be attached when the error arrives.
        androidx.appcompat.app.AlertDialog.Builder(context!!).apply {
            setTitle(ToastCamResourceIds.lanChangeErrorTitle)
            setMessage(ToastCamResourceIds.lanChangeErrorMessage)
            setPositiveButton(
                android.R.string.ok,
                DialogInterface.OnClickListener { dialog, which ->
                    stopLanChangePolling()
                    openCameraFragment()
                })
            // The close button runs the install manager's finish callback through the shared
            // listener.
            setNegativeButton(ToastCamResourceIds.lanChangeErrorClose, ConfirmDialogClickListener)
            show()
        }
    }

    private fun startLanChangePolling() {
        // onError is the failure callback, so a reported error and the timeout lead to the same
        // dialog.
        DeviceInstallManager.startLanChangePolling(
            deviceId,
            deviceType,
            serialNo,
            wifi,
            this::onError
        )

        // two-minute timeout
        scanTimeOut.sendEmptyMessageDelayed(0, 120000L)
    }

    override fun findDeviceType(): DeviceType {
        return deviceType
    }

    override fun openCameraFragment() {
        navigateTo(LanChangeWiFiListFragment.newInstance(generationType))
    }

    override fun onDestroyView() {
        // Removes the pending timeout so onError cannot fire after the view is gone.
        scanTimeOut.removeMessages(0)
        DeviceInstallManager.stopLanChangePolling()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Hub devices swap both product images, and other types keep the layout's defaults.
        if (deviceType == DeviceType.IOT_HUB) {
            requireView().findViewById<ImageView>(ViewIds.deviceImagePrimary).setImageResource(DrawableIds.hubImagePrimary)
            requireView().findViewById<ImageView>(ViewIds.deviceImageSecondary).setImageResource(DrawableIds.hubImageSecondary)
        }
        startLanChangePolling()
    }

    fun stopLanChangePolling() {
        DeviceInstallManager.stopLanChangePolling()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            generationType: GenerationType,
            deviceId: String,
            serialNo: String,
            deviceType: DeviceType,
            wifi: WiFiAP
        ) = LanChangeServerConnectingFragment().apply {
            // These keys must match the ones read by the lazy properties above.
            arguments = Bundle().apply {
                putSerializable("generationType", generationType)
                putString("deviceId", deviceId)
                putString("serialNo", serialNo)
                putSerializable("deviceType", deviceType)
                putParcelable("wifi", wifi)
            }
        }
    }
}
