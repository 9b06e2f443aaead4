/*
 * Has no fields; its type alone makes the adapter create a ShopAddCameraViewHolder row, and
 * instances compare by identity.
 */
package com.milevo.toastcambiz.activity.main.shop.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.activity.main.shop.viewholder.ShopAddCameraViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(ShopAddCameraViewHolder::class)
@Keep
class ShopAddCamera {

}
