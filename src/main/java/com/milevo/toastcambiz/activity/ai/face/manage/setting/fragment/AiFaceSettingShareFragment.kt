/*
 * Shows the accounts a face setting is shared with and turns the view model's events into UI
 * actions: a selected item opens a delete confirmation, an add request opens the add-user screen,
 * and message ids become toasts. The view model loads the list itself through the lifecycle, and
 * the list reloads after a confirmed delete or after the add screen returns RESULT_OK. Both the
 * delete and the add flow need the activity view model's account id and do nothing without one.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.manage.setting.AiFaceSettingViewModel
import com.milevo.toastcambiz.activity.ai.face.manage.setting.fragment.model.AiFaceShareItem
import com.milevo.toastcambiz.activity_v5.AddUserActivity
import com.milevo.toastcambiz.databinding.FragmentAiFaceSettingShareBinding
import com.milevo.toastcamui.util.MessageHelper

class AiFaceSettingShareFragment : Fragment() {

    /**
     * Tags the add-user launch so onActivityResult can pick out its result; results with any other
     * code go to super.
     */
    private val requestCode = 1024

    private val activityViewModel: AiFaceSettingViewModel by activityViewModels()
    private val viewModel: AiFaceSettingShareFragmentViewModel by viewModels()

    private fun showDeleteDialog(item: AiFaceShareItem) {
        // Without a loaded account no dialog is built, so the selection is dropped.
        val id = activityViewModel.account?.id ?: return

        AlertDialog.Builder(requireContext())
            .apply {
                setTitle(R.string.share_dialog_delete)
                setMessage(R.string.share_dialog_delete2)
                setPositiveButton(R.string.share_rejected) { _, _ -> viewModel.removeShareItem(item, id) }
                setNegativeButton(R.string.msg_button_cancel, null)
            }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.fetchList()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAiFaceSettingShareBinding.inflate(inflater, container, false)
        binding.activityViewModel = activityViewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The fragment lifecycle is already CREATED here, so the new observer is brought up at
        // once and its ON_CREATE handler fetches the list; adding the same observer again after
        // the view is re-created is ignored.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A value still held from an earlier view was already handled there, so it is not shown again.
        val staleShareItem = viewModel.shareItemEvent.value
        var skipStaleShareItem = staleShareItem != null
        viewModel.shareItemEvent.observe(viewLifecycleOwner, {
            if (skipStaleShareItem) {
                skipStaleShareItem = false
                // Only the first delivery is checked; later values, even equal ones, open the
                // dialog.
                if (it == staleShareItem) return@observe
            }
            if (it != null) {
                showDeleteDialog(it)
            }
        })

        viewModel.messageEvent.observe(this, {
            if (it != null) {
                MessageHelper.showToastResource(requireContext(), it)
            }
        })

        // A value still held from an earlier view was already handled there, so it does not reopen the add screen.
        val staleAddUser = viewModel.addUserEvent.value
        var skipStaleAddUser = staleAddUser != null
        viewModel.addUserEvent.observe(viewLifecycleOwner, {
            if (skipStaleAddUser) {
                skipStaleAddUser = false
                if (it == staleAddUser) return@observe
            }
            if (it != null) {
                val id = activityViewModel.account?.id ?: return@observe
                val addUserIntent = Intent(requireContext(), AddUserActivity::class.java)
                addUserIntent.putExtra("view", 3)
                addUserIntent.putExtra("accountId", id)
                // Uses the same request code, so a RESULT_OK return from this screen triggers
                // fetchList.
                startActivityForResult(addUserIntent, requestCode)
            }
        })
    }
}
