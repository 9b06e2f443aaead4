/*
 * Shows temperature and humidity charts in a ViewPager, one page per day, week, month or year,
 * with pages numbered upward from the sensor's registration date. The activity-level
 * SensorTempHumidViewModel holds the shared selection: current time, range, jump and step events,
 * title text and arrow state. The fragment's SensorTHViewModel holds the active range and the page
 * timestamps. setupPager must run before the observers, because they read pagerAdapter and
 * regDate. Changing the range reloads timestamps. New timestamps rebuild the adapter and put the
 * pager back on the page holding currentTime, and selecting a page writes that page back into
 * currentTime.
 */
package com.milevo.toastcambiz.activity.sensor.temp_humid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.common.DateFormats
import com.milevo.toastcambiz.databinding.FragmentSensorTempHumidBinding
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class SensorTHFragment : Fragment() {
    private val activityViewModel: SensorTempHumidViewModel by activityViewModels()
    private val viewModel: SensorTHViewModel by viewModels()

    private lateinit var pagerAdapter: SensorChartsPagerAdapter
    /**
     * Registration date of the sensor, filled from sensorDate in setupPager, and the anchor for
     * page 0 in computePageIndex.
     */
    val regDate: Calendar = GregorianCalendar.getInstance()

    /**
     * On each page selection, updates the title and moves the shared currentTime into the new
     * page's period. The position within the period (weekday, day of month, or month and day) is
     * kept, and the arrows are updated. currentTime must already be non-null here.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageSelected(position: Int) {
            // 1. date range title 설정
            updateTitle(position)

            val selCalendar = GregorianCalendar.getInstance().apply {
                firstDayOfWeek = Calendar.MONDAY
                timeInMillis = pagerAdapter.getTimestamp(position)
            }
            val prevCalendar = GregorianCalendar.getInstance().apply {
                firstDayOfWeek = Calendar.MONDAY
                timeInMillis = activityViewModel.currentTime.value!!
            }
            // 2. data range set
            viewModel.getRange().value?.let {
                when (it) {
                    Range.DAY -> activityViewModel.currentTime.value = pagerAdapter.getTimestamp(position)
                    Range.WEEK -> {
                        // With Monday as the first weekday, this stays inside the page's week. If
                        // Thursday was selected before, swiping to another week lands on that
                        // week's Thursday.
                        selCalendar[Calendar.DAY_OF_WEEK] = prevCalendar[Calendar.DAY_OF_WEEK]
                        activityViewModel.currentTime.value = selCalendar.timeInMillis
                    }
                    Range.MONTH -> {
                        // keep the selected day, clamped to the length of the target month
                        if (prevCalendar[Calendar.DAY_OF_MONTH] > selCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))
                            prevCalendar[Calendar.DAY_OF_MONTH] = selCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                        prevCalendar[Calendar.YEAR] = selCalendar[Calendar.YEAR]
                        prevCalendar[Calendar.MONTH] = selCalendar[Calendar.MONTH]
                        activityViewModel.currentTime.value = prevCalendar.timeInMillis
                    }
                    Range.YEAR -> {
                        prevCalendar[Calendar.YEAR] = selCalendar[Calendar.YEAR]
                        activityViewModel.currentTime.value = prevCalendar.timeInMillis
                    }
                }
            }

            // 3. arrow view set
            activityViewModel.updateArrows(position, pagerAdapter.count)
        }
    }

    // Maps a time to the pager page of the current range, counted from the registration date.
    private fun computePageIndex(time: Long?): Int {
        val regCal: Calendar = GregorianCalendar.getInstance()
        val selCal: Calendar = GregorianCalendar.getInstance()
        regCal.firstDayOfWeek = Calendar.MONDAY
        selCal.firstDayOfWeek = Calendar.MONDAY

        regCal.timeInMillis = regDate.timeInMillis
        selCal.timeInMillis = time ?: System.currentTimeMillis()

        // Times before registration are clamped to it, so they map to page 0.
        if(selCal.timeInMillis < regCal.timeInMillis)
            selCal.timeInMillis = regCal.timeInMillis

        var index: Int = 0
        selCal[Calendar.HOUR_OF_DAY] = 0
        selCal[Calendar.MINUTE] = 0
        selCal[Calendar.SECOND] = 0
        selCal[Calendar.MILLISECOND] = 0
        regCal[Calendar.HOUR_OF_DAY] = 0
        regCal[Calendar.MINUTE] = 0
        regCal[Calendar.SECOND] = 0
        regCal[Calendar.MILLISECOND] = 0
        viewModel.getRange().value?.let {
            index = when (it) {
                // Both calendars were cut to midnight, so the difference is whole days apart from a
                // daylight-saving hour, which rounding to the nearest day removes. Six days after
                // registration gives page 6.
                Range.DAY -> ((selCal.timeInMillis - regCal.timeInMillis).toDouble() / TimeUnit.DAYS.toMillis(1)).roundToInt()
                // Moving the registration date back to the Monday of its week aligns week
                // boundaries. If registration is a Wednesday and the selection is the next Monday,
                // the difference is 7 days, which is page 1.
                Range.WEEK -> {
                    regCal[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                    floor(((selCal.timeInMillis - regCal.timeInMillis).toDouble() / TimeUnit.DAYS.toMillis(1)).roundToInt() / 7.0).toInt()
                }
                // Months are counted as year*12+month. Registration in November and a selection in
                // February of the next year give (Y+1)*12+1 - (Y*12+10) = 3.
                Range.MONTH -> {
                    val regPage = regCal[Calendar.YEAR] * 12 + regCal[Calendar.MONTH]
                    val selPage = selCal[Calendar.YEAR] * 12 + selCal[Calendar.MONTH]
                    selPage - regPage
                }
                Range.YEAR -> selCal[Calendar.YEAR] - regCal[Calendar.YEAR]
                else -> 0
            }
        }
        // Side effect: currentTime becomes the clamped time cut to midnight, even when the range
        // is not set and the index stays 0.
        activityViewModel.currentTime.value = selCal.timeInMillis
        // Limits the index to the pages the adapter currently holds. With an empty adapter, it
        // becomes -1 and then 0 below.
        if (index >= pagerAdapter.count)
            index = pagerAdapter.count - 1
        return if (index >= 0) index else 0
    }

    private fun observeViewModel() {
        activityViewModel.range.observe(viewLifecycleOwner, Observer<Range> {
            it?.let {
                // Read before updateRange, then clamped between regDate and now before the pager
                // moves. computePageIndex uses the page count the adapter has at this moment.
                val currentTime = activityViewModel.currentTime.value ?: System.currentTimeMillis()
                updateRange(it)
                // 1. selectDate 과 regDate, curDate 와 관련 조정
                val cal = GregorianCalendar.getInstance().apply {
                    firstDayOfWeek = Calendar.MONDAY;
                    timeInMillis = currentTime
                }
                activityViewModel.currentTime.value =
                    if (regDate.timeInMillis > cal.timeInMillis) {
                        regDate.timeInMillis
                    } else {
                        if (System.currentTimeMillis() < cal.timeInMillis)
                            System.currentTimeMillis()
                        else
                            cal.timeInMillis
                    }
                requireView().findViewById<ViewPager>(R.id.viewPager)
                    .setCurrentItem(computePageIndex(activityViewModel.currentTime.value))
            }
        })

        // Jumps to the highest index, which computePageIndex gives to the latest times.
        activityViewModel.refreshEvent.observe(viewLifecycleOwner, Observer<Unit> {
            it?.let {
                requireView().findViewById<ViewPager>(R.id.viewPager)
                    .setCurrentItem(pagerAdapter.count - 1)
            }
        })

        activityViewModel.eventTime.observe(viewLifecycleOwner, Observer<Long> {
            it?.let {
                requireView().findViewById<ViewPager>(R.id.viewPager)
                    .setCurrentItem(computePageIndex(it))
                // The title is refreshed here because setCurrentItem to the page already shown
                // fires no onPageSelected, even though computePageIndex has rewritten currentTime.
                val position = requireView().findViewById<ViewPager>(R.id.viewPager).currentItem
                updateTitle(position)
            }
        })

        // nextEvent steps one page lower and stops at 0. prevEvent steps one page higher and stops
        // at the last page.
        activityViewModel.nextEvent.observe(viewLifecycleOwner, Observer<Unit> {
            it?.let {
                requireView().findViewById<ViewPager>(R.id.viewPager)
                    .setCurrentItem(max(0, requireView().findViewById<ViewPager>(R.id.viewPager).currentItem - 1))
            }
        })
        activityViewModel.prevEvent.observe(viewLifecycleOwner, Observer<Unit>{
            it?.let {
                requireView().findViewById<ViewPager>(R.id.viewPager)
                    .setCurrentItem(min(pagerAdapter.count - 1, requireView().findViewById<ViewPager>(R.id.viewPager).currentItem + 1))
            }
        })
    }

    private fun observeDateList() {
        viewModel.getTimestamps().observe(viewLifecycleOwner, Observer {
            it?.let {
                if (::pagerAdapter.isInitialized) {
                    // Saved first, because setting page 0 can fire onPageSelected, which
                    // overwrites currentTime with page 0's timestamp.
                    val curPageTime = activityViewModel.currentTime.value!!
                    requireView().findViewById<ViewPager>(R.id.viewPager).currentItem = 0
                    pagerAdapter.setTimestamps(it)
                    requireView().findViewById<ViewPager>(R.id.viewPager)
                        .setCurrentItem(computePageIndex(curPageTime))
                    updateTitle(requireView().findViewById<ViewPager>(R.id.viewPager).currentItem)
                    activityViewModel.updateArrows(
                        requireView().findViewById<ViewPager>(R.id.viewPager).currentItem,
                        pagerAdapter.count
                    )
                }
            }
        })
    }

    private fun setupPager() {
        pagerAdapter = SensorChartsPagerAdapter(childFragmentManager)
        requireView().findViewById<ViewPager>(R.id.viewPager).apply {
            addOnPageChangeListener(pageChangeListener)
            adapter = pagerAdapter
        }
        // sensorDate must be set before the view is created. Timestamps are loaded only when both
        // shopId and sensorId are present.
        regDate.timeInMillis = activityViewModel.sensorDate.value!!
        activityViewModel.shopId.value?.let { shopId ->
            activityViewModel.sensorId.value?.let { sensorId ->
                viewModel.loadTimestamps(shopId, sensorId, regDate.timeInMillis)
            }
        }
    }

    /**
     * Stores the range and reloads timestamps only when shopId and sensorId are both set.
     * Otherwise the fragment's range stays as it was.
     */
    private fun updateRange(range: Range) {
        activityViewModel.shopId.value?.let { shopId ->
            activityViewModel.sensorId.value?.let { sensorId ->
                viewModel.getRange().value = range
                viewModel.loadTimestamps(shopId, sensorId, regDate.timeInMillis)
            }
        }
    }

    private fun updateTitle(position: Int) {
        viewModel.getRange().value?.let {
            when (it) {
                Range.DAY -> {
                    activityViewModel.rangeNote.value =
                        DateFormats.dayOfWeekFormat.format(pagerAdapter.getTimestamp(position))
                }
                Range.WEEK -> {
                    // The week title spans the page's timestamp and the day six days later,
                    // covering seven days.
                    activityViewModel.rangeNote.value =
                        "${DateFormats.monthDayFormat.format(pagerAdapter.getTimestamp(position))} ~ " +
                            "${DateFormats.monthDayFormat.format(pagerAdapter.getTimestamp(position) + TimeUnit.DAYS.toMillis(6))}"
                }
                Range.MONTH -> {
                    activityViewModel.rangeNote.value =
                        DateFormats.monthFormat.format(pagerAdapter.getTimestamp(position))
                }
                Range.YEAR -> {
                    activityViewModel.rangeNote.value =
                        DateFormats.yearFormat.format(pagerAdapter.getTimestamp(position))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSensorTempHumidBinding.inflate(inflater, container, false).apply {
            viewModel = this@SensorTHFragment.viewModel
            lifecycleOwner = this@SensorTHFragment
            // The binding's lifecycle owner is the fragment itself, and SensorTHViewModel is
            // registered to observe that same lifecycle.
            lifecycleOwner!!.lifecycle.addObserver(this@SensorTHFragment.viewModel)
        }.root
    }

    /**
     * The order matters: setupPager creates pagerAdapter and sets regDate, and both observer
     * setups read them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPager()
        observeViewModel()
        observeDateList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
