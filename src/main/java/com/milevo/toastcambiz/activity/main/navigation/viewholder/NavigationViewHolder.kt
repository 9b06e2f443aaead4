/*
 * Binds a NavigationItem row to its generated layout binding, so the layout can read the item's
 * icon and label and reach the NavigationViewModel.
 */
package com.milevo.toastcambiz.activity.main.navigation.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.navigation.NavigationViewModel
import com.milevo.toastcambiz.activity.main.navigation.model.NavigationItem
import com.milevo.toastcambiz.databinding.ViewholderMainNavigationBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class NavigationViewHolder(
        private val viewDataBinding: ViewholderMainNavigationBinding
) : DataBindingViewHolder<NavigationItem, NavigationViewModel>(viewDataBinding) {

    /**
     * Narrows the return type to the concrete binding class.
     */
    override fun getViewDataBinding(): ViewholderMainNavigationBinding = viewDataBinding

    /**
     * Replacing both variables on each bind keeps a reused holder from showing an earlier item.
     */
    override fun onBind(item: NavigationItem, viewModel: NavigationViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }

}
