/*
 * A ViewPager whose swiping can be switched off. After setScrollAble(false) it neither intercepts
 * its children's touches nor handles its own, returning false so the events go elsewhere; paging
 * from code still works.
 */
package com.milevo.toastcambiz.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {
    private boolean scrollEnabled = true;

    public MyViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        scrollEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false leaves the touch to the child views.
        if(scrollEnabled)
            return super.onInterceptTouchEvent(event);
        else
            return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(scrollEnabled)
            return super.onTouchEvent(event);
        else
            return false;
    }

    public void setScrollAble(boolean enable) {
        scrollEnabled = enable;
    }
}
