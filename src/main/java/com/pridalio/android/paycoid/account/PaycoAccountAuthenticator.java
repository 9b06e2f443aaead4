/*
 * Answers the system account framework's requests for this account type. Adding an account returns
 * an intent for AuthenticatorActivity, carrying the requested token type and the framework
 * response, so the framework shows that screen instead of an account being created here. Account
 * removal first asks the base class whether removal is allowed; only when it answers yes is the
 * account also removed through AuthState, and the same answer is returned. Credential, property,
 * token and feature requests return null.
 */
package com.pridalio.android.paycoid.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pridalio.android.paycoid.StringIds;
import com.pridalio.android.paycoid.auth.AuthConstants;
import com.pridalio.android.paycoid.auth.AuthState;
import com.pridalio.android.paycoid.log.Logger;
import com.pridalio.android.paycoid.util.StringUtil;

/**
 * This class is an implementation of AbstractAccountAuthenticator for
 * authenticating accounts in the com.pridalio.android.paycoid domain.
 */
public class PaycoAccountAuthenticator extends AbstractAccountAuthenticator {

    private static final String logTag = PaycoAccountAuthenticator.class.getSimpleName();
    /**
     * Kept to build the activity intent in addAccount and to load the token label string.
     */
    private Context context;

    public PaycoAccountAuthenticator(final Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The returned bundle holds only KEY_INTENT, and the framework starts that activity. The
     * response travels under the key the authenticator activity base class reads.
     */
    @Override
    public Bundle addAccount(final AccountAuthenticatorResponse response, final String accountType,
            final String authTokenType, final String[] requiredFeatures, final Bundle options) {

        final Intent intent = new Intent(context, AuthenticatorActivity.class);
        intent.putExtra(AccountManager.KEY_AUTHTOKEN, authTokenType);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);

        final Bundle addAccountResult = new Bundle();
        addAccountResult.putParcelable(AccountManager.KEY_INTENT, intent);

        return addAccountResult;
    }

    @Override
    public Bundle confirmCredentials(final AccountAuthenticatorResponse response, final Account account, final Bundle options) {
        return null;
    }

    @Override
    public Bundle editProperties(final AccountAuthenticatorResponse response, final String accountType) {
        return null;
    }

    @Override
    public Bundle getAuthToken(final AccountAuthenticatorResponse response, final Account account,
            final String authTokenType, final Bundle options) {
        return null;
    }

    /**
     * A label is given only for a token type equal to ACCOUNT_PACKAGE_NAME; any other type yields
     * null.
     */
    @Override
    public String getAuthTokenLabel(final String authTokenType) {

        if (authTokenType.equals(AuthConstants.ACCOUNT_PACKAGE_NAME)) {
            return context.getString(StringIds.authTokenLabel);
        }

        return null;
    }

    @Override
    public Bundle hasFeatures(final AccountAuthenticatorResponse response, final Account account, final String[] required) {
        return null;
    }

    @Override
    public Bundle updateCredentials(final AccountAuthenticatorResponse response, final Account account,
            final String authTokenType, final Bundle options) {
        return null;
    }

    @Override
    public Bundle getAccountRemovalAllowed(final AccountAuthenticatorResponse response, final Account account)
            throws NetworkErrorException {
        // The base class decides whether removal is allowed, and its bundle is returned as is,
        // whether or not the extra cleanup below runs.
        Bundle resultBundle = super.getAccountRemovalAllowed(response, account);

        // Cleanup runs only when the bundle exists, holds the boolean result key, and that value
        // is true; a missing key or false skips it.
        if (resultBundle != null && resultBundle.containsKey(AccountManager.KEY_BOOLEAN_RESULT)
            && resultBundle.getBoolean(AccountManager.KEY_BOOLEAN_RESULT)) {

            // Any failure in the cleanup is logged and caught, so it cannot change the answer
            // given to the framework.
            try {
                // 계정 이름이 비어 있지 않은 경우에만 AuthState 를 통해 계정을 삭제한다.
                if (StringUtil.isNotEmpty(account.name)) {
                    AuthState.getInstance().removeAccount(account);
                }
            } catch (Exception e) {
                Logger.errorWithException(logTag, e.getMessage(), e);
            }
        }

        return resultBundle;
    }
}
