/*
 * Packs a camera id, a play flag and an optional url into an Intent whose action is
 * "cameraIntent".
 */
package com.milevo.toastcambiz.activity.main.shop.viewholder

import android.content.Intent

fun createCameraIntent(id: String?, isPlay: Boolean, url: String? = null): Intent {
    return Intent("cameraIntent").apply {
        putExtra("id", id)
        putExtra("isPlay", isPlay)
        putExtra("url", url)
    }
}
