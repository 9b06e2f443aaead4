/*
 * Builds the dialog for a JavaScript confirm: OK confirms and Cancel cancels the pending JsResult,
 * so the page's confirm() call sees true or false.
 */
package com.pridalio.android.paycoid.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.pridalio.android.paycoid.LangType;
import com.pridalio.android.paycoid.StringIds;

public class JsConfirmDialog extends JsDialog {
    JsConfirmDialog(WebView view, String message, LangType langType, JsResult jsResult) {
        super(view, message, langType, jsResult);
    }

    @Override
    public AlertDialog createDialog(Context context, String message, LangType langType) {
        // Both labels come from JsDialog's stored context and language. With no context they would
        // be empty, but show never builds a dialog in that case.
        String okText = getLocalizedString(StringIds.okLabel);
        String cancelText = getLocalizedString(StringIds.cancelLabel);
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setMessageText(message);
        // The dialog is not cancelable, so only a button, or JsDialog.dismiss, resolves the
        // result.
        return builder.setPositiveButton(okText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                JsConfirmDialog.this.confirm();
            }
        }).setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                JsConfirmDialog.this.cancel();
            }
        }).setCancelable(false).create();
    }
}
