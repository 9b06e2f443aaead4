package com.pridalio.android.logger.filter;

import com.pridalio.android.logger.LogData;

/**
 * Provide class to filter logs.
 */
public abstract class LogFilter {

    private boolean enabled;

    public LogFilter(String name, boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Filter logs.
     *
     * @param target Target log data to filter
     * @return 1 if the log is filtered out, 0 otherwise
     */
    public abstract int filter(LogData target);

    /**
     * Whether this filter is enabled.
     *
     * @return true enabled, false disabled
     */
    public boolean isEnabled() {
        return enabled;
    }
}
