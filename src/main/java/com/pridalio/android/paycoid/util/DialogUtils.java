/*
 * Shows at most one error alert at a time, tracked by a static flag and a weak reference to the
 * context that showed it. Before a new alert is shown, the flag is cleared if its context has
 * gone, is finishing or is changing configuration, so a lost dialog does not block later ones.
 * Also offers a network check that treats any failure as disconnected.
 */
package com.pridalio.android.paycoid.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;

import com.pridalio.android.paycoid.LangType;
import com.pridalio.android.paycoid.StringIds;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.widget.AlertDialogBuilder;

public class DialogUtils {
    private static final String TAG = "k";
    /**
     * Package-visible; cleared by the positive button or by the stale-context check in
     * showErrorDialog.
     */
    static boolean dialogShown = false;
    /**
     * Weak, so a remembered Activity can still be garbage-collected; a collected context counts as
     * gone.
     */
    private static WeakReference<Context> dialogContext;

    private static boolean isDialogContextGone() {
        Context shown = dialogContext == null ? null : dialogContext.get();
        return shown == null || (shown instanceof Activity
                && (((Activity) shown).isFinishing() || ((Activity) shown).isChangingConfigurations()));
    }

    public static boolean isNetworkConnected(final Context context) {
        boolean isConnected = false;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager.getActiveNetworkInfo() != null) {
                isConnected = connectivityManager.getActiveNetworkInfo().isConnected();
            }
        } catch (Exception e) {
            Logger.errorWithException(TAG, e.getMessage(), e);
        }

        return isConnected;
    }

    public static void showErrorDialog(final Context context, final LangType langType) {
        // The static flag is read and written without locking, so every call is expected on the
        // main thread.
        Preconditions.checkMainThread("This method must be called from UI Thread.");
        if (dialogShown && isDialogContextGone()) {
            dialogShown = false;
        }
        if (dialogShown || context == null) {
            return;
        }

        // A finishing Activity gets no dialog and leaves the flag unset.
        if (context instanceof Activity) {
            if(((Activity) context).isFinishing()) {
                return ;
            }
        }

        dialogShown = true;
        dialogContext = new WeakReference<Context>(context);

        final AlertDialogBuilder dialog = new AlertDialogBuilder(context);
        dialog.setMessageText(LocaleUtils.getLocalizedString(context, langType, StringIds.errorDialogMessage));
        // The dialog is not cancelable, so only the positive button clears the flag directly;
        // other dismissals rely on the stale-context check.
        dialog.setCancelable(false).setPositiveButton(LocaleUtils.getLocalizedString(context, langType, StringIds.positiveButtonText),
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialogShown = false;
                    if (context instanceof Activity) {
                        if(((Activity) context).isFinishing()) {
                            return;
                        }
                    }
                }
            }).show();
    }
}
