/*
 * Checked wrapper carrying the underlying storage failure as its cause.
 */
package com.pridalio.android.logger.storage;

public class LogStorageException extends Exception {
    public LogStorageException(Throwable cause) {
        super(cause);
    }
}
