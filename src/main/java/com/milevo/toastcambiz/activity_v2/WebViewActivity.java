package com.milevo.toastcambiz.activity_v2;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;

/**
 * A web page screen chosen by the "go_view" extra (mode). Subclasses set the title for the mode in
 * readIntentExtras and close the screen in closeScreen; initFromIntent reads the mode, sets up
 * the layout's web view and opens the mode's page on the service domain.
 */
public abstract class WebViewActivity extends BaseActivity {

    public int mode = 0;
    public WebView webView = null;

    public abstract void closeScreen();

    public abstract void readIntentExtras();

    public void initFromIntent(Intent intent) {
        mode = intent.getIntExtra("go_view", 0);
        readIntentExtras();

        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://" + getResources().getString(R.string.dom01) + "/web/" + mode);
    }
}
