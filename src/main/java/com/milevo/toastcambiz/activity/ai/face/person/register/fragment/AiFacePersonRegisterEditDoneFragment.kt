/*
 * Builds the edit-done screen from its data-binding layout and hands the layout two view models:
 * one shared with the host activity and one owned by this fragment alone. The fragment is set as
 * the binding's lifecycle owner, and the fragment's view model is registered to observe that
 * lifecycle.
 */
package com.milevo.toastcambiz.activity.ai.face.person.register.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.milevo.toastcambiz.activity.ai.face.person.register.AiFacePersonRegisterViewModel
import com.milevo.toastcambiz.databinding.FragmentAiFacePersonRegisterEditDoneBinding

class AiFacePersonRegisterEditDoneFragment : Fragment() {
    /**
     * Scoped to the host activity, so this fragment and the activity's other fragments get the
     * same instance and its state.
     */
    private val activityViewModel: AiFacePersonRegisterViewModel by activityViewModels()
    private val viewModel: AiFacePersonRegisterEditDoneViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAiFacePersonRegisterEditDoneBinding.inflate(inflater, container, false)
        binding.activityViewModel = activityViewModel
        binding.viewModel = viewModel
        // This must be assigned before the next line, which reads it back with !! and would throw
        // if it were still null.
        binding.lifecycleOwner = this
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
        return binding.root
    }
}
