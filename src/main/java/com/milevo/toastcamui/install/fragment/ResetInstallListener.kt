/*
 * Click listener that ignores which button was pressed and runs DeviceInstallManager's finish
 * callback.
 */
package com.milevo.toastcamui.install.fragment

import android.content.DialogInterface
import com.milevo.toastcamui.install.DeviceInstallManager

internal object ResetInstallListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        DeviceInstallManager.runFinishCallback()
    }
}
