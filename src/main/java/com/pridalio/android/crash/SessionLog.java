/*
 * Session-start log entry. Its Builder requires a session id. The private constructor builds a
 * base log with fixed SESSION type, level and message, then attaches the id under SessionID, the
 * same key CrashLog.setSessionId uses.
 */
package com.pridalio.android.crash;

import com.pridalio.android.logger.Log;
import com.pridalio.android.logger.LogLevel;
import com.pridalio.android.paycoid.util.Preconditions;

public class SessionLog extends Log {

    private SessionLog(Builder builder) {
        super(newLogBuilder().build());
        putField("SessionID", builder.sessionId);
    }

    private static Log.Builder newLogBuilder() {

        Log.Builder logBuilder = Log.newBuilder();

        logBuilder.setType("SESSION");
        logBuilder.setLogLevel(LogLevel.SESSION);
        logBuilder.setMessage("SESSION");

        return logBuilder;
    }

    public static final class Builder {

        private String sessionId;

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public SessionLog build() {
            // Only null is rejected here, whereas CrashReport also rejects an empty id.
            Preconditions.checkNotNull(sessionId, "Session id cannot be null.");
            return new SessionLog(this);
        }

    }
}
