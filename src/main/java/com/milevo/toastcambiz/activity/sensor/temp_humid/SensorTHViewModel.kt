/*
 * Builds the list of period start times for the Range held in range, which defaults to DAY. The
 * list runs from a sensor's registration day up to the current period. Callers can change range
 * through getRange before calling loadTimestamps. That method stores the ids and publishes the
 * list through timestamps.
 */
package com.milevo.toastcambiz.activity.sensor.temp_humid

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit

/**
 * [range] 의 날짜들의 timestamp 를 만드는 VM.
 *
 * @see loadTimestamps
 */
class SensorTHViewModel(application: Application) :
        AndroidViewModel(application), LifecycleObserver {
    private val shopId = MutableLiveData<String>()
    private val sensorId = MutableLiveData<String>()
    private val timestamps = MutableLiveData<List<Long>>()
    private val range = MutableLiveData<Range>().apply { value = Range.DAY }

    /**
     * Moves the given calendar in place to midnight of its day and returns that time; the loops
     * below rely on the calendar being left there.
     */
    private fun truncateToDayStart(calendar: Calendar): Long {
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0

        return calendar.timeInMillis
    }

    fun loadTimestamps(shop_id: String?, sensor_id: String?, registrationDate: Long) {
        shopId.value = shop_id
        sensorId.value = sensor_id

        val calendar = GregorianCalendar.getInstance()
        // Making Monday the first weekday means the weekday assignments below resolve within a
        // Monday-to-Sunday week.
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.timeInMillis = System.currentTimeMillis()

        // Moves today to the end of the current period: for WEEK the weekday field takes its
        // largest value (Calendar.SATURDAY), for MONTH the last day of the month, and for YEAR the
        // month field takes December.
        when (range.value) {
            Range.WEEK -> calendar[Calendar.DAY_OF_WEEK] =
                    calendar.getActualMaximum(Calendar.DAY_OF_WEEK)
            Range.MONTH -> calendar[Calendar.DATE] =
                    calendar.getActualMaximum(Calendar.DATE)
            Range.YEAR -> calendar[Calendar.MONTH] =
                    calendar.getActualMaximum(Calendar.MONTH)
            else -> { }
        }

        val end = truncateToDayStart(calendar)

        calendar.timeInMillis = registrationDate
        var start = truncateToDayStart(calendar)

        val items: MutableList<Long> = mutableListOf()
        when (range.value) {
            // Each step adds a fixed 24 hours. Example: a registration three days ago gives four
            // midnights, the last one being today.
            Range.DAY -> while (start <= end) {
                items.add(start)
                start += TimeUnit.DAYS.toMillis(1)
            }

            Range.WEEK -> {
                calendar.timeInMillis = start
                // The minimum of DAY_OF_WEEK is Calendar.SUNDAY, which is the last day of a
                // Monday-first week; going back six days from it reaches that week's Monday.
                // Example: a Wednesday registration moves to the following Sunday, then back to
                // the Monday before the registration.
                calendar[Calendar.DAY_OF_WEEK] = calendar.getActualMinimum(Calendar.DAY_OF_WEEK)
                // 해당 주의 월요일부터 시작
                var weekStart = calendar.timeInMillis - TimeUnit.DAYS.toMillis(7) + TimeUnit.DAYS.toMillis(1)

                while (weekStart <= end) {
                    items.add(weekStart)
                    weekStart += TimeUnit.DAYS.toMillis(7)
                }
            }

            // The calendar still sits at start, so each step adds one calendar month and keeps the
            // day of month where the month allows it.
            Range.MONTH -> while (start <= end) {
                items.add(start)
                calendar.add(Calendar.MONTH, 1)
                start = calendar.timeInMillis
            }

            Range.YEAR -> while (start <= end) {
                items.add(start)
                calendar.add(Calendar.YEAR, 1)
                start = calendar.timeInMillis
            }
            else -> {}
        }

        timestamps.value = items
    }

    fun getRange() = range


    fun getTimestamps(): LiveData<List<Long>> = timestamps

}
