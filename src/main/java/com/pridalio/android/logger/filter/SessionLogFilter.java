/*
 * Type filter preset that matches only the SESSION log type.
 */
package com.pridalio.android.logger.filter;

public class SessionLogFilter extends LogTypeFilter {
    public SessionLogFilter(boolean enable) {
        super("SessionLogFilter", "SESSION", enable);
    }
}
