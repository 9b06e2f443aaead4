/*
 * Binding adapters that set a view's background tint and layout height from layout attributes.
 */
package com.milevo.toastcambiz.binding

import android.content.res.ColorStateList
import android.view.View
import androidx.databinding.BindingAdapter

object ViewBindings {

    @JvmStatic
    @BindingAdapter("binding:backgroundTint")
    fun bindBackgroundTint(view: View, color: Int) {
        view.backgroundTintList = ColorStateList.valueOf(color)
    }

    @JvmStatic
    @BindingAdapter("binding:height")
    fun bindHeight(view: View, height: Float) {
        // The Float is truncated toward zero (48.9 becomes 48), and requestLayout is needed for
        // the new height to apply.
        view.layoutParams.height = height.toInt()
        view.requestLayout()
    }
}
