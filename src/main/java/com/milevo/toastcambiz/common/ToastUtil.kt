/*
 * Shows short toasts near the bottom center, holding the last Toast in one field shared by all
 * callers.
 */
package com.milevo.toastcambiz.common

import android.content.Context
import android.view.Gravity
import android.widget.Toast

/**
 * Toast 유틸. 이전 Toast를 취소하고 새 Toast를 표시한다.
 */
object ToastUtil {
    private var toast: Toast? = null

    @JvmStatic
    fun showToastRes(context: Context, res: Int) {
        val message = context.getString(res)
        showToast(context, message)
    }

    @JvmStatic
    fun showToast(context: Context, s: String) {
        // Blank messages are dropped and leave any current toast showing.
        if (s.isBlank()) return

        toast?.cancel()
        toast = Toast.makeText(context, s, Toast.LENGTH_SHORT).apply {
            // The offset of 100 is the y distance in pixels from the bottom edge.
            setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, 0, 100)
            show()
        }
    }
}
