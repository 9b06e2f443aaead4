/*
 * Acts as a base for shop child fragments. It gives subclasses the activity-scoped MainViewModel,
 * a fragment-scoped ShopViewModel and an empty onShopCleared hook to override.
 */
package com.milevo.toastcambiz.activity.main.shop

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.milevo.toastcambiz.activity.main.MainViewModel

internal open class ShopChildFragment : Fragment() {

    // region Properties

    protected val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so each child gets its own instance, unlike the activity-shared
     * mainViewModel.
     */
    protected val shopViewModel: ShopViewModel by viewModels()

    // endregion

    // region Open Methods

    open fun onShopCleared() {
    }

    // endregion

    // region Overrides of Fragment

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // endregion

}
