/*
 * Binding adapters that forward layout attribute values to a SingleDateAndTimePicker, one library
 * call each.
 */
package com.milevo.toastcambiz.binding

import androidx.databinding.BindingAdapter
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import java.util.Date

object DatePickerBindings {

    @JvmStatic
    @BindingAdapter("binding:addDateChangeListener")
    fun bindDateChangeListener(
        datePicker: SingleDateAndTimePicker,
        listener: SingleDateAndTimePicker.OnDateChangedListener
    ) {
        datePicker.addOnDateChangedListener(listener)
    }

    @JvmStatic
    @BindingAdapter("binding:setDefaultDate")
    fun bindDefaultDate(datePicker: SingleDateAndTimePicker, value: Long) {
        // The Long goes straight into the java.util.Date constructor, so it is read as epoch
        // milliseconds; 0 gives the epoch itself.
        datePicker.setDefaultDate(Date(value))
    }

    @JvmStatic
    @BindingAdapter("binding:setStepMinutes")
    fun bindStepMinutes(datePicker: SingleDateAndTimePicker, value: Int) {
        // The value is passed through unchanged, with no range check.
        datePicker.setStepMinutes(value)
    }
}
