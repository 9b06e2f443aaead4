/*
 * Binds the header row of the IoT hub list: getViewDataBinding returns the held layout binding,
 * and onBind sets that binding's item and viewModel variables to the header item and the shared
 * list view model.
 */
package com.milevo.toastcambiz.activity.iothub.list.viewholder

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.iothub.list.IotHubListViewModel
import com.milevo.toastcambiz.activity.iothub.list.model.IotHubItemHeader
import com.milevo.toastcambiz.databinding.ViewholderIothubItemHeaderBinding
import com.milevo.toastcamui.adapter.DataBindingViewHolder

@Keep
class IotHubItemHeaderViewHolder(
    private val viewDataBinding: ViewholderIothubItemHeaderBinding
) : DataBindingViewHolder<IotHubItemHeader, IotHubListViewModel>(viewDataBinding) {
    override fun getViewDataBinding(): ViewholderIothubItemHeaderBinding {
        return viewDataBinding
    }

    override fun onBind(item: IotHubItemHeader, viewModel: IotHubListViewModel) {
        viewDataBinding.item = item
        viewDataBinding.viewModel = viewModel
    }
}
