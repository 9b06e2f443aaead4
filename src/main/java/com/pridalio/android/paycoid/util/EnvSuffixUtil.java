/*
 * Tags a name with its environment: DEMO adds "-demo", ALPHA adds "-alpha", and any other EnvType
 * returns the value unchanged, so "app" with ALPHA gives "app-alpha".
 */
package com.pridalio.android.paycoid.util;

import com.pridalio.android.paycoid.EnvType;

public class EnvSuffixUtil {
    public static String appendEnvSuffix(String value, EnvType envType) {
        switch (envType) {
            case DEMO:
                return value + "-demo";
            case ALPHA:
                return value + "-alpha";
            default:
                return value;
        }
    }
}
