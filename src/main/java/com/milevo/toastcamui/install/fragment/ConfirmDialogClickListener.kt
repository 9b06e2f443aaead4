/*
 * Shared dialog button listener that ignores which button was pressed and runs the install
 * manager's finish callback.
 */
package com.milevo.toastcamui.install.fragment

import android.content.DialogInterface
import com.milevo.toastcamui.install.DeviceInstallManager

internal object ConfirmDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        DeviceInstallManager.runFinishCallback()
    }
}
