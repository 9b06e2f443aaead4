/*
 * Install screen for choosing a device type. It asks for confirmation before leaving, with a
 * dialog whose text names the device type from findDeviceType. It moves on through
 * openCameraFragment rather than getNextFragment. Subclasses can override the device type and the
 * camera step.
 */
package com.milevo.toastcamui.install.fragment

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.install.fragment.camera.CameraLayoutFragment

abstract class DeviceTypeFragment : BaseInstallFragment() {
    /**
     * Only IOT_HUB picks the hub string. Every other type, including the default CAMERA, shows the
     * camera string.
     */
    private fun getDeviceTypeName(): String {
        return getString(
            if (findDeviceType() == DeviceType.IOT_HUB)
                ToastCamResourceIds.device_type_iot_hub else
                ToastCamResourceIds.device_type_camera
        )
    }

    private var layoutId = LayoutIds.fragment_device_type
    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * OK finishes the host activity and Cancel only dismisses. The key listener is attached to the
     * dialog returned by show(). context!! throws if the fragment is not attached.
     */
    override fun showExitDialog() {
        (AlertDialog.Builder(context!!).also {
            it.setMessage(getString(
                ToastCamResourceIds.install_exit_message,
                getDeviceTypeName()
            ))
            it.setPositiveButton(android.R.string.ok) { _, _ ->
                activity?.finish()
            }
            it.setNegativeButton(android.R.string.cancel, null)
        }).show().setOnKeyListener(BackKeyListener)
    }

    // Consumes every key; the back key closes the dialog.
    private object BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog?.dismiss()
            }
            // Returning true stops the dialog's default handling for every key, so back is handled
            // only by the dismiss above.
            return true
        }
    }

    open fun findDeviceType(): DeviceType {
        return DeviceType.CAMERA
    }

    /**
     * Always null. Navigation from this screen goes through openCameraFragment.
     */
    override fun getNextFragment(): BaseInstallFragment? {
        return null
    }

    override fun isExitConfirmRequired(): Boolean = true

    open fun openCameraFragment() {
        navigateTo(CameraLayoutFragment())
    }
}
