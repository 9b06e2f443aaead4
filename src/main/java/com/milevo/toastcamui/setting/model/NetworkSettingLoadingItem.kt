/*
 * Loading row for the network settings list identified only by an id, linked to its view holder by
 * the annotation.
 */
package com.milevo.toastcamui.setting.model

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.setting.viewholder.CameraNetworkSettingLoadingItemViewHolder

@DataBindingItemModel(CameraNetworkSettingLoadingItemViewHolder::class)
@Keep
data class NetworkSettingLoadingItem(val id: Int)
