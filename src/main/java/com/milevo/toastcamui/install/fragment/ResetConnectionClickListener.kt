/*
 * Dialog button handler that drops the Bluetooth link, then runs the install manager's finish
 * callback.
 */
package com.milevo.toastcamui.install.fragment

import android.content.DialogInterface

import com.milevo.toastcamui.install.DeviceInstallManager

internal object ResetConnectionClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        DeviceInstallManager.disconnectBluetoothDevice()
        DeviceInstallManager.runFinishCallback()
    }
}
