/*
 * Shows a ViewPager of chart pages for one shop, with one page per day or per week across the date
 * range held by the activity's AIChartViewModel, and lets a date picker jump between pages.
 * onCreate binds the layout, registers the observers and then initializes the view model from the
 * intent extras. A new dateRange rebuilds the adapter's timestamp list and detaches the adapter. A
 * new currentTimestamp reattaches the adapter and selects the matching page. Swipes report the
 * selected page's timestamp back through setCurrentTime, and dates chosen in the picker go through
 * selectTimestamp.
 */
package com.milevo.toastcambiz.activity.ai.chart

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.ViewIds
import com.milevo.toastcambiz.databinding.ActivityAiChartBinding
import java.util.Calendar
import java.util.GregorianCalendar

class AIChartActivity : AppCompatActivity(), LifecycleOwner {
    companion object {
        const val EXTRA_SHOP_ID = "shopId"
        const val EXTRA_MIN_TIMESTAMP = "minTimestamp"

        /**
         * Both extras are read back in initViewModel, and the minimum timestamp also sets the date
         * picker's lower bound.
         */
        fun createIntent(context: Context, shopId: String, minTimestamp: Long): Intent {
            val intent = Intent(context, AIChartActivity::class.java)
            intent.putExtra(EXTRA_SHOP_ID, shopId)
            intent.putExtra(EXTRA_MIN_TIMESTAMP, minTimestamp)
            return intent
        }
    }

    private val viewModel: AIChartViewModel by viewModels()
    /**
     * One adapter is reused for every range; only its timestamp list is replaced.
     */
    private val pagerAdapter: ChartPagerAdapter = ChartPagerAdapter(supportFragmentManager)

    /**
     * This listener is added only after the adapter and current item have been set, so those
     * programmatic changes do not call setCurrentTime.
     */
    private val pageListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                viewModel.setCurrentTime(pagerAdapter.getTimestamp(position))
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }

    private fun initDataBinding() {
        val binding: ActivityAiChartBinding = DataBindingUtil.setContentView(this, R.layout.activity_ai_chart)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The view model observes the activity's lifecycle as well as backing the layout.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
    }

    private fun initViewModel() {
        viewModel.datePickerEvent.observe(this, object : Observer<Unit> {
            override fun onChanged(t: Unit) {
                // Each event opens a picker that starts at the view model's current time.
                showDatePicker(viewModel.currentTime)
            }
        })

        viewModel.dateRange.observe(this, object : Observer<LongRange> {
            override fun onChanged(datePeriod: LongRange?) {
                if (datePeriod == null) {
                    return
                }

                // One page per week in weekly mode, otherwise one page per day
                val weekLong: Long = 1000L * 60 * 60 * 24 * 7
                val dayLong: Long = 1000L * 60 * 60 * 24
                val pageOffset: Long =
                    if (viewModel.isWeekly.value == true) weekLong else dayLong
                // Integer division counts whole periods. A 14-day range in daily mode gives 14, so
                // 0..14 yields 15 timestamps including both ends. In weekly mode the same range
                // gives 2, which yields 3 timestamps. A trailing partial period is dropped.
                val numPages: Long =
                    (datePeriod.last - datePeriod.first) / pageOffset

                // The listener is removed and the adapter cleared before the list changes, and the
                // pager stays empty until currentTimestamp next emits.
                findViewById<ViewPager>(ViewIds.viewPager).removeOnPageChangeListener(pageListener)
                findViewById<ViewPager>(ViewIds.viewPager).adapter = null

                pagerAdapter.setTimestamps((0..numPages).map { value ->
                    datePeriod.first + (value * pageOffset)
                })
            }
        })

        viewModel.currentTimestamp.observe(this, object : Observer<Long> {
            override fun onChanged(timestamp: Long?) {
                if (timestamp == null) {
                    return
                }

                findViewById<ViewPager>(ViewIds.viewPager).removeOnPageChangeListener(pageListener)
                findViewById<ViewPager>(ViewIds.viewPager).adapter = pagerAdapter
                // indexOfTimestamp maps the timestamp to the page to show.
                findViewById<ViewPager>(ViewIds.viewPager).currentItem = pagerAdapter.indexOfTimestamp(timestamp)
                findViewById<ViewPager>(ViewIds.viewPager).addOnPageChangeListener(pageListener)
            }
        })

        // A missing minimum timestamp defaults to 0.
        viewModel.initialize(
            intent.getStringExtra(EXTRA_SHOP_ID),
            intent.getLongExtra(EXTRA_MIN_TIMESTAMP, 0L)
        )
    }

    private fun showDatePicker(timestamp: Long) {
        // The callback replaces only the year, month and day, so the picked timestamp keeps the
        // time of day of the starting timestamp in the default time zone. Months are zero-based in
        // both Calendar and the picker.
        val date = GregorianCalendar.getInstance()
        date.timeInMillis = timestamp

        val datePicker = DatePickerDialog(this,
            { view, year, month, dayOfMonth ->
                date.set(Calendar.YEAR, year)
                date.set(Calendar.MONTH, month)
                date.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                viewModel.selectTimestamp(date.timeInMillis)
            },
            date.get(Calendar.YEAR),
            date.get(Calendar.MONTH),
            date.get(Calendar.DAY_OF_MONTH)
        )

        datePicker.datePicker.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
            }

            // The bounds are applied once the picker view is attached. The latest selectable date
            // is now, and the earliest is the minimum-timestamp extra, or the epoch when the extra
            // is absent.
            override fun onViewAttachedToWindow(v: View) {
                datePicker.datePicker.maxDate = System.currentTimeMillis()
                datePicker.datePicker.minDate = intent.getLongExtra(EXTRA_MIN_TIMESTAMP, 0L)
            }
        })

        datePicker.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBinding()
        initViewModel()
    }
}
