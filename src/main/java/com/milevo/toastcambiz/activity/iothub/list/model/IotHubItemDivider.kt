/*
 * Data-free list entry that the annotation binds to its divider view holder.
 */
package com.milevo.toastcambiz.activity.iothub.list.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.iothub.list.viewholder.IotHubItemDividerViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@Keep
@DataBindingItemModel(IotHubItemDividerViewHolder::class)
class IotHubItemDivider : IotHubListItem()
