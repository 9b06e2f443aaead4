/*
 * Carries no fields; it exists only so a list can hold a row bound by ShopBannerCameraViewHolder.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopBannerCameraViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@Keep
@DataBindingItemModel(ShopBannerCameraViewHolder::class)
class ShopBannerCamera
