/*
 * An AppBarLayout.Behavior with no logic of its own; its two constructors allow creation from code
 * or from a layout attribute.
 */
package com.milevo.toastcambiz.common;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

public class AlwaysShowBehavior extends AppBarLayout.Behavior {

    public AlwaysShowBehavior() {
    }

    public AlwaysShowBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
