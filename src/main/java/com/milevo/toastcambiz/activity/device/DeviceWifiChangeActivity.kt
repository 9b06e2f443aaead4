/*
 * Runs a Wi-Fi change for a device by reusing the shared install flow in DeviceInstallManager.
 * Callers build the intent with createIntent, and the activity reads those extras lazily. onCreate
 * installs a fragment replacer and then starts the flow with a first fragment chosen from the
 * connection type and device type. The replacer swaps some install screens for LAN-change
 * versions, closes the activity on others, and sets RESULT_OK at the done screen. onDestroy ends
 * the install session, and back presses go to the manager first.
 */
package com.milevo.toastcambiz.activity.device

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.ViewIds
import com.milevo.toastcambiz.activity_v2.CustomerActivity
import com.milevo.toastcambiz.common.ActivityNavigator
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.hardware.bluetooth.DiscoverManager
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.service.InstallKeyApi
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.DoneFragment
import com.milevo.toastcamui.install.fragment.LanChangePrepareFragment
import com.milevo.toastcamui.install.fragment.LanChangeWiFiConformFragment
import com.milevo.toastcamui.install.fragment.LanChangeWiFiListFragment
import com.milevo.toastcamui.install.fragment.camera.BarcodeWiFiConformFragment
import com.milevo.toastcamui.install.fragment.camera.BarcodeWiFiListFragment
import com.milevo.toastcamui.install.fragment.camera.BluetoothCameraListFragment
import com.milevo.toastcamui.install.fragment.camera.CameraAutoConnectingFragment
import com.milevo.toastcamui.install.fragment.camera.CameraTypeSelectFragment
import com.milevo.toastcamui.install.fragment.iothub.IotHubAutoConnectingFragment
import com.milevo.toastcamui.install.fragment.iothub.IotHubDeviceListFragment
import com.milevo.toastcamui.install.fragment.model.ConnectType
import com.milevo.toastcamui.install.fragment.model.EapInfo
import com.milevo.toastcamui.install.fragment.model.GenerationType

@Suppress("DEPRECATION")
class DeviceWifiChangeActivity : AppCompatActivity() {
    /**
     * Like deviceType and connectType, this cast throws on first use if the extra is missing or of
     * another type, so the activity must be launched with an intent from createIntent.
     */
    private val generationType by lazy {
        intent.getSerializableExtra(IntentExtra.GENERATION_TYPE) as GenerationType
    }

    private val deviceType by lazy {
        intent.getSerializableExtra(IntentExtra.DEVICE_TYPE) as DeviceType
    }

    /**
     * Nullable because getStringExtra may return null, though createIntent always stores a
     * non-null value.
     */
    private val deviceId by lazy {
        intent.getStringExtra(IntentExtra.DEVICE_ID)
    }

    private val serialNo by lazy {
        intent.getStringExtra(IntentExtra.SERIAL_NO)
    }

    private val connectType by lazy {
        intent.getSerializableExtra(IntentExtra.CONNECT_TYPE) as ConnectType
    }

    companion object {
        private object IntentExtra {
            const val GENERATION_TYPE = "generationType"
            const val DEVICE_TYPE = "deviceType"
            const val DEVICE_ID = "deviceId"
            const val SERIAL_NO = "serialNo"
            const val CONNECT_TYPE = "connectType"
        }

        /**
         * The extra keys are private, so this factory is the only way to build a matching intent;
         * it puts every extra read lazily above.
         */
        @JvmStatic
        fun createIntent(activity: Activity, generationType: GenerationType, deviceType: DeviceType, deviceId: String, serialNo: String, connectType: ConnectType): Intent {
            val intent = Intent(activity, DeviceWifiChangeActivity::class.java)
            intent.putExtra(IntentExtra.GENERATION_TYPE, generationType)
            intent.putExtra(IntentExtra.DEVICE_TYPE, deviceType)
            intent.putExtra(IntentExtra.DEVICE_ID, deviceId)
            intent.putExtra(IntentExtra.SERIAL_NO, serialNo)
            intent.putExtra(IntentExtra.CONNECT_TYPE, connectType)
            return intent
        }
    }

    private fun onTitleChange(title: String) {
        // Title updates from the install flow are ignored here.
    }

    /**
     * Picks the first screen: Bluetooth goes to an auto-connecting fragment for the device, with
     * cameras and every other device type taking separate fragments, while LAN starts with a
     * prepare fragment. The when is an expression, so every ConnectType value needs a branch here.
     */
    private fun createInstallFragment(): BaseInstallFragment {
        return when (connectType) {
            ConnectType.BLUETOOTH -> {
                when (deviceType) {
                    DeviceType.CAMERA -> CameraAutoConnectingFragment.newInstance(deviceId)
                    else -> IotHubAutoConnectingFragment.newInstance(deviceId)
                }
            }

            ConnectType.LAN -> {
                LanChangePrepareFragment.newInstance(generationType, deviceType, deviceId)
            }
        }
    }

    /**
     * Passed to the install flow as its customer-centre callback and opens the FAQ type.
     */
    private fun showCustomerCenter() {
        ActivityNavigator.openAgencyOrCustomer(this, CustomerActivity.TYPE_FAQ)
    }

    /**
     * The manager gets the back press first, and the activity finishes only when it returns false;
     * the toolbar back button calls this too.
     */
    override fun onBackPressed() {
        if (DeviceInstallManager.onBackPressed() == false) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keeps the screen on for as long as this activity's window is shown.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setContentView(R.layout.activity_device_install)

        // The title is set once here, since onTitleChange ignores later updates from the flow.
        findViewById<TextView>(ViewIds.tv_title).text = getString(R.string.tcui_camera_install_bluetooth_wifi_change_title)

        findViewById<ImageView>(ViewIds.iv_back).setOnClickListener {
            onBackPressed()
        }

        // Close finishes directly without consulting the manager, unlike back.
        findViewById<ImageView>(ViewIds.iv_close).setOnClickListener {
            finish()
        }

        // Maps a fragment handed over by the install flow to the fragment to show instead:
        // returning the argument keeps it, and null is returned only right after finish().
        DeviceInstallManager.fragmentReplacer = setFragmentReplacer@{ _, fragment ->
            if (fragment is BluetoothCameraListFragment || fragment is IotHubDeviceListFragment) {
                // For Bluetooth, a device-list screen is replaced by a fresh first screen from
                // createInstallFragment; for LAN, the activity closes instead.
                if (connectType == ConnectType.BLUETOOTH) {
                    onTitleChange(getString(R.string.tcui_camera_install_bluetooth_wifi_change_title))
                    return@setFragmentReplacer createInstallFragment()
                } else {
                    finish()
                    return@setFragmentReplacer null
                }
            } else if (fragment is BarcodeWiFiListFragment) {
                // The barcode Wi-Fi list becomes the LAN-change list for the same generation.
                return@setFragmentReplacer LanChangeWiFiListFragment.newInstance(generationType)
            } else if (fragment is BarcodeWiFiConformFragment) {
                // Copies the chosen network, password and EAP details from the barcode confirm
                // screen's arguments. The !! throws if the arguments or the "wifi" entry are
                // missing, while the password and eapInfo may be null.
                val wifi = fragment.arguments?.getParcelable<WiFiAP>("wifi")!!
                val wifiPassword = fragment.arguments?.getString("wifiPassword")
                val eapInfo = fragment.arguments?.getParcelable<EapInfo>("eapInfo")

                return@setFragmentReplacer LanChangeWiFiConformFragment.newInstance(generationType, deviceType, deviceId, serialNo, wifi, wifiPassword, eapInfo)
            } else if (fragment is CameraTypeSelectFragment) {
                finish()
                return@setFragmentReplacer null
            } else if (fragment is DoneFragment) {
                // The done screen sets RESULT_OK, and control then falls through so the screen is
                // still shown.
                setResult(RESULT_OK)
            }
            return@setFragmentReplacer fragment
        }

        val config = UserConfig

        // Starts the flow with the login and user ids, this activity as host, the content area as
        // container, an InstallKeyApi service on the web domain, the two callbacks and the first
        // fragment. The replacer above is assigned first, so it is already set when this call
        // runs.
        DeviceInstallManager.startInstall(config.getLoginId(this), config.getUserId(this), this, R.id.view_content_area,
            API.createServiceWithUrl(InstallKeyApi::class, API.Configuration.webDomain),
            { showCustomerCenter() },
            { onTitleChange(it) },
            createInstallFragment())

    }

    override fun onDestroy() {
        // Ends the install session before the activity's own teardown.
        DeviceInstallManager.endInstall(this)

        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Forwards permission results to DiscoverManager, casting the out-projected array to
        // Array<String> to match its parameter.
        DiscoverManager.onPermissionsResult(this, requestCode, permissions as Array<String>, grantResults)
    }
}
