package com.pridalio.android.paycoid.util;

import android.net.Uri;

public class PaycoSchemeUtil {
    public static boolean isPaycoScheme(String str) {
        if (StringUtil.isEmpty(str)) {
            return false;
        }
        if ("payco".equals(Uri.parse(str).getScheme())) {
            return true;
        }
        return false;
    }
}
