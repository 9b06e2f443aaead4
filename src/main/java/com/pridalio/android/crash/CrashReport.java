/*
 * Builds a crash report from a throwable. The nested Builder turns the throwable into a Base64
 * device-and-stack dump plus a message, and collects session id, transaction id and extras. Its
 * build method validates these. The private constructor maps them onto CrashLog.Builder with a
 * fixed crash level, crash style and symbol method. The sessionRequired flag chooses the log type
 * and whether a session id is mandatory. Instances are created only through create(...).build().
 */
package com.pridalio.android.crash;

import android.content.Context;
import android.util.Base64;

import com.pridalio.android.logger.LogLevel;
import com.pridalio.android.paycoid.util.Preconditions;

import java.util.Map;

public class CrashReport extends CrashLog {

    public static Builder create(Context context, boolean sessionRequired) {
        return new Builder(context, sessionRequired);
    }

    private CrashReport(Builder builder) {
        // The mapping runs in a static method because it must finish before the CrashLog
        // constructor. The session id is added afterwards and may be null when sessionRequired is
        // false.
        super(createCrashLogBuilder(builder));
        setSessionId(builder.sessionId);
    }

    private static CrashLog.Builder createCrashLogBuilder(Builder builder) {
        CrashLog.Builder crashLogBuilder = new CrashLog.Builder();
        crashLogBuilder.setType(getTypeName(builder.sessionRequired));
        crashLogBuilder.setCategory(LogLevel.CRASH);
        crashLogBuilder.setMessage(builder.message);
        crashLogBuilder.setCrashStyle("android-java");
        crashLogBuilder.setSymMethod("proguard");
        crashLogBuilder.setDmpData(builder.dumpData);
        crashLogBuilder.setTransactionId(builder.transactionId);
        crashLogBuilder.setExtras(builder.extras);

        return crashLogBuilder;
    }

    /**
     * true gives CRASH; false gives CRASH_FROM_INACTIVATED_STATE, used for reports that need no
     * session.
     */
    private static String getTypeName(boolean sessionRequired) {
        if (sessionRequired) {
            return "CRASH";
        } else {
            return "CRASH_FROM_INACTIVATED_STATE";
        }
    }

    public static final class Builder {

        private final boolean sessionRequired;
        private final Context context;
        private String message;
        private Map<String, Object> extras;
        private String dumpData;
        private String sessionId;
        private String transactionId;

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        /**
         * This is the only setter for message and dump data, which build requires to be non-null,
         * so it must be called before build. NO_WRAP keeps the Base64 text on one line; for
         * example, a 3-byte report encodes to 4 characters.
         */
        public Builder setThrowable(Throwable throwable) {
            // Device state is read through the context at call time, so the dump reflects the
            // moment setThrowable runs.
            byte[] reportBytes = DeviceInfo.getReportBytes(context, throwable);
            this.dumpData = Base64.encodeToString(reportBytes, Base64.NO_WRAP);
            this.message = throwable.toString();
            return this;
        }

        public Builder setExtras(Map<String, Object> extras) {
            this.extras = extras;
            return this;
        }

        public CrashReport build() {

            // Message and dump data are always checked, and so is the transaction id. The session
            // id is checked only when sessionRequired is true.
            Preconditions.checkNotNull(message, "Log message cannot be null.");
            Preconditions.checkNotNull(dumpData, "Dump data cannot be null.");

            if (sessionRequired) {
                Preconditions.checkNotEmpty(sessionId, "Session id cannot be null or empty.");
            }

            Preconditions.checkNotEmpty(transactionId, "Transaction id cannot be null or empty.");

            return new CrashReport(this);
        }

        private Builder(Context context, boolean sessionRequired) {
            this.context = context;
            this.sessionRequired = sessionRequired;
        }

        public Builder setTransactionId(String transactionId) {
            this.transactionId = transactionId;
            return this;
        }

    }

}
