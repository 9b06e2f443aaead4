/*
 * Shows a list of ApnItem rows, each inflated from one layout and bound through ApnViewHolder, and
 * passes taps to the onItemClick callback.
 */
package com.milevo.toastcamui.install.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.milevo.toastcamui.LayoutIds

/**
 * [ApnItem] adapter class of recycler view.
 *
 * @param onItemClick A click listener of items.
 */
class ApnAdapter(
    val onItemClick: (ApnItem) -> Unit,
) : ListAdapter<ApnItem, ApnViewHolder>(
    object : DiffUtil.ItemCallback<ApnItem>() {
        /**
         * Both identity and contents use ApnItem.equals, which compares label and apn. So an item
         * whose label changes is diffed as one removal plus one insertion, not an in-place update.
         */
        override fun areItemsTheSame(oldItem: ApnItem, newItem: ApnItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ApnItem, newItem: ApnItem): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApnViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_apn, parent, false)
        return ApnViewHolder(view)
    }

    override fun onBindViewHolder(holder: ApnViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The listener captures the item bound at this position and is replaced whenever the
        // holder is rebound.
        holder.itemView.setOnClickListener {
            onItemClick(item)
        }
    }
}
