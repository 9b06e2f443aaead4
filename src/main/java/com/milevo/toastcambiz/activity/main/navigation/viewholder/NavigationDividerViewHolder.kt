/*
 * Binds a NavigationDivider row to its generated layout binding. It hands the item and the shared
 * NavigationViewModel to the layout's variables, so the layout can read both.
 */
package com.milevo.toastcambiz.activity.main.navigation.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.navigation.NavigationViewModel
import com.milevo.toastcambiz.activity.main.navigation.model.NavigationDivider
import com.milevo.toastcambiz.databinding.ViewholderMainNavigationDividerBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class NavigationDividerViewHolder(
        private val viewDataBinding: ViewholderMainNavigationDividerBinding
) : DataBindingViewHolder<NavigationDivider, NavigationViewModel>(viewDataBinding) {

    /**
     * Narrows the return type to the concrete binding class, so callers need no cast.
     */
    override fun getViewDataBinding(): ViewholderMainNavigationDividerBinding = viewDataBinding

    /**
     * Runs on every bind and overwrites both variables, so a recycled holder drops its earlier
     * values.
     */
    override fun onBind(item: NavigationDivider, viewModel: NavigationViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }

}
