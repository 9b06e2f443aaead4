/*
 * Hosts the camera install flow that DeviceInstallManager runs inside R.id.view_content_area.
 * onCreate starts the install with the login and user ids, an InstallKeyApi service on the web
 * domain, and callbacks for the customer centre and title changes. The screen stays on while this
 * window is shown. Back presses go to the manager first, permission results go to DiscoverManager,
 * and onDestroy ends the install.
 */
package com.milevo.toastcambiz.activity.camera

import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.ViewIds
import com.milevo.toastcambiz.activity_v2.CustomerActivity
import com.milevo.toastcambiz.common.ActivityNavigator
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.hardware.bluetooth.DiscoverManager
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.service.InstallKeyApi
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.camera.CameraTypeSelectFragment

class AddCameraActivity : AppCompatActivity() {

    /**
     * A null title falls back to the default camera install title.
     */
    private fun onTitleChange(title: String?) {
        findViewById<TextView>(ViewIds.tvTitle).text = title ?: getString(R.string.tcui_camera_install_title_camera)
    }

    /**
     * A false result means the manager did not handle the press, so the activity closes.
     */
    override fun onBackPressed() {
        if (!DeviceInstallManager.onBackPressed()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        setContentView(R.layout.activity_device_install)
        findViewById<ImageView>(ViewIds.btnBack).setOnClickListener { onBackPressed() }
        findViewById<ImageView>(ViewIds.btnClose).setOnClickListener { finish() }
        intent.getStringExtra("title")?.let { title ->
            findViewById<TextView>(ViewIds.tvTitle).text = title
        }

        // Returns next unchanged, so the replacer only adjusts the title. When the "title" extra
        // is absent, the default title is used.
        DeviceInstallManager.fragmentReplacer = setFragmentReplacer@{ previous, next ->
            // 기기 선택 화면 일때 타이틀 디폴트로 변경
            if (next is CameraTypeSelectFragment) {
                onTitleChange(intent.getStringExtra("title"))
            }
            next
        }
        val userConfig = UserConfig
        DeviceInstallManager.startInstall(
            userConfig.getLoginId(this),
            userConfig.getUserId(this),
            this,
            R.id.view_content_area,
            API.createServiceWithUrl(InstallKeyApi::class, API.Configuration.webDomain),
            ::showCustomerCenter,
            ::onTitleChange
        )
    }

    override fun onDestroy() {
        DeviceInstallManager.endInstall(this)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Hands the result to DiscoverManager with the permissions cast to Array<String>.
        DiscoverManager.onPermissionsResult(this, requestCode, permissions as Array<String>, grantResults)
    }

    /**
     * Opens the FAQ page and finishes this activity; onDestroy then ends the install.
     */
    fun showCustomerCenter() {
        ActivityNavigator.openAgencyOrCustomer(this, CustomerActivity.TYPE_FAQ)
        finish()
    }
}
