/*
 * Recording-removal screen shown over the main cloud settings. While this fragment is attached, it
 * replaces the shared view model's title with its own. It binds its layout to that view model and
 * loads camera data once its view exists.
 */
package com.milevo.toastcambiz.activity.setting.cloud

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.databinding.FragmentSettingCloudRecodingRemoveBinding

class SettingCloudRecodingRemoveFragment : Fragment() {

    private val activityViewModelDelegate = activityViewModels<SettingCloudViewModel>()
    private val activityViewModel by activityViewModelDelegate

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // getString works here because super.onAttach has already attached the fragment to its
        // context.
        activityViewModel.updateTitle(getString(R.string.setting_cloud_recoding_reset))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentSettingCloudRecodingRemoveBinding = FragmentSettingCloudRecodingRemoveBinding.inflate(inflater, container, false)
        binding.viewModel = activityViewModel
        // The binding observes LiveData only while this fragment's lifecycle is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()

        // Detaching sets the title back to null, which is what the main settings fragment uses.
        activityViewModel.updateTitle(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadData() {
        // Camera data is requested on every view creation, not just the first attach.
        activityViewModel.loadCamera()
    }
}
