/*
 * Stateless helpers that show install-flow prompts for a given fragment. The permission dialog
 * sends the user to this app's system details page, or shows a denied toast on refusal. The
 * location dialog opens the system location settings. Both toast helpers use context!!, so the
 * fragment must be attached.
 */
package com.milevo.toastcamui.install.fragment

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.util.MessageHelper

object InstallDialogs {
    /**
     * The cancel button and a cancel by back or touching outside each lead to the same denied
     * toast.
     */
    fun showPermissionDialog(fragment: BaseInstallFragment) {
        (AlertDialog.Builder(fragment.context).also {
            it.setMessage(ToastCamResourceIds.permission_request_message)
            it.setPositiveButton(ToastCamResourceIds.permission_settings) { _, _ ->
                openAppDetailsSettings(fragment)
            }
            it.setNegativeButton(ToastCamResourceIds.permission_cancel) { _, _ ->
                showCancelMessage(fragment)
            }
            // Fires only when the dialog is cancelled, made possible by setCancelable(true). A
            // button click dismisses without cancelling, so the toast is not shown twice.
            it.setOnCancelListener {
                showCancelMessage(fragment)
            }
        }).setCancelable(true).show()
    }

    fun showLocationSettingsDialog(fragment: BaseInstallFragment) {
        (AlertDialog.Builder(fragment.context).also {
            it.setMessage(ToastCamResourceIds.location_request_message)
            it.setPositiveButton(ToastCamResourceIds.location_settings) { _, _ ->
                fragment.startActivity(
                    Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                )
            }
            it.setNegativeButton(ToastCamResourceIds.location_cancel, null)
        }).show()
    }

    fun showBleNotSupported(fragment: BaseInstallFragment) {
        MessageHelper.showToast(fragment.context!!, "BLE not supported")
    }

    /**
     * The data URI uses the scheme "package" with the host activity's package name. If
     * startActivity throws, for example when no activity handles the intent, the exception is
     * swallowed and nothing happens.
     */
    fun openAppDetailsSettings(fragment: BaseInstallFragment) {
        try {
            (Intent("android.settings.APPLICATION_DETAILS_SETTINGS").also {
                it.addCategory("android.intent.category.DEFAULT")
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.data = Uri.fromParts("package", fragment.activity?.packageName,
                    null
                )
            }).let {
                fragment.startActivity(
                    it
                )
            }
        } catch (ignored: Exception) {
        }
    }

    fun showCancelMessage(fragment: BaseInstallFragment) {
        MessageHelper.showToastResource(
            fragment.context!!,
            ToastCamResourceIds.permission_denied_message
        )
    }
}
