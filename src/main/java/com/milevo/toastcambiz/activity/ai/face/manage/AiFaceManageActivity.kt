/*
 * Loads the face-management accounts for a user, then turns view-model events into launches of
 * child screens and feeds their results back into the view model. Setup binds the layout, makes
 * the view model a lifecycle observer and attaches LiveData observers: an empty state opens the
 * beta info screen, the first non-null current account builds the pager once, and picker, search
 * and settings events each start a screen after clearing themselves. Results return through
 * onActivityResult under three request codes.
 */
package com.milevo.toastcambiz.activity.ai.face.manage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.ViewIds
import com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem
import com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceManageAccountsActivity
import com.milevo.toastcambiz.activity.ai.face.betaservice.AiFaceBetaInfoActivity
import com.milevo.toastcambiz.activity.ai.face.manage.search.AiFaceSearchActivity
import com.milevo.toastcambiz.activity.ai.face.manage.setting.AiFaceSettingActivity
import com.milevo.toastcambiz.databinding.ActivityAiFaceManageBinding
import com.milevo.toastcamcore.config.UserConfig

class AiFaceManageActivity : AppCompatActivity(), LifecycleOwner {
    /**
     * Scoped to this activity, so it survives configuration changes.
     */
    private val viewModel: AiFaceManageViewModel by viewModels()

    // sets up the pager once the first account is known, then stops observing
    private val accountObserver = object : Observer<AiFaceAccountItem?> {
        override fun onChanged(account: AiFaceAccountItem?) {
            if (account != null) {
                setupPager()
                // Removing itself needs an object expression, since a lambda cannot refer to
                // itself; this keeps setupPager from running again when the account later changes.
                viewModel.getCurrentAccount().removeObserver(this)
            }
        }
    }

    /**
     * Request codes that onActivityResult uses to tell the three child results apart.
     */
    companion object AiFaceManageLauncher {
        const val ACTION_SELECT_ACCOUNT = 1024
        const val ACTION_SEARCH_DONE = 1025
        const val ACTION_ACCOUNT_CONNECT_DONE = 1026

        /**
         * Null arguments fall back to the values in UserConfig; loadUser later reads both extras
         * with !!, so they must end up non-null.
         */
        fun createIntent(context: Context, userId: String? = null, userEmail: String? = null) =
            Intent(context, AiFaceManageActivity::class.java)
                .putExtra("extraUserId", userId ?: UserConfig.getUserId(context))
                .putExtra("extraUserEmail", userEmail ?: UserConfig.getLoginId(context))
    }

    private fun initDataBinding() {
        val binding = DataBindingUtil.setContentView<ActivityAiFaceManageBinding>(this, R.layout.activity_ai_face_manage)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The !! cannot fail because the owner was set on the previous line; the view model must
        // implement LifecycleObserver for this call.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)

        // Comparing with true also treats a null value as not empty.
        viewModel.getEmptyState().observe(this, { isEmpty ->
            if (isEmpty == true) {
                startActivityForResult(Intent(this, AiFaceBetaInfoActivity::class.java), ACTION_ACCOUNT_CONNECT_DONE)
            }
        })
        // setup viewPager
        viewModel.getCurrentAccount().observe(this, accountObserver
        )
        viewModel.getAccountPickerEvent().observe(this, { event ->
            if (event != null) {
                // Clearing the event first stops LiveData from re-delivering it and reopening the
                // picker when the observer becomes active again.
                viewModel.getAccountPickerEvent().value = null
                // If either the account list or the current account is missing, the event is
                // dropped without opening anything.
                val accountItems = viewModel.getReceivedAccount().value ?: return@observe
                val account: AiFaceAccountItem = viewModel.getCurrentAccount().value ?: return@observe
                startActivityForResult(
                    AiFaceManageAccountsActivity.createIntent(this, accountItems, accountItems.indexOf(account)),
                    ACTION_SELECT_ACCOUNT
                )
            }
        })
        viewModel.getSearchEvent().observe(this, { event ->
            if (event != null) {
                viewModel.getSearchEvent().value = null
                val account: AiFaceAccountItem = viewModel.getCurrentAccount().value ?: return@observe
                startActivityForResult(AiFaceSearchActivity.createIntent(this, account), ACTION_SEARCH_DONE)
            }
        })
        viewModel.getSettingsEvent().observe(this, { event ->
            if (event != null) {
                viewModel.getSettingsEvent().value = null
                val account: AiFaceAccountItem = viewModel.getCurrentAccount().value ?: return@observe
                startActivity(AiFaceSettingActivity.createIntent(this, account))
            }
        })
        // Runs after every observer is attached, so the loaded accounts reach the pager setup.
        loadUser()
    }

    /**
     * Each call builds a fresh adapter; the tabs are rebuilt from the pages of the same ViewPager.
     */
    private fun setupPager() {
        findViewById<ViewPager>(ViewIds.viewPager).adapter =
            AiFaceManagePagerAdapter(resources, supportFragmentManager)
        findViewById<TabLayout>(ViewIds.tabLayout).setupWithViewPager(findViewById<ViewPager>(ViewIds.viewPager))
    }

    private fun loadUser() {
        // Throws NullPointerException if either extra is missing from the intent.
        viewModel.loadAccounts(intent.getStringExtra("extraUserId")!!, intent.getStringExtra("extraUserEmail")!!)
    }

    private fun applySearchResult(groupId: String?, personId: String?) {
        if (groupId == null && personId == null) {
            return
        }
        // Any result with a group id selects page 1, and a person id alone selects page 0; for
        // example, (g1, null) selects page 1 and then publishes (g1, null).
        if (groupId != null && personId != null) {
            findViewById<ViewPager>(ViewIds.viewPager).currentItem = 1
        } else if (groupId != null) {
            findViewById<ViewPager>(ViewIds.viewPager).currentItem = 1
        } else {
            findViewById<ViewPager>(ViewIds.viewPager).currentItem = 0
        }
        // The page is switched before the pair is published, so the observer of the result sees
        // the new page.
        viewModel.getSearchResult().setValue(groupId to personId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == ACTION_SELECT_ACCOUNT) {
            if (resultCode == Activity.RESULT_OK) {
                // A null data intent or a missing extra sets the current account to null.
                viewModel.getCurrentAccount().setValue(data?.getParcelableExtra("extraSelectedAccount"))
            }
        } else if (requestCode == ACTION_SEARCH_DONE) {
            if (resultCode == Activity.RESULT_OK) {
                applySearchResult(
                    AiFaceSearchActivity.getGroupIdExtra(data),
                    AiFaceSearchActivity.getPersonIdExtra(data)
                )
            }
        } else if (requestCode == ACTION_ACCOUNT_CONNECT_DONE) {
            if (resultCode == Activity.RESULT_OK) {
                // Reloads using the same intent extras; any other result, including a cancel,
                // closes this screen.
                loadUser() // refresh
            } else {
                finish()
            }
        } else {
            // Request codes not listed above go to the default handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
    }
}
