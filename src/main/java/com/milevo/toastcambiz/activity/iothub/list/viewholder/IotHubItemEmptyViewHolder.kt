/*
 * Binds the empty-state row of the IoT hub list: getViewDataBinding returns the held layout
 * binding, and onBind sets that binding's item and viewModel variables to the empty item and the
 * shared list view model.
 */
package com.milevo.toastcambiz.activity.iothub.list.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.iothub.list.IotHubListViewModel
import com.milevo.toastcambiz.activity.iothub.list.model.IotHubItemEmpty
import com.milevo.toastcambiz.databinding.ViewholderIothubItemEmptyBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class IotHubItemEmptyViewHolder(
    private val viewDataBinding: ViewholderIothubItemEmptyBinding
) : DataBindingViewHolder<IotHubItemEmpty, IotHubListViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderIothubItemEmptyBinding {
        return viewDataBinding
    }

    override fun onBind(item: IotHubItemEmpty, viewModel: IotHubListViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }

}
