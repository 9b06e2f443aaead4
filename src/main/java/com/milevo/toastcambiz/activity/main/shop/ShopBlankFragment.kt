package com.milevo.toastcambiz.activity.main.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.milevo.toastcambiz.activity.main.MainViewModel
import com.milevo.toastcambiz.databinding.FragmentMainShopBlankBinding

internal class ShopBlankFragment : ShopChildFragment() {

    /**
     * This is the same activity-scoped MainViewModel instance that the parent exposes as
     * mainViewModel.
     */
    private val activityViewModel by activityViewModels<MainViewModel>()

    // region Overrides of Fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FragmentMainShopBlankBinding.inflate(inflater, container, false).let { binding ->
                binding.viewModel = activityViewModel
                // The view is the lifecycle owner here, so bound LiveData follows the view
                // rather than the fragment.
                binding.lifecycleOwner = viewLifecycleOwner
                // The shared view model observes this fragment's lifecycle, so MainViewModel must
                // be a LifecycleObserver.
                lifecycle.addObserver(activityViewModel)
                binding.root
            }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the shop is marked open and loading is cleared each time.
        resetShopState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    // endregion

    // region Overrides of ShopChildFragment

    override fun onShopCleared() {
    }

    // endregion

    // region Custom Methods

    fun resetShopState() {
        mainViewModel.isShopOpen.value = true
        shopViewModel.loading.value = false
    }

    // endregion

}
