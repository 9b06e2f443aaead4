/*
 * Has no fields; its type alone makes the adapter create a ShopAddCameraAndIotHubViewHolder row,
 * and instances compare by identity.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopAddCameraAndIotHubViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(ShopAddCameraAndIotHubViewHolder::class)
@Keep
class ShopAddCameraAndIotHub
