/*
 * Hosts the camera settings screen: it reads a camera id and shared flag from its launch intent,
 * binds the layout to a view model and asks that view model to load the camera. From then on the
 * view model's live data drives the screen. Tabs build a pager once, progress tints the status
 * bar, errors show toasts, close and dismiss events finish the screen or set an OK result, and a
 * delete success starts the dashboard. onCreate binds the layout, then registers the observers,
 * then starts the load.
 */
package com.milevo.toastcamui.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.milevo.toastcamui.ColorIds
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.auth.AuthManager
import com.milevo.toastcamui.databinding.ActivityCameraSettingBinding
import com.milevo.toastcamui.util.MessageHelper

class CameraSettingActivity : AppCompatActivity(), LifecycleOwner {
    companion object {
        // Invoked with a callback that starts the dashboard intent; does nothing until replaced
        var createDashboardIntent: (Context, (Intent) -> Unit) -> Unit = { _, _ -> }

        /**
         * Puts the camera id and shared flag under the same keys that the lazy cameraId and
         * isShared properties read back.
         */
        fun create(context: Context, cameraId: String?, isShared: Boolean): Intent {
            return Intent(context, CameraSettingActivity::class.java).apply {
                putExtra(EXTRA_CAMERA_ID, cameraId)
                putExtra(EXTRA_IS_SHARED, isShared)
            }
        }

        private const val EXTRA_CAMERA_ID = "cameraId"
        private const val EXTRA_IS_SHARED = "isShared"
    }

    private val viewModel: CameraSettingActivityViewModel by viewModels()
    private val cameraId: String? by lazy {
        intent.getStringExtra(EXTRA_CAMERA_ID)
    }
    private val isShared by lazy {
        intent.getBooleanExtra(EXTRA_IS_SHARED, false)
    }
    /**
     * Read lazily, so it holds the status bar color at the moment it is first used. Before
     * Lollipop it is white, which applyStatusColor ignores.
     */
    private val statusColor by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) window.statusBarColor else Color.WHITE
    }

    /**
     * Stays null until the first non-empty tab list arrives, and then acts as the guard that stops
     * later emissions from rebuilding the pager.
     */
    private var settingPagerAdapter: SettingPagerAdapter? = null

    private fun initDataBinding() {
        DataBindingUtil.setContentView<ActivityCameraSettingBinding>(this, LayoutIds.activityCameraSetting).run {
            this.viewModel = this@CameraSettingActivity.viewModel
            this.lifecycleOwner = this@CameraSettingActivity
            // Registers the view model as an observer of this activity's lifecycle, so it receives
            // the activity's lifecycle events.
            lifecycleOwner!!.lifecycle.addObserver(this@CameraSettingActivity.viewModel)
        }
    }

    private fun initViewModel() {
        viewModel.getDeleteSuccess().observe(this, Observer {
            // Adds FLAG_ACTIVITY_CLEAR_TASK to whatever intent the hook hands back before starting
            // it.
            Companion.createDashboardIntent(this) {
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(it)
            }
        })

        viewModel.getCloseEvent().observe(this, Observer {
            if (it != null) {
                finish()
            }
        })

        // A dismiss event only records RESULT_OK and does not close the screen; closing is left to
        // the close event.
        viewModel.getDismissEvent().observe(this, Observer {
            if (it != null) {
                setResult(Activity.RESULT_OK)
            }
        })

        viewModel.getErrorMessage().observe(this, Observer {
            if (it != null) {
                MessageHelper.showToast(this, it)
            }
        })

        viewModel.getTabs().observe(this, Observer {
            if (! it.isEmpty()) {
                initViewPager(it)
            }
        })

        viewModel.getProgressVisible().observe(this, Observer {
            applyStatusColor(if (it == true) ContextCompat.getColor(this, ColorIds.progressStatusBar) else statusColor)
        })

        // A missing camera id is passed on as an empty string.
        viewModel.loadCamera(cameraId.orEmpty(), isShared)
    }

    private fun initViewPager(tabs: List<SettingTab>) {
        if (settingPagerAdapter != null) {
            return
        }

        // Uses !! on the camera id and on the loaded camera's serial number, so the tabs must
        // arrive only after the camera has loaded.
        SettingPagerAdapter(cameraId!!, viewModel.getCamera().value!!.serialNo!!, tabs, resources, supportFragmentManager).also {
            this.settingPagerAdapter = it

            findViewById<ViewPager>(ViewIds.viewPager)!!.adapter = it

            // Links the tabs to the pager, so the tab titles come from the adapter's page titles.
            findViewById<TabLayout>(ViewIds.tabLayout)!!.setupWithViewPager(findViewById(ViewIds.viewPager))
        }
    }

    private fun applyStatusColor(@ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clears the translucent flag and enables drawing the system bar background, because
            // without both steps a statusBarColor value is not shown.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // AuthManager sees every result first, and a result it handles never reaches super.
        if (AuthManager.onActivityResult(requestCode, resultCode, data)) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        initViewModel()
    }
}
