/*
 * A single shared dialog listener. Whichever button was pressed, it asks DeviceInstallManager to
 * run its finish callback and ignores the dialog and the button id.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.content.DialogInterface
import com.milevo.toastcamui.install.DeviceInstallManager

internal object CancelDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        DeviceInstallManager.runFinishCallback()
    }
}
