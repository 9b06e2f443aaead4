package com.pridalio.android.logger;

/**
 * Log levels in rising order; CRASH and SESSION rank above every normal level.
 */
public enum LogLevel {
    /**
     * Declaration order is the rank that isLowerThan compares, so reordering changes every
     * comparison.
     */
    DEBUG, INFO, WARN, ERROR, FATAL, CRASH, SESSION;

    public static final LogLevel FILTER_DEFAULT = DEBUG;
    public static final LogLevel SETTINGS_DEFAULT = DEBUG;

    /**
     * Matches ignoring case, so "warn" gives WARN. A null or unknown name matches nothing and
     * gives defaultLevel.
     */
    public static LogLevel fromString(String name, LogLevel defaultLevel) {
        for (LogLevel level : values()) {
            if (level.name().equalsIgnoreCase(name)) {
                return level;
            }
        }
        return defaultLevel;
    }

    public String getName() {
        return name();
    }

    /**
     * Strict comparison, so DEBUG.isLowerThan(INFO) is true and WARN.isLowerThan(WARN) is false.
     */
    public boolean isLowerThan(LogLevel other) {
        return ordinal() < other.ordinal();
    }
}
