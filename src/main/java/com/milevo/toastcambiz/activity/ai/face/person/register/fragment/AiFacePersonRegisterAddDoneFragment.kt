/*
 * Shows the last step of person registration, where the user may pick a group for the new person
 * and then finish. The fragment binds both the activity-shared view model and its own view model
 * into the layout. It registers its own view model as a lifecycle observer and starts loading
 * groups with the user and person collected in earlier steps. When the view model emits a menu
 * event, it shows the loaded group names in a popup. The chosen item goes back into the view
 * model. When an add-to-group result arrives, the fragment either finishes through the activity
 * view model or shows a retry toast.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.ViewIds
import com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel
import com.milevo.toastcambiz.activity.ai.face.person.register.fragment.model.AiFacePersonRegisterGroupItem
import com.milevo.toastcambiz.databinding.FragmentAiFacePersonRegisterAddDoneBinding
import com.milevo.toastcamui.util.MessageHelper

class AiFacePersonRegisterAddDoneFragment : Fragment() {

    /**
     * Shared with the hosting activity, which holds userId and person from the earlier steps.
     */
    private val activityViewModel by activityViewModels<AiFacePersonRegisterViewModel>()
    private val viewModel by viewModels<AiFacePersonRegisterAddDoneViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentAiFacePersonRegisterAddDoneBinding.inflate(inflater, container, false).apply {
            this.activityViewModel = this@AiFacePersonRegisterAddDoneFragment.activityViewModel
            this.viewModel = this@AiFacePersonRegisterAddDoneFragment.viewModel
            this.lifecycleOwner = this@AiFacePersonRegisterAddDoneFragment
        }
        // lifecycleOwner was set in the apply block above, so the !! cannot fail here.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.groupMenuEvent.observe(viewLifecycleOwner, Observer { unit ->
            if (unit != null) {
                // groupItems stays null until the repository callback has run, so a tap before
                // then shows no menu.
                viewModel.getGroupItems()?.let {
                    showGroupPopupMenu(it)
                }
            }
        })
        viewModel.addGroupResult.observe(viewLifecycleOwner, Observer { succeed ->
            if (succeed != null) {
                // True also arrives when no group was chosen, because the view model reports
                // success without any call.
                if (succeed) {
                    activityViewModel.onDoneClick()
                } else {
                    MessageHelper.showToastResource(requireContext(), R.string.tcui_msg_loading_wait_retry)
                }
            }
        })
        // Requires the activity view model to already hold userId and person, or the !! throws.
        // Groups are reloaded each time the view is created.
        viewModel.startRegistration(activityViewModel.userId!!, activityViewModel.person!!)
    }

    private fun showGroupPopupMenu(groups: List<AiFacePersonRegisterGroupItem>) {
        PopupMenu(requireContext(), view?.findViewById<FrameLayout>(ViewIds.groupSelectorLayout)).apply {
            groups.forEachIndexed { index, group ->
                menu.add(0, index, index, group.name)
            }
            setOnMenuItemClickListener {
                viewModel.group.value = groups[it.itemId]
                true
            }
            show()
        }
    }
}
