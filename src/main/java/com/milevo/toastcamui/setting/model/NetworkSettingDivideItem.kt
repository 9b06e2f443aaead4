/*
 * Data-free divider row for the network settings list; its annotation links it to the divider view
 * holder.
 */
package com.milevo.toastcamui.setting.model

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.setting.viewholder.CameraNetworkSettingDivideItemViewHolder

@DataBindingItemModel(CameraNetworkSettingDivideItemViewHolder::class)
@Keep
class NetworkSettingDivideItem()
