/*
 * Null-tolerant emptiness checks: null and zero-length text count as empty, while whitespace such
 * as " " does not.
 */
package com.pridalio.android.paycoid.util;

public class StringUtil {
    public static boolean isEmpty(CharSequence charSequence) {
        if (charSequence == null || charSequence.length() == 0) {
            return true;
        }
        return false;
    }

    public static boolean isNotEmpty(CharSequence charSequence) {
        return !isEmpty(charSequence);
    }
}
