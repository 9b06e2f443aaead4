/*
 * Reads a two-letter country code from the telephony service, preferring the SIM over the network.
 */
package com.pridalio.android.carrier;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

public class CarrierUtils {
    /**
     * Country of the SIM, else of the network, upper case; null without either.
     */
    public static String getCountryCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A device with no telephony service gives null.
        if (tm == null) {
            return null;
        }
        String country = tm.getSimCountryIso();
        if (TextUtils.isEmpty(country)) {
            country = tm.getNetworkCountryIso();
        }
        // Locale.US keeps the case mapping from depending on the device language, so "kr" becomes
        // "KR".
        return TextUtils.isEmpty(country) ? null : country.toUpperCase(Locale.US);
    }
}
