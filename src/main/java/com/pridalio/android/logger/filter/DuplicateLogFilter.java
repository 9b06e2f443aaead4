/*
 * Rejects a log when one with the same type, level and name was recorded within a time window.
 * Seen logs are kept as LogHash entries in a list sorted by create time. Each filter call first
 * drops expired entries from the head, then checks for a match, and otherwise records the log,
 * evicting the oldest entry when the list is full.
 */
package com.pridalio.android.logger.filter;

import com.pridalio.android.logger.LogData;
import com.pridalio.android.logger.LogLevel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DuplicateLogFilter extends LogFilter {

    private final List<LogHash> hashes = new ArrayList<>();
    private final int maxSize;
    private long expireTime;

    public DuplicateLogFilter(boolean enable) {
        // Defaults of 2048 entries and a 2000 ms window.
        this(2048, 2000, enable);
    }

    DuplicateLogFilter(int maxSize, long expireTime, boolean enabled) {
        super("DuplicateLogFilter", enabled);
        this.maxSize = maxSize;
        this.expireTime = expireTime;
    }

    /**
     * Filter Duplicated logs.
     *
     * @param target Target log data to filter
     * @return 1 if the log is a duplicate, 0 otherwise
     */
    @Override
    public int filter(LogData target) {
        if (!isEnabled()) {
            return 0;
        }
        String logType = target.getLogType();
        LogLevel logLevel = target.getLogLevel();
        String name = target.getName();
        long createTime = target.getCreateTime();
        // Logs lacking any of these fields, or with a zero create time, pass and are never
        // recorded.
        if (logType == null || logLevel == null || name == null || createTime == 0) {
            return 0;
        }

        long lastTime = System.currentTimeMillis();
        // The condition takes the next entry and stops at the first one still inside the window,
        // so this only works while the list stays sorted ascending; with now 10000 and a window of
        // 2000, entries at 7000 and 8500 lose 7000 and keep 8500.
        for (Iterator iterator = hashes.iterator();
             iterator.hasNext() && ((LogHash) iterator.next()).getCreateTime() < lastTime - expireTime; ) {
            iterator.remove();
        }

        LogHash logHash = new LogHash(logType, logLevel, name, createTime);
        // LogHash.equals compares only the hash of type, level and name, so a stored entry matches
        // whatever its create time.
        if (hashes.contains(logHash)) {
            return 1;
        }

        // Index 0 holds the earliest create time because the list is kept sorted.
        if (hashes.size() >= maxSize) {  //Remove first oldest log.
            hashes.remove(0);
        }
        hashes.add(logHash);
        // The new log may be older than the tail, so re-sorting restores the order that the expiry
        // scan and index-0 eviction depend on.
        Collections.sort(hashes, new Comparator() {
            public int compareLogHash(LogHash logHash, LogHash anotherLogHash) {
                return logHash.compareHash(anotherLogHash);
            }

            public int compare(Object thisObject, Object anotherObject) {
                return compareLogHash((LogHash) thisObject, (LogHash) anotherObject);
            }
        });
        return 0;
    }

    /**
     * Sets the expire time of {@link DuplicateLogFilter} in milliseconds.
     *
     * @param expireTime expire time of {@link DuplicateLogFilter}
     */
    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public String toString() {
        return hashes.toString();
    }
}
