/*
 * Header row for the network settings list holding an optional title, linked to its view holder by
 * the annotation.
 */
package com.milevo.toastcamui.setting.model

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.setting.viewholder.CameraNetworkSettingItemHeaderViewHolder

@DataBindingItemModel(CameraNetworkSettingItemHeaderViewHolder::class)
@Keep
data class NetworkSettingItemHeader(val title: String? = null)
