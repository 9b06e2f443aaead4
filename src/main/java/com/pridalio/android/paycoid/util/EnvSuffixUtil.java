package com.pridalio.android.paycoid.util;

import com.pridalio.android.paycoid.EnvType;

public class EnvSuffixUtil {
    public static String appendEnvSuffix(String str, EnvType envType) {
        switch (envType) {
            case DEMO:
                return str + "-demo";
            case ALPHA:
                return str + "-alpha";
            default:
                return str;
        }
    }
}
