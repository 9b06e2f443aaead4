/*
 * Shows the add-person screen by binding two view models into a data-binding layout: one shared
 * with the host activity and one owned by this fragment. The fragment is the binding's lifecycle
 * owner so LiveData in the layout updates, and the fragment view model observes that lifecycle.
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
import com.milevo.toastcambiz.databinding.FragmentAiFacePersonRegisterAddBinding

class AiFacePersonRegisterAddFragment : Fragment() {

    private val activityViewModel: AiFacePersonRegisterViewModel by activityViewModels()

    private val viewModel: AiFacePersonRegisterAddViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAiFacePersonRegisterAddBinding.inflate(inflater, container, false)

        binding.activityViewModel = activityViewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after each view creation, so the items are rebuilt from the current pool selection
        // every time.
        viewModel.init()
    }
}
