/*
 * Shows a full-screen WebView with the AI monitor web page for one shop and lets that page talk
 * back to the app. onCreate first sets up the WebView, then registers a JavaScript bridge and
 * clients, and then seeds session cookies. Only after that does it load the page URL, so the first
 * request already carries the cookies. Through the bridge, the page can close this screen or
 * restart the app at the intro screen for login. The back key walks the page's history before it
 * leaves the activity.
 */
package com.milevo.toastcambiz.activity.ai.monitor

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity_v2.IntroActivity
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.interceptor.CookieStore

class AiMonitorActivity : AppCompatActivity() {

    private val shopId by lazy { intent.getStringExtra("shopId") }
    /**
     * Defaults to true when the caller supplied no extra.
     */
    private val isMyShop by lazy { intent.getBooleanExtra("isMyShop", true) }
    /**
     * The WebView is built lazily on first access, which happens in onCreate once the activity
     * context is usable; later accesses reuse the same instance.
     */
    private val webView by lazy { WebView(this) }

    companion object {
        fun createIntent(context: Context, shopId: String?, isMyShop: Boolean): Intent =
            Intent(context, AiMonitorActivity::class.java).apply {
                putExtra("shopId", shopId)
                putExtra("isMyShop", isMyShop)
            }
    }

    private fun launchIntro() {
        Intent(this, IntroActivity::class.java).apply {
            // Clearing the task makes the intro screen the only activity left, so pressing back
            // cannot return here.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }.run { startActivity(this) }

        // Zero animations make the switch to the intro screen happen without a transition.
        this.overridePendingTransition(0, 0)
        this.finish()
    }

    private fun configureWebSettings() {
        webView.settings.apply {
            setSupportMultipleWindows(true)
            setSupportZoom(false)
            builtInZoomControls = false
            loadsImagesAutomatically = true
            useWideViewPort = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            pluginState = WebSettings.PluginState.ON
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            allowFileAccess = true
        }
    }

    private fun setupCookies() {
        val cookieManager = CookieManager.getInstance().apply {
            setAcceptCookie(true)
            // Every cookie in the shared WebView CookieManager is removed first, so only the
            // values set below reach the page.
            removeAllCookie()
        }
        // The app's stored cookies are joined with a userLocale pair taken from a string resource,
        // and the locale value is wrapped in double quotes.
        val cookieString = CookieStore.toCookieString() +
                "; userLocale=\"${resources.getString(R.string.tcui_locale)}\""
        cookieManager.setCookie(API.Configuration.webDomain, cookieString)
    }

    private fun setupWebViewClients() = webView.run {
        addJavascriptInterface(JsBridge(), "TCB2BInterface")
        setWebChromeClient(ChromeClient())
        setWebViewClient(ViewClient())
    }

    // Methods called from the page's JavaScript; work is moved to the UI thread.
    private inner class JsBridge {
        @JavascriptInterface
        fun goView(page: String?) = runOnUiThread {
            // Only "login" is acted on; any other page name, or null, does nothing.
            when (page) {
                "login" -> launchIntro()
            }
        }

        @JavascriptInterface
        fun close() = runOnUiThread {
            finish()
        }
    }

    private class ViewClient : WebViewClient() {
    }

    private class ChromeClient : WebChromeClient() {
    }

    override fun onBackPressed() {
        // Back first steps through the page's own navigation history; it only leaves the activity
        // when there is no history left.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWebSettings()
        setupWebViewClients()
        // Cookies must be in place before the loadUrl call below, or the first page request would
        // go out without them.
        setupCookies()

        webView.setBackgroundColor(Color.BLACK)
        // A null shopId is inserted as the literal text "null" by the string template.
        webView.loadUrl("${API.Configuration.webDomain}aimonitor/?shopId=${shopId}&myShop=${isMyShop}")
        setContentView(webView)
    }

    override fun onDestroy() {
        try {
            // The finally block makes sure super.onDestroy still runs even if destroying the
            // WebView throws.
            webView.destroy()
        } finally {
            super.onDestroy()
        }
    }
}
