/*
 * Auto-hides the fragment's controls. scheduleHide queues one delayed message, refreshHide
 * restarts the timer only while a message is pending, and the handled message sets the controls to
 * GONE.
 */
package com.milevo.toastcamui.player

import android.os.Handler
import android.os.Message
import android.view.View

/**
 * [PlayerFragment]의 제어영역을 일정시간 후 자동으로 숨기도록 처리하는 핸들러
 *
 * @param playerFragment 부모 Fragment
 */
class HideHandler internal constructor(playerFragment: PlayerFragment) : Handler() {
    /**
     * The single message id shared by every schedule, cancel and pending check.
     */
    private val what = 0
    private val playerFragment: PlayerFragment = playerFragment

    fun cancelHide() {
        removeMessages(what)
    }

    fun isScheduled(): Boolean {
        return hasMessages(what)
    }

    fun refreshHide() {
        if (isScheduled()) {
            scheduleHide()
        }
    }

    fun scheduleHide() {
        // Cancelling first keeps at most one hide queued, so every call restarts the full delay.
        cancelHide()
        // 5 × 1000 gives 5000 ms before the controls hide.
        val hideDelayMs = 5 * 1000
        sendEmptyMessageDelayed(what, hideDelayMs.toLong())
    }

    override fun handleMessage(msg: Message) {
        cancelHide()
        playerFragment.updateControlsVisibility(View.GONE)
    }
}
