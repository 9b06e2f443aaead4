/*
 * Shows the face settings screen. onCreate inflates the data-binding layout, binds the view model
 * and attaches it to the activity lifecycle, and passes it the account read from the launch
 * intent. It then fills the view pager from SettingPagerAdapter and links the tab strip to it.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.ViewIds
import com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem
import com.milevo.toastcambiz.databinding.ActivityAiFaceSettingBinding

class AiFaceSettingActivity: AppCompatActivity(), LifecycleOwner {
    companion object Launcher {
        const val EXTRA_ACCOUNT = "extraAccount"

        /**
         * The account may be null; the extra is then stored as null, and the lazy account property
         * below reads it back as null.
         */
        fun createIntent(context: Context, account: AiFaceAccountItem?): Intent {
            val intent = Intent(context, AiFaceSettingActivity::class.java)
            intent.putExtra(EXTRA_ACCOUNT, account)
            return intent
        }
    }

    private val viewModel: AiFaceSettingViewModel by viewModels()
    /**
     * Read lazily, so the intent is first unpacked when initDataBinding copies the account into
     * the view model.
     */
    private val account: AiFaceAccountItem? by lazy { intent.getParcelableExtra<AiFaceAccountItem>(EXTRA_ACCOUNT) }

    private fun initDataBinding() {
        val binding: ActivityAiFaceSettingBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_ai_face_setting)
        binding.viewModel = this.viewModel
        binding.lifecycleOwner = this
        // Registering the view model as an observer lets it receive this activity's lifecycle
        // events for as long as the activity lives.
        binding.lifecycleOwner!!.lifecycle.addObserver(this.viewModel)
        this.viewModel.account = this.account
    }

    private fun setupViewPager() {
        val viewPager: ViewPager = findViewById(ViewIds.viewPager)
        val adapter = SettingPagerAdapter(this.resources, this.supportFragmentManager)
        viewPager.adapter = adapter

        val tabLayout: TabLayout = findViewById(ViewIds.tabLayout)
        // This looks the pager up again, which returns the same view that got the adapter above.
        tabLayout.setupWithViewPager(findViewById(ViewIds.viewPager))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.initDataBinding()
        // This must run after initDataBinding, because findViewById only finds the pager and tabs
        // once setContentView has inflated the layout.
        this.setupViewPager()
    }
}
