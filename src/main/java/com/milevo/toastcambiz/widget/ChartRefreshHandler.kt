/*
 * Hides the chart's tooltip and redraws it five seconds after the latest schedule call. Each
 * schedule call first drops any pending message, so repeated calls restart the delay.
 */
package com.milevo.toastcambiz.widget

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message

@SuppressLint("HandlerLeak")
class ChartRefreshHandler(private val chart: TempHumidChart) : Handler() {
    private val what = 0

    fun cancelPending() {
        removeMessages(what)
    }

    fun schedule() {
        cancelPending()
        sendEmptyMessageDelayed(what, 5000L)
    }

    override fun handleMessage(msg: Message) {
        cancelPending()
        chart.setTooltipVisible(false)
        chart.invalidate()
    }
}
