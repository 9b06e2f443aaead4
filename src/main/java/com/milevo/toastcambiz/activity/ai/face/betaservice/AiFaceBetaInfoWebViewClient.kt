package com.milevo.toastcambiz.activity.ai.face.betaservice

import android.webkit.WebViewClient

/**
 * AI FACE 베타 서비스 안내 페이지 WebViewClient
 */
class AiFaceBetaInfoWebViewClient : WebViewClient()
