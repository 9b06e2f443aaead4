package com.pridalio.android.logger.filter;

import com.pridalio.android.logger.LogData;
import com.pridalio.android.logger.LogLevel;

public class LogLevelFilter extends LogFilter {

    private static final LogLevel DEFAULT_LEVEL = LogLevel.FILTER_DEFAULT;

    private LogLevel level;

    public LogLevelFilter(boolean enable) {
        this("LogLevelFilter", DEFAULT_LEVEL, enable);
    }

    LogLevelFilter(String name, LogLevel level, boolean enable) {
        super(name, enable);
        this.level = level;
    }

    /**
     * Filter by log level.
     *
     * @param target Target log data to filter
     * @return 1 if the log is filtered out, 0 otherwise
     */
    @Override
    public int filter(LogData target) {
        LogLevel targetLevel = target.getLogLevel();
        if (targetLevel == null || !isEnabled()) {
            return 0;
        }
        return (targetLevel).isLowerThan(level) ? 1 : 0;
    }

    /**
     * Set log level
     *
     * @param level Log level to filter
     */
    public void setLevel(LogLevel level) {
        this.level = level;
    }
}
