/*
 * Copies the Float bound to binding:progress onto a RoundProgressBar's progress property.
 */
@file:JvmName("RoundProgressBarBindingAdapter")

package com.milevo.toastcamui.binding

import androidx.databinding.BindingAdapter
import com.milevo.toastcamui.widget.RoundProgressBar

@BindingAdapter("binding:progress")
fun bindProgress(progressBar: RoundProgressBar, progress: Float) {
    progressBar.progress = progress
}
