/*
 * Shows a waiting screen while the selected pool faces are attached to the chosen person. It then
 * either moves the shared registration flow to its done step or closes the activity. The layout
 * binds both the activity-wide view model and this screen's own view model. The own view model
 * watches the fragment's lifecycle, sends the request, and posts a Boolean result that this
 * fragment observes.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel
import com.milevo.toastcambiz.databinding.FragmentAiFacePersonRegisterEditLoadingBinding
import com.milevo.toastcamui.util.MessageHelper

class AiFacePersonRegisterEditLoadingFragment : Fragment() {
    private val activityViewModel by activityViewModels<AiFacePersonRegisterViewModel>()

    private val viewModel by viewModels<AiFacePersonRegisterEditLoadingViewModel>()

    /**
     * Lives on the fragment instance rather than the view, so rebuilding the view in the same
     * instance does not send the request a second time.
     */
    private var poolRequested = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentAiFacePersonRegisterEditLoadingBinding.inflate(inflater, container, false)
        binding.activityViewModel = activityViewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view's lifecycle, so a rebuilt view replaces the old
        // observer instead of adding another one; no callback fires until a result has been set.
        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // True hands off to the shared view model's done step; false shows a failure toast
                // and ends the whole activity, not just this screen.
                if (it) {
                    activityViewModel.showEditDone()
                } else {
                    MessageHelper.showToastResource(requireContext(), R.string.ai_face_person_create_fail)
                    requireActivity().finish()
                }
            }
        })

        // Runs once per fragment, not again when the view is rebuilt or restored. Throws if userId
        // or selectedPerson is unset.
        if (!poolRequested && savedInstanceState == null) {
            poolRequested = true
            viewModel.addPoolFacesToPerson(activityViewModel.userId!!, activityViewModel.selectedPerson!!.id.orEmpty())
        }
    }
}
