/*
 * Gathers repeated seek-button taps into one delayed seek and keeps the seek panel's labels and
 * arrows in step with the taps. seekStep counts taps per direction and shows the running total on
 * the labels. Each call to seekStep restarts two timers on this Handler. The 500 ms timer in the
 * tapped direction makes handleMessage seek once by the full count and then zero it. The 1 s timer
 * hides the panel once taps stop. Because both the counters and the views are touched from
 * handleMessage, seekStep should be called on the same thread as this Handler's looper.
 */
package com.milevo.toastcamui.player.view

import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.transition.TransitionManager
import com.airbnb.lottie.LottieAnimationView
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.util.MessageHelper

class SeekPanelHandler(private val videoView: ToastCamVideoView) : Handler() {
    /**
     * Each counter holds the taps since the last applied seek in that direction. A tap in one
     * direction zeroes the other counter, except a forward tap on a live uri, which changes
     * neither counter.
     */
    private var forwardSteps = 0
    private var backwardSteps = 0
    /**
     * These message codes let each timer be cancelled and restarted on its own.
     */
    private val hideWhat = 1
    private val forwardWhat = 2
    private val backwardWhat = 3

    fun scheduleHidePanel() {
        // Dropping any pending hide first means the panel hides 1 s after the latest call, not the
        // first.
        removeMessages(hideWhat)
        sendEmptyMessageDelayed(hideWhat, 1000L)
    }

    fun seekStep(isForward: Boolean) {
        scheduleHidePanel()
        if (isForward) {
            // On a live uri, a forward tap only shows a toast and adds no step. The forward views
            // are still made visible below.
            if (videoView.uri.isLive) {
                MessageHelper.showToastResource(videoView.context, ToastCamResourceIds.live_forward_seek)
            } else {
                forwardSteps++
                backwardSteps = 0
                val stepLabelView = videoView.findViewById<TextView>(ViewIds.bt_next)
                // Example: with seekPanelStepLabel 10, the third forward tap sets this label to
                // "30" plus the postfix. The opposite label goes back to a single step.
                stepLabelView.text = (videoView.seekPanelStepLabel * forwardSteps).toString() + videoView.seekPanelStepPostfix
                val rewindLabelView = videoView.findViewById<TextView>(ViewIds.bt_prev)
                rewindLabelView.text = videoView.seekPanelStepLabel.toString() + videoView.seekPanelStepPostfix
            }
            val stepLabelView = videoView.findViewById<TextView>(ViewIds.bt_next)
            stepLabelView.visibility = View.VISIBLE
            videoView.findViewById<LottieAnimationView>(ViewIds.iv_next).visibility = View.VISIBLE
            val rewindLabelView = videoView.findViewById<TextView>(ViewIds.bt_prev)
            rewindLabelView.visibility = View.INVISIBLE
            videoView.findViewById<LottieAnimationView>(ViewIds.iv_prev).visibility = View.INVISIBLE
        } else {
            forwardSteps = 0
            backwardSteps++
            val stepLabelView = videoView.findViewById<TextView>(ViewIds.bt_next)
            stepLabelView.text = videoView.seekPanelStepLabel.toString() + videoView.seekPanelStepPostfix
            val rewindLabelView = videoView.findViewById<TextView>(ViewIds.bt_prev)
            rewindLabelView.text = (videoView.seekPanelStepLabel * backwardSteps).toString() + videoView.seekPanelStepPostfix
            val stepLabelViewHidden = videoView.findViewById<TextView>(ViewIds.bt_next)
            stepLabelViewHidden.visibility = View.INVISIBLE
            videoView.findViewById<LottieAnimationView>(ViewIds.iv_next).visibility = View.INVISIBLE
            val rewindLabelViewVisible = videoView.findViewById<TextView>(ViewIds.bt_prev)
            rewindLabelViewVisible.visibility = View.VISIBLE
            videoView.findViewById<LottieAnimationView>(ViewIds.iv_prev).visibility = View.VISIBLE
        }
        // Each tap restarts its direction's 500 ms delay, so a quick burst of taps makes one seek.
        val what = if (isForward) forwardWhat else backwardWhat
        removeMessages(what)
        sendEmptyMessageDelayed(what, 500L)
    }

    override fun handleMessage(msg: Message) {
        val what = msg.what
        if (what == hideWhat) {
            // The transition starts before the visibility change so that hiding the panel is
            // animated.
            TransitionManager.beginDelayedTransition(videoView.findViewById<FrameLayout>(ViewIds.ly_seek_panel))
            val seekPanelView = videoView.findViewById<FrameLayout>(ViewIds.ly_seek_panel)
            seekPanelView.visibility = View.GONE
        } else if (what == forwardWhat) {
            // A zero count means there is nothing to apply, for example after a forward tap on a
            // live uri.
            if (forwardSteps != 0) {
                // The target is the uri's timestamp plus the current position plus seekPanelStep ×
                // 1000 × steps. For example, seekPanelStep 10 with 3 steps adds 30000. The counter
                // is then zeroed so that later taps start a new batch.
                videoView.seekTo(
                    videoView.getTimestampOf(videoView.uri)
                        + videoView.currentPosition
                        + videoView.seekPanelStep * 1000 * forwardSteps
                )
                forwardSteps = 0
            }
        } else if (what == backwardWhat && backwardSteps != 0) {
            videoView.seekTo(
                videoView.getTimestampOf(videoView.uri)
                    + videoView.currentPosition
                    - videoView.seekPanelStep * 1000 * backwardSteps
            )
            backwardSteps = 0
        }
    }
}
