package com.milevo.toastcambiz.activity.common

import android.content.Intent
import androidx.fragment.app.Fragment
import com.milevo.toastcambiz.activity.main.shop.ShopFragment

/**
 * Home-screen camera shortcuts: `toastcambiz://shortcuts/cameras/<cameraId>?isShared&title&shopId[&ids]`
 * (built by MainApplication.createShortcut).
 */
object ToastCamShortCutUri {
    private const val SCHEME = "toastcambiz"
    private const val HOST = "shortcuts"
    private const val CAMERAS = "cameras"

    /**
     * The shop page of the shortcut's camera, which then opens the camera's player; null when the
     * intent is no camera shortcut or names no shop.
     */
    fun createFragment(intent: Intent): Fragment? {
        val uri = intent.data ?: return null
        if (uri.scheme != SCHEME || uri.host != HOST || uri.pathSegments.size != 2 || uri.pathSegments[0] != CAMERAS) {
            return null
        }
        val shopId = uri.getQueryParameter("shopId")?.takeIf { it.isNotEmpty() && it != "null" } ?: return null
        return ShopFragment.newInstance(shopId = shopId, posCameraId = uri.pathSegments[1])
    }
}
