/*
 * Builder fills one LogData with its type, level, message, extra fields and transaction id, then
 * hands that same log back from build(). The copy constructor carries over the fields and creation
 * time through LogData.
 */
package com.pridalio.android.logger;

import java.util.Map;

public class Log extends LogData {

    /**
     * Copies the fields and keeps the original's createTime.
     */
    protected Log(Log log) {
        super(log);
    }

    /**
     * Private, so logs are made only through the Builder; createTime is set here, when the builder
     * is created.
     */
    private Log() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * build() returns this same object each time, so setters called after build still change
         * it.
         */
        private final Log log = new Log();

        public Builder setType(String type) {
            log.setLogType(type);
            return this;
        }

        public Builder setLogLevel(LogLevel level) {
            log.setLogLevel(level);
            return this;
        }

        public Builder setMessage(String message) {
            log.setLogMessage(message);
            return this;
        }

        public Builder setExtras(Map<String, Object> extras) {
            // A null map is skipped. Extras override fields already set under the same key; for
            // example, a "logType" extra replaces setType's value.
            if (extras != null) {
                log.putAll(extras);
            }
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            // Stored under the key "transactionID".
            log.putField("transactionID", transactionId);
            return this;
        }

        public Log build() {
            return log;
        }
    }
}
