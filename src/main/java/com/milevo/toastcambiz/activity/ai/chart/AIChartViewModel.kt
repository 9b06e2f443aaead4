/*
 * Holds the date-navigation state for the AI chart screen as LiveData: the day or week being
 * shown, whether the user can step back or forward, and the label text. initialize must run first,
 * because it sets startTime, dateRange and the first currentTimestamp, and the navigation methods
 * dereference dateRange with !!. Every change to currentTime goes through setCurrentTime, which
 * refreshes the label and the isEndDay/isToday flags. The calling methods post currentTimestamp
 * separately. Toggling the scale reshapes the range and snaps to a week start, or back to a
 * remembered day.
 */
package com.milevo.toastcambiz.activity.ai.chart

import android.app.Application
import android.text.format.DateUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.api.model.AICountSummary
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlin.math.max

class AIChartViewModel(
    app: Application
) : AndroidViewModel(app), LifecycleObserver {
    val isWeekly = MutableLiveData<Boolean>().apply { value = false }
    fun getIsWeekly() = isWeekly
    val isHourly = MutableLiveData<Boolean>().apply { value = true }
    val canNavigate = MutableLiveData<Boolean>().apply { value = true }
    /**
     * Holds the day that was shown just before switching to weekly, so it can be restored when
     * switching back.
     */
    private var savedTimestamp = 0L
    val dateString = MutableLiveData<String>().apply { value = "" }
    val dateRange = MutableLiveData<LongRange>()
    val timeFormat = SimpleDateFormat("MM.dd HH:mm:ss")
    private val dateFormat = SimpleDateFormat("yyyy.MM.dd(E)")
    private val shortDateFormat = SimpleDateFormat("MM.dd(E)")
    var shopId = ""
        private set
    val currentTimestamp = MutableLiveData<Long>()
    private var startTime = 0L
    var currentTime = System.currentTimeMillis()
        private set

    val aiCountSummary = MutableLiveData<AICountSummary?>()
    val datePickerEvent = MutableLiveData<Unit>()

    // Returns the Monday of the week containing the given time.
    private fun startOfWeek(time: Long): Long {
        val cal = GregorianCalendar.getInstance()
        cal.timeInMillis = time
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        // Setting DAY_OF_WEEK can move forward inside the calendar's week, for example when the
        // week starts on Sunday and the time is a Sunday. If the result lands after the time, step
        // back one week (604800000 ms).
        return if (time < cal.timeInMillis) {
            cal.timeInMillis - 604800000L
        } else {
            cal.timeInMillis
        }
    }

    fun onDateChangeClick() {
        datePickerEvent.value = Unit
    }

    private fun getStepMillis() = if (isWeekly.value == true) {
        604800000L
    } else {
        DateUtils.DAY_IN_MILLIS
    }

    private fun updateDateLabel() {
        if (isWeekly.value == true) {
            dateString.value = shortDateFormat.format(Date(currentTime)) +
                " ~ " +
                shortDateFormat.format(Date(currentTime + getStepMillis() - DateUtils.DAY_IN_MILLIS))
        } else {
            dateString.value = dateFormat.format(Date(currentTime))
            if (dateString.value == dateFormat.format(Date(System.currentTimeMillis()))) {
                dateString.value =
                    dateString.value + " " + getApplication<Application>().getString(R.string.msg_today)
            }
        }
    }

    private fun updateNavigation() {
        if (isWeekly.value == true) {
            // Each flag becomes true when one more step back or forward would leave dateRange.
            // onNextClick and onPreviousClick apply the same test.
            isEndDay.value = !dateRange.value!!.contains(currentTime - getStepMillis())
            isToday.value = !dateRange.value!!.contains(currentTime + getStepMillis())
        } else {
            isEndDay.value = dateFormat.format(startTime) == dateFormat.format(currentTime)
            isToday.value =
                dateFormat.format(currentTime) == dateFormat.format(System.currentTimeMillis())
        }
    }

    fun toggleScaleButton() {
        isWeekly.value = !isWeekly.value!!
        if (isWeekly.value == true) {
            // Pulls the range start back to the Monday of startTime's week, so the first, partial
            // week stays reachable.
            dateRange.value = startOfWeek(startTime)..dateRange.value!!.last
            savedTimestamp = currentTime
        } else {
            dateRange.value = startTime..dateRange.value!!.last
            setCurrentTime(
                if (currentTime <= savedTimestamp && currentTime + 604800000L >= savedTimestamp) {
                    savedTimestamp
                } else {
                    currentTime
                }
            )
        }
        selectTimestamp(currentTime)
    }

    fun onNextClick() {
        if (dateRange.value!!.contains(currentTime + getStepMillis())) {
            setCurrentTime(currentTime + getStepMillis())
            currentTimestamp.value = currentTime
        }
    }

    fun onPreviousClick() {
        if (dateRange.value!!.contains(currentTime - getStepMillis())) {
            setCurrentTime(currentTime - getStepMillis())
            currentTimestamp.value = currentTime
        }
    }

    fun selectTimestamp(timestamp: Long) {
        if (isWeekly.value == true) {
            setCurrentTime(startOfWeek(timestamp))
            currentTimestamp.value = currentTime
        } else {
            dateRange.value = startTime..dateRange.value!!.last
            // Clamps to startTime, so choosing a day before the first allowed day shows startTime
            // instead.
            setCurrentTime(max(timestamp, startTime))
            currentTimestamp.value = currentTime
        }
    }

    fun setCurrentTime(timestamp: Long) {
        currentTime = timestamp
        updateDateLabel()
        updateNavigation()
    }

    fun initialize(shopId: String, minTimestamp: Long) {
        this.shopId = shopId

        // Cuts the time to a multiple of DAY_IN_MILLIS since the epoch, which is UTC midnight
        // rather than local midnight.
        this.startTime = minTimestamp - minTimestamp % DateUtils.DAY_IN_MILLIS
        setCurrentTime(currentTime - currentTime % DateUtils.DAY_IN_MILLIS)
        // The range ends at the start of today, so onNextClick never moves past today.
        dateRange.value = this.startTime..currentTime
        currentTimestamp.value = currentTime
        AIChartRepository.fetchCountSummary(shopId) {
            aiCountSummary.value = it
        }
    }

    @get:JvmName("getIsEndDay")
    val isEndDay = MutableLiveData<Boolean>()
    @get:JvmName("getIsToday")
    val isToday = MutableLiveData<Boolean>().apply { value = true }
}
