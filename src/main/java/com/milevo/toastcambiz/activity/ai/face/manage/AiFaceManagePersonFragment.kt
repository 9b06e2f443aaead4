/*
 * Shows the registered-person list for the account chosen in the activity-scoped view model, and
 * opens the pool and person detail screens from it. Account changes flow from the activity view
 * model into the fragment view model's updateAccount, which loads the list. Add requests, search
 * results, person clicks and sort-menu anchors arrive as LiveData values. Each screen is started
 * for result with the one shared request code, and an OK result reloads the list for the current
 * account.
 */
package com.milevo.toastcambiz.activity.ai.face.manage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.milevo.toastcambiz.activity.ai.face.person.detail.AiFacePersonDetailActivity
import com.milevo.toastcambiz.activity.ai.face.person.pool.AiFacePoolActivity
import com.milevo.toastcambiz.databinding.FragmentAiFaceManagePersonBinding

class AiFaceManagePersonFragment : Fragment() {

    // Shared by the pool and the person detail screens; either result reloads the list.
    private val poolRequestCode = 1024
    private val activityViewModel: AiFaceManageViewModel by activityViewModels()
    private val viewModel: AiFaceManagePersonFragmentViewModel by viewModels()

    /**
     * Only the shared request code is handled here. An OK result passes the current account id
     * again, which reloads the list unless that id is null or blank. Every other request goes to
     * the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            poolRequestCode -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.updateAccount(activityViewModel.getCurrentAccount().value?.id)
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is added as an observer of the fragment's own lifecycle, not of the view
        // lifecycle.
        return FragmentAiFaceManagePersonBinding.inflate(inflater, container, false).apply {
            viewModel = this@AiFaceManagePersonFragment.viewModel
            lifecycleOwner = this@AiFaceManagePersonFragment
            lifecycleOwner!!.lifecycle.addObserver(this@AiFaceManagePersonFragment.viewModel)
        }.root
    }

    /**
     * Reloads without forcing on every resume. loadItems returns early until a non-blank account
     * id has been set.
     */
    override fun onResume() {
        super.onResume()

        viewModel.loadItems(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null account passes null, which clears the stored id and loads nothing.
        activityViewModel.getCurrentAccount().observe(viewLifecycleOwner) {
            viewModel.updateAccount(it?.id)
        }

        // true opens the pool in ADD mode and false opens it in VIEW mode. A value that arrives
        // while the fragment is not resumed, or while there is no current account, opens nothing.
        activityViewModel.getAddRequest().observe(viewLifecycleOwner) { isAdd ->
            if (isAdd == null) return@observe
            if (isResumed) activityViewModel.getCurrentAccount().value?.let {
                startActivityForResult(
                    AiFacePoolActivity.createIntent(
                        requireContext(),
                        if (isAdd) AiFacePoolActivity.Mode.ADD else AiFacePoolActivity.Mode.VIEW,
                        it.id
                    ),
                    poolRequestCode
                )
            }
        }

        activityViewModel.getSearchResult().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            val account = activityViewModel.getCurrentAccount().value ?: return@observe
            val personId = it.second ?: return@observe
            // The detail screen opens only when the pair carries a person id and its first element
            // is null.
            if (it.first != null) return@observe

            startActivityForResult(
                AiFacePersonDetailActivity.createIntent(requireContext(), account, personId),
                poolRequestCode
            )
        }

        // triggerReload in the view model sets this event. Writing false into the add request
        // makes the observer above open the pool in VIEW mode.
        viewModel.openPoolEvent.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            activityViewModel.getAddRequest().value = false
        }

        // Opens the detail screen for the clicked person's id. Nothing happens when there is no
        // current account.
        viewModel.personClicked.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            val account = activityViewModel.getCurrentAccount().value ?: return@observe
            startActivityForResult(
                AiFacePersonDetailActivity.createIntent(requireContext(), account, it.id),
                poolRequestCode
            )
        }

        // The chosen sort type goes to changeSortType, which reloads only when the type actually
        // changes.
        viewModel.sortMenuAnchor.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            showSortMenu(requireContext(), it, viewModel.sortType, viewModel::changeSortType)
        }
    }
}
