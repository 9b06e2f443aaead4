/*
 * A stateless dialog listener that hands every click to DeviceInstallManager's finish callback,
 * ignoring the dialog and which button was pressed.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.content.DialogInterface
import com.milevo.toastcamui.install.DeviceInstallManager

internal object ManagerActionOkClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        DeviceInstallManager.runFinishCallback()
    }

}
