/*
 * Starts playback of a bound Uri on a ToastCamUriVideoView; a null Uri is ignored and changes
 * nothing.
 */
@file:JvmName("ToastCamUriVideoViewBindingAdapter")

package com.milevo.toastcamui.binding

import android.net.Uri
import androidx.databinding.BindingAdapter
import com.milevo.toastcamui.player.view.ToastCamUriVideoView

@BindingAdapter("binding:uri")
fun bindUri(videoView: ToastCamUriVideoView, uri: Uri?) {
    if (uri == null) {
        return
    }
    videoView.start(uri)
}
