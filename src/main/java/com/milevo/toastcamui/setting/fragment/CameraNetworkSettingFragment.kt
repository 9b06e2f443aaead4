/*
 * Shows a camera's network settings and turns taps on its buttons into actions. Device id, serial
 * number, network type and device type come from the arguments and are passed to a fragment-scoped
 * view model; its connect method runs when the view is created and again whenever a child screen
 * started with REQ_CODE_UPDATED returns. Button taps arrive through the view model's buttonItem
 * LiveData and are routed by resource id to a bottom sheet for switching the active network, to
 * Wi-Fi change screens, or to the per-network and IP setting activities. Camera and config data
 * are read from two activity-scoped view models, and the Wi-Fi change screen comes from a
 * replaceable function in the companion object.
 */
package com.milevo.toastcamui.setting.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.model.Camera
import com.milevo.toastcamcore.net.model.CameraConfig
import com.milevo.toastcamcore.net.model.Network
import com.milevo.toastcamcore.net.model.NetworkConfig
import com.milevo.toastcamui.DrawableIds
import com.milevo.toastcamui.ToastCamResourceIds as IDS
import com.milevo.toastcamui.databinding.FragmentCameraNetworkSettingBinding
import com.milevo.toastcamui.install.fragment.model.ConnectType
import com.milevo.toastcamui.setting.CameraIPSettingActivity
import com.milevo.toastcamui.setting.CameraNetworkSettingActivity
import com.milevo.toastcamui.setting.CameraNetworkSettingActivityViewModel
import com.milevo.toastcamui.setting.CameraSettingActivityViewModel
import com.milevo.toastcamui.util.MessageHelper

/**
 * Expects to be created through newInstance: the lazy argument properties dereference arguments
 * with !!, so reading any of them on an instance without arguments throws.
 */
class CameraNetworkSettingFragment : Fragment() {
    private val settingActivityViewModel: CameraSettingActivityViewModel by activityViewModels()
    private val networkSettingActivityViewModel: CameraNetworkSettingActivityViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike the two view models above, which are shared with the hosting
     * activity; it holds the network config and the button events this screen observes.
     */
    private val viewModel: CameraNetworkSettingFragmentViewModel by viewModels()

    private val deviceId: String by lazy { arguments!!.getString(KEY_DEVICE_ID) }
    private val serialNo: String by lazy { arguments!!.getString(KEY_SERIAL_NO) }
    private val networkType: Network by lazy { arguments!!.getSerializable(KEY_NETWORK_TYPE) as Network }
    private val deviceType: DeviceType by lazy { arguments!!.getSerializable(KEY_DEVICE_TYPE) as DeviceType }

    // 지금은 두개의 뷰모델에서 값을 가저올수 있음
    private fun getCamera() : Camera? {
        // Prefers the settings activity's camera and falls back to the network setting activity's
        // copy only when that LiveData holds null; returns null if both are empty.
        return settingActivityViewModel.getCamera().value ?: networkSettingActivityViewModel.cameraLiveData.value
    }

    private fun getCameraConfig() : CameraConfig? {
        return settingActivityViewModel.getConfig().value ?: networkSettingActivityViewModel.configLiveData.value
    }

    private fun showChangeTypeAlert(networkConfig: NetworkConfig.Item?) {
        // A missing config means nothing has loaded yet, so the tap is ignored without a message.
        networkConfig ?: return
        if(!networkConfig.isNetworkActiveEditable){
            MessageHelper.showToastResource(requireContext(), IDS.network_change_not_editable)
            return
        }
        // Builds one entry per available network in LTE, Wi-Fi, wired order; the active one gets
        // the network_active icon, which later marks it as the network not to switch to.
        val list = arrayListOf<MessageHelper.BottomSheetItem>()
        if (networkConfig.isLTEAvailable) {
            val icon = if (networkConfig.isLTEActive) DrawableIds.network_active else DrawableIds.network_inactive
            val label: String = getString(IDS.installLte)
            list.add(
                MessageHelper.BottomSheetItem(icon, label)
            )
        }
        if (networkConfig.isWiFiAvailable) {
            val icon = if (networkConfig.isWiFiActive) DrawableIds.network_active else DrawableIds.network_inactive
            val label: String = getString(IDS.installWifi)
            list.add(
                MessageHelper.BottomSheetItem(icon, label)
            )
        }

        if (networkConfig.isWireAvailable) {
            val icon = if (networkConfig.isWireActive) DrawableIds.network_active else DrawableIds.network_inactive
            val label: String = getString(IDS.installWire)
            list.add(
                MessageHelper.BottomSheetItem(icon, label)
            )
        }

        // With zero or one available network there is nothing to switch to, e.g. a camera with
        // only Wi-Fi gives a one-entry list and just a toast.
        if (list.size <= 1) {
            MessageHelper.showToastResource(requireContext(), IDS.no_other_network_available)
            return
        }

        MessageHelper.showBottomSheetDialog(requireContext(), list) { selectedItem ,onResult ->
            if (selectedItem != null) {
                // Choosing the entry that already shows the active icon sends no request. The
                // network is recovered by comparing the label with the same strings used to build
                // the list, so any label other than LTE or wired maps to Wi-Fi.
                if (selectedItem.icon != null && selectedItem.icon != DrawableIds.network_active) {
                    viewModel.requestNetworkConnect(
                        when (selectedItem.label) {
                            getString(IDS.installLte) -> Network.LTE
                            getString(IDS.installWire) -> Network.WIRE
                            else -> Network.WIFI
                        }
                    )
                    MessageHelper.showToastResource(requireContext(), IDS.network_change_requested)
                }
            }
            // The dialog callback gets true whether or not a request was sent, including when
            // nothing was selected.
            onResult(true)
        }
    }

    private fun openWireSettings() {
        val networkConfig = viewModel.networkConfig.value ?: return
        val context = context ?: return
        // Opens IP settings when wired networking is available, or when it is active while control
        // status is on; otherwise shows the control-unavailable toast.
        if ((networkConfig.isWireActive && networkConfig.controlStatusOn) || networkConfig.isWireAvailable) {
            startActivityForResult(CameraIPSettingActivity.createIntent(context, deviceId, deviceType, networkConfig), REQ_CODE_UPDATED)
        } else {
            MessageHelper.showToastResource(context, IDS.network_control_unavailable)
        }
    }

    private fun openNetworkSettings(type: Network) {
        val networkConfig = viewModel.networkConfig.value ?: return
        val context = context ?: return
        // Passes the current config and the requested type on; nothing happens if no config has
        // loaded or the fragment has no context.
        startActivityForResult(
            CameraNetworkSettingActivity.createIntent(
                context,
                deviceId,
                deviceType,
                serialNo,
                networkConfig,
                type
            ), REQ_CODE_UPDATED
        )
    }

    private fun startWiFiChangeActivity(connectionType: ConnectType) {
        val activity = activity ?: return
        val networkConfig = viewModel.networkConfig.value ?: return

        // Bridge mode takes precedence over the connection type: the dialog's confirm button calls
        // checkDoorlockHubMode on the settings view model, and no Wi-Fi change screen opens.
        if (getCameraConfig()?.isBridgeModeEnabled == true) {
            val alertDialogBuilderForBridgeMode: AlertDialog.Builder = AlertDialog.Builder(activity)
            alertDialogBuilderForBridgeMode.setMessage(IDS.bridge_mode_message)
            alertDialogBuilderForBridgeMode.setPositiveButton(IDS.bridge_mode_confirm) { dialog, which -> settingActivityViewModel.checkDoorlockHubMode() }
            alertDialogBuilderForBridgeMode.setNegativeButton(
                resources.getString(android.R.string.cancel), null
            )
            alertDialogBuilderForBridgeMode.show()
        } else {
            // The two LAN checks run in this order, so when control status is off the control
            // message is shown even if the camera's status is also off; Bluetooth skips both
            // checks.
            if (connectionType == ConnectType.LAN && !networkConfig.controlStatusOn) {
                MessageHelper.showToastResource(context, IDS.network_control_unavailable)
                return
            }
            if (connectionType == ConnectType.LAN && getCamera()?.controlStatus == "off") {
                MessageHelper.showToastResource(requireContext(), IDS.cameraOffMessage)
                return
            }
            // The injected function hands back the intent through a callback, so whether and when
            // the screen opens is up to it; a result comes back through onActivityResult.
            createWiFiChangeIntent(activity, deviceType, deviceId, serialNo, connectionType) { intent ->
                startActivityForResult(intent, REQ_CODE_UPDATED)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any return from a screen started with REQ_CODE_UPDATED, whatever its resultCode, reloads
        // the network state using the network type from the arguments.
        when(requestCode) {
            REQ_CODE_UPDATED -> {
                viewModel.connect(deviceId, networkType, deviceType)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCameraNetworkSettingBinding.inflate(inflater, container, false)
        binding.viewModel = this.viewModel
        binding.lifecycleOwner = this
        // The view model is registered as an observer of this fragment's lifecycle; connect then
        // runs on every view creation, including when the view is rebuilt after returning from the
        // back stack.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
        viewModel.connect(deviceId, networkType, deviceType)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null message ids are skipped.
        viewModel.toastMessage.observe(this, androidx.lifecycle.Observer { messageId ->
            messageId?.let {
                MessageHelper.showToastResource(requireContext(), it)
            }
        })

        viewModel.buttonItem.observe(this, androidx.lifecycle.Observer { item ->
            item ?: return@Observer
            // Ids not listed here are ignored; the two Wi-Fi action ids differ only in the
            // connection type they pass on.
            when (item.id) {
                IDS.currentNetwork -> showChangeTypeAlert(viewModel.networkConfig.value)
                IDS.wifiActionTop -> startWiFiChangeActivity(ConnectType.LAN)
                IDS.wifiActionBottom -> startWiFiChangeActivity(ConnectType.BLUETOOTH)
                IDS.lteSetup -> openNetworkSettings(Network.LTE)
                IDS.wifiSetup -> openNetworkSettings(Network.WIFI)
                IDS.wireSetup -> openNetworkSettings(Network.WIRE)
                IDS.ipMode -> openWireSettings()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val KEY_DEVICE_ID: String = "deviceId"
        private const val KEY_SERIAL_NO: String = "serialNo"
        private const val KEY_NETWORK_TYPE: String = "networkType"
        private const val KEY_DEVICE_TYPE: String = "deviceType"
        /**
         * Every child screen this fragment starts uses this code, so onActivityResult cannot tell
         * them apart and refreshes after any of them.
         */
        private const val REQ_CODE_UPDATED: Int = 1024

        /**
         * Stores the four values under the keys above; the two enums go in as Serializable extras
         * and are read back with casts in the lazy properties.
         */
        fun newInstance(
            deviceId: String,
            serialNo: String,
            networkType: Network,
            deviceType: DeviceType
        ): CameraNetworkSettingFragment {
            val fragment = CameraNetworkSettingFragment()
            val bundle = Bundle()
            bundle.putString(KEY_DEVICE_ID, deviceId)
            bundle.putString(KEY_SERIAL_NO, serialNo)
            bundle.putSerializable(KEY_NETWORK_TYPE, networkType)
            bundle.putSerializable(KEY_DEVICE_TYPE, deviceType)
            fragment.arguments = bundle
            return fragment
        }

        // 외부에서 설정하는 Wi-Fi 변경 화면 실행 함수 (기본값은 아무것도 하지 않음)
        var createWiFiChangeIntent: (
            activity: Activity,
            deviceListModelType: DeviceType,
            deviceId: String,
            serialNo: String,
            connectionType: ConnectType,
            onResult: (Intent) -> Unit
        ) -> Unit = { _, _, _, _, _, _ -> }
    }
}
