/*
 * Adapts the generic Bluetooth device list to IoT hubs: discovery runs the hub scanner, rows use
 * the hub item layout, and picking a device opens IotHubConnectingFragment with that hub.
 * getNextFragment leads to IotHubInstallFragment instead.
 */
package com.milevo.toastcamui.install.fragment.iothub

import android.text.Html
import android.text.Spanned
import com.milevo.toastcamcore.hardware.bluetooth.DiscoverManager
import com.milevo.toastcamcore.hardware.bluetooth.device.BluetoothDevice
import com.milevo.toastcamcore.hardware.bluetooth.device.IoTHub
import com.milevo.toastcamcore.hardware.bluetooth.scanner.IoTHubScanner
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.BluetoothDeviceListFragment

class IotHubDeviceListFragment : BluetoothDeviceListFragment() {

    override fun getNextFragment(): BaseInstallFragment {
        return IotHubInstallFragment()
    }

    override fun createNextFragment(deviceId: String?, device: BluetoothDevice, isAdd: Boolean): BaseInstallFragment {
        // A null id becomes an empty string, which IotHubConnectingFragment treats as add mode.
        // The cast throws ClassCastException if a device that is not an IoTHub arrives here.
        return IotHubConnectingFragment.newInstance(deviceId.orEmpty(), device.name, device as IoTHub, isAdd)
    }

    override fun getLayoutId(): Int = LayoutIds.iotHubDeviceList

    override fun startDiscovery(onDevice: (BluetoothDevice) -> Unit) {
        DiscoverManager.startScan(IoTHubScanner::class.java, context!!, onDevice)
    }

    override fun getDeviceType(): DeviceType {
        return DeviceType.IOT_HUB
    }

    override fun getItemLayoutId(): Int = LayoutIds.iotHubDeviceItem

    override fun getSecondDescription() = null

    override fun getFirstDescription(): Spanned {
        // The message resource is parsed as HTML so its markup renders as styled text.
        return Html.fromHtml(getString(ToastCamResourceIds.installListMessage2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
