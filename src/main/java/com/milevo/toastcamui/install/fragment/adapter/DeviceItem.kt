package com.milevo.toastcamui.install.fragment.adapter

import android.content.Context
import androidx.annotation.Keep
import com.milevo.toastcamcore.hardware.bluetooth.device.BluetoothDevice
import com.milevo.toastcamcore.hardware.bluetooth.device.ConnectType
import com.milevo.toastcamui.ToastCamResourceIds
import java.text.SimpleDateFormat

/**
 * A item class for in the [DeviceAdapter].
 *
 * @param device A device information.
 * @param labelName A device label name to change [device] name.
 * @param regDate A registration date of a camera device.
 * @param thumbUrl A thumbnail image url of a camera device.
 */
@Keep
class DeviceItem(
    val device: BluetoothDevice,
    val controllerId: String? = null,
    labelName: String? = null,
    val regDate: Long? = null,
    val thumbUrl: String? = null,
) {

    val labelName: String? = labelName

    /**
     * A label, when present, wins. Otherwise every occurrence of either prefix is removed, not
     * just a leading one. For example, "Toastcam_1234" becomes "1234".
     */
    val name: String = labelName
        ?: device.name.replace("Toastcam_".toRegex(), "")
            .replace("Toasthub_".toRegex(), "")

    /**
     * Identity is the MAC address alone, so items that differ in label, date or thumbnail are
     * still equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DeviceItem
        return device.macAddress == other.device.macAddress
    }

    override fun hashCode(): Int {
        return device.macAddress.hashCode()
    }

    /**
     * Binding message text before display on the view.
     */
    fun message(context: Context): String {
        // Non-Bluetooth items need regDate set. It is formatted as epoch milliseconds using the
        // reg_date_format pattern.
        return if (device.connectType == ConnectType.BLUETOOTH) {
            context.getString(ToastCamResourceIds.bluetooth_device_message)
        } else {
            context.getString(ToastCamResourceIds.reg_date_label) + SimpleDateFormat(context.getString(
                ToastCamResourceIds.reg_date_format)).format(regDate)
        }
    }
}
