package com.milevo.toastcambiz.activity.common

import android.content.Intent
import androidx.fragment.app.Fragment
import com.milevo.toastcambiz.activity.main.shop.ShopFragment

/**
 * Home-screen shortcuts: a camera's, `toastcambiz://shortcuts/cameras/<cameraId>?isShared&title&shopId[&ids]`
 * (built by MainApplication.createShortcut), and a shop dashboard's, `toastcambiz://shortcuts/dashboard/<shopId>`
 * (built by the shop settings).
 */
object ToastCamShortCutUri {
    private const val SCHEME = "toastcambiz"
    private const val HOST = "shortcuts"
    private const val CAMERAS = "cameras"
    private const val DASHBOARD = "dashboard"

    /**
     * The shortcut's shop page (for a camera's, one that then opens the camera's player); null when
     * the intent is no shortcut or names no shop.
     */
    fun createFragment(intent: Intent): Fragment? {
        val uri = intent.data ?: return null
        if (uri.scheme != SCHEME || uri.host != HOST || uri.pathSegments.size != 2) {
            return null
        }
        if (uri.pathSegments[0] == DASHBOARD) return ShopFragment.newInstance(shopId = uri.pathSegments[1])
        if (uri.pathSegments[0] != CAMERAS) return null
        val shopId = uri.getQueryParameter("shopId")?.takeIf { it.isNotEmpty() && it != "null" } ?: return null
        return ShopFragment.newInstance(shopId = shopId, posCameraId = uri.pathSegments[1])
    }
}
