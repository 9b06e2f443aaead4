package com.pridalio.android.logger;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Logs stored and sent together, named by a UUID.
 */
public class LogBatch extends ArrayList<LogData> {
    private final UUID uuid;

    public LogBatch(UUID uuid, List<LogData> logs) {
        super(logs);
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }
}
