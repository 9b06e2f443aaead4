/*
 * A single environment, PRODUCTION; LogSender sends its name as each log's logSource.
 */
package com.pridalio.android.logger;

public enum LogEnvironment {
    PRODUCTION
}
