/*
 * Converts a Korean domestic number to international form, matching either Locale.KOREA or the
 * language-only Locale.KOREAN. For any other locale the number is returned unchanged.
 */
package com.pridalio.android.paycoid.util;

import java.util.Locale;

public class PhoneNumberFormatter {
    private static String withCountryCode(int countryCode, String number) {
        return String.format("+%d%s", new Object[]{Integer.valueOf(countryCode), number});
    }

    static String stripLeadingZero(String number) {
        // Only one leading zero is removed: "01012345678" becomes "1012345678", which
        // toInternational then turns into "+821012345678".
        return number.startsWith("0") ? number.substring(1) : number;
    }

    public static String toInternational(Locale locale, String phoneNumber) {
        // 82 is the Korean country calling code
        if (locale.equals(Locale.KOREA) || locale.equals(Locale.KOREAN)) {
            return withCountryCode(82, stripLeadingZero(phoneNumber));
        }
        return phoneNumber;
    }
}
