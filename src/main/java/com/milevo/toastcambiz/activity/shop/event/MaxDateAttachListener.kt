/*
 * When the picker view attaches to a window, caps the dialog's selectable date at the current
 * moment, blocking future days.
 */
package com.milevo.toastcambiz.activity.shop.event

import android.app.DatePickerDialog
import android.view.View

class MaxDateAttachListener(private val dialog: DatePickerDialog) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        dialog.datePicker.maxDate = System.currentTimeMillis()
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
