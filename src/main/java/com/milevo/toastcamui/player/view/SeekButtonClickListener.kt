/*
 * Turns a seek-button click into one seek step on the panel controller: a click on the bt_next
 * view counts as forward, and any other view counts as backward.
 */
package com.milevo.toastcamui.player.view

import android.view.View
import android.widget.TextView
import com.milevo.toastcamui.ViewIds

/**
 * The bt_next lookup runs on every click and compares view ids.
 */
internal class SeekButtonClickListener(private val videoView: ToastCamVideoView) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        val isForward = videoView.findViewById<TextView>(ViewIds.bt_next).id == clickedView.id
        videoView.seekPanelController.seekStep(isForward)
    }
}
