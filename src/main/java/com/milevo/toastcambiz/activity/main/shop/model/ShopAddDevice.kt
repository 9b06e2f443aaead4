/*
 * Marks a list row with no data of its own, bound through ShopAddDeviceViewHolder.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopAddDeviceViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@Keep
@DataBindingItemModel(ShopAddDeviceViewHolder::class)
class ShopAddDevice
