/*
 * Adds a people-counting panel to the player screen for cameras that support it, with an hourly
 * line chart or a daily bar chart, people and table counts, and a thumbnail. initViewModel
 * observes the selected camera and shows, enables or hides the extra button accordingly. The
 * button opens the panel through showAIChart, which inflates the layout once and starts both
 * requests. Player timestamps then reach invalidateTimestamp, which refetches the chart when the
 * hour or day bucket changes and the counts when the minute changes. isShowAiPanel, isDaily, both
 * timestamps and the two in-flight calls are shared state; each new request cancels the call of
 * the same kind.
 */
package com.milevo.toastcambiz.activity.ai.camera

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.setting.AISettingActivity
import com.milevo.toastcambiz.api.aiService
import com.milevo.toastcambiz.api.model.AIPeopleAreaChart
import com.milevo.toastcambiz.api.model.AIPeopleAreaCount
import com.milevo.toastcambiz.api.model.ChartBuilder
import com.milevo.toastcambiz.widget.BarChart
import com.milevo.toastcambiz.widget.LineChart
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamui.display.DensityCache
import com.milevo.toastcamui.player.PlayerActivity
import com.milevo.toastcamui.player.model.CameraInfo
import com.milevo.toastcamui.util.GlideHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar
import java.util.GregorianCalendar

@Keep
class AICameraPlayerActivity : PlayerActivity() {

    private val btExtraPanel: Button by lazy {
        findViewById<Button>(R.id.bt_extra_panel)
    }
    /**
     * The chart call in flight, if any. invalidateChart cancels and replaces it, and its callback
     * compares against it to ignore results from a replaced call.
     */
    private var chartRequest: Call<AIPeopleAreaChart>? = null
    private val lyExtraPanel: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.ly_extra_panel)
    }
    private val aiView: View by lazy {
        // inflate with attachToRoot true returns the root passed in, so aiView is ly_extra_panel
        // itself and the lookups below search the included layout inside it. The first access
        // attaches the layout, which is why showAIChart can use childCount == 0 to detect the
        // first opening.
        layoutInflater.inflate(R.layout.include_ai_camera_chart, findViewById<ViewGroup>(R.id.ly_extra_panel), true)
    }
    private val vgCount: ViewGroup by lazy {
        aiView.findViewById<ViewGroup>(R.id.ly_count)
    }
    private val vgChart: ViewGroup by lazy {
        aiView.findViewById<ViewGroup>(R.id.ly_chart)
    }
    private val vgChartTap: ViewGroup by lazy {
        aiView.findViewById<ViewGroup>(R.id.ly_chart_tap)
    }
    private val vgChartPanel: ViewGroup by lazy {
        aiView.findViewById<ViewGroup>(R.id.ly_chart_panel)
    }
    private val ivHandle: View by lazy {
        aiView.findViewById<View>(R.id.iv_handle)
    }
    private val chartBar: BarChart by lazy {
        aiView.findViewById<BarChart>(R.id.chart_bar)
    }
    private val chartLine: LineChart by lazy {
        aiView.findViewById<LineChart>(R.id.chart_line)
    }
    private val btHour: TextView by lazy {
        aiView.findViewById<TextView>(R.id.bt_hour)
    }
    private val btDay: TextView by lazy {
        aiView.findViewById<TextView>(R.id.bt_day)
    }
    private val progress_chart: View by lazy {
        aiView.findViewById<View>(R.id.progress_chart)
    }
    private val tvPeople: TextView by lazy {
        aiView.findViewById<TextView>(R.id.tv_people)
    }
    private val tvTableCurrent: TextView by lazy {
        aiView.findViewById<TextView>(R.id.tv_table_current)
    }
    private val tvTableTotal: TextView by lazy {
        aiView.findViewById<TextView>(R.id.tv_table_total)
    }
    private val ivAIThumb: ImageView by lazy {
        aiView.findViewById<ImageView>(R.id.iv_ai_thumbnail)
    }
    private val enabledColor = Color.parseColor("#444444")
    private val disabledColor = Color.parseColor("#dddddd")
    private val enabledIcon: Drawable by lazy {
        AppCompatResources.getDrawable(this, R.drawable.ic_ai_graph)!!.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }
    /**
     * mutate() keeps the gray filter on this drawable's own state, so enabledIcon, which loads the
     * same resource, keeps its original colors.
     */
    private val disabledIcon: Drawable by lazy {
        AppCompatResources.getDrawable(this, R.drawable.ic_ai_graph)!!.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            mutate().setColorFilter(disabledColor, PorterDuff.Mode.SRC_IN)
        }
    }
    /**
     * Guards showAIChart and hideAIChart against repeats. While it is false, invalidateTimestamp
     * ignores player time entirely.
     */
    private var isShowAiPanel = false
    private val CHART_ANIMATION_DURATION = 300L
    /**
     * false selects the hourly tab (line chart, "IN_HOUR", interval 5); true selects the daily tab
     * (bar chart, "IN_DAY", interval 60).
     */
    private var isDaily = false
    /**
     * Player time used by the last chart and count requests. These values only advance when
     * invalidateTimestamp triggers a refetch.
     */
    private var lastChartTimestamp = System.currentTimeMillis()
    private var lastPeopleCountTimestamp = System.currentTimeMillis()
    /**
     * A scratch calendar reused by invalidateTimestamp, which overwrites its time before each
     * bucket calculation.
     */
    private val calendar = GregorianCalendar.getInstance()
    private val thumbPlaceHolder: Drawable by lazy {
        getDrawable(R.drawable.common_thumb_main_placeholder)
    }
    var peopleCountRequest: Call<AIPeopleAreaCount>? = null

    /**
     * Slides the panel down by 280dp, the same offset showAIChart starts from, so it leaves the
     * view without changing visibility.
     */
    private fun hideAIChart() {
        if (!isShowAiPanel) {
            return
        }

        isShowAiPanel = false

        vgChartPanel.animate()
            .setDuration(CHART_ANIMATION_DURATION)
            .translationY(DensityCache.dpToPx(280f, resources))
            .withLayer()
    }

    /**
     * Sets the default labels and attaches all listeners. showAIChart calls it only on the first
     * opening, so listeners are attached once.
     */
    private fun initAIChart() {
        chartBar.xAxisLabel = getString(R.string.msg_hour_per)
        chartBar.yAxisLabel = getString(R.string.msg_people)

        chartLine.xAxisLabel = getString(R.string.msg_hour_per_2)
        chartLine.yAxisLabel = getString(R.string.msg_people)

        tvPeople.setText("-")
        tvTableCurrent.setText("-")
        tvTableTotal.setText("-")

        // Giving the panel a click listener makes it clickable, so taps on its empty areas are
        // consumed instead of reaching the player views behind it.
        vgChartPanel.setOnClickListener(NoOpClickListener)
        // Switching tabs keeps lastChartTimestamp and refetches the chart for the same moment in
        // the other mode.
        btHour.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isDaily = false
                onTabChanged()
                invalidateChart()
            }
        })
        btDay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                isDaily = true
                onTabChanged()
                invalidateChart()
            }
        })
        ivHandle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                hideAIChart()
            }
        })
        // Tapping the count row swaps between the chart area and the thumbnail. Exactly one of
        // them is visible after each tap.
        vgCount.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (vgChart.visibility == View.VISIBLE) {
                    vgChart.visibility = View.GONE
                    vgChartTap.visibility = View.GONE
                    ivAIThumb.visibility = View.VISIBLE
                } else {
                    vgChart.visibility = View.VISIBLE
                    vgChartTap.visibility = View.VISIBLE
                    ivAIThumb.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Only runs with a selected camera. It shows the spinner, cancels any previous chart call, and
     * requests data for lastChartTimestamp in the current mode.
     */
    private fun invalidateChart() {
        if (cameraId.isNullOrBlank()) {
            return;
        }

        progress_chart.visibility = View.VISIBLE

        chartRequest?.apply {
            cancel()
            chartRequest = null
        }

        val call: Call<AIPeopleAreaChart> =
            API.aiService.getPeopleAreaChart(cameraId!!,
                lastChartTimestamp, if (isDaily) "IN_DAY" else "IN_HOUR", if (isDaily) 60 else 5)
        chartRequest = call
        call.enqueue(object : Callback<AIPeopleAreaChart> {
            // A cancelled call still reaches onFailure. Without this check, a stale callback would
            // hide the spinner and clear chartRequest while a newer call is still running.
            private fun finishChartRequest() {
                if (chartRequest !== call) {
                    return
                }
                chartRequest = null
                progress_chart.visibility = View.GONE
            }

            override fun onFailure(call: Call<AIPeopleAreaChart>, t: Throwable) {
                finishChartRequest()
            }

            // A missing body, as with an error response, or a null model from ChartBuilder leaves
            // the current chart unchanged. The second buildChart argument is 8f for the bar chart
            // and 0f for the line chart.
            override fun onResponse(call: Call<AIPeopleAreaChart>, response: Response<AIPeopleAreaChart>) {
                if (isDaily) {
                    val peopleArea = response.body()?.peopleArea
                    if (peopleArea != null) {
                        val model = ChartBuilder.buildChart(peopleArea, 8f)
                        if (model != null) {
                            chartBar.data = model.values!!
                            chartBar.xAxis = model.xAxis!!
                            chartBar.yAxis = model.yAxis!!
                            chartBar.invalidate()
                        }
                    }
                } else {
                    val peopleArea = response.body()?.peopleArea
                    if (peopleArea != null) {
                        val model = ChartBuilder.buildChart(peopleArea, 0f)
                        if (model != null) {
                            chartLine.data = model.values!!
                            chartLine.xAxis = model.xAxis!!
                            chartLine.yAxis = model.yAxis!!
                            chartLine.invalidate()
                        }
                    }
                }
                // This runs after any drawing, whether or not a chart was built, so the spinner
                // clears on every response from the current call.
                finishChartRequest()
            }
        })
    }

    /**
     * Same cancel-and-replace pattern as invalidateChart, but without a stale-call check or a
     * spinner. Failures are ignored, so the labels keep their previous values, or "-" before the
     * first success.
     */
    private fun invalidatePeopleCount() {
        if (cameraId.isNullOrBlank()) {
            return;
        }

        peopleCountRequest?.apply {
            cancel()
            peopleCountRequest = null
        }

        val call: Call<AIPeopleAreaCount> =
            API.aiService.getPeopleAreaCount(cameraId!!,
                lastPeopleCountTimestamp)
        peopleCountRequest = call
        call.enqueue(object : Callback<AIPeopleAreaCount> {
            override fun onFailure(call: Call<AIPeopleAreaCount>, t: Throwable) {

            }

            override fun onResponse(call: Call<AIPeopleAreaCount>, response: Response<AIPeopleAreaCount>) {
                val model = response.body()?.aiCountSummary
                if (model != null) {
                    tvPeople.text = model.peopleTotal
                    tvTableCurrent.text = model.tableCurrent
                    tvTableTotal.text = model.tableTotal
                }

                // Glide shows the placeholder while loading and on error. A missing path sets the
                // placeholder directly, replacing any older thumbnail.
                response.body()?.thumbnailPath?.let {
                    GlideHelper.getRequestManager(ivAIThumb).asDrawable().load(it).placeholder(thumbPlaceHolder).error(thumbPlaceHolder)
                        .into(ivAIThumb)
                } ?: run {
                    ivAIThumb.setImageDrawable(thumbPlaceHolder)
                }
            }
        })
    }

    /**
     * Compares time buckets instead of raw milliseconds. The day key year*365+dayOfYear is only
     * ever checked for equality, so its gaps between years do not matter.
     */
    private fun invalidateTimestamp(timestampInGMT: Long) {
        if (!isShowAiPanel) {
            return
        }

        calendar.timeInMillis = lastChartTimestamp
        val oldDay = calendar.get(Calendar.YEAR) * 365 + calendar.get(Calendar.DAY_OF_YEAR)
        val oldHour = oldDay * 24 + calendar.get(Calendar.HOUR_OF_DAY)

        calendar.timeInMillis = timestampInGMT
        val day = calendar.get(Calendar.YEAR) * 365 + calendar.get(Calendar.DAY_OF_YEAR)
        val hour = day * 24 + calendar.get(Calendar.HOUR_OF_DAY)
        val minute = hour * 60 + calendar.get(Calendar.MINUTE)

        // && binds tighter than ||, so this reads as (daily and day changed) or (hourly and hour
        // changed). For example, in hourly mode 10:59 to 11:00 refetches, while in daily mode it
        // does not. Moving backwards also counts as a change.
        if (isDaily && (oldDay != day) || !isDaily && (hour != oldHour)) {
            lastChartTimestamp = timestampInGMT
            invalidateChart()
        }

        calendar.timeInMillis = lastPeopleCountTimestamp
        val oldMinute =
            ((calendar.get(Calendar.YEAR) * 365 + calendar.get(Calendar.DAY_OF_YEAR)) * 24 + calendar.get(
                Calendar.HOUR_OF_DAY)) * 60 + calendar.get(Calendar.MINUTE)
        // Any change of the minute bucket refetches the counts. For example, 10:00:59 to 10:01:00
        // triggers a request, while 10:00:05 to 10:00:50 does not.
        if (Math.abs(oldMinute - minute) >= 1) { // 1분 차이
            lastPeopleCountTimestamp = timestampInGMT
            invalidatePeopleCount()
        }
    }

    /**
     * Fills the button of the active tab and shows its chart: the bar chart for daily, the line
     * chart for hourly.
     */
    private fun onTabChanged() {
        if (isDaily) {
            btHour.setBackgroundResource(R.drawable.btn_gray_round_2dp_left)
            btHour.setTextColor(ContextCompat.getColor(this, R.color.lightGray))
            btDay.setBackgroundResource(R.drawable.btn_gray_round_2dp_right_fill)
            btDay.setTextColor(Color.WHITE)

            chartBar.visibility = View.VISIBLE
            chartLine.visibility = View.GONE
        } else {
            btHour.setBackgroundResource(R.drawable.btn_gray_round_2dp_left_fill)
            btHour.setTextColor(Color.WHITE)
            btDay.setBackgroundResource(R.drawable.btn_gray_round_2dp_right)
            btDay.setTextColor(ContextCompat.getColor(this, R.color.lightGray))

            chartBar.visibility = View.GONE
            chartLine.visibility = View.VISIBLE
        }
    }

    /**
     * Read from the view model on every access, so requests always use the current selection. It
     * is null before a camera is chosen.
     */
    private val cameraId: String?
        get() {
            return viewModel.selectedCamera.value?.info?.id
        }

    private fun showAIChart() {
        if (isShowAiPanel) {
            return
        }

        isShowAiPanel = true
        // An empty container means the chart layout has not been inflated yet. initAIChart's first
        // view access inflates it.
        if (lyExtraPanel.childCount == 0) {
            initAIChart()
        }

        onTabChanged()
        invalidateChart()
        invalidatePeopleCount()

        // The zero-duration move first places the panel 280dp down, then the end action slides it
        // up over CHART_ANIMATION_DURATION. This makes every opening start from the bottom,
        // wherever an earlier animation left the panel.
        vgChartPanel.animate().setDuration(0)
            .translationY(DensityCache.dpToPx(280f, resources))
            .withEndAction(object : Runnable {
                override fun run() {
                    vgChartPanel.animate()
                        .setDuration(CHART_ANIMATION_DURATION)
                        .translationY(0f)
                        .withLayer()
                }
            })
            .withLayer()
    }

    override fun initViewModel() {
        super.initViewModel()

        viewModel.selectedCamera.observe(this, object : Observer<CameraInfo?> {

            override fun onChanged(cameraInfo: CameraInfo?) {
                if (cameraInfo == null) {
                    return;
                }

                // Only an explicit true counts as support; null is treated as false. The button
                // grows into view and gets a fresh listener on every camera change, replacing the
                // previous one.
                if (cameraInfo.info.isPeopleCountSupport == true) {
                    btExtraPanel.setText(R.string.player_extra_button_ai)

                    btExtraPanel.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .start()

                    btExtraPanel.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            showAIChart()
                        }
                    })

                    // Supported cameras that are not cloud or demo still show the button, but
                    // grayed out and disabled, so the panel cannot be opened.
                    if (cameraInfo.info.isCloudOrDemo) {
                        btExtraPanel.isEnabled = true
                        btExtraPanel.setTextColor(enabledColor)
                        btExtraPanel.setCompoundDrawablesWithIntrinsicBounds(enabledIcon,
                            null,
                            null,
                            null)
                    } else {
                        btExtraPanel.isEnabled = false
                        btExtraPanel.setTextColor(disabledColor)
                        btExtraPanel.setCompoundDrawablesWithIntrinsicBounds(disabledIcon,
                            null,
                            null,
                            null)
                    }

                } else {
                    // The button shrinks to zero scale rather than becoming GONE, and any open
                    // panel slides away.
                    btExtraPanel.animate()
                        .scaleX(0f)
                        .scaleY(0f)
                        .alpha(0f)
                        .start()

                    hideAIChart()
                }
            }
        })

        viewModel.timestamp.observe(this, object : Observer<Long> {
            override fun onChanged(timestamp: Long?) {
                if (timestamp != null) {
                    invalidateTimestamp(timestamp)
                }
            }
        })

        // Consumes the flag: a true value is reset to false at once, and false or null values are
        // left as they are.
        viewModel.pendingFlag.observe(this, object : Observer<Boolean> {
            override fun onChanged(pending: Boolean?) {
                if (pending == true) {
                    viewModel.pendingFlag.setValue(false)
                }
            }
        })

        // Each non-null id opens the AI settings screen of the shop the player was started for.
        viewModel.settingCameraId.observe(this, object : Observer<String?> {
            override fun onChanged(cameraId: String?) {
                // Both the id and the shopId launch extra must be present; only shopId is passed
                // to the settings screen.
                val shopId = intent.getStringExtra("shopId")
                if (cameraId == null || shopId == null) {
                    return;
                }

                startActivity(AISettingActivity.createIntent(this@AICameraPlayerActivity,
                    shopId))
            }
        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Landscape hides the extra button and the panel container; portrait shows them again.
        // isShowAiPanel and the panel's position are untouched, so an open panel reappears as it
        // was. Setting VISIBLE does not reveal a button that was shrunk to zero scale.
        val visibility = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            View.GONE
        } else {
            View.VISIBLE
        }
        btExtraPanel.visibility = visibility
        lyExtraPanel.visibility = visibility
    }
}
