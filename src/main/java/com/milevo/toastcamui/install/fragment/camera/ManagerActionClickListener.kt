/*
 * A single shared dialog listener: any button it is attached to runs the install manager's finish
 * callback, whatever button index arrives.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.content.DialogInterface
import com.milevo.toastcamui.install.DeviceInstallManager

internal object ManagerActionClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        DeviceInstallManager.runFinishCallback()
    }

}
