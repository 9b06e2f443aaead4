/*
 * Supplies the camera-specific parts of the LAN or LTE connecting step. The factory packs the
 * install options into fragment arguments, and the lazy properties read them back on first use.
 * The createCommand override combines the user's locale and the install key with
 * DeviceInstallManager's BLE command builder. It produces an LTE command carrying APN settings or
 * a LAN command carrying optional static IP settings. createNextFragment yields the done screen
 * for this camera, while getNextFragment drops the Bluetooth link and opens the camera list.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.hardware.bluetooth.command.BluetoothCommand
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.LanModel
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.DoneFragment
import com.milevo.toastcamui.install.fragment.LanConnectingFragment
import com.milevo.toastcamui.install.fragment.model.ApnInfo
import com.milevo.toastcamui.install.fragment.model.NetworkType
import com.milevo.toastcamui.install.fragment.model.StaticIP

class CameraLanConnectingFragment : LanConnectingFragment() {

    companion object {
        /**
         * Stores staticIp even when it is null, but adds apn only when given. networkType and
         * staticIp are later read through inherited members, not through properties declared here.
         */
        fun newInstance(isAdd: Boolean, serialNo: String, networkType: NetworkType, staticIp: StaticIP? = null,apn: ApnInfo? = null): CameraLanConnectingFragment {
            val arguments = Bundle()
            arguments.putBoolean("isAdd", isAdd)
            arguments.putString("serialNo", serialNo)
            arguments.putSerializable("networkType", networkType)
            arguments.putParcelable("staticIp", staticIp)
            apn?.let { arguments.putParcelable("apn", it) }
            return CameraLanConnectingFragment().apply { this.arguments = arguments }
        }
    }

    override fun getLayoutId(): Int = LayoutIds.fragment_camera_lan_connecting

    /**
     * Defaults to false when the fragment has no arguments. serialNo and apnInfo instead assume
     * arguments exist, and they throw on first access if they do not.
     */
    private val isAdd: Boolean by lazy { arguments?.getBoolean("isAdd") ?: false }
    private val wifi: WiFiAP? by lazy { arguments?.getParcelable<Parcelable>("wifi") as? WiFiAP }
    private val serialNo: String by lazy { arguments!!.getString("serialNo")!! }
    private val apnInfo: ApnInfo? by lazy { (arguments!!.getParcelable<Parcelable>("apn")) as? ApnInfo }

    override fun createCommand(installKey: String): BluetoothCommand {
        // Country and language codes are uppercased before going into either command, so a
        // language of ja is sent as JA.
        val locale = UserConfig.getLocale(requireContext())
        return when (networkType) {
            NetworkType.LTE -> {
                // Uses let rather than ?.let, so an LTE command is still built without APN info,
                // with every APN field passed as null. The serial number comes from
                // DeviceInstallManager, and !! throws if it is unset.
                apnInfo.let {
                    DeviceInstallManager.getBleCommand().buildLteCommand(
                        DeviceInstallManager.serialNo!!,
                        locale.country.uppercase(),
                        locale.language.uppercase(),
                        installKey,
                        it?.provider,
                        it?.apn,
                        it?.name,
                        it?.password,
                        it?.auth?.value,
                        it?.ipType?.value
                    )
                }
            }
            else -> {
                // When there is no static IP, the address, mask and gateway are all passed as
                // null.
                DeviceInstallManager.getBleCommand().buildLanCommand(
                    DeviceInstallManager.serialNo!!,
                    locale.country.uppercase(),
                    locale.language.uppercase(),
                    installKey,
                    staticIp?.ip,
                    staticIp?.subNetMask,
                    staticIp?.gateway
                )
            }
        }
    }

    override fun getNextFragment(): BaseInstallFragment {
        // Drops the Bluetooth connection before handing back the camera list screen.
        DeviceInstallManager.disconnectBluetoothDevice()
        return BluetoothCameraListFragment()
    }

    /**
     * Ignores lanModel, so the done screen depends only on this fragment's arguments and the
     * inherited network type.
     */
    override fun createNextFragment(lanModel: LanModel?): DoneFragment {
        return DoneFragment.newInstance(DeviceType.CAMERA, networkType, isAdd, serialNo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(ViewIds.tv_title).setText(ToastCamResourceIds.camera_lan_connecting_title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
