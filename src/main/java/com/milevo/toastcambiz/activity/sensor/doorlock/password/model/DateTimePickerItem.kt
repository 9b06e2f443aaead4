/*
 * List-row data holding a time value, bound to DateTimePickerItemViewHolder by its annotation.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.password.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.sensor.doorlock.password.viewholder.DateTimePickerItemViewHolder
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(DateTimePickerItemViewHolder::class)
@Keep
class DateTimePickerItem(val timeMS: Long) {

    /**
     * Fixed at 1 for every instance.
     */
    val minStep: Int = 1
}
