/*
 * Logs a message followed by a JSON object's string form at error level. Null objects are skipped,
 * and any failure is logged instead of thrown.
 */
package com.pridalio.android.paycoid.util;

import com.pridalio.android.paycoid.log.Logger;

import org.json.JSONObject;

public class JsonLogger {

    public static void logJson(final String tag, final JSONObject obj, final String msg) {

        if (obj != null) {
            try {
                Logger.error(tag, msg + obj.toString());
            } catch (Exception e) {
                Logger.errorWithException(tag, e.getMessage(), e);
            }
        }
    }
}
