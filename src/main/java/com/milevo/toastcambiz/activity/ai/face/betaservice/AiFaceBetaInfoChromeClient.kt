package com.milevo.toastcambiz.activity.ai.face.betaservice

import android.webkit.WebChromeClient

/**
 * AI FACE 베타 서비스 안내 페이지 WebChromeClient
 */
class AiFaceBetaInfoChromeClient : WebChromeClient() {
}
