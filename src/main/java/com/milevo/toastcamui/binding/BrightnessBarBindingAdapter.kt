/*
 * Lets layout XML hand a brightness callback to a BrightnessBar through binding:onChangedListener;
 * the lambda is passed on unchanged.
 */
@file:JvmName("BrightnessBarBindingAdapter")

package com.milevo.toastcamui.binding

import androidx.databinding.BindingAdapter
import com.milevo.toastcamui.player.view.BrightnessBar

@BindingAdapter("binding:onChangedListener")
fun bindBrightnessChangedListener(brightnessBar: BrightnessBar, listener: (brightness: Float) -> Unit) {
    brightnessBar.setOnChangedListener(listener)
}
