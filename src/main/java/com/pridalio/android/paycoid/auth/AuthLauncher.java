/*
 * Starts the authentication screen for the simple-login, agreement, join and full-login flows.
 * Each starter builds an explicit intent for AuthActivity and tags it with an AuthActionType under
 * "authActionType". It passes either the caller's extra info under "authExtraInfo" or a token
 * under "simpleToken". It then starts the screen for a result, using a request code from
 * AuthCallbackRequestCodeOffset.
 */
package com.pridalio.android.paycoid.auth;

import android.app.Activity;
import android.content.Intent;

import com.pridalio.android.paycoid.PaycoIdExtraInfo;
import com.pridalio.android.paycoid.model.user.SimpleToken;

/**
 * Every starter opens AuthActivity with an action type extra. The request code decides how
 * SessionManager.onActivityResult routes the result.
 */
public class AuthLauncher {

    /**
     * Uses the same LOGIN request code as startLoginActivity, so both login variants end in the
     * same result branch of SessionManager.onActivityResult.
     */
    protected static void startSimpleLoginActivity(Activity activity, PaycoIdExtraInfo paycoIdExtraInfo) {
        Intent intent = new Intent(activity, AuthActivity.class);
        // FLAG_ACTIVITY_REORDER_TO_FRONT brings an AuthActivity already in the task to the front
        // instead of stacking another copy; only the simple-login path sets it.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("authActionType", AuthActionType.SIMPLE_LOGIN);
        intent.putExtra("authExtraInfo", paycoIdExtraInfo);
        activity.startActivityForResult(intent, AuthCallbackRequestCodeOffset.LOGIN.getRequestCode());
    }

    /**
     * onActivityResult dispatches only LOGIN, JOIN and VIEW_LOGOUT codes, so results with this
     * code reach no listener there.
     */
    protected static void startAgreementActivity(Activity activity, SimpleToken simpleToken) {
        Intent intent = new Intent(activity, AuthActivity.class);
        intent.putExtra("authActionType", AuthActionType.SERVICE_AGREEMENT);
        intent.putExtra("simpleToken", simpleToken);
        activity.startActivityForResult(intent, AuthCallbackRequestCodeOffset.AGREEMENT.getRequestCode());
    }

    /**
     * The JOIN request code shares a branch with LOGIN in onActivityResult, so a join reports to
     * the login listener.
     */
    protected static void startJoinActivity(Activity activity, PaycoIdExtraInfo paycoIdExtraInfo) {
        Intent intent = new Intent(activity, AuthActivity.class);
        intent.putExtra("authActionType", AuthActionType.JOIN);
        intent.putExtra("authExtraInfo", paycoIdExtraInfo);
        activity.startActivityForResult(intent, AuthCallbackRequestCodeOffset.JOIN.getRequestCode());
    }

    protected static void startLoginActivity(Activity activity, PaycoIdExtraInfo paycoIdExtraInfo) {
        Intent intent = new Intent(activity, AuthActivity.class);
        intent.putExtra("authActionType", AuthActionType.LOGIN);
        intent.putExtra("authExtraInfo", paycoIdExtraInfo);
        activity.startActivityForResult(intent, AuthCallbackRequestCodeOffset.LOGIN.getRequestCode());
    }

}
