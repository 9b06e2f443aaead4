/*
 * Shows a guide video page in a WebView and starts its playback. onCreate picks one of four guide
 * URLs from the "path" extra, passes it through Configuration.server and loads it. Once the page
 * has loaded, a script plays the first video element. Downloads started from the page go to
 * startDownload, which works out a file name and hands the download to FileDownloader. A
 * download-complete receiver is registered in onResume and unregistered in onPause, so it listens
 * only while the screen is resumed.
 */
package com.milevo.toastcambiz.activity_v5;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamui.files.download.FileDownloader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebGuideVodActivity extends BaseActivity {

    private WebView webView = null;

    /**
     * Shows a message on any download-complete broadcast; it does not check which download
     * finished.
     */
    private BroadcastReceiver downloadCompleteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showMessage(getResources().getString(R.string.msg_setting_upgrade_2));
        }
    };

    /**
     * Keeps only the text after the last '/' or '\', so "a/b\c.mp4" gives "c.mp4"; "." and ".."
     * become "" and null stays null.
     */
    private static String baseFileName(String name) {
        if (name == null) {
            return null;
        }
        int slash = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String base = name.substring(slash + 1);
        return (".".equals(base) || "..".equals(base)) ? "" : base;
    }

    /**
     * The default name is the URL's last path segment; the Content-Disposition header replaces it
     * when that header has a filename.
     */
    private void startDownload(String url, String userAgent, String contentDisposition, String mimetype,
                               long contentLength) {
        Uri uri = Uri.parse(url);
        String fileName = uri.getLastPathSegment();

        // Contentdisposition 이용하여 filename 파싱
        int idx = contentDisposition == null ? -1 : contentDisposition.toLowerCase().lastIndexOf("filename=");
        // The text after the last "filename=" is cut at the first ';' after position 0, then
        // trimmed and unquoted, so `attachment; filename="guide.mp4"; x=1` gives guide.mp4.
        if (idx >= 0) {

            int from = idx + 9;
            fileName = contentDisposition.substring(from);
            int end = fileName.indexOf(";");
            if (end > 0) {
                fileName = fileName.substring(0, end);
            }
            fileName = fileName.trim().replace("\"", "");
        }
        // Path parts are stripped so the name cannot point into other folders.
        fileName = baseFileName(fileName);
        // The download is handed over with the app name and the strings for the in-progress and
        // done notices.
        FileDownloader.INSTANCE.download(getApplicationContext(), uri, fileName, getString(R.string.app_name), getString(R.string.msg_clip_download_ing), getString(R.string.msg_setting_upgrade_2));
    }
    /////////////////////////////////////
    //  override functions
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /** remove title */
        getWindow().requestFeature(  Window.FEATURE_NO_TITLE );

        setContentView(R.layout.v5_activity_web_guide_vod);

        // Values 1 to 4 pick a guide URL; any other value leaves url as "".
        int path = getIntent().getIntExtra("path",0);

        String url="";

        switch(path){

            case 1:
                url = getResources().getString(R.string.url_webm_guide_enter);
                break;

            case 2:
                url = getResources().getString(R.string.url_webm_guide_sensor);
                break;

            case 3:
                url = getResources().getString(R.string.url_webm_guide_sensor_install);
                break;

            case 4:
                url = getResources().getString(R.string.url_webm_guide_pos);
                break;

        }

        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);

        // Every download the page starts is routed to startDownload.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {

                startDownload(s, s1, s2, s3, l);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // After each page load, a script plays the first video element and the view is
                // made fully opaque.
                webView.loadUrl("javascript:(function() { " +
                        "document.getElementsByTagName('video')[0].play(); })()");

                webView.setAlpha(1f);
            }
        });

        // The URL from the string resource is resolved through Configuration.server before
        // loading.
        webView.loadUrl(com.milevo.toastcamcore.net.API.Configuration.server(url));

    }
    @Override
    protected void onPause()
    {
        super.onPause();
        unregisterReceiver(downloadCompleteReceiver);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadCompleteReceiver, filter);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam state) {

    }



}
