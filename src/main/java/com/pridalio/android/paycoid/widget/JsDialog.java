/*
 * Base for native dialogs that answer a WebView's JavaScript alert or confirm. showAlert and
 * showConfirm build a subclass and show it, and the subclass builds the AlertDialog in
 * createDialog and calls confirm or cancel from its buttons. Each of those resolves the JsResult
 * at most once, because the result is cleared after use. dismiss cancels any unresolved result
 * before hiding the dialog.
 */
package com.pridalio.android.paycoid.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.pridalio.android.paycoid.LangType;
import com.pridalio.android.paycoid.util.LocaleUtils;

public abstract class JsDialog {
    private AlertDialog dialog;
    private final Context context;
    private final String message;
    private final LangType langType;
    private JsResult jsResult;

    JsDialog(WebView source, String message, LangType langType, JsResult result) {
        // Without a source view the context stays null, and show cancels the result instead of
        // displaying anything.
        context = source != null ? source.getContext() : null;
        this.message = message;
        this.langType = langType;
        jsResult = result;
    }

    private void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private JsDialog displayDialog() {
        dialog = createDialog(context, message, langType);
        dialog.show();
        return this;
    }

    public static JsDialog showAlert(WebView source, String message, LangType langType, JsResult result) {
        return new JsAlertDialog(source, message, langType, result).show();
    }

    public static JsDialog showConfirm(WebView source, String message, LangType langType, JsResult result) {
        return new JsConfirmDialog(source, message, langType, result).show();
    }

    void cancel() {
        if (jsResult != null) {
            jsResult.cancel();
            // Clearing the result makes any later confirm, cancel or dismiss a no-op.
            jsResult = null;
        }
    }

    void confirm() {
        if (jsResult != null) {
            jsResult.confirm();
            jsResult = null;
        }
    }

    protected abstract AlertDialog createDialog(Context context, String message, LangType langType);

    public void dismiss() {
        // Cancelling first means a dialog closed from code still answers the page. If a button
        // already resolved the result, this step does nothing.
        cancel();
        hideDialog();
    }

    String getLocalizedString(int id) {
        if (context == null) {
            return "";
        }
        return LocaleUtils.getLocalizedString(context, langType, id);
    }

    /**
     * Shows the dialog, or cancels the pending JavaScript result when no context is available.
     */
    public JsDialog show() {
        // Returns null in this case, so callers of showAlert or showConfirm need to check for
        // null.
        if (context == null) {
            cancel();
            return null;
        }
        return displayDialog();
    }
}
