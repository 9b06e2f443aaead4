/*
 * Log subtype for crash records. Its Builder collects the common log fields plus three
 * crash-specific strings. The constructor copies the common fields into a base Log.Builder and
 * passes the built result to the superclass. It then attaches the crash fields, and optionally a
 * session id, through putField. The constructor is package-private, so instances come from code in
 * this package such as CrashReport.
 */
package com.pridalio.android.crash;

import com.pridalio.android.logger.Log;
import com.pridalio.android.logger.LogLevel;

import java.util.Map;

public class CrashLog extends Log {

    CrashLog(Builder builder) {
        // The base log must be fully built before super returns, so the mapping is done in a
        // static helper. The crash-specific fields can only be added after the superclass call.
        super(newLogBuilder(builder).build());

        // Builder values are passed exactly as set, including null for any setter that was never
        // called.
        putField("dmpData", builder.dmpData);
        putField("CrashStyle", builder.crashStyle);
        putField("SymMethod", builder.symMethod);
    }

    private static Log.Builder newLogBuilder(Builder builder) {
        Log.Builder logBuilder = Log.newBuilder();

        logBuilder.setType(builder.type);
        // The builder's category becomes the base log level.
        logBuilder.setLogLevel(builder.category);
        logBuilder.setMessage(builder.message);
        logBuilder.setExtras(builder.extras);
        logBuilder.setTransactionId(builder.transactionId);

        return logBuilder;
    }

    /**
     * Adds the session id as one more field after construction; CrashReport calls this right after
     * its superclass call.
     */
    public void setSessionId(String sessionId)
    {
        putField("SessionID", sessionId);
    }

    public static final class Builder {

        private String type;
        private LogLevel category;
        private String message;
        private Map<String, Object> extras;
        private String dmpData;
        private String crashStyle;
        private String symMethod;
        private String transactionId;

        public Builder setDmpData(String dmpData) {
            this.dmpData = dmpData;
            return this;
        }

        public Builder setCategory(LogLevel category) {
            this.category = category;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setCrashStyle(String crashStyle) {
            this.crashStyle = crashStyle;
            return this;
        }

        public Builder setSymMethod(String symMethod) {
            this.symMethod = symMethod;
            return this;
        }

        public Builder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        public Builder setExtras(Map<String, Object> extras) {
            this.extras = extras;
            return this;
        }

    }

}
