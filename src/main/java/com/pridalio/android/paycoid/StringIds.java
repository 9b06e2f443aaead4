/*
 * Gives constant names to the SDK's string resource ids, grouped by screen: account and failure
 * messages, the simple login screen, the logout screen, the network error dialog, loading text and
 * dialog button labels.
 */
package com.pridalio.android.paycoid;

/**
 * String resources of the SDK (values/paycoid_strings.xml, Korean in values-ko).
 */
public final class StringIds {
    public static final int accountType = R.string.account_type;
    public static final int loginFail = R.string.paycoid_login_fail;
    public static final int joinFail = R.string.paycoid_join_fail;
    public static final int logoutFail = R.string.paycoid_logout_fail;
    public static final int simpleAccountSaveFail = R.string.paycoid_simple_account_save_fail;
    public static final int accountSaveError = R.string.paycoid_account_save_error;
    public static final int simpleAccountLimit = R.string.paycoid_simple_account_limit;
    public static final int authTokenLabel = R.string.paycoid_auth_token_label;
    /**
     * TITLE through ERROR_SIMPLE all point at strings whose resource names belong to the simple
     * login screen.
     */
    public static final int TITLE = R.string.paycoid_simple_login_title;
    public static final int HEADER = R.string.paycoid_simple_login_header;
    public static final int EMPTY = R.string.paycoid_simple_login_empty;
    public static final int DELETE_MESSAGE = R.string.paycoid_simple_login_delete_message;
    /**
     * CANCEL and CONFIRM differ from cancel and confirm below only in case. The upper-case pair
     * points at the simple login strings and the lower-case pair at the logout ones, so mixing
     * them up compiles but shows the wrong text.
     */
    public static final int CANCEL = R.string.paycoid_simple_login_cancel;
    public static final int DELETE_OK = R.string.paycoid_simple_login_delete_ok;
    public static final int ADD_BLOCKED = R.string.paycoid_simple_login_add_blocked;
    public static final int CONFIRM = R.string.paycoid_simple_login_confirm;
    public static final int AUTH_FAILED = R.string.paycoid_simple_login_auth_failed;
    public static final int ERROR_SIMPLE = R.string.paycoid_simple_login_error;
    public static final int addLabel = R.string.paycoid_add_account;
    /**
     * logoutTitle through confirm point at the logout screen's strings.
     */
    public static final int logoutTitle = R.string.paycoid_logout_title;
    public static final int logoutDescription = R.string.paycoid_logout_description;
    public static final int logoutServiceFormat = R.string.paycoid_logout_service_format;
    public static final int logoutConfirmMessage = R.string.paycoid_logout_confirm_message;
    public static final int cancel = R.string.paycoid_logout_cancel;
    public static final int confirm = R.string.paycoid_logout_confirm;
    /**
     * Message and button text of the network error dialog.
     */
    public static final int errorDialogMessage = R.string.paycoid_network_error;
    public static final int positiveButtonText = R.string.paycoid_network_error_ok;
    public static final int loadingMessage = R.string.paycoid_loading;
    /**
     * Button labels from the resources named for script dialogs, distinct from the screen-specific
     * cancel and confirm ids.
     */
    public static final int okLabel = R.string.paycoid_js_ok;
    public static final int cancelLabel = R.string.paycoid_js_cancel;
}
