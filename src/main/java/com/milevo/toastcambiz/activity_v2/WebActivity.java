/*
 * Shows a page from the app's web server in a WebView, chosen by the "go_view" intent extra.
 * onCreate maps that code to a title and a URL, with country-specific paths for the terms pages,
 * then sets up the WebView and loads the URL through Configuration.server. The back arrow and the
 * hardware back key step back through the page history before leaving the screen. Only for code 6
 * does a JavaScript bridge let the page return a value to the caller and close the screen.
 */
package com.milevo.toastcambiz.activity_v2;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.config.UserConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebActivity extends BaseActivity {

    private WebView webView = null;
    private ProgressBar progressBar = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } catch (Exception ex) {
        }

        setContentView(R.layout.n_activity_customer);

        String title = "";
        String url = "";
        boolean useZoom = false;
        
        // A missing or unmatched code skips every case, leaving the title and URL empty.
        int goView = getIntent().getIntExtra("go_view",0);
        switch(goView) {
            case 1:
                title = getResources().getString(R.string.setting_account_payco_user_view1);
                // Japan gets the JP path. A null or empty country gets the bare path. Otherwise
                // the default_location string is appended, e.g. the domain followed by "/#/terms"
                // and then that string.
                if (UserConfig.instance.isJapanCountry(this)) {
                    url = "https://" + getResources().getString(R.string.dom01) + "/#/termsJP";
                } else {
                    if (UserConfig.instance.getCountry(this) == null || UserConfig.instance.getCountry(this).isEmpty()) {
                        url = "https://" + getResources().getString(R.string.dom01) + "/#/terms";
                    } else {
                        url = "https://" + getResources().getString(R.string.dom01) + "/#/terms" + getResources().getString(R.string.default_location);
                    }
                }
                break;
            case 2:
                title = getResources().getString(R.string.setting_account_payco_user_view2);
                if (UserConfig.instance.isJapanCountry(this)) {
                    url = "https://" + getResources().getString(R.string.dom01) + "/privateTermsJP";
                } else {
                    if (UserConfig.instance.getCountry(this) == null || UserConfig.instance.getCountry(this).isEmpty()) {
                        url = "https://" + getResources().getString(R.string.dom01) + "/privateTerms";
                    } else {
                        url = "https://" + getResources().getString(R.string.dom01) + "/privateTerms" + getResources().getString(R.string.default_location);
                    }
                }
                break;
            case 5:
                title = getResources().getString(R.string.setting_account_gps_tit);
                if (UserConfig.instance.isJapanCountry(this)) {
                    url = "https://" + getResources().getString(R.string.dom01) + "/#/positionTermsJP";
                } else {
                    if (UserConfig.instance.getCountry(this) == null || UserConfig.instance.getCountry(this).isEmpty()) {
                        url = "https://" + getResources().getString(R.string.dom01) + "/#/positionTerms";
                    } else {
                        url = "https://" + getResources().getString(R.string.dom01) + "/#/positionTerms" + getResources().getString(R.string.default_location);
                    }
                }
                break;
            case 6:
                // Unlike the other cases, this title is a fixed string rather than a resource.
                title = "서비스 약관동의";
                url =  "https://" + getResources().getString(R.string.dom01) +"/policyagree";
                break;
            case 7:
                title = getResources().getString(R.string.msg_lock_manual_title);
                // The model id is appended as given; if the extra is missing, string concatenation
                // puts "null" in the URL. This is the only page with zoom enabled.
                url =  "https://" + getResources().getString(R.string.dom01)+"/doorlockmanual?id="+getIntent().getStringExtra("sensorModelId");
                useZoom = true;
                break;
        }

        initActionBar(R.drawable.icon_top_arrow, title);
        getIconView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });

        webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportMultipleWindows(true);
        // Pinch zoom follows useZoom, while the on-screen zoom buttons stay hidden in every case.
        webSettings.setSupportZoom(useZoom);
        webSettings.setBuiltInZoomControls(useZoom);
        webSettings.setDisplayZoomControls(false);

        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        // LOAD_NO_CACHE fetches every page from the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);


        // setSavePassword is called only on API level 18 and below.
        if(android.os.Build.VERSION.SDK_INT <= 18){
            webSettings.setSavePassword(false);
        }


        if (goView == 6){
            // Pages reach JsBridge as the global object TCB2BInterface, and only when code 6 is
            // loaded.
            webView.addJavascriptInterface(new JsBridge(), "TCB2BInterface");
        }

        try {
            progressBar = findViewById(R.id.progressBar);
        } catch (Exception e) {
            e.printStackTrace();
        }

        webView.setLongClickable(false);
        // Returning true consumes long presses, so no text selection or context menu appears.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        WebChromeHandler webChromeHandler = new WebChromeHandler();
        webView.setWebChromeClient(webChromeHandler);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Writes the cookies to storage after each page finishes, then hides the spinner
                // that onPageStarted showed.
                CookieSyncManager.getInstance().sync();
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                super.onReceivedSslError(view, handler, error);
                handler.cancel();
                showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        webView.loadUrl(com.milevo.toastcamcore.net.API.Configuration.server(url));
    }

    @Override
    protected void onDestroy() {
        // The field is set to null so a back press arriving after destroy skips the WebView.
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back goes to the previous page while there is one; otherwise default handling
                // closes the screen.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Task events are received but none are handled on this screen.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam rp) {

    }

    public class WebChromeHandler extends WebChromeClient {
        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);

            finish();
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The alert keeps its message but gets the app's alert title in place of the page URL
            // before the default handling runs.
            return super.onJsAlert(null, getResources().getString(R.string.AlertTitle), message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Returning true marks each console message as handled, so page console output is not
            // logged.
            return true;
        }
    }

    private class JsBridge {
        @JavascriptInterface
        public void functionPolicyAgree(String pushOption){
            Intent it = new Intent();
            it.putExtra("lbs_agree", pushOption);
            setResult(Activity.RESULT_OK, it);
            finish();
        }

    }
}
