// Stand-in for firebase-jobdispatcher's Trigger, Lifetime and Constraint (see FirebaseJobDispatcher).
package com.firebase.jobdispatcher;

public final class Trigger {
    public static final class ExecutionWindow {
        public final int windowStart;
        public final int windowEnd;

        ExecutionWindow(int windowStart, int windowEnd) {
            this.windowStart = windowStart;
            this.windowEnd = windowEnd;
        }
    }

    /**
     * Accepts negative or reversed windows, which the library rejects.
     */
    public static ExecutionWindow executionWindow(int windowStart, int windowEnd) {
        return new ExecutionWindow(windowStart, windowEnd);
    }
}
