/*
 * Row for the network settings list with a nullable title and an optional message and icon, linked
 * to its view holder by the annotation.
 */
package com.milevo.toastcamui.setting.model

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.setting.viewholder.CameraNetworkSettingItemViewHolder

@DataBindingItemModel(CameraNetworkSettingItemViewHolder::class)
@Keep
data class NetworkSettingItem(val title: String?,
                              val message: CharSequence? = null,
                              val icon: Int? = null)
