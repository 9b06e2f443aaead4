/*
 * Checked wrapper carrying the underlying failure as its cause.
 */
package com.pridalio.android.logger.api;

public class SettingsException extends Exception {
    public SettingsException(Throwable cause) {
        super(cause);
    }
}
