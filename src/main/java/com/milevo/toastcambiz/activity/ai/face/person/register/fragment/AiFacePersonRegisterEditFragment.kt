/*
 * Builds the edit screen from its data-binding layout and gives that layout two view models: one
 * shared with the activity and one owned by this fragment. Once the view exists, the fragment asks
 * its own view model to load persons for the user id held by the shared view model. The binding is
 * set up in onCreateView, and the load starts later in onViewCreated.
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
import com.milevo.toastcambiz.databinding.FragmentAiFacePersonRegisterEditBinding

class AiFacePersonRegisterEditFragment : Fragment() {
    private val activityViewModel: AiFacePersonRegisterViewModel by activityViewModels()
    private val viewModel: AiFacePersonRegisterEditViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAiFacePersonRegisterEditBinding.inflate(inflater, container, false)
        binding.activityViewModel = activityViewModel
        binding.viewModel = viewModel
        // The fragment becomes the lifecycle owner, and the next line reads that value back to
        // register the view model as an observer.
        binding.lifecycleOwner = this
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity view model must have userId set before this view is created; if it is null,
        // !! throws a NullPointerException.
        viewModel.loadPersons(activityViewModel.userId!!)
    }
}
