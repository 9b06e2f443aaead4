/*
 * Main cloud settings screen. It binds its layout to the view model owned by SettingCloudActivity
 * and asks that view model to load cloud info each time its view is created.
 */
package com.milevo.toastcambiz.activity.setting.cloud

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.milevo.toastcambiz.databinding.FragmentSettingCloudBinding

class SettingCloudFragment : Fragment() {

    private val activityViewModelDelegate = activityViewModels<SettingCloudViewModel>()
    private val activityViewModel by activityViewModelDelegate

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A null title is the same value the removal fragment sets when it detaches.
        activityViewModel.updateTitle(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentSettingCloudBinding = FragmentSettingCloudBinding.inflate(inflater, container, false)
        binding.viewModel = activityViewModel
        // The binding updates from LiveData only while this fragment's lifecycle is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so the data reloads whenever the view is rebuilt.
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadData() {
        activityViewModel.loadCloudInfo()
    }
}
