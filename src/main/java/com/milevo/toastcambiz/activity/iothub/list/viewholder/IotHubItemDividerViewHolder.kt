/*
 * Binds a divider row of the IoT hub list: the holder returns its generated layout binding from
 * getViewDataBinding and, in onBind, hands that binding the divider item and the shared list view
 * model.
 */
package com.milevo.toastcambiz.activity.iothub.list.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.iothub.list.IotHubListViewModel
import com.milevo.toastcambiz.activity.iothub.list.model.IotHubItemDivider
import com.milevo.toastcambiz.databinding.ViewholderIothubItemDividerBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class IotHubItemDividerViewHolder(
    private val viewDataBinding: ViewholderIothubItemDividerBinding
) : DataBindingViewHolder<IotHubItemDivider, IotHubListViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderIothubItemDividerBinding {
        return viewDataBinding
    }

    /**
     * Both variables are overwritten on each bind.
     */
    override fun onBind(item: IotHubItemDivider, viewModel: IotHubListViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
