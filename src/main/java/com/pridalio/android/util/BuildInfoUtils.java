package com.pridalio.android.util;

import java.util.Locale;

public class BuildInfoUtils {
    /**
     * Country of the default locale, e.g. "KR".
     */
    public static String getCountryCode() {
        return Locale.getDefault().getCountry();
    }
}
