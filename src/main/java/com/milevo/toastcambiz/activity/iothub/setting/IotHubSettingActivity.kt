/*
 * Shows the settings screen for one IoT hub as tabbed pages. createIntent packs the isMyShop flag
 * and itemId into extras, which are read lazily later. onCreate sets up data binding, registers
 * the view model as a lifecycle observer, observes the config and asks the view model to load it.
 * A loaded config builds the pager and tabs, while a null config shows a retry toast and closes
 * the screen.
 */
package com.milevo.toastcambiz.activity.iothub.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner

import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.databinding.ActivityIothubSettingBinding
import com.milevo.toastcamcore.net.model.DeviceConfig
import com.milevo.toastcamui.setting.SettingTab
import com.milevo.toastcamui.util.MessageHelper

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

class IotHubSettingActivity : AppCompatActivity(), LifecycleOwner {
    private val viewModel: IotHubSettingActivityViewModel by viewModels()

    private val isMyShop by lazy {
        intent.getBooleanExtra("isMyShop", false)
    }

    /**
     * Null when the extra is absent, which makes loadConfig report a null config and closes the
     * activity.
     */
    private val itemId by lazy {
        intent.getStringExtra("itemId")
    }

    companion object {
        fun createIntent(context: Context, isMyShop: Boolean, itemId: String?): Intent {
            return Intent(context, IotHubSettingActivity::class.java).apply {
                putExtra("isMyShop", isMyShop)
                putExtra("itemId", itemId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBinding()
    }

    private fun initDataBinding() {
        DataBindingUtil.setContentView<ActivityIothubSettingBinding>(
            this, R.layout.activity_iothub_setting
        ).also {
            it.viewModel = viewModel
            it.lifecycleOwner = this
            it.lifecycleOwner!!.lifecycle.addObserver(viewModel)
        }

        // Registered before loadConfig so that even a result set right away, as for a null itemId,
        // is delivered once the activity starts.
        viewModel.configLiveData.observe(this, { config ->
            if (config != null) {
                setupTabs(config, viewModel.tabsLiveData.value)
            } else {
                MessageHelper.showToastResource(
                    this,
                    R.string.tcui_msg_loading_wait_retry
                )
                finish()
            }
        })

        viewModel.loadConfig(itemId)
    }

    private fun setupTabs(
        config: DeviceConfig.Config,
        tabs: List<SettingTab>?
    ) {
        // Without tabs no adapter is set and the screen stays blank.
        if (tabs.isNullOrEmpty()) {
            return
        }

        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = IotHubSettingPagerAdapter(
            config,
            isMyShop,
            tabs,
            resources,
            supportFragmentManager
        )

        // Called after the adapter is set so the tab layout can create one tab per pager page.
        findViewById<TabLayout>(R.id.ly_tab).setupWithViewPager(viewPager)
    }
}
