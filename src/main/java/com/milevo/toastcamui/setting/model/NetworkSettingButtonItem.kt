/*
 * Button row for the network settings list, carrying an id plus an optional message and icon,
 * linked to its view holder by the annotation.
 */
package com.milevo.toastcamui.setting.model

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.setting.viewholder.CameraNetworkSettingButtonItemViewHolder

@DataBindingItemModel(CameraNetworkSettingButtonItemViewHolder::class)
@Keep
data class NetworkSettingButtonItem(
        val id: Int,
        val message: CharSequence? = null,
        val icon: Int? = null)
