/*
 * Shows a notice page, FAQ or inquiry form in a WebView, chosen by the "type" intent extra.
 * onCreate configures the WebView and its two clients, then loadInitialPage picks one of three
 * routes: the notice URL, a guest path when UserConfig reports a Japan country, or an
 * authenticated path. The authenticated path copies session cookies into the WebView and, when a
 * token exists, goes through an authorization URL that carries the target page as nextUrl.
 * shouldOverrideUrlLoading filters link clicks and hands tel:, store and service-domain links to
 * other apps. Page file uploads are parked in filePathCallback and answered after the permission
 * hooks and onActivityResult run.
 */
package com.milevo.toastcambiz.activity_v2;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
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
import com.milevo.toastcamcore.net.API;
import com.milevo.toastcamcore.net.interceptor.CookieStore;

import java.net.URLEncoder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerActivity extends BaseActivity {
    /**
     * Page type codes read from the "type" extra and compared by value in the loaders, the title
     * choice and the link handler.
     */
    public static int TYPE_FAQ = 1;
    public static int TYPE_INQUIRY_JA = 2;
    public static int TYPE_NOTICE = 3;
    public static int TYPE_BUY_INQUIRY = 4;
    public static int TYPE_GUEST_INQUIRY = 5;

    /**
     * Stays TYPE_NOTICE when the extra is absent or cannot be read.
     */
    private int pageType = TYPE_NOTICE;
    private WebView webView = null;
    /**
     * Written only by loadAuthPage, where it serves as the cookie URL, the direct load target and
     * the encoded nextUrl.
     */
    private String currentUrl = "";
    /**
     * Callback from the page's file chooser, answered with onReceiveValue: a Uri array for a
     * picked file, or null to cancel the upload.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private ProgressBar progressBar = null;

    /**
     * Builds the host from resource strings joined by dots, then appends a guest path for the page
     * type. TYPE_INQUIRY_JA and TYPE_GUEST_INQUIRY share the same form. TYPE_NOTICE never reaches
     * here because loadInitialPage handles it first.
     */
    private void loadGuestPage() {
        try {
            if (webView == null) return;

            StringBuilder sb = new StringBuilder();
            sb.append(getResources().getString(R.string.http2));
            sb.append(getResources().getString(R.string.cs_msg));
            sb.append(".");
            sb.append(getResources().getString(R.string.dom11));
            sb.append(".");
            sb.append(getResources().getString(R.string.dom3));
            sb.append("/");

            if (pageType == TYPE_FAQ) {
                sb.append("jp_cam_biz_guest/faq/list?mode=app&lang=ja");
            } else if (pageType == TYPE_BUY_INQUIRY) {
                sb.append("jp_cam_biz_guest/inquiry/form?mode=app&alias=cam_buy_jp");
            } else if (pageType == TYPE_INQUIRY_JA) {
                sb.append("jp_cam_biz_guest/inquiry/form?mode=app&lang=ja");
            } else if (pageType == TYPE_GUEST_INQUIRY) {
                sb.append("jp_cam_biz_guest/inquiry/form?mode=app&lang=ja");
            }

            // The assembled string passes through API.Configuration.server before loading, like
            // every other URL in this class.
            webView.loadUrl(API.Configuration.server(sb.toString()));
        } catch (Exception e) {
            e.printStackTrace();
            showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
            finish();
        }
    }

    /**
     * Builds the same host as loadGuestPage with non-guest paths, installs the session cookies,
     * and either loads the page directly or through the authorization URL, depending on whether a
     * session token is stored.
     */
    private void loadAuthPage() {
        try {
            if (webView == null) return;

            StringBuilder sb = new StringBuilder();
            sb.append(getResources().getString(R.string.http2));
            sb.append(getResources().getString(R.string.cs_msg));
            sb.append(".");
            sb.append(getResources().getString(R.string.dom11));
            sb.append(".");
            sb.append(getResources().getString(R.string.dom3));
            sb.append("/");

            // The final else covers TYPE_INQUIRY_JA and any other non-notice type, all of which
            // get the cancel-alias form.
            if (pageType == TYPE_FAQ) {
                sb.append(getResources().getString(R.string.dom21));
                sb.append("/");
                sb.append(getResources().getString(R.string.qna_msg));
            } else if (pageType == TYPE_BUY_INQUIRY) {
                sb.append("cam_biz/inquiry/form?mode=app");
            } else if (pageType == TYPE_GUEST_INQUIRY) {
                sb.append("cam_biz_guest/inquiry/form?mode=app");
            } else {
                sb.append("bizcam_selected/inquiry/form?mode=app&alias=cam_cancel");
            }

            currentUrl = API.Configuration.server(sb.toString());

            CookieStore cookieStore = CookieStore.INSTANCE;
            // The TOASTCAM_SES value is wrapped in double quotes and toastcam is not. Both come
            // from the shared CookieStore singleton.
            String cookieStr = "TOASTCAM_SES=\"" + cookieStore.getCookieValue("TOASTCAM_SES") + "\"; ";
            cookieStr += "toastcam=" + cookieStore.getCookieValue("toastcam") + "; ";

            CookieManager cookieManager = CookieManager.getInstance();
            // Clearing every WebView cookie first leaves only these two session values for the
            // page.
            cookieManager.removeAllCookie();
            cookieManager.setCookie(currentUrl, cookieStr);

            String tokenValue = "";
            String nextUrl = "";
            try {
                nextUrl = currentUrl;
                tokenValue = cookieStore.getCookieValue("TOASTCAM_SES");
                nextUrl = URLEncoder.encode(nextUrl, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
                tokenValue = CookieStore.INSTANCE.getCookieValue("TOASTCAM_SES");
            }

            // With no token there is nothing to authorize with, so the target loads directly and
            // relies only on the cookies set above.
            if (tokenValue == null || tokenValue.isEmpty()) { // 웹 쪽에서는 로그인 토큰값이 비었을 때...
                webView.loadUrl(currentUrl);
            } else {
                // Quotes stored around the session value are stripped before it is URL-encoded as
                // accessToken. For example, a stored "abc" with quotes becomes abc.
                tokenValue = tokenValue.replaceAll("\"", "");
                // nextUrl was encoded above, so the whole target, including its own query, travels
                // as one query value of the authorization request.
                String url = API.Configuration.server("https://auth.service.example/payco/authorizeByOther?nextUrl=" + nextUrl +
                        "&targetClientId=TARGET_CLIENT_ID_PLACEHOLDER&accessToken="
                        + URLEncoder.encode(tokenValue, "utf-8")
                        + "&clientId=CLIENT_ID_PLACEHOLDER");
                webView.loadUrl(url);
            }

        } catch (Exception e) {
            e.printStackTrace();
            showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
            finish();
        }
    }

    /**
     * TYPE_NOTICE returns early with its own URL; every other type is routed by country to the
     * guest or authenticated loader.
     */
    private void loadInitialPage() {
        if (pageType == TYPE_NOTICE) {
            // The notice URL uses a different host prefix resource and appends the localized lang
            // value. It skips the cookie setup in loadAuthPage.
            String url = getResources().getString(R.string.http2) + getResources().getString(R.string.dom00) +
                    "." + getResources().getString(R.string.dom11) + "." + getResources().getString(R.string.dom3) +
                    getResources().getString(R.string.url_notice) +
                    "?lang=" + getResources().getString(R.string.web_loc_str);
            webView.loadUrl(API.Configuration.server(url));
            return;
        }

        if (UserConfig.instance.isJapanCountry(this)) {
            loadGuestPage();
        } else {
            loadAuthPage();
        }
    }

    /**
     * Opens the system details screen for this app's package and closes this activity. It is
     * reached from the dialog in onPermissionDenied.
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromParts("package", getPackageName(), null)); // 패키지명을 지정하게 되면 바로 그 어플의 시스템 설정 화면으로 바로 이동.
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps only the newest chooser callback, then requests storage permission. The answer arrives
     * through the base-class hooks below with function type 513.
     */
    private void startFileChooser(ValueCallback<Uri[]> filePathCallback) {
        // Callback initializing
        if (this.filePathCallback != null) {
            this.filePathCallback = null;
        }

        this.filePathCallback = filePathCallback;
        requestStoragePermission();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void showPermissionRationale(int checkFuntionType) {
        // The base class runs first. For 513, the upload is then cancelled with null so the page
        // is not left waiting.
        super.showPermissionRationale(checkFuntionType);

        if (checkFuntionType == 513) {
            filePathCallback.onReceiveValue(null);
        }
    }

    @Override
    public void onPermissionGranted(int checkFuntionType) {
        // On grant for 513, opens a content picker limited to images with request code 1, which
        // onActivityResult matches.
        super.onPermissionGranted(checkFuntionType);
        if (checkFuntionType == 513) {
            Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
            fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
            fileIntent.setType("image/*");
            startActivityForResult(fileIntent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // parseResult turns the returned Intent into the Uri array the page expects. The callback
        // is cleared after success so the next chooser starts fresh, and a cancelled pick passes
        // null.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                filePathCallback = null;
            } else {
                filePathCallback.onReceiveValue(null);
            }
        } else {
            filePathCallback.onReceiveValue(null);
        }
    }

    @Override
    public void onBackPressed() {
        // Back moves through WebView history. It leaves the activity when there is no history, or
        // when the current URL contains the FAQ list path.
        if (webView == null || !webView.canGoBack()) {
            super.onBackPressed();
        } else {
            if (webView.getUrl().contains("cam_biz/faq/list")) {
                super.onBackPressed();
            } else {
                webView.goBack();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.n_activity_customer);

        try {
            // getIntExtra falls back to TYPE_NOTICE when no extra is present.
            pageType = getIntent().getIntExtra("type", TYPE_NOTICE);
        } catch (Exception e) {
            pageType = TYPE_NOTICE;
        }

        // Only the notice page gets its own title; every other type shares the customer title.
        initActionBar(R.drawable.icon_top_arrow, pageType == TYPE_NOTICE ? getResources().getString(R.string.title_notice) : getResources().getString(R.string.title_customer));
        getIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportMultipleWindows(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setUseWideViewPort(true);
        // Pages are fetched from the network instead of the HTTP cache, so forms and notices
        // reflect the server on each load.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);

        // setSavePassword is applied only up to API 18.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            webSettings.setSavePassword(false);
        }

        try {
            progressBar = findViewById(R.id.progressBar);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning true from the long-click listener consumes the press, which suppresses the
        // WebView's default long-press behaviour.
        webView.setLongClickable(false);
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        CustomWebChromeClient customWebChromeClient = new CustomWebChromeClient();
        webView.setWebChromeClient(customWebChromeClient);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Flushes WebView cookies to storage after each page, then hides the progress bar
                // shown in onPageStarted.
                CookieSyncManager.getInstance().sync();
                if (progressBar != null) progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Hides the spinner, then cancels the load through the handler and asks the user
                // to retry.
                if (progressBar != null) progressBar.setVisibility(View.GONE);

                // Certificate errors are never bypassed.
                super.onReceivedSslError(view, handler, error);
                handler.cancel();
                showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    Uri requestUrl = request.getUrl();
                    if (requestUrl == null) return false;

                    String url = requestUrl.toString();

                    // A login hash on this host is blocked for every non-notice page, so the
                    // WebView never shows the login screen; the user sees the retry message
                    // instead.
                    if (url.contains("#/login") && pageType != TYPE_NOTICE && url.contains("app.service.example")) {
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        return true;
                    }

                    if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }

                    // 외부링크
                    String serviceDomain = getResources().getString(R.string.dom0) + "." +
                            getResources().getString(R.string.dom2) + "." +
                            getResources().getString(R.string.dom3);
                    // This is a substring test on the trimmed URL, so the domain text anywhere,
                    // including inside a query, counts as a service link.
                    if (!url.trim().contains(serviceDomain)) {
                        if (url.startsWith("market://") || isMarketUrl(url)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            try {
                                startActivity(intent);
                            } catch (Throwable e) {
                                e.printStackTrace();
                                try {
                                    intent.setData(Uri.parse(url));
                                    startActivity(intent);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            return true;
                        }
                    } else {
                        // In guest inquiry mode the activity finishes and false is returned, so
                        // the WebView is told to proceed as the screen closes.
                        if (pageType == TYPE_GUEST_INQUIRY) {
                            finish();
                            return false;
                        }

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Reached for in-WebView links and after any exception above.
                return super.shouldOverrideUrlLoading(view, request);
            }

            // The older string-based callback applies the same rules as the request version,
            // except that it has no guest-inquiry close branch.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url == null) {
                        view.loadUrl(url);
                        return false;
                    }

                    if (url.contains("#/login") && pageType != TYPE_NOTICE && url.contains("app.service.example")) {
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        return true;
                    }

                    if (url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }

                    // 외부링크
                    String serviceDomain = getResources().getString(R.string.dom0) + "." +
                            getResources().getString(R.string.dom2) + "." +
                            getResources().getString(R.string.dom3);
                    if (!url.trim().contains(serviceDomain)) {
                        if (url.startsWith("market://") || isMarketUrl(url)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            try {
                                startActivity(intent);
                            } catch (Throwable e) {
                                e.printStackTrace();
                                try {
                                    intent.setData(Uri.parse(url));
                                    startActivity(intent);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            return true;
                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        loadInitialPage();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed and the field nulled, which the null checks in the loaders and
        // in onBackPressed rely on.
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    /**
     * Chrome client that ties page window closing, alerts, file choosing and console output to
     * this activity.
     */
    public class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            // A page closing its window also finishes the activity.
            finish();
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // Alerts use the default handling with the AlertTitle resource passed in place of the
            // URL.
            return super.onJsAlert(null, getResources().getString(R.string.AlertTitle), message, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true takes ownership of the callback, which must later be answered through
            // the permission and picker flow.
            startFileChooser(filePathCallback);
            return true;
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            // Console messages are consumed and not logged.
            return true;
        }
    }

    @Override
    public void onPermissionDenied(int checkFuntionType) {
        // For 513, the upload is cancelled with null. A dialog then offers to open app settings;
        // its negative button and cancel both do nothing.
        super.onPermissionDenied(checkFuntionType);

        if (checkFuntionType == 513) {
            filePathCallback.onReceiveValue(null);

            new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.msg_save_permission2))
                    .setPositiveButton(getResources().getString(R.string.msg_permission_setting), (dialog, which) -> {
                        openAppSettings(dialog, which);
                    })
                    .setNegativeButton(getResources().getString(R.string.msg_permission_close), (dialog, which) -> {
                    })
                    .setCancelable(true)
                    .setOnCancelListener(dialog -> {
                    })
                    .show();
        }
    }

    /**
     * Empty subscriber, so task events posted while this screen is active are ignored here.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam taskObject) {
    }
}
