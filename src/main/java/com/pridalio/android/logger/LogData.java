/*
 * Each setter writes a fixed key into one map (logType, logLevel, body, or any key given), and the
 * getters cast those entries back. The creation time is taken when the log is built, and the copy
 * constructor keeps it.
 */
package com.pridalio.android.logger;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * One log: its fields as sent to the collector, and the time it was made.
 */
public class LogData implements Serializable {
    /**
     * A fixed version, so serialized logs stay readable as long as the class stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A HashMap, which is Serializable; the logs serialize only if every value put in here is too.
     */
    private final HashMap<String, Object> fields = new HashMap<>();
    private final long createTime;

    public LogData() {
        // Creation time in milliseconds since the epoch, taken when the log is constructed.
        createTime = System.currentTimeMillis();
    }

    LogData(LogData other) {
        fields.putAll(other.fields);
        createTime = other.createTime;
    }

    public void setLogType(String type) {
        putField("logType", type);
    }

    public void setLogLevel(LogLevel level) {
        // Stores the enum itself; LogSender later sends it as text with String.valueOf.
        putField("logLevel", level);
    }

    public void setLogMessage(String message) {
        putField("body", message);
    }

    public void putField(String key, Object value) {
        fields.put(key, value);
    }

    public void putAll(Map<String, Object> values) {
        fields.putAll(values);
    }

    public String getLogType() {
        // The getters cast, so a value of another type stored under the same key through putField
        // throws ClassCastException here.
        return (String) fields.get("logType");
    }

    public LogLevel getLogLevel() {
        return (LogLevel) fields.get("logLevel");
    }

    /**
     * getName reads the "body" field, which setLogMessage writes.
     */
    public String getName() {
        return (String) fields.get("body");
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Returns the live map, not a copy, so changes to it change the log.
     */
    public Map<String, Object> getFields() {
        return fields;
    }
}
