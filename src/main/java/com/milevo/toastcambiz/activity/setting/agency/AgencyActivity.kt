/*
 * Hosts the agency screen. It inflates activity_agency through data binding, binds AgencyViewModel
 * and registers it as a lifecycle observer, then starts fetching the agency.
 */
package com.milevo.toastcambiz.activity.setting.agency

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.databinding.ActivityAgencyBinding

class AgencyActivity : AppCompatActivity(), LifecycleOwner{

    private val viewModel: AgencyViewModel by viewModels()

    private fun initDataBinding() {
        DataBindingUtil.setContentView<ActivityAgencyBinding>(this, R.layout.activity_agency).apply {
            viewModel = this@AgencyActivity.viewModel
            lifecycleOwner = this@AgencyActivity
            // lifecycleOwner was assigned this activity on the line above, so the non-null
            // assertion holds here.
            lifecycleOwner!!.lifecycle.addObserver(this@AgencyActivity.viewModel)
        }
    }

    private fun initialize() {
        // The binding is created before the fetch so the layout is already observing the view
        // model when agency is set.
        initDataBinding()
        viewModel.fetchAgency()
     }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }
}
