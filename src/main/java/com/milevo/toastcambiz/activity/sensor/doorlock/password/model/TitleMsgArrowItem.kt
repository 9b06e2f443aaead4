/*
 * List-row data bound to TitleMsgArrowItemViewHolder, with an Int title and a nullable message
 * that can be reassigned after creation.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.password.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.sensor.doorlock.password.viewholder.TitleMsgArrowItemViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(TitleMsgArrowItemViewHolder::class)
@Keep
class TitleMsgArrowItem(
        val title: Int,
        var message: String?
)
