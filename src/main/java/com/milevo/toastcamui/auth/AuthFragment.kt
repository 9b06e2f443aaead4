package com.milevo.toastcamui.auth

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.interceptor.CookieStore
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.auth.AuthActivity.Type
import sdk.auth.core.account.idp.IdentityProvider
import sdk.auth.core.account.idp.PaycoIdentityProvider
import sdk.auth.core.account.idp.WebIdentityProvider
import java.net.URLEncoder

class AuthFragment : Fragment() {

    private val type: AuthActivity.Type by lazy {
        // Falls back to `LOGIN` when the fragment has no arguments.
        AuthActivity.Type.valueOf(arguments?.getString(EXTRA_KEY_TYPE) ?: Type.LOGIN.value)
    }

    /**
     * While this is null, login, success, error and agreement events are dropped.
     */
    var callback: LoginCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.fragment_auth, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupWebView()

        requireView().findViewById<WebView>(ViewIds.webView).also {
            // If the provider is neither a Payco nor a web provider, `buildUrl` returns an empty
            // string and that is what gets loaded.
            it.loadUrl(buildUrl(UserConfig.instance.getLoginIdp(requireContext())))
        }
    }

    override fun onDestroyView() {
        // The WebView is destroyed together with the view, so it must not be used after this.
        view?.findViewById<WebView>(ViewIds.webView)?.destroy()
        super.onDestroyView()
    }

    /**
     * Clears every cookie, then sets one cookie string on the web domain. That string is
     * `CookieStore`'s cookies followed by `; userLocale="<user_locale>"`.
     */
    private fun setCookies(config: WebIdentityProvider) {
        CookieManager.getInstance().also {
            it.setAcceptCookie(true)

            it.removeAllCookie()

            var cookie = ""
            //language
            cookie = CookieStore.toCookieString() + "; userLocale=\"" + resources.getString(ToastCamResourceIds.user_locale) + "\""
            it.setCookie(API.Configuration.instance.webDomain, cookie)
        }
    }
    /**
     * Builds the web domain, then a path that always ends in "?" or "&", then the `lang`
     * parameter. For example, `LOGIN` with locale "ko" gives webDomain + "login?lang=ko". Every
     * type except login and signup first rewrites the cookies via `setCookies`, so those pages see
     * the app's session.
     */
    private fun buildWebUrl(config: WebIdentityProvider, type: Type): String {
        return StringBuilder().apply {
            append(API.Configuration.instance.webDomain)
            append(when(type) {
                Type.LOGIN -> "login?"
                Type.REGISTER -> "signup?"
                Type.CHECK_PASSWORD -> {
                    // The page's `nextUrl` points at the custom scheme that `handleUrl` intercepts
                    // to report success.
                    setCookies(config)
                    "checkpw/?nextUrl=tc://valid-password&"
                }
                Type.PASSWORD_CHANGE ->
                { setCookies(config) ; "myInfo/?" }
                Type.POLICY_AGREE ->{
                    setCookies(config)
                    "policyagree?"
                }
            })

            append("lang=${resources.getString(ToastCamResourceIds.user_locale)}")
        }.toString()
    }
    private fun buildUrl(config: IdentityProvider): String {
        return when (config) {
            is PaycoIdentityProvider -> buildPaycoUrl(config, type)
            is WebIdentityProvider -> buildWebUrl(config, type)
            else -> ""
        }
    }

    private fun buildPaycoUrl(config: PaycoIdentityProvider, type: AuthActivity.Type): String {
        val baseUrl = API.Configuration.server(getString(ToastCamResourceIds.payco_auth_domain))

        val loginUrl = StringBuilder().apply {
            append("login.nhn?m=bridge")
            append("&&client_id=${UserConfig.instance.getPaycoClientId(requireContext())}")
            append("&access_token=${URLEncoder.encode(CookieStore.getCookieValue("TOASTCAM_SES")?.replace("\"", "")?:"")}")
            append("&userLocale=${resources.getString(ToastCamResourceIds.user_locale)}")
        }

        // Page to return to after login: the auth domain plus an optional type-specific path.
        val temp = StringBuilder().append(baseUrl).append("auth/")

        when(type) {
            Type.POLICY_AGREE -> {
            }
            Type.LOGIN -> { }
            Type.CHECK_PASSWORD ->{
                temp.append("confirmPwd.nhn?titleYN=N&serviceProviderCode=TOASTCAM&reason=CONFIRM_PWD&treatmentUrl=tc://valid-password")

            }
            Type.REGISTER -> { }
            Type.PASSWORD_CHANGE -> { }
        }

        // `nextUrl` is UTF-8 encoded so its own query string stays a single parameter value.
        return baseUrl + loginUrl + "&nextUrl=${URLEncoder.encode(temp.toString(), "utf-8")}"
    }

    private fun configureWebSettings() {
        requireView().findViewById<WebView>(ViewIds.webView).also { view ->
            view.settings.also {
                // Multiple windows are enabled so that a page's `window.close` reaches
                // `onCloseWindow`.
                it.setSupportMultipleWindows(true)
                it.setSupportZoom(false)
                it.setBuiltInZoomControls(false)
                it.loadsImagesAutomatically = true
                it.useWideViewPort = true
                // With no cache, every load fetches the page fresh from the server.
                it.cacheMode = WebSettings.LOAD_NO_CACHE
                it.pluginState = WebSettings.PluginState.ON

                // JavaScript must be on for the pages to call the `JsBridge` interfaces.
                it.javaScriptEnabled = true
                it.setDomStorageEnabled(true)
                it.setLoadWithOverviewMode(true)
                it.allowFileAccess = true

                // `savePassword` is only set on API 18 and below.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    it.savePassword = false
                }
            }
        }
    }

    private fun prepareCookies() {
        try {
            // Session cookies are removed before each load; a failure here is ignored and setup
            // continues.
            CookieManager.getInstance().removeSessionCookie()
        } catch (e: Exception) {
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, cookies from other domains are accepted in this WebView.
            CookieManager.getInstance().setAcceptThirdPartyCookies(requireView().findViewById<WebView>(ViewIds.webView), true)
        }
    }

    private fun setupWebView() {
        // Runs before `loadUrl`. The cookies are cleared here first, and `setCookies` then adds
        // them back while the URL is being built.
        this.prepareCookies()

        this.configureWebSettings()

        this.setupWebClients()
    }

    private fun setupWebClients() {
        requireView().findViewById<WebView>(ViewIds.webView).also { view ->
            view.addJavascriptInterface(JsBridge(), "TCB2CInterface")
            // The same bridge is exposed under two names, so pages that use either name reach the
            // same handlers.
            view.addJavascriptInterface(JsBridge(), "TCB2BInterface")

            view.webChromeClient = object: WebChromeClient() {
                override fun onCloseWindow(window: WebView?) {
                    super.onCloseWindow(window)

                    // Closing the window ends the activity, except for policy agreement, whose
                    // result comes through `functionPolicyAgree`.
                    if (type != Type.POLICY_AGREE) {
                        activity?.finish()
                    }
                }
            }

            view.webViewClient = object: WebViewClient() {
                // Intercepts the password-confirmation callback URL.
                private fun handleUrl(url: String) : Boolean {
                    var result = false

                    if (url.startsWith("tc://valid-password") || url.equals("tc://valid-password", ignoreCase = true)) {
                        callback?.onSuccess()
                        result = true
                    }

                    return result
                }

                // Covers the older callback; the `WebResourceRequest` overload below covers
                // Lollipop and later, and both go through `handleUrl`.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return if (url != null && handleUrl(url)) {
                        return true
                    } else {
                        super.shouldOverrideUrlLoading(view, url)
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    if (request != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        val url = request.url.toString()

                        if (handleUrl(url)) {
                            return true
                        }
                    }

                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    // Runs only while the fragment still has a view. It hides the progress bar and
                    // flushes cookies to storage.
                    this@AuthFragment.view?.findViewById<ProgressBar>(ViewIds.progressBar)?.also { progress: ProgressBar ->
                        progress.visibility = View.GONE


                        CookieSyncManager.getInstance().sync()
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)

                    // `requireView` throws if a page starts after the fragment's view is gone.
                    requireView().findViewById<ProgressBar>(ViewIds.progressBar)?.also { progress: ProgressBar ->
                        progress.visibility = View.VISIBLE
                    }
                }

                override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                    // When the view and progress bar exist, this cancels the load instead of
                    // proceeding and lets the host show the error toast.
                    this@AuthFragment.view?.findViewById<ProgressBar>(ViewIds.progressBar)?.also { progress: ProgressBar ->
                        progress.visibility = View.GONE

                        super.onReceivedSslError(view, handler, error)

                        handler.cancel()

                        callback?.showErrorMessage()
                    }
                }
            }
        }
    }

    /**
     * Returns true when it stepped back in the history, so the caller skips finishing.
     */
    fun handleBackPress(): Boolean {
        requireView().findViewById<WebView>(ViewIds.webView).also {
            if (it.canGoBack()) {
                it.goBack()

                return true
            }
        }

        return false
    }

    /**
     * Bridge methods are called off the main thread, so each one posts to the UI thread; if the
     * fragment has no activity, the call is dropped.
     */
    private inner class JsBridge {
        @JavascriptInterface
        fun functionLogin(token: String) {
            this@AuthFragment.activity?.runOnUiThread {
                callback?.onLogin(token)
            }
        }

        @JavascriptInterface
        fun functionPolicyAgree(value: String) {
            this@AuthFragment.activity?.runOnUiThread {
                // Shows progress while the host returns the agreement result and closes.
                requireView().findViewById<ProgressBar>(ViewIds.progressBar).apply {
                    visibility = View.VISIBLE
                }
                callback?.onPolicyAgree(value)
            }
        }
    }
    /**
     * Implemented by `AuthActivity`, which turns each event into an activity result or a toast.
     */
    interface LoginCallback {
        fun onLogin(token: String)
        fun showErrorMessage()
        fun onPolicyAgree(value : String)
        fun onSuccess()
    }

    companion object Factory {
        private const val EXTRA_KEY_TYPE = "type"

        @JvmStatic
        fun newInstance(type: AuthActivity.Type): AuthFragment {
            return AuthFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the same key that the lazy `type` reads back.
                    putString(EXTRA_KEY_TYPE, type.value)
                }
            }
        }

    }
}
