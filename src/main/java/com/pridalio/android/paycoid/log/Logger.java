/*
 * Writes Android log entries under a "[prefix:tag]" tag. Each entry is preceded by a dashed
 * separator line, and the message is prefixed with its LogType name, for example "ERROR:". Debug
 * output depends on debugEnabled, which is copied from ServiceConfig when the class loads; info,
 * warn and error always log.
 */
package com.pridalio.android.paycoid.log;

import android.util.Log;

import com.pridalio.android.paycoid.auth.ServiceConfig;

public class Logger {
    public static String tagPrefix = "PaycoIdSDK";
    public static boolean debugEnabled;

    public static void debug(String tag, String logStr) {
        if (debugEnabled) {
            Log.d(formatTag(tag), "-------------------");
            Log.d(formatTag(tag), LogType.DEBUG + ":" + logStr);
        }
    }

    public static void error(String tag, String logStr) {
        Log.e(formatTag(tag), "-------------------");
        Log.e(formatTag(tag), LogType.ERROR + ":" + logStr);
    }

    public static void errorWithException(String tag, String logStr, Throwable throwable) {
        Log.e(formatTag(tag), "-------------------");
        Log.e(formatTag(tag), LogType.ERROR + ":" + logStr, throwable);
    }

    /**
     * With the default prefix, tag "h" becomes "[PaycoIdSDK:h]".
     */
    private static String formatTag(String tag) {
        return String.format("[%s:%s]", tagPrefix, tag);
    }

    public static void info(String tag, String logStr) {
        Log.i(formatTag(tag), "-------------------");
        Log.i(formatTag(tag), LogType.INFO + ":" + logStr);
    }

    public static void warn(String tag, String logStr) {
        Log.w(formatTag(tag), "-------------------");
        Log.w(formatTag(tag), LogType.WARNING + ":" + logStr);
    }

    static {
        // Read once at class initialization; later ServiceConfig changes reach it only if
        // debugEnabled is assigned directly.
        debugEnabled = ServiceConfig.isDebugEnabled();
    }

    /**
     * 로그의 타입 저장
     */
    public enum LogType {
        DEBUG, INFO, WARNING, ERROR
    }
}
