/*
 * A settings screen for one IoT hub device, built as a fragment that hands every user action to
 * its view model and reacts to the LiveData the view model publishes. The caller passes the device
 * config and an ownership flag as arguments through newInstance. onCreateView binds the layout and
 * registers the view model on the lifecycle. onViewCreated subscribes to results, messages and
 * tapped items, then asks the view model to fetch the items. A tapped row arrives as a title
 * resource id and is routed to a dialog, and each dialog returns at once when the shop is not the
 * user's own. Sensor rows open a detail screen, and its result triggers a reload of that sensor.
 */
package com.milevo.toastcambiz.activity.iothub.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.device.DeviceWifiChangeActivity
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemSensor
import com.milevo.toastcambiz.activity.iothub.setting.model.IotHubSettingItemSwitch
import com.milevo.toastcambiz.activity.main.shop.ShopCameraMapper
import com.milevo.toastcambiz.activity_v5.SensorDetail5Activity
import com.milevo.toastcambiz.common.AppStateManager
import com.milevo.toastcambiz.data.ContentData
import com.milevo.toastcambiz.data.ShopData
import com.milevo.toastcambiz.databinding.FragmentIothubSettingBinding
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.model.DeviceConfig
import com.milevo.toastcamui.install.fragment.model.ConnectType
import com.milevo.toastcamui.install.fragment.model.GenerationType
import com.milevo.toastcamui.util.MessageHelper

class IotHubSettingFragment : Fragment() {

    companion object Factory {
        // Request code for the sensor detail screen
        private const val REQUEST_CODE_SENSOR_DETAIL = 1024

        /**
         * newInstance is the only code shown that sets the "config" and "isMyShop" arguments that
         * the lazy properties read. A fragment created without these arguments throws on the first
         * access to either property.
         */
        fun newInstance(config: DeviceConfig.Config, isMyShop: Boolean): IotHubSettingFragment {
            return IotHubSettingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("config", config)
                    putBoolean("isMyShop", isMyShop)
                }
            }
        }
    }

    /**
     * The view model is scoped to this fragment, so its state survives configuration changes but
     * not the fragment itself.
     */
    private val viewModel by viewModels<IotHubSettingFragmentViewModel>()

    private val config: DeviceConfig.Config by lazy {
        // The config is read on first use, not at construction; the cast throws if the "config"
        // entry is absent.
        arguments!!.getParcelable<DeviceConfig.Config>("config") as DeviceConfig.Config
    }

    private val isMyShop: Boolean by lazy {
        arguments!!.getBoolean("isMyShop")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentIothubSettingBinding.inflate(
                inflater,
                container,
                false
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Adding the view model as a lifecycle observer lets it receive this fragment's lifecycle
        // events directly.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any value from deleteResult finishes the hosting activity. Only true also sets RESULT_OK
        // with the shop id, so the caller knows which shop to refresh; false or null finishes
        // without setting a result here.
        viewModel.deleteResult.observe(this, Observer<Boolean> {
            if (it == true) {
                val intent = Intent()
                intent.putExtra("shopId", config.shopId)
                requireActivity().setResult(Activity.RESULT_OK, intent)
            }
            requireActivity().finish()
        })
        viewModel.messageRes.observe(this, Observer<Int> {
            if (it != null) {
                MessageHelper.showToastResource(requireContext(), it)
            }
        })
        viewModel.errorMessage.observe(this, Observer<String> {
            if (it != null) {
                MessageHelper.showToast(requireContext(), it)
            }
        })
        // Tapped rows are identified by their title string resource; any other id falls through
        // the when and does nothing.
        viewModel.itemTitleRes.observe(this, Observer<Int> {
            when (it) {
                R.string.setting_iothub_name -> showNameDialog()
                R.string.msg_setting_upgrade_old -> showUpgradeDialog()
                R.string.setting_cam_cam_wifi_re -> showReinstallDialog(ConnectType.LAN)
                R.string.setting_cam_cam_install_re -> showReinstallDialog(ConnectType.BLUETOOTH)
                R.string.setting_iothub_delete -> showDeleteDialog()
            }
        })
        viewModel.switchItem.observe(this, Observer<IotHubSettingItemSwitch> {
            when (it?.key) {
                // The request sends the inverse of the switch's current value, so a row showing
                // true asks to turn the LED off.
                R.string.setting_function_led -> viewModel.setLed(!it.value)
            }
        })
        viewModel.sensorItem.observe(this, Observer<IotHubSettingItemSensor> {
            if (it != null) {
                openSensorDetail(it)
            }
        })
        // The fetch runs on every view creation, so returning to this fragment with a new view
        // reloads the items.
        viewModel.fetchItems(config, isMyShop)
    }

    /**
     * Lets the owner rename the hub. Input is capped at 50 characters and prefilled with the
     * current label.
     */
    private fun showNameDialog() {
        if (!isMyShop) {
            return
        }
        val edittext = EditText(requireContext())
        edittext.filters = arrayOf(InputFilter.LengthFilter(50))
        edittext.setText(viewModel.config?.labelName)

        val container = FrameLayout(requireContext())
        // 16dp of horizontal padding converted to pixels; at density 2.0 this gives 32 pixels on
        // each side.
        val padding = (container.resources.displayMetrics.density * 16.0f).toInt()
        container.setPadding(padding, 0, padding, 0)
        container.addView(edittext)

        AlertDialog.Builder(requireContext())
                .setTitle(R.string.actoin_set_alarmzone_name)
                .setView(container)
                .setPositiveButton(
                        android.R.string.ok
                ) { _, _ ->
                    val text = edittext.text
                    // An empty entry closes the dialog with no change. Otherwise RESULT_OK with
                    // the shop id is set first, and then the new label is handed to the view
                    // model.
                    if (text != null && text.isNotEmpty()) {
                        val intent = Intent()
                        intent.putExtra("shopId", config.shopId)
                        requireActivity().setResult(Activity.RESULT_OK, intent)
                        viewModel.setLabel(edittext.text.toString())
                    }

                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    private fun showUpgradeDialog() {
        if (!isMyShop) {
            return
        }
        // A null controlStatus is treated like false, so the upgrade is refused with a toast
        // unless the status is exactly true.
        if (viewModel.config?.controlStatus != true) {
            MessageHelper.showToastResource(requireContext(), R.string.setting_iothub_off_upgrade)
            return
        }
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.title_dialog_upgrade)
                .setMessage(R.string.msg_dialog_upgrade)
                .setPositiveButton(
                        R.string.msg_setting_upgrade
                ) { _, _ ->
                    viewModel.firmwareUpgrade()
                }
                .setNegativeButton(
                        android.R.string.cancel,
                        null
                )
                .show()
    }

    private fun showReinstallDialog(connectType: ConnectType) {
        if (!isMyShop) {
            return
        }
        val deviceConfig = viewModel.config
        // Without a serial number the reinstall screen cannot be addressed, so the tap is ignored
        // with no message.
        if (deviceConfig?.serialNo == null) {
            return
        }
        // Only the LAN path requires the hub to be on; the Bluetooth reinstall continues whatever
        // controlStatus holds.
        if (connectType == ConnectType.LAN && viewModel.config?.controlStatus != true) {
            MessageHelper.showToastResource(requireContext(), R.string.setting_iothub_off_network)
            return
        }
        // Confirming opens the Wi-Fi change screen for this hub. That call requires a non-null
        // config.id and a non-null serial in the view model's config.
        AlertDialog.Builder(requireContext())
                .setTitle(
                        if (connectType == ConnectType.BLUETOOTH) {
                            R.string.setting_cam_cam_install_re_2
                        } else {
                            R.string.setting_cam_cam_wifi_re
                        }
                )
                .setMessage(
                        if (connectType == ConnectType.BLUETOOTH) {
                            R.string.dialog_msg_reinstall_iothub
                        } else {
                            R.string.dialog_msg_ch_wifi_re_on
                        }
                )
                .setPositiveButton(
                        R.string.msg_button_ok
                ) { _, _ ->
                    startActivity(
                            DeviceWifiChangeActivity.createIntent(
                                    requireActivity(),
                                    GenerationType.IOT_HUB,
                                    DeviceType.IOT_HUB,
                                    config.id!!,
                                    viewModel.config!!.serialNo!!,
                                    connectType
                            )
                    )
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
    }

    private fun showDeleteDialog() {
        if (!isMyShop) {
            return
        }
        val builder = AlertDialog.Builder(requireContext())
        // The message depends on whether the hub still has sensors and is parsed as HTML, so both
        // string resources can carry markup.
        builder.setMessage(
                Html.fromHtml(
                        getString(
                                if (viewModel.hasSensors()) {
                                    R.string.setting_iothub_delete_message
                                } else {
                                    R.string.setting_iothub_delete_empty_sensors
                                }
                        )
                )
        )
        // This callback only records RESULT_OK when deletion succeeds; the activity is finished
        // only by the deleteResult observer above.
        builder.setPositiveButton(R.string.act_cam_remove) { _, _ ->
            viewModel.delete {
                if (it) {
                    val intent = Intent()
                    intent.putExtra("shopId", config.shopId)
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                }
            }
        }
        builder.setNegativeButton(android.R.string.cancel, null)
        builder.show()
    }

    private fun openSensorDetail(iotHubSettingItemSensor: IotHubSettingItemSensor) {
        // A null or blank shop id leaves the sensor screen unopened, because both the shop lookup
        // and the detail screen need it.
        if (config.shopId.isNullOrBlank()) {
            return
        }
        // The callback replaces the app-wide current shop with one built from the loaded detail. A
        // shared shop is marked as not mine and shared. A shop without a registration date leaves
        // the current shop as it is.
        viewModel.getShopDetail(config.shopId!!) { shop ->
            AppStateManager.getInstance().setCurrentShop(ShopData(
                !isMyShop, "", config.shopId, shop.shopName, "", "", "",
                shop.regDate ?: return@getShopDetail, 0,
                ArrayList<ContentData>().apply {
                    // Each camera of the loaded shop is mapped to a ContentData entry in the new
                    // current shop's content list.
                    addAll(shop.cameraList.map { ShopCameraMapper.toContentData(it) })
                }, ""
            ))
        }
        // The detail screen starts right after getShopDetail returns, without waiting for its
        // callback. The request code lets onActivityResult recognise this return.
        startActivityForResult(
                Intent(requireContext(), SensorDetail5Activity::class.java).apply {
                    putExtra("shop_id", config.shopId)
                    putExtra("ss_name", iotHubSettingItemSensor.key)
                    putExtra("ss_id", iotHubSettingItemSensor.id)
                    putExtra("ss_type", iotHubSettingItemSensor.type)
                    putExtra("shop_own", isMyShop)
                },
                REQUEST_CODE_SENSOR_DETAIL
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE_SENSOR_DETAIL -> {
                // The sensor is reloaded for any result code, including a cancel. With no returned
                // data, or no "ss_id" extra, null is passed as the sensor id.
                viewModel.fetchSensor(
                        config.id!!,
                        data?.getStringExtra("ss_id"),
                        isMyShop
                )
            }
        }
    }
}
