package com.pridalio.android.paycoid.util;

import java.util.Locale;

public class PhoneNumberFormatter {
    private static String withCountryCode(int i, String str) {
        return String.format("+%d%s", new Object[]{Integer.valueOf(i), str});
    }

    static String stripLeadingZero(String str) {
        return str.startsWith("0") ? str.substring(1) : str;
    }

    public static String toInternational(Locale locale, String str) {
        // 82 is the Korean country calling code
        if (locale.equals(Locale.KOREA) || locale.equals(Locale.KOREAN)) {
            return withCountryCode(82, stripLeadingZero(str));
        }
        return str;
    }
}
