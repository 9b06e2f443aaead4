/*
 * Second divider row for the network settings list, carrying only a height and linked to its own
 * view holder by the annotation.
 */
package com.milevo.toastcamui.setting.model

import androidx.annotation.Keep
import com.milevo.toastcamui.adapter.DataBindingItemModel
import com.milevo.toastcamui.setting.viewholder.CameraNetworkSettingDivideItem2ViewHolder

@DataBindingItemModel(CameraNetworkSettingDivideItem2ViewHolder::class)
@Keep
class NetworkSettingDivideItem2(val height: Float)
