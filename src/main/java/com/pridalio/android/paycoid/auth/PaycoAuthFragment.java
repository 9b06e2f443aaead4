/*
 * Hosts one WebView that opens a start page chosen by the action type in the fragment arguments,
 * then watches every navigation. The agreement callback returns the simple token to the activity,
 * and the redirect URI either starts authentication with its code or fails with an action-specific
 * result code. Other scheme callbacks go to the SMS bridge, and intent or market links open
 * outside. The SMS receiver started in onCreateView is stopped in onDestroyView, so the two must
 * stay paired.
 */
package com.pridalio.android.paycoid.auth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pridalio.android.paycoid.LangType;
import com.pridalio.android.paycoid.PaycoIdExtraInfo;
import com.pridalio.android.paycoid.model.user.SimpleToken;
import com.pridalio.android.paycoid.url.ServiceUrlHelper;
import com.pridalio.android.paycoid.url.UrlManager;
import com.pridalio.android.paycoid.util.DeviceInfo;
import com.pridalio.android.paycoid.util.IntentLauncher;
import com.pridalio.android.paycoid.util.PaycoSchemeUtil;
import com.pridalio.android.paycoid.util.SmsAuthBridge;
import com.pridalio.android.paycoid.widget.JsDialog;

import org.json.JSONObject;

/**
 * The web screens of the id server: login, join, find id, find password, the service agreement and
 * the login that saves a device account. The login pages come back to REDIRECT_URI with a code,
 * which {@link AuthFragment#startAuthentication} turns into the session; the agreement page comes
 * back to AGREEMENT_CALLBACK. Other payco:// callbacks (phone number, SMS code) go to SmsAuthBridge.
 */
public class PaycoAuthFragment extends AuthFragment {
    static final String REDIRECT_URI = "payco://authorize";
    static final String AGREEMENT_CALLBACK = "https://payco/agreement/appCallback";

    private AuthActionType actionType;
    private LangType langType;
    private SmsAuthBridge smsAuthBridge;
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments must be present and hold "authActionType"; "simpleToken" and "authExtraInfo"
        // are read later from the same bundle.
        actionType = (AuthActionType) getArguments().getSerializable("authActionType");
        // With no configuration set, ServiceConfig yields KOREAN, so pages and dialogs default to
        // that language.
        langType = ServiceConfig.getDefaultLang();
        smsAuthBridge = new SmsAuthBridge(getActivity(), AuthState.getInstance().getSmsHash());
        smsAuthBridge.startSmsReceiver(getActivity());

        webView = new WebView(getActivity());
        // The id server pages rely on script and DOM storage, and their alert and confirm calls
        // are routed to JsDialog below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUserAgentString(DeviceInfo.formatUserAgent(webView, ServiceConfig.getClientId(), "1.6.5"));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself; false lets it load
                // normally.
                return handleUrl(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                JsDialog.showAlert(view, message, langType, result);
                // Returning true tells the WebView that JsDialog owns the JsResult and will
                // confirm or cancel it.
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                JsDialog.showConfirm(view, message, langType, result);
                return true;
            }
        });
        webView.loadUrl(getStartUrl());
        return webView;
    }

    /**
     * The mobile login URL is always built, because find id and find password need it as their
     * return target and the default case returns it. JOIN uses the non-mobile authorize URL, and
     * SIMPLE_ACCOUNT swaps the client id for the SDK's simple-account key. termsYn is "Y" when
     * service terms are on, which includes the no-config case. For example, FIND_ID yields
     * findIdUrl(provider code, login URL, locale).
     */
    private String getStartUrl() {
        String locale = langType.getServerCode();
        String termsYn = ServiceConfig.isServiceTerms() ? "Y" : "N";
        String loginUrl = UrlManager.oauthAuthorizeMobileUrl(ServiceConfig.getServiceProviderCode(), ServiceConfig.getClientId(),
                REDIRECT_URI, termsYn, locale).toString();
        switch (actionType) {
            case JOIN:
                return UrlManager.oauthAuthorizeUrl(ServiceConfig.getServiceProviderCode(), ServiceConfig.getClientId(),
                        REDIRECT_URI, termsYn, locale).toString();
            case SIMPLE_ACCOUNT:
                return UrlManager.oauthAuthorizeMobileUrl(ServiceConfig.getServiceProviderCode(), ServiceConfig.getSimpleAccountKey(),
                        REDIRECT_URI, termsYn, locale).toString();
            case FIND_ID:
                return UrlManager.findIdUrl(ServiceConfig.getServiceProviderCode(), loginUrl, locale).toString();
            case FIND_PASSWORD:
                return UrlManager.findPasswordUrl(ServiceConfig.getServiceProviderCode(), loginUrl, locale).toString();
            case SERVICE_AGREEMENT:
                // SERVICE_AGREEMENT needs a "simpleToken" argument; its terms token selects the
                // agreement page.
                SimpleToken simpleToken = (SimpleToken) getArguments().getSerializable("simpleToken");
                return ServiceUrlHelper.getServiceUrl(simpleToken.getTermsToken(), locale);
            default:
                return loginUrl;
        }
    }

    /**
     * Tests run in a fixed order: the agreement callback, then the redirect URI, then the generic
     * scheme test, then external links. The redirect comes before the scheme test so a redirect
     * URL reaches authentication even if that test would also match it. For example, a redirect
     * carrying code=abc starts authentication with "abc", while one with no code finishes with the
     * fail code of the current action.
     */
    boolean handleUrl(WebView view, String url) {
        Activity activity = getActivity();
        if (url.startsWith(AGREEMENT_CALLBACK)) {
            // Sends back the same simpleToken the fragment received, under the agreement success
            // result code, and closes the screen.
            activity.setResult(AuthCallbackResultCodeOffset.AGREEMENT_SUCCESS.getResultCode(),
                    new Intent().putExtra("simpleToken", getArguments().getSerializable("simpleToken")));
            activity.finish();
            return true;
        }
        if (url.startsWith(REDIRECT_URI)) {
            String code = Uri.parse(url).getQueryParameter("code");
            if (code == null) {
                finishWithResult(getFailCode());
            } else {
                // The fail code and RESULT_OK are handed on so the authentication step can finish
                // with either outcome.
                startAuthentication(code, getExtraInfoJson(), getFailCode(), Activity.RESULT_OK, actionType, langType);
            }
            return true;
        }
        if (PaycoSchemeUtil.isPaycoScheme(url)) {
            smsAuthBridge.handleCallbackUrl(url, view);
            return true;
        }
        if (IntentLauncher.isIntentOrMarketUrl(url)) {
            IntentLauncher.launchExternalUrl(view, url);
            return true;
        }
        return false;
    }

    /**
     * JOIN and SIMPLE_ACCOUNT have their own fail codes; login, find id, find password and
     * agreement all fall back to LOGIN_FAIL.
     */
    private int getFailCode() {
        if (actionType == AuthActionType.JOIN) {
            return AuthCallbackResultCodeOffset.JOIN_FAIL.getResultCode();
        }
        if (actionType == AuthActionType.SIMPLE_ACCOUNT) {
            return AuthCallbackResultCodeOffset.SIMPLE_ACCOUNT_FAIL.getResultCode();
        }
        return AuthCallbackResultCodeOffset.LOGIN_FAIL.getResultCode();
    }

    /** The extra info given to login or join, as the JSON object the result handler reads back. */
    private String getExtraInfoJson() {
        PaycoIdExtraInfo extraInfo = (PaycoIdExtraInfo) getArguments().getSerializable("authExtraInfo");
        // Missing extra info gives an empty string, not "{}".
        return extraInfo == null ? "" : new JSONObject(extraInfo.getExtraInfo()).toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver started in onCreateView and releases the WebView; both happen
        // each time the view is torn down.
        smsAuthBridge.stopSmsReceiver(getActivity());
        webView.destroy();
    }
}
