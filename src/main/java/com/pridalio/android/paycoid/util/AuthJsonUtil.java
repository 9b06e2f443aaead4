/*
 * Turns a JSON error body into an ApiError and shows a localized error dialog on the main thread.
 * Parsing never throws to the caller: any exception from the ApiError constructor is logged and a
 * default ApiError is returned.
 */
package com.pridalio.android.paycoid.util;

import android.app.Activity;

import com.pridalio.android.paycoid.LangType;
import com.pridalio.android.paycoid.error.ApiError;
import com.pridalio.android.paycoid.log.Logger;

import org.json.JSONObject;

public class AuthJsonUtil {
    private static final String logTag = "n";

    public static ApiError fromJson(JSONObject jSONObject) {
        try {
            return new ApiError(jSONObject);
        } catch (Exception e) {
            Logger.errorWithException(logTag, e.getMessage(), e);
            return new ApiError();
        }
    }

    public static void showErrorDialog(final Activity activity, final LangType langType) {
        // Going through MainThreadUtil lets callers on worker threads show the dialog, which is
        // built on the main thread.
        MainThreadUtil.runOnMainThread(new Runnable() {
            public void run() {
                DialogUtils.showErrorDialog(activity, langType);
            }
        });
    }
}
