package com.pridalio.android.paycoid.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridalio.android.paycoid.PaycoIdManager;
import com.pridalio.android.paycoid.ViewIds;
import com.pridalio.android.paycoid.account.AccountStore;
import com.pridalio.android.paycoid.account.AuthenticatorActivity;
import com.pridalio.android.paycoid.account.PaycoAccountAuthenticator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/** The logout screen and the system's "add account" entry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StandInServer.start("stubs/seed.json");
        PaycoIdSessionTest.initSdk(app);
    }

    @After
    public void tearDown() {
        StandInServer.stop();
        // Clearing app.server keeps a later test from reaching the stopped server.
        System.clearProperty("app.server");
    }

    @Test
    public void logoutScreenListsAccountsAndLogsOut() throws Exception {
        // A session with token-9 and one stored account give the screen one account row.
        AuthState.getInstance().saveSession("token-9", 3600, "refresh", "owner@shop");
        AccountStore.saveAccount("owner@shop", "token-9");
        LogoutActivity logout = Robolectric.buildActivity(LogoutActivity.class).setup().get();
        assertEquals("Logged in to PAYCO", ((TextView) logout.findViewById(ViewIds.serviceNameText)).getText().toString());
        assertEquals(1, ((ViewGroup) logout.findViewById(ViewIds.accountListLayout)).getChildCount());

        logout.findViewById(ViewIds.button).performClick();
        // Logout finishes asynchronously: up to 200 tries of 25 ms, about 5 s, each idling the
        // main looper so posted work runs.
        for (int i = 0; i < 200 && !logout.isFinishing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(AuthCallbackResultCodeOffset.VIEW_LOGOUT_SUCCESS.getResultCode(), shadowOf(logout).getResultCode());
        // After logout the access token is an empty string.
        assertEquals("", PaycoIdManager.getInstance().getAccessToken());
    }

    @Test
    public void addAccountOpensTheAccountLoginUpToThreeAccounts() {
        // addAccount answers with a bundle whose KEY_INTENT opens AuthenticatorActivity.
        Bundle reply = new PaycoAccountAuthenticator(app).addAccount(null, AuthConstants.ACCOUNT_PACKAGE_NAME, null, null, null);
        Intent authenticator = reply.getParcelable(AccountManager.KEY_INTENT);
        AuthenticatorActivity activity = Robolectric.buildActivity(AuthenticatorActivity.class, authenticator).setup().get();
        // The authenticator starts the login screen on setup; this takes the intent it started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthActionType.SIMPLE_ACCOUNT, next.getSerializableExtra("authActionType"));
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, next).setup().get();
        // The login WebView is the container's first child, and its last loaded URL must carry the
        // simple account key as client_id.
        String page = shadowOf((android.webkit.WebView) ((ViewGroup) auth.findViewById(ViewIds.CONTAINER)).getChildAt(0)).getLastLoadedUrl();
        assertTrue(page, page.contains("client_id=" + ServiceConfig.getSimpleAccountKey()));

        // Three saved accounts reach the limit.
        for (String id : new String[]{"a@shop", "b@shop", "c@shop"}) {
            AccountStore.saveAccount(id, "t");
        }
        activity = Robolectric.buildActivity(AuthenticatorActivity.class, authenticator).setup().get();
        // At the limit no screen starts, and a toast says so.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals("Up to 3 accounts can be saved.", ShadowToast.getTextOfLatestToast());
    }
}
