/*
 * Shows an account's persons who have no group and opens a detail screen when a person is tapped.
 * The account arrives as a parcelable extra built by createIntent. onCreate first inflates the
 * layout and registers the view model as a lifecycle observer, then watches clickedItem and starts
 * the load. A tap sets clickedItem, which launches the detail screen for a result. A RESULT_OK
 * reply reloads the list.
 */
package com.milevo.toastcambiz.activity.ai.face.person.list

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem
import com.milevo.toastcambiz.activity.ai.face.person.detail.AiFacePersonDetailActivity
import com.milevo.toastcambiz.databinding.ActivityAiFacePersonStaticListBinding

class AiFacePersonStaticListActivity : AppCompatActivity(), LifecycleOwner {

    private val viewModel: AiFacePersonStaticListViewModel by viewModels()
    /**
     * The account is read once, on first use. The non-null assertion throws if the activity was
     * started without the extra, so launch it through createIntent.
     */
    private val account: AiFaceAccountItem by lazy { intent.getParcelableExtra<AiFaceAccountItem>(extraAccount)!! }

    companion object {
        private const val extraAccount = "extraAccount"
        /**
         * Tags the detail-screen launch so onActivityResult can tell its reply apart from others.
         */
        private const val requestCode = 1024

        fun createIntent(context: Context, item: AiFaceAccountItem): Intent {
            return Intent(context, AiFacePersonStaticListActivity::class.java)
                .apply { putExtra(extraAccount, item) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBinding()
        initViewModel()
    }

    private fun initDataBinding() {
        val binding: ActivityAiFacePersonStaticListBinding = DataBindingUtil.setContentView(this, R.layout.activity_ai_face_person_static_list)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
    }

    private fun initViewModel() {
        viewModel.clickedItem.observe(this, object : Observer<AiFacePersonStaticListItem?> {
            override fun onChanged(item: AiFacePersonStaticListItem?) {
                // A null value opens nothing; the click is cleared so a recreated screen does not
                // open it again.
                item?.let {
                    viewModel.clickedItem.value = null
                    // The detail screen is started for a result with requestCode, so its outcome
                    // comes back to onActivityResult.
                    startActivityForResult(
                        AiFacePersonDetailActivity.createIntent(
                            applicationContext,
                            account = account,
                            personId = it.id
                        ), requestCode)
                }
            }
        })

        // This is the initial load. It runs on every onCreate, including after the activity is
        // recreated, even though the view model survives.
        viewModel.loadPersons(account)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only replies to this screen's request are handled here, and any other result goes to the
        // superclass. A detail screen that returns without RESULT_OK leaves the list unchanged.
        if (requestCode == AiFacePersonStaticListActivity.requestCode) {
            if (resultCode == RESULT_OK)
                viewModel.loadPersons(account)    //상세 화면이 RESULT_OK를 돌려주면 데이터를 다시 로딩
        } else super.onActivityResult(requestCode, resultCode, data)
    }
}
