package com.pridalio.android.paycoid.account;

import android.accounts.AccountAuthenticatorActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.pridalio.android.paycoid.LangType;
import com.pridalio.android.paycoid.StringIds;
import com.pridalio.android.paycoid.auth.AuthActionType;
import com.pridalio.android.paycoid.auth.AuthActivity;
import com.pridalio.android.paycoid.util.LocaleUtils;
import com.pridalio.android.paycoid.widget.ToastHelper;

/**
 * Activity that facilitates authenticating with the authenticator and adding a
 * new account.
 */
public class AuthenticatorActivity extends AccountAuthenticatorActivity {

    /**
     * Starts a new PAYCO ID Account authentication process.
     */
    private void startSimpleAccountAuth() {

        // At most three accounts of this type are allowed, as decided by
        // AccountStore.canAddAccount.
        if (AccountStore.canAddAccount()) {

            // SIMPLE_ACCOUNT 로 AuthActivity 를 시작하여 인증하도록 한다.
            Intent intent = new Intent(this, AuthActivity.class);
            // NEW_TASK with CLEAR_TASK starts AuthActivity as the root of a cleared task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("authActionType", AuthActionType.SIMPLE_ACCOUNT);
            AuthenticatorActivity.this.startActivity(intent);
            // This activity only routes and finishes in both branches, so it never shows a screen
            // of its own.
            finish();
        } else {

            // 계정을 더 추가할 수 없으면 안내 메시지를 보여주고 종료한다.
            LangType langType = LangType.fromCode(LocaleUtils.getLanguage());
            String simpleAccountLimitMessage = LocaleUtils.getLocalizedString(this, langType, StringIds.simpleAccountLimit);
            ToastHelper.makeText(this, simpleAccountLimitMessage, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Authentication starts at once on creation, with no layout set here.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        startSimpleAccountAuth();
    }

}
