package com.milevo.toastcambiz.activity_v2;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcamcore.net.API;
import com.milevo.toastcamcore.net.interceptor.CookieStore;

/**
 * Base of the account web screens (ScrollerActivity, PaycoWebActivity). The "go_view" extra is the
 * mode, which picks the portal page; the subclass titles it in readIntentExtras. The page is loaded
 * with the session cookie, as CustomerActivity does. A page that is done sends the WebView to the
 * app's own scheme (toastcambiz://), which ends the screen with RESULT_OK; window.close() ends it
 * without.
 */
public abstract class WebViewActivity extends BaseActivity {
    protected int mode = 0;
    protected WebView webView = null;

    public abstract void closeScreen();

    public abstract void readIntentExtras();

    public void initFromIntent(Intent intent) {
        mode = intent.getIntExtra("go_view", 0);
        readIntentExtras();

        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                closeScreen();
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("toastcambiz://")) {
                    setResult(Activity.RESULT_OK);
                    closeScreen();
                    return true;
                }
                return false;
            }
        });

        String url = API.Configuration.instance.getDomain() + "app/account?go_view=" + mode;
        CookieManager.getInstance().setCookie(url, "TOASTCAM_SES=\"" + CookieStore.INSTANCE.getCookieValue("TOASTCAM_SES") + "\"");
        webView.loadUrl(url);
    }
}
