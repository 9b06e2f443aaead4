/*
 * Sets a TextView's text size in dp, its color from a hex string, and its style from a name.
 */
package com.milevo.toastcamui.binding

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("binding:textDpSize")
fun bindTextDpSize(textView: TextView, ppSize: Float) {
    // With COMPLEX_UNIT_DIP the size scales with screen density but not with the user's font
    // scale.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ppSize)
}

@BindingAdapter("binding:textColor")
fun bindTextColor(textView: TextView, hexColor: String) {
    textView.setTextColor(Color.parseColor(hexColor))
}

@BindingAdapter("binding:typeface")
fun bindTypeface(textView: TextView, style: String) {
    // Only these four exact uppercase names change the style. Any other string leaves the TextView
    // as it is.
    when (style) {
        "ITALIC" -> textView.setTypeface(null, Typeface.ITALIC)
        "BOLD_ITALIC" -> textView.setTypeface(null, Typeface.BOLD_ITALIC)
        "NORMAL" -> textView.setTypeface(null, Typeface.NORMAL)
        "BOLD" -> textView.setTypeface(null, Typeface.BOLD)
        else -> Unit
    }
}
