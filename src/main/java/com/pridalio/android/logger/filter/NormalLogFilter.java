/*
 * Type filter preset that matches only the NORMAL log type.
 */
package com.pridalio.android.logger.filter;

public class NormalLogFilter extends LogTypeFilter {
    public NormalLogFilter(boolean enable) {
        super("NormalLogFilter", "NORMAL", enable);
    }
}
