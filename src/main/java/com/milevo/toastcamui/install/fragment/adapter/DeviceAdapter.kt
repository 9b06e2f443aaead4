package com.milevo.toastcamui.install.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * [DeviceItem] of the device adapter class of recycler view.
 *
 * @property layoutResId A layout resource id.
 * @param onItemClick A click listener of items.
 */
class DeviceAdapter(
    @LayoutRes private val layoutResId: Int,
    val onItemClick: (DeviceItem) -> Unit,
) : ListAdapter<DeviceItem, DeviceViewHolder>(
    object : DiffUtil.ItemCallback<DeviceItem>() {
        /**
         * Item identity uses DeviceItem.equals, which compares MAC addresses only. Contents compare
         * by reference, so a same-MAC replacement is reported as changed and rebound.
         */
        override fun areItemsTheSame(oldItem: DeviceItem, newItem: DeviceItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: DeviceItem, newItem: DeviceItem): Boolean {
            return oldItem === newItem
        }
    }
) {
    // currentList is read-only, so a copy is edited and submitted. indexOf matches by MAC address,
    // so a known device keeps its position and a new one is appended at the end.
    fun addOrUpdateDevice(device: DeviceItem) {
        val list = currentList.toMutableList()
        val index = list.indexOf(device)

        if (index != -1) {
            list.removeAt(index)
            list.add(index, device)
        } else {
            list.add(device)
        }
        submitList(list)
    }

    fun clearDevices() {
        // An empty list makes DiffUtil remove every row.
        submitList(listOf())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        return DeviceViewHolder(view)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.itemView.setOnClickListener {
            onItemClick(getItem(position))
        }
    }
}
