/*
 * Type filter preset that matches the CRASH and CRASH_FROM_INACTIVATED_STATE log types.
 */
package com.pridalio.android.logger.filter;

import java.util.Arrays;

public class CrashLogFilter extends LogTypeFilter {
    public CrashLogFilter(boolean enable) {
        super("CrashLogFilter", Arrays.asList("CRASH", "CRASH_FROM_INACTIVATED_STATE"), enable);
    }
}
