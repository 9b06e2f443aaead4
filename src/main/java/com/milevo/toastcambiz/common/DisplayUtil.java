package com.milevo.toastcambiz.common;

import android.content.res.Resources;

/**
 * The screen width the scalable screens lay out against.
 */
public class DisplayUtil {
    private static int screenWidth = 0;

    public static void init() {
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }
}
