/*
 * Colors the first case-insensitive match of a keyword by returning a SpannableString with one
 * foreground color span.
 */
package com.milevo.toastcambiz.common

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

object ColorSpans {

    @JvmStatic
    fun highlight(text: String, targetText: String, color: Int): SpannableString {
        val spannable = SpannableString(text)
        // Blank text or a blank keyword returns the text with no span.
        if (spannable.isBlank() || targetText.isBlank()) {
            return spannable
        }

        // Only the first match is colored: in "Cafe cafe" with keyword "CAFE" the span covers 0 to
        // 4.
        val keywordIndex = spannable.indexOf(targetText, ignoreCase = true)
        if (keywordIndex != -1) {
            spannable.setSpan(
                    ForegroundColorSpan(color),
                    keywordIndex,
                    keywordIndex + targetText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

}
