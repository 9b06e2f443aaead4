package com.pridalio.android.paycoid.util;

import android.net.Uri;

public class PaycoSchemeUtil {
    public static boolean isPaycoScheme(String str) {
        if (StringUtil.isEmpty(str)) {
            return false;
        }
        if (Uri.parse(str).getScheme().equals("payco")) {
            return true;
        }
        return false;
    }
}
