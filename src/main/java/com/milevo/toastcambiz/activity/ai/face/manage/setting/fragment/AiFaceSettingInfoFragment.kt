/*
 * Hosts the face-recognition settings info screen. It binds a layout to a fragment-scoped view
 * model and to the activity's shared view model, and turns the view model's one-shot events into
 * dialogs or launched screens. Registering the view model as a lifecycle observer triggers its
 * first data load. An OK result from either launched screen reloads the data.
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
import com.milevo.toastcambiz.activity.ai.camera.mode.AiCameraModeActivity
import com.milevo.toastcambiz.activity.ai.face.manage.setting.AiFaceSettingViewModel
import com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditActivity
import com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneType
import com.milevo.toastcambiz.activity.ai.setting.zone.list.model.fromFaceCameraDetectAreaItem
import com.milevo.toastcambiz.databinding.FragmentAiFaceSettingInfoBinding

class AiFaceSettingInfoFragment : Fragment() {
    private val activityViewModel by activityViewModels<AiFaceSettingViewModel>()
    private val viewModel by viewModels<AiFaceSettingInfoFragmentViewModel>()

    /**
     * Both the camera-mode and zone-edit screens use this one code, so an OK result from either is
     * handled the same way.
     */
    private val activityResultRequestCode = 1024

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results carrying any other request code are passed on to super unchanged.
        if (requestCode == activityResultRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK refetches; a cancelled screen leaves the current items as they
                // are.
                viewModel.fetchData()
            }
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentAiFaceSettingInfoBinding.inflate(inflater, container, false).apply {
            activityViewModel = this@AiFaceSettingInfoFragment.activityViewModel
            viewModel = this@AiFaceSettingInfoFragment.viewModel
            lifecycleOwner = this@AiFaceSettingInfoFragment

            // The fragment is already created when this runs, so the newly added observer is
            // brought up to the current state at once. Its ON_CREATE handler then fetches data as
            // the view is built.
            lifecycleOwner!!.lifecycle.addObserver(this@AiFaceSettingInfoFragment.viewModel)
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.productLiveData.observe(this) {product ->
            if (product != null) {
                // The warning is raised only for a product flagged with a warning whose
                // iaBetaTester is false; a true iaBetaTester always clears it.
                activityViewModel.hasWarning.value = product.hasWarning && !product.iaBetaTester
            }
        }
        viewModel.errorEvent.observe(this) {
            if (it != null) {
                // The value is reset to null before the dialog is shown so the event is consumed
                // once. The observer skips the null it then receives, and a re-attached observer
                // does not replay the event.
                viewModel.errorEvent.value = null
                AlertDialog.Builder(requireActivity())
                    .setTitle(R.string.p4kDtnQN_02305)
                    .setMessage(R.string.p4kDtnQN_02306)
                    .setPositiveButton(R.string.msg_button_ok, null)
                    .show()
            }
        }
        viewModel.cameraModeEvent.observe(this) {
            if (it != null) {
                viewModel.cameraModeEvent.value = null
                // With no account on the shared view model, the event is consumed and nothing is
                // launched.
                activityViewModel.account?.let { account ->
                    startActivityForResult(
                        account.id.let { accountId ->
                            AiCameraModeActivity.createIntent(requireContext(), accountId)
                        }, activityResultRequestCode
                    )
                }
            }
        }
        viewModel.zoneEditEvent.observe(this) {
            if (it != null) {
                viewModel.zoneEditEvent.value = null
                // it.first holds the detect-area items in display order and it.second the tapped
                // item's index, or -1 if the item was not in the list.
                startActivityForResult(
                    AIZoneEditActivity.createIntent(requireContext(), AIZoneType.FACE, ArrayList(it.first.map { item -> item.fromFaceCameraDetectAreaItem() }),  it.second),
                    activityResultRequestCode
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
