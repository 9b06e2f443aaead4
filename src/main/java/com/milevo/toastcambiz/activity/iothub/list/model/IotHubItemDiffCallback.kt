package com.milevo.toastcambiz.activity.iothub.list.model

import androidx.recyclerview.widget.DiffUtil

class IotHubItemDiffCallback : DiffUtil.ItemCallback<IotHubListItem>() {
    // Compares the displayed contents of two entries
    override fun areContentsTheSame(oldItem: IotHubListItem, newItem: IotHubListItem): Boolean {
        // && binds tighter than ||, so each group checks a single type. Mixed types always give
        // false, and any two dividers match.
        return oldItem is IotHubItem && newItem is IotHubItem &&
                oldItem.name == newItem.name &&
                oldItem.state == newItem.state &&
                oldItem.isMyShop == newItem.isMyShop &&
                oldItem.regDate == newItem.regDate ||
                oldItem is IotHubItemHeader && newItem is IotHubItemHeader &&
                oldItem.name == newItem.name &&
                oldItem.isShared == newItem.isShared ||
                oldItem is IotHubItemEmpty && newItem is IotHubItemEmpty &&
                oldItem.header.name == newItem.header.name ||
                oldItem is IotHubItemDivider && newItem is IotHubItemDivider
    }

    // Compares the identity of two entries
    override fun areItemsTheSame(oldItem: IotHubListItem, newItem: IotHubListItem): Boolean {
        // A hub with the same id under a different shopId counts as a separate entry. State and
        // regDate are left to areContentsTheSame.
        return oldItem is IotHubItem && newItem is IotHubItem &&
                oldItem.id == newItem.id &&
                oldItem.shopId == newItem.shopId ||
                oldItem is IotHubItemHeader && newItem is IotHubItemHeader &&
                oldItem.shopId == newItem.shopId ||
                oldItem is IotHubItemEmpty && newItem is IotHubItemEmpty &&
                oldItem.header.shopId == newItem.header.shopId ||
                oldItem is IotHubItemDivider && newItem is IotHubItemDivider
    }
}
