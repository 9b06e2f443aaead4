/*
 * List-row data with a nullable title and an index, bound to TitleArrowItemViewHolder through its
 * annotation.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.password.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.sensor.doorlock.password.viewholder.TitleArrowItemViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(TitleArrowItemViewHolder::class)
@Keep
class TitleArrowItem(
        val title: String?,
        val index: Int
)
