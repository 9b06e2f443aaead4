/*
 * Hosts the IoT hub install flow. onCreate sets up the title bar and buttons and installs a
 * fragment replacer. It then hands this activity, the content container and two callbacks to
 * DeviceInstallManager.startInstall, with an IotHubInstallFragment as the first screen. While the
 * flow runs, the manager calls back into onTitleChange and showCustomerCenter and gets the first
 * say on back presses. The manager is released with endInstall in onDestroy.
 */
package com.milevo.toastcambiz.activity.iothub.add

import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity_v2.CustomerActivity
import com.milevo.toastcambiz.common.ActivityNavigator
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.hardware.bluetooth.DiscoverManager
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.service.InstallKeyApi
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.iothub.IotHubInstallFragment

class IotHubAddActivity : AppCompatActivity(), LifecycleOwner {

    /**
     * Passed to the install flow as its title callback; a null title falls back to the IoT hub
     * default title.
     */
    private fun onTitleChange(title: String?) {
        val titleView: TextView = findViewById(R.id.tv_title)
        titleView.text = title ?: getString(R.string.draw_menus5_array_16)
    }

    override fun onBackPressed() {
        // Finish only when the install flow did not handle the back press itself
        if (!DeviceInstallManager.onBackPressed()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display on for as long as this window is shown, through the whole install.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_device_install)

        val titleView: TextView = findViewById(R.id.tv_title)
        titleView.text = getString(R.string.draw_menus5_array_16)

        val back: ImageView = findViewById(R.id.btn_back)
        back.setOnClickListener {
            onBackPressed()
        }

        // Close skips DeviceInstallManager.onBackPressed and finishes at once, whatever install
        // step is showing.
        findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            finish()
        }

        // Restore the IoT hub title whenever the install fragment is shown
        DeviceInstallManager.fragmentReplacer = setFragmentReplacer@{ from, to ->
            if (to is IotHubInstallFragment) {
                onTitleChange(getString(R.string.draw_menus5_array_16))
            }
            // The target fragment is returned unchanged, so the replacer only reacts to the switch
            // and never swaps the fragment.
            to
        }

        val userConfig = UserConfig
        // The install key service is built against API.Configuration.webDomain and handed to the
        // install flow.
        val installKeyApi = API.createServiceWithUrl(InstallKeyApi::class, API.Configuration.webDomain)

        DeviceInstallManager.startInstall(userConfig.getLoginId(this),
                userConfig.getUserId(this),
                this,
                R.id.view_content_area,
                installKeyApi,
                ::showCustomerCenter,
                ::onTitleChange,
                IotHubInstallFragment()
        )
    }

    override fun onDestroy() {
        // endInstall runs before super.onDestroy, so the manager lets go of this activity before
        // the framework tears it down.
        DeviceInstallManager.endInstall(this)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Permission results go only to DiscoverManager; super is not called.
        DiscoverManager.onPermissionsResult(this, requestCode, permissions as Array<String>, grantResults)
    }

    fun showCustomerCenter() {
        ActivityNavigator.openAgencyOrCustomer(this, CustomerActivity.TYPE_FAQ)
    }
}
