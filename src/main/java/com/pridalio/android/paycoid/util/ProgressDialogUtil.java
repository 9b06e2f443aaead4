/*
 * Keeps a single app-wide, non-cancelable progress dialog in static state. Both calls do their
 * work on the main thread, so the showed flag and sProgressDialog are read and written only there.
 * The flag makes a second showProgress a no-op until dismissProgress runs.
 */
package com.pridalio.android.paycoid.util;

import android.app.Activity;
import android.app.ProgressDialog;

import com.pridalio.android.paycoid.LangType;
import com.pridalio.android.paycoid.StringIds;
import com.pridalio.android.paycoid.log.Logger;

public class ProgressDialogUtil {
    private static final String logTag = "r";
    private static boolean showed;
    private static ProgressDialog sProgressDialog;

    public static void dismissProgress() {
        MainThreadUtil.runOnMainThread(new Runnable() {
            public void run() {
                // The flag is reset first, even when no dialog exists, so the next showProgress
                // can create one.
                ProgressDialogUtil.showed = false;
                try {
                    if (ProgressDialogUtil.sProgressDialog != null && ProgressDialogUtil.sProgressDialog.isShowing()) {
                        ProgressDialogUtil.sProgressDialog.dismiss();
                        ProgressDialogUtil.sProgressDialog = null;
                    }
                } catch (Exception e) {
                    Logger.errorWithException(ProgressDialogUtil.logTag, e.getMessage(), e);
                }
            }
        });
    }

    public static void showProgress(final Activity activity, final LangType langType) {
        MainThreadUtil.runOnMainThread(new Runnable() {
            public void run() {
                try {
                    // A null activity, or one without a window, is skipped, and the flag stays
                    // false so a later call can try again.
                    if (activity != null && activity.getWindow() != null && !ProgressDialogUtil.showed) {
                        ProgressDialogUtil.sProgressDialog = new ProgressDialog(activity);
                        ProgressDialogUtil.sProgressDialog.setMessage(LocaleUtils.getLocalizedString(activity, langType, StringIds.loadingMessage));
                        ProgressDialogUtil.sProgressDialog.setIndeterminate(false);
                        ProgressDialogUtil.sProgressDialog.setCancelable(false);
                        ProgressDialogUtil.sProgressDialog.show();
                        ProgressDialogUtil.showed = true;
                    }
                } catch (Exception e) {
                    // If building or showing the dialog fails, the flag is cleared so later calls
                    // are not blocked.
                    ProgressDialogUtil.showed = false;
                    Logger.errorWithException(ProgressDialogUtil.logTag, e.getMessage(), e);
                }
            }
        });
    }
}
