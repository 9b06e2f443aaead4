/*
 * Hosts the cloud-recording settings screens, which all share one activity-scoped
 * SettingCloudViewModel. On creation it sets the data-bound layout and registers the view model as
 * an observer of the activity lifecycle. It then subscribes to four one-shot events and places
 * SettingCloudFragment in the fragment container. Each event handler first resets its LiveData to
 * null and then acts. The null that is delivered next is skipped by the null check, so a value is
 * handled once. Two events open inquiry screens, one shows the recording-removal fragment, and one
 * asks for confirmation before calling loadAgingDate.
 */
package com.milevo.toastcambiz.activity.setting.cloud

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.ViewIds
import com.milevo.toastcambiz.activity_v2.CustomerActivity
import com.milevo.toastcambiz.common.ActivityNavigator
import com.milevo.toastcambiz.databinding.ActivitySettingCloudBinding
import com.milevo.toastcamui.navigation.FragmentNavigator

class SettingCloudActivity : AppCompatActivity(), LifecycleOwner  {
    private val viewModelDelegate = viewModels<SettingCloudViewModel>()
    private val viewModel by viewModelDelegate

    /**
     * Binding must run first because it sets the content view; before that, looking up the
     * fragment container fails.
     */
    private fun setupScreen() {
        initDataBinding()
        observeEvents()
        FragmentNavigator.replaceFragment(SettingCloudFragment(), findViewById<FrameLayout>(ViewIds.fragment_container).id, supportFragmentManager)
    }

    private fun initDataBinding() {
        val ui = DataBindingUtil.setContentView<ActivitySettingCloudBinding>(this, R.layout.activity_setting_cloud)
        ui.viewModel = viewModel
        ui.lifecycleOwner = this
        // addObserver lets the view model receive this activity's lifecycle callbacks directly, in
        // addition to being bound to the layout.
        ui.lifecycleOwner!!.lifecycle.addObserver(viewModel)
    }

    private fun observeEvents() {
        viewModel.periodClickEvent.observe(this, Observer {
            it?.let {
                viewModel.periodClickEvent.value = null
                ActivityNavigator.openAgencyOrCustomer(this, CustomerActivity.TYPE_BUY_INQUIRY)
            }
        })
        viewModel.cancelEvent.observe(this, Observer {
            it?.let {
                viewModel.cancelEvent.value = null
                ActivityNavigator.openAgencyOrCustomer(this, CustomerActivity.TYPE_INQUIRY_JA)
            }
        })
        // The removal screen is shown in the same container as the main settings fragment, and
        // both use this activity's view model.
        viewModel.agingEvent.observe(this, Observer {
            it?.let {
                viewModel.agingEvent.value = null
                FragmentNavigator.showFragment(SettingCloudRecodingRemoveFragment(), findViewById<FrameLayout>(ViewIds.fragment_container).id, supportFragmentManager)
            }
        })
        viewModel.saveEvent.observe(this, Observer {
            it?.let {
                viewModel.saveEvent.value = null
                showRemoveDialog()
            }
        })
    }

    /**
     * Remove calls loadAgingDate. Cancel has a null listener, so it only dismisses the dialog and
     * the view model is left unchanged.
     */
    private fun showRemoveDialog() {
        val builder = AlertDialog.Builder(this)

        builder.setMessage(R.string.setting_cloud_recoding_remove_alert)
        builder.setPositiveButton(R.string.tcui_msg_button_remove, { dialog, which ->
            viewModel.loadAgingDate()
        })
        builder.setNegativeButton(R.string.tcui_label_cancel, null)
        builder.show()
    }

    /**
     * setupScreen runs on every creation, recreation included, and savedInstanceState is not
     * consulted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupScreen()
    }
}
