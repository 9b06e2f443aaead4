/*
 * Sends the person registration while a loading screen is shown, then routes the result. The
 * fragment view model reports through two LiveData fields, and both observers are attached before
 * the request is sent. A successful person goes to the shared activity view model. An error or an
 * unsuccessful person shows the same server-error toast and closes the activity.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel
import com.milevo.toastcambiz.databinding.FragmentAiFacePersonRegisterAddLoadingBinding
import com.milevo.toastcamui.util.MessageHelper

class AiFacePersonRegisterAddLoadingFragment : Fragment() {

    private val activityViewModel: AiFacePersonRegisterViewModel by activityViewModels()

    private val viewModel: AiFacePersonRegisterAddLoadingViewModel by viewModels()

    private var requested = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAiFacePersonRegisterAddLoadingBinding.inflate(inflater, container, false)

        binding.activityViewModel = activityViewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any non-null value counts as failure; the payload is Unit, so only its presence matters.
        viewModel.error.observe(viewLifecycleOwner, {
            if (it != null) {
                MessageHelper.showToast(requireContext(), getString(R.string.toast_message_error) + getString(R.string.widget_error_server))
                requireActivity().finish()
            }
        })

        // Tied to the view's lifecycle, so a result that arrives while the view is gone is
        // delivered when it returns.
        viewModel.person.observe(viewLifecycleOwner, {
            if (it != null) {
                // A non-null response can still be unsuccessful, and that case ends the flow just
                // like a failed call.
                if (it.isSuccessful) {
                    activityViewModel.addPerson(it)
                } else {
                    MessageHelper.showToast(requireContext(), getString(R.string.toast_message_error) + getString(R.string.widget_error_server))
                    requireActivity().finish()
                }
            }
        })

        // Both values must already be set on the activity view model, or `!!` throws. The request
        // is sent only once, not again when the view or the fragment is recreated.
        if (savedInstanceState == null && !requested) {
            requested = true
            viewModel.createPeople(activityViewModel.userId!!, activityViewModel.message.value!!)
        }
    }
}
