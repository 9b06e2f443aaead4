package com.milevo.toastcambiz.activity.ai.face.betaservice

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

class AiFaceBetaInfoActivity : AppCompatActivity() {
    private val webView by lazy { WebView(this) }

    // region Configuration
    /**
     * WebSetting 설정
     */
    private fun configureWebSettings() {
        with(webView.settings) {
            setSupportMultipleWindows(true) // 멀티 윈도우 사용
            setSupportZoom(false)
            builtInZoomControls = false
            loadsImagesAutomatically = true // 이미지 자동 로드
            useWideViewPort = true // wide viewport 설정 활성화
            cacheMode = WebSettings.LOAD_NO_CACHE
            pluginState = WebSettings.PluginState.ON // 각종 Plugin(ActiveX 등) 사용
            javaScriptEnabled = true // JavaScript 사용 활성화
            domStorageEnabled = true // DOM storage 활성화
            loadWithOverviewMode = true // 컨텐츠가 WebView보다 클 경우 줌아웃 설정
            allowFileAccess = true // 파일 엑세스 설정
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                savePassword = false // 4.3(18) 이하 버전의 경우 savePassword() 설정
            }
        }
    }

    /**
     * WebView 설정
     */
    private fun setupWebView() {
        webView.run {
            // The page calls functionAiFaceBetaRequest through the "TCB2BInterface" name, so
            // renaming either side breaks the apply button. It is registered before loadUrl so the
            // first page load sees it.
            addJavascriptInterface(JavascriptBridge(), "TCB2BInterface")
            webChromeClient = AiFaceBetaInfoChromeClient()
            webViewClient = AiFaceBetaInfoWebViewClient()
        }
    }
    // endregion

    private fun openApplyActivity() {
        val applyIntent = Intent(this, AiFaveBetaApplyActivity::class.java)
        // This screen finishes right away, so the forward flag sends the apply screen's result to
        // whoever started this screen.
        applyIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        startActivity(applyIntent)
        finish() // 완료 시 본 화면 종료
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // configure
        configureWebSettings()
        setupWebView()

        // 로딩
        webView.loadUrl("https://${if ("real" == "alpha") "dev-app" else "app"}.service.example/promotion/aiface/")

        setContentView(webView)
    }

    override fun onDestroy() {
        // super.onDestroy still runs even if destroying the WebView throws.
        try {
            webView.destroy()
        } finally {
            super.onDestroy()
        }
    }


    // region Inner Classes

    /**
     * JS Bridge
     */
    private inner class JavascriptBridge {
        @JavascriptInterface
        fun functionAiFaceBetaRequest() {
            // JavascriptInterface methods run on a WebView background thread, so starting and
            // finishing activities is posted to the main thread.
            runOnUiThread {
                openApplyActivity()
            }
        }
    }

    // endregion
}
