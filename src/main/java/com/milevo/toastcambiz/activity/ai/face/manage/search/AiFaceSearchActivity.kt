/*
 * Shows a face search screen for one account and returns the user's pick to the caller as a
 * result. The account arrives as a parcelable extra, and its id is handed to the view model. The
 * view model's group, person and person-in-group values each end the screen with RESULT_OK once
 * they become non-null. The companion builds the launch intent and reads the group and person ids
 * back from the result intent.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.search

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
import com.milevo.toastcambiz.databinding.ActivityAiFaceSearchBinding

class AiFaceSearchActivity : AppCompatActivity(), LifecycleOwner {

    companion object IntentBuilder {
        private const val EXTRA_ACCOUNT = "extraAccount"
        private const val EXTRA_GROUP_ID = "extraGroupId"
        private const val EXTRA_PERSON_ID = "extraPersonId"

        fun createIntent(context: Context, account: AiFaceAccountItem?): Intent {
            return Intent(context, AiFaceSearchActivity::class.java).apply {
                putExtra(EXTRA_ACCOUNT, account)
            }
        }

        /**
         * Returns null when there is no intent or no group id extra, for example when only a
         * person was picked.
         */
        fun getGroupIdExtra(intent: Intent?): String? {
            if (intent != null && intent.hasExtra(EXTRA_GROUP_ID)) {
                return intent.getStringExtra(EXTRA_GROUP_ID)
            }
            return null
        }

        fun getPersonIdExtra(intent: Intent?): String? {
            if (intent != null && intent.hasExtra(EXTRA_PERSON_ID)) {
                return intent.getStringExtra(EXTRA_PERSON_ID)
            }
            return null
        }

        /**
         * Null ids are left out, so picking a group yields no person id extra and getPersonIdExtra
         * returns null for it.
         */
        private fun buildResultIntent(groupId: String?, personId: String?): Intent {
            return Intent().apply {
                if (groupId != null) {
                    putExtra(EXTRA_GROUP_ID, groupId)
                }
                if (personId != null) {
                    putExtra(EXTRA_PERSON_ID, personId)
                }
            }
        }
    }

    private val viewModel: AiFaceSearchViewModel by viewModels()

    private val account: AiFaceAccountItem by lazy { intent.getParcelableExtra(EXTRA_ACCOUNT) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBinding()
        initViewModel()
    }

    private fun initDataBinding() {
        DataBindingUtil.setContentView<ActivityAiFaceSearchBinding>(this, R.layout.activity_ai_face_search).also { binding ->
            binding.viewModel = viewModel
            binding.lifecycleOwner = this@AiFaceSearchActivity
        }.apply {
            // The owner was set just above, so the assertion holds; registering the view model
            // lets it follow the activity lifecycle.
            lifecycleOwner!!.also { owner ->
                owner.lifecycle.addObserver(viewModel)
            }
        }
    }

    private fun initViewModel() {
        viewModel.group.observe(this, Observer { group ->
            if (group != null) {
                setResult(RESULT_OK, buildResultIntent(group.id, null))
                finish()
            }
        })
        viewModel.person.observe(this, Observer { person ->
            if (person != null) {
                setResult(RESULT_OK, buildResultIntent(null, person.id))
                finish()
            }
        })
        // A pick from a group's member list returns both ids, so the caller gets a group id and a
        // person id together.
        viewModel.personAtGroup.observe(this, Observer { item ->
            if (item != null) {
                setResult(RESULT_OK, buildResultIntent(item.groupId, item.personId))
                finish()
            }
        })

        // Called after all three observers are registered; a null account id becomes an empty
        // string.
        viewModel.setUserId(account.id.orEmpty())
    }
}
