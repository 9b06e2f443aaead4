/*
 * Binding adapter that hands a layout-supplied list of Long values straight to a TimeTable's
 * items.
 */
package com.milevo.toastcambiz.binding

import androidx.databinding.BindingAdapter
import com.milevo.toastcambiz.widget.TimeTable

object TimeTableBindings {

    @JvmStatic
    @BindingAdapter("binding:items")
    fun bindItems(timeTable: TimeTable, items: List<Long>) {
        timeTable.items = items
    }
}
