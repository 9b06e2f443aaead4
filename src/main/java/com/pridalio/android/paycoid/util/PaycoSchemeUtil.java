/*
 * Reports whether a URL string's scheme is exactly "payco"; strings that StringUtil.isEmpty flags
 * yield false.
 */
package com.pridalio.android.paycoid.util;

import android.net.Uri;

public class PaycoSchemeUtil {
    public static boolean isPaycoScheme(String url) {
        if (StringUtil.isEmpty(url)) {
            return false;
        }
        if ("payco".equals(Uri.parse(url).getScheme())) {
            return true;
        }
        return false;
    }
}
