/*
 * A ViewPager whose page swiping can be switched off through swipeable. When it is false, the
 * pager neither intercepts nor handles touches, so they stay with the child views.
 */
package com.milevo.toastcamui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipeableViewPager : ViewPager {

    var swipeable: Boolean = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipeable) {
            try {
                super.onInterceptTouchEvent(event)
            } catch (e: Exception) {
                false
            }
        } else {
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipeable) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }
}
