/*
 * Filters out a log whose type equals any name in a set; with an empty set every log passes. The
 * names live in a CopyOnWriteArraySet, so filter iterates a snapshot while setTypes replaces the
 * contents.
 */
package com.pridalio.android.logger.filter;

import com.pridalio.android.logger.LogData;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class LogTypeFilter extends LogFilter {
    private final Set<String> types = new CopyOnWriteArraySet<>();

    public LogTypeFilter(boolean enabled) {
        // The cast picks the single-type constructor, since a bare null would match both
        // two-argument overloads.
        this("LogTypeFilter", (String)null, enabled);
    }

    LogTypeFilter(String name, String type, boolean enabled) {
        // A null type leaves the set empty, so this filter then passes every log.
        this(name, type != null ? Collections.singletonList(type) : null, enabled);
    }

    public LogTypeFilter(String name, List<String> types, boolean enabled) {
        super(name, enabled);
        if (types != null) {
            this.types.addAll(types);
        }
    }

    /**
     * Filter by log type.
     *
     * @param target Target log data to filter
     * @return 1 if the log is filtered out, 0 otherwise
     */
    @Override
    public int filter(LogData target) {
        if (!this.isEnabled()) {
            return 0;
        }
        for (String type : types) {
            // Calling equals on the stored name means a log with a null type returns 0 without
            // throwing.
            if (type.equals(target.getLogType())) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * A null list leaves the set empty; duplicate names collapse into one entry.
     */
    public void setTypes(List<String> types) {
        if (!this.types.isEmpty()) {
            this.types.clear();
        }
        if (types != null) {
            this.types.addAll(types);
        }
    }
}
